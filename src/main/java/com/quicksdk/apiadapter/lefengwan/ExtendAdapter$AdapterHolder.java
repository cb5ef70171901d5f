/*
 * Holds the single ExtendAdapter, created when this holder class first loads.
 */
package com.quicksdk.apiadapter.lefengwan;

class ExtendAdapter$AdapterHolder {
    static ExtendAdapter instance = new ExtendAdapter();

    private ExtendAdapter$AdapterHolder() {
    }
}
