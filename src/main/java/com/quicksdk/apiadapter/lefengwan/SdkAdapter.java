/*
 * Wraps the channel SDK's startup and the exit step. init asks YuxuanSDK to start, and its
 * callback stores the returned instance that PayAdapter reaches through getYuxuanSDK. Each
 * operation has success and failure reporters that forward to the matching QuickSDK notifier when
 * one is registered. When a failure comes with a Throwable, its stack trace is also logged.
 */
package com.quicksdk.apiadapter.lefengwan;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

import sdk.yuxuan.sdk.YuxuanSDK;

public class SdkAdapter implements ISdkAdapter {

    /**
     * Holds the single SdkAdapter, created when this holder class first loads.
     */
    private static class AdapterHolder {
        static SdkAdapter instance = new SdkAdapter();

        private AdapterHolder() {
        }
    }

    public static SdkAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * Writes the whole stack trace into one string, so it is logged as a single entry between the
     * begin and end markers.
     */
    public static void printThrowableInfo(Throwable t) {
        Log.e(logTag, "====printThrowableInfo begin====");
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        t.printStackTrace(writer);
        Log.e(logTag, stringWriter.toString());
        Log.e(logTag, "====printThrowableInfo end====");
    }

    /**
     * Nothing here sets this field, so isShowExitDialog always returns false.
     */
    private boolean showExitDialog = false;
    /**
     * Static, so it is copied from ActivityAdapter.logTag only once, when this class is
     * initialised.
     */
    private static String logTag = ActivityAdapter.logTag;
    /**
     * Stays null until the init callback runs.
     */
    YuxuanSDK yuxuanSDK;

    @Override
    public void checkUpdate(Activity activity) {

    }

    @Override
    public void exit(final Activity activity) {
        Log.d(logTag, "exit");
        try {
            // Reports success at once, without calling the channel SDK.
            exitSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.EXIT);
            exitFailed(e);
        }
    }

    public void exitFailed(String message) {
        Log.e(logTag, "exit failed :" + message);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            // A null message becomes an empty string.
            QuickSDK.getInstance().getExitNotifier().onFailed(message == null ? "" : message, "");
        }
    }

    public void exitFailed(Throwable t) {
        Log.e(logTag, "exit failed");
        SdkAdapter.printThrowableInfo(t);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(t.getMessage(), "");
        }
    }

    public void exitSuccessed() {
        Log.d(logTag, "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    @Override
    public String getChannelSdkVersion() {
        return "1.0.0";
    }

    @Override
    public String getSdkSubVersion() {
        return "1";
    }

    public YuxuanSDK getYuxuanSDK() {
        return yuxuanSDK;
    }

    @Override
    public void init(final Activity activity) {
        Log.d(logTag, "init");
        try {
            // Only an exception thrown by Init itself reaches the catch below, because the
            // callback has no failure path.
            YuxuanSDK.Init(activity, new YuxuanSDK.ISDKInit() {

                @Override
                public void onInit(YuxuanSDK sdkHelp) {
                    // Stored before the success notice, so a pay started in response to that
                    // notice already finds the SDK.
                    yuxuanSDK = sdkHelp;
                    initSuccessed();
                }
            });

        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.INIT);
            initFailed(e);
        }
    }

    public void initFailed(String message) {
        Log.e(logTag, "init failed:" + message);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed(message == null ? "" : message, "");
        }
    }

    public void initFailed(Throwable t) {
        Log.e(logTag, "init failed");
        SdkAdapter.printThrowableInfo(t);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed(t.getMessage(), "");
        }
    }

    public void initSuccessed() {
        Log.d(logTag, "init successed");
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    @Override
    public boolean isShowExitDialog() {
        return showExitDialog;
    }

    public void setYuxuanSDK(YuxuanSDK yuxuanSDK) {
        // Lets other code set or replace the instance instead of waiting for the init callback.
        this.yuxuanSDK = yuxuanSDK;
    }
}
