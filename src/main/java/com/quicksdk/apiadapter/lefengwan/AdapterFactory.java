/*
 * Hands the framework the channel's five adapters. Each call returns the same singleton from its
 * holder class, so every caller shares one activity, extend, pay, SDK and user adapter.
 */
package com.quicksdk.apiadapter.lefengwan;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.apiadapter.IUserAdapter;

public class AdapterFactory implements IAdapterFactory {

	@Override
	public IActivityAdapter adtActivity() {
		return ActivityAdapter.getInstance();
	}

	@Override
	public IExtendAdapter adtExtend() {
		return ExtendAdapter.getInstance();
	}

	@Override
	public IPayAdapter adtPay() {
		return PayAdapter.getInstance();
	}

	@Override
	public ISdkAdapter adtSdk() {
		return SdkAdapter.getInstance();
	}

	@Override
	public IUserAdapter adtUser() {
		return UserAdapter.getInstance();
	}
}
