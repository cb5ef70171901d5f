/*
 * Passes a payment request to the channel SDK held by SdkAdapter and sends its result on to
 * QuickSDK's pay notifier. pay stores the order ID and the OrderInfo in fields, and the reporters
 * below read those fields later, so each report describes the latest pay call. charge does
 * nothing.
 */
package com.quicksdk.apiadapter.lefengwan;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import sdk.yuxuan.sdk.YuxuanSDK;

public class PayAdapter implements IPayAdapter {

    /**
     * Holds the single PayAdapter, created when this holder class first loads.
     */
    private static class AdapterHolder {
        static PayAdapter instance = new PayAdapter();

        private AdapterHolder() {
        }
    }

    public static PayAdapter getInstance() {
        return AdapterHolder.instance;
    }

    private String logTag = ActivityAdapter.logTag;

    /**
     * The framework order ID from the last pay call, which may be null or empty.
     */
    private String orderId;
    private OrderInfo orderInfo;
    /**
     * The server ID of the last pay call; one that fails to parse fails that payment instead.
     */
    int serverId = 0;
    /**
     * Bound to the looper of the thread that builds this singleton.
     */
    Handler handler = new Handler();

    @Override
    public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
    }

    /**
     * 组装充值回调地址
     */
    public String getCallbackURL() {
        StringBuilder sb = new StringBuilder();
        sb.append("http://callback.sdk.quicksdk.net/callback/").append(AppConfig.getInstance().getChannelType())
                .append("/").append(AppConfig.getInstance().getProductCode());
        return sb.toString();
    }

    /**
     * 获取商品名称和数量
     */
    public String getGoodsDes() {
        StringBuilder sb = new StringBuilder();
        // A count of 1 is left out, so 3 of "Gem" gives "3Gem". This needs pay to have stored an
        // OrderInfo first.
        sb.append(orderInfo.getCount() == 1 ? "" : orderInfo.getCount()).append(orderInfo.getGoodsName());
        return sb.toString();
    }

    public String getOrderId() {
        // If the framework order ID is null or empty, the CP order ID is sent to the channel
        // instead.
        return TextUtils.isEmpty(orderId) ? orderInfo.getCpOrderID() : orderId;
    }

    @Override
    public String getPayParams() {
        return null;
    }

    @Override
    public void pay(final Activity activity, String orderId, String productCode, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d(logTag, "pay");
        // Reports the failure before the stored fields are overwritten.
        if (orderInfo == null) {
            Log.e(logTag, "pay orderInfo is null error, return");
            payFailed("没有订单信息");
            return;
        }
        this.orderId = orderId;
        this.orderInfo = orderInfo;
        try {
            // Any failure from here on lands in the catch below. That includes a null roleInfo, or
            // a null SDK because its init callback has not run yet.
            CheckGameRoleInfo.setGameRoleInfo(roleInfo);
            Log.d(logTag, "roleInfo.getServerID()===" + roleInfo.getServerID());
            serverId = Integer.parseInt(roleInfo.getServerID());
            // Any fractional part of the amount is dropped, so 6.5 is sent as 6.
            int price = (int) orderInfo.getAmount();

            SdkAdapter.getInstance().getYuxuanSDK().pay(price, serverId, roleInfo.getGameRoleID(), roleInfo.getGameRoleName(), getOrderId(), new YuxuanSDK.ISDKPay() {


                @Override
                public void onPay(final int code) {
                    // 结果回调可能不在主线程，需切回主线程通知
                    if (Looper.myLooper() == Looper.getMainLooper()){
                        // Code 100 is the only success, and every other code is reported as a
                        // failure.
                        if (code == 100) {
                            paySuccessed();
                        } else {
                            payFailed("充值失败");
                        }
                    }else {
                        // Runs the same check on handler's looper instead of on the SDK's callback
                        // thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (code == 100) {
                                    paySuccessed();
                                } else {
                                    payFailed("充值失败");
                                }
                            }
                        });
                    }
                }

            });

        } catch (Exception e) {
            // Records the error with the exception collector first, then reports the failed
            // payment.
            ExCollector.reportError(e, ExNode.PAY);
            payFailed(e);
        }

    }

    public void payCanceled() {
        Log.d(logTag, "pay canceled");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
        }
    }

    public void payFailed(String message) {
        Log.e(logTag, "pay failed: " + message);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // Passes empty strings so the notifier never receives a null order ID or a null
            // message.
            QuickSDK.getInstance().getPayNotifier()
                    .onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(), message == null ? "" : message, "");
        }
    }

    public void payFailed(Throwable t) {
        Log.e(logTag, "pay failed");
        SdkAdapter.printThrowableInfo(t);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), t.getMessage(), "");
        }
    }

    public void paySuccessed() {
        Log.d(logTag, "pay success");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // Reports both the framework order ID and the CP order ID, together with the order's
            // extras.
            QuickSDK.getInstance().getPayNotifier().onSuccess(orderId, orderInfo.getCpOrderID(),
                    orderInfo.getExtrasParams());
        }
    }
}
