/*
 * Logs each activity lifecycle callback under a shared tag and keeps the application context for
 * resource lookups. onApplicationInit must run first, because it stores the context and builds
 * logTag. The context stays set until onDestroy clears it, so getResId only works between those
 * two calls.
 */
package com.quicksdk.apiadapter.lefengwan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter {

	/**
	 * Empty until onApplicationInit builds it, and the other adapters copy its value when they are
	 * created.
	 */
	public static String logTag = "";
	private static Context appContext;

	/**
	 * Holds the single ActivityAdapter, created when this holder class first loads.
	 */
	private static class AdapterHolder {
		static ActivityAdapter instance = new ActivityAdapter();

		private AdapterHolder() {
		}
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * Looks the resource up by name and type in this app's own package, and Android returns 0 when
	 * no such resource exists.
	 */
	public static int getResId(String resName, String type) {
		return appContext.getResources().getIdentifier(resName, type, appContext.getPackageName());
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(logTag, "onActivityResult");

	}

	@Override
	public void onApplicationInit(Context context) {
		appContext = context;
		// A configured channel name of "abc" gives the tag "channel.abc".
		logTag = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		Log.i(logTag, "onApplicationInit");

	}

	@Override
	public void onCreate(Activity activity) {
		Log.i(logTag, "onCreate");

	}

	@Override
	public void onDestroy(Activity activity) {
		Log.i(logTag, "onDestroy");
		appContext = null;

	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(logTag, "onNewIntent");

	}

	@Override
	public void onPause(Activity activity) {
		Log.i(logTag, "onPause");

	}

	@Override
	public void onRestart(Activity activity) {
		Log.i(logTag, "onRestart");

	}

	@Override
	public void onResume(Activity activity) {
		Log.i(logTag, "onResume");

	}

	@Override
	public void onStart(Activity activity) {
		Log.i(logTag, "onStart");

	}

	@Override
	public void onStop(Activity activity) {
		Log.i(logTag, "onStop");

	}

}
