/*
 * Stub for the extension API. No function ID is reported as supported, and callFunction only logs
 * the ID and returns an empty string.
 */
package com.quicksdk.apiadapter.lefengwan;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.apiadapter.IExtendAdapter;

/**
 * 该类用于实现扩展API接口
 */
public class ExtendAdapter implements IExtendAdapter {

	/**
	 * Holds the single ExtendAdapter, created when this holder class first loads.
	 */
	private static class AdapterHolder {
		static ExtendAdapter instance = new ExtendAdapter();

		private AdapterHolder() {
		}
	}

	public static ExtendAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * Copied from ActivityAdapter.logTag only once, when this singleton is built.
	 */
	private String logTag = ActivityAdapter.logTag;

	@Override
	public String callFunction(Activity activity, int functionID) {
		Log.d(logTag, "callFunction:" + functionID);
		return "";
	}

	@Override
	public boolean isFunctionSupported(int functionID) {
		return false;
	}

}
