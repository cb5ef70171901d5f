/*
 * Application class that only runs the QuickSdk base class's startup.
 */
package com.cyvedor.xiyou;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
