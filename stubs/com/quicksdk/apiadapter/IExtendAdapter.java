/* Stand-in for the QuickSDK framework's channel extension adapter. */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface IExtendAdapter {
    String callFunction(Activity activity, int functionID);

    boolean isFunctionSupported(int functionID);
}
