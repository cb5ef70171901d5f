/*
 * Holds the single PayAdapter, created when this holder class first loads.
 */
package com.quicksdk.apiadapter.lefengwan;

class PayAdapter$AdapterHolder {
    static PayAdapter instance = new PayAdapter();

    private PayAdapter$AdapterHolder() {
    }
}
