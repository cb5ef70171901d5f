/*
 * Stand-in for the QuickSDK framework's Sdk: lifecycle calls go to the channel's activity adapter,
 * init and exit to its SDK adapter. init keeps the product code for AppConfig.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.utility.AppConfig;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    /**
     * productKey is ignored in this stub; the framework's Sdk.init uses it with the product code
     * to start the SDK.
     */
    public void init(Activity activity, String productCode, String productKey) {
        AppConfig.getInstance().setProductCode(productCode);
        QuickSDK.adapters.adtSdk().init(activity);
    }

    public void exit(Activity activity) {
        QuickSDK.adapters.adtSdk().exit(activity);
    }

    public void onCreate(Activity activity) { QuickSDK.adapters.adtActivity().onCreate(activity); }
    public void onStart(Activity activity) { QuickSDK.adapters.adtActivity().onStart(activity); }
    public void onRestart(Activity activity) { QuickSDK.adapters.adtActivity().onRestart(activity); }
    public void onResume(Activity activity) { QuickSDK.adapters.adtActivity().onResume(activity); }
    public void onPause(Activity activity) { QuickSDK.adapters.adtActivity().onPause(activity); }
    public void onStop(Activity activity) { QuickSDK.adapters.adtActivity().onStop(activity); }
    public void onDestroy(Activity activity) { QuickSDK.adapters.adtActivity().onDestroy(activity); }
    public void onNewIntent(Intent intent) { QuickSDK.adapters.adtActivity().onNewIntent(intent); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        QuickSDK.adapters.adtActivity().onActivityResult(activity, requestCode, resultCode, data);
    }
}
