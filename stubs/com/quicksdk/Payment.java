/*
 * Stand-in for the QuickSDK framework's Payment: hands the order to the channel's pay adapter.
 * No framework order id is made here (that needs the framework's server), so null is passed.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.utility.AppConfig;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        QuickSDK.adapters.adtPay().pay(activity, null, AppConfig.getInstance().getProductCode(), orderInfo, roleInfo);
    }
}
