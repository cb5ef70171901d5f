/* Stand-in for the QuickSDK framework's channel SDK adapter. */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
    void init(Activity activity);
    void exit(Activity activity);
    void checkUpdate(Activity activity);
    boolean isShowExitDialog();
    String getChannelSdkVersion();
    String getSdkSubVersion();
}
