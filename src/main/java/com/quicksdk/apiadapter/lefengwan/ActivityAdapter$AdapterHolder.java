/*
 * Holds the single ActivityAdapter, created when this holder class first loads.
 */
package com.quicksdk.apiadapter.lefengwan;

class ActivityAdapter$AdapterHolder {
    static ActivityAdapter instance = new ActivityAdapter();

    private ActivityAdapter$AdapterHolder() {
    }
}
