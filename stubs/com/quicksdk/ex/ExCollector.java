/* Stand-in for the QuickSDK framework's error collector: logs what it is given under "ExCollector". */
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
    public static void reportError(Throwable error, ExNode node) {
        Log.e("ExCollector", node + ": " + error);
    }
}
