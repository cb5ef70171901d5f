/*
 * Stand-in for the QuickSDK framework's Application: reads the settings, loads the AdapterFactory
 * of the channel they name and lets its activity adapter start. No other adapter is built here,
 * since each copies the activity adapter's log tag when it is built.
 */
package com.quicksdk;

import android.app.Application;

import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.utility.AppConfig;

public class QuickSdkApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.getInstance().init(this);
        String channel = AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
        try {
            QuickSDK.adapters = (IAdapterFactory) Class.forName("com.quicksdk.apiadapter." + channel + ".AdapterFactory")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no adapters for channel " + channel, e);
        }
        QuickSDK.adapters.adtActivity().onApplicationInit(this);
    }
}
