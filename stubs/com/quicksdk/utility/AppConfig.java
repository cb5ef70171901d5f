/*
 * Stand-in for the QuickSDK framework's settings: the meta-data of the app's manifest, and the
 * product code the game hands Sdk.init.
 */
package com.quicksdk.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    private Bundle settings;
    private String productCode;

    public static AppConfig getInstance() {
        return instance;
    }

    public void init(Context context) {
        try {
            settings = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getConfigValue(String name) {
        Object value = settings.get(name);
        return value == null ? null : value.toString();
    }

    public String getChannelType() {
        return getConfigValue("quicksdk_channel_type");
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
