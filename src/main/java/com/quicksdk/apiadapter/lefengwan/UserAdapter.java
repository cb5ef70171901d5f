/*
 * Bridges the QuickSDK user interface to the YuxuanSDK channel. login asks YuxuanSDK to log in,
 * and when it calls back with a user id and token, builds a UserInfo and hands it to Connect
 * together with the QuickSDK login notifier. The single shared instance holds the current
 * UserInfo: getUserInfo returns it, login and account switch replace it, and logout clears it.
 * Failure, cancel and logout results go to whichever QuickSDK notifier is set, and each one is
 * skipped when that notifier is null. Role data is recorded with CheckGameRoleInfo and also
 * reported to YuxuanSDK through createPlayer.
 */
package com.quicksdk.apiadapter.lefengwan;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

import sdk.yuxuan.sdk.YuxuanSDK;

public class UserAdapter implements IUserAdapter {
	/**
	 * Null until a login or account switch succeeds, and null again after logoutSuccessed, so
	 * getUserInfo returns null while nobody is logged in.
	 */
	private UserInfo userInfo = null;
	private String tag = ActivityAdapter.logTag;

	/**
	 * Holder idiom: the instance is built the first time getInstance touches AdapterHolder, and
	 * JVM class initialization makes that creation happen once.
	 */
	private static class AdapterHolder {
		static UserAdapter instance = new UserAdapter();

		private AdapterHolder() {}
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo; 
	}

	public void loginSuccessed(Activity activity, String userid, String userName, String token) {
		Log.d(tag, "login successed");
	    userInfo = new UserInfo();
	    userInfo.setUID(userid);
	    userInfo.setUserName(userName);
	    userInfo.setToken(token);
	    Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getLoginNotifier());
	}

	
	/**
	 * e must be non-null because its message is read; a null message is passed to onFailed as it
	 * is, unlike the String overload.
	 */
	public void loginFailed(Throwable e) {
		Log.e(tag, "login failed");
		SdkAdapter.printThrowableInfo(e);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onFailed(e.getMessage(), "");
		}
	}
	
	/**
	 * Null content is turned into an empty string before it reaches the notifier.
	 */
	public void loginFailed(String loginResultContent) {
		Log.e(tag, "login failed content：" + loginResultContent);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onFailed(loginResultContent == null?"":loginResultContent, "");
		}
	}
	
	public void loginCanceled() {
		Log.d(tag, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}
	
	@Override
	public void login(final Activity activity) {
		Log.d(tag, "login");
		try { 
			SdkAdapter.getInstance().getYuxuanSDK().login(new YuxuanSDK.ISDKLogin() {
				
				// The callback may arrive on any thread; on the main looper it is handled at once,
				// otherwise it is posted through handler so loginSuccessed runs on handler's
				// looper.
				@Override public void onSDK(final String userid, final String token) {
					if(Looper.myLooper() == Looper.getMainLooper()) {
						loginSuccessed(activity, userid, "", token);
					} else {
						handler.post(new Runnable() {
							@Override
							public void run() {
								loginSuccessed(activity, userid, "", token);
							}
						});
					}
				}
				
			});
		} catch (Exception e) {
			// Exceptions thrown while starting the YuxuanSDK login are reported under LOGIN and
			// then sent to the login notifier as a failure.
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);
		}
	}
	
	/**
	 * Builds the user like loginSuccessed but hands it over with the switch-account notifier, so
	 * the result arrives on that channel instead.
	 */
	public void switchAccountSuccessed(Activity activity, String userid, String userName, String token) {
		Log.d(tag, "switchAccount successed");
	    userInfo = new UserInfo();
	    userInfo.setUID(userid);
	    userInfo.setUserName(userName);
	    userInfo.setToken(token);
	    Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
	}

	public void switchAccountFailed(String msg) {
		Log.e(tag, "switchAccount failed content：" + msg);
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(msg == null?"":msg, "");
		}
	}

	public void switchAccountCanceled() {
		Log.d(tag, "switchAccount canceled");
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}

	@Override
	public void logout(Activity activity) {
		Log.d(tag, "logout");
	    // Logout makes no channel call: it clears the stored user and reports success at once, and
	    // the catch runs only if that path throws.
	    try {
	        logoutSuccessed();
	    }
	    catch (Exception e){
	        ExCollector.reportError(e, ExNode.LOGOUT);
	        logoutFailed(e);
	    }
	}

	public void logoutSuccessed() {
		Log.d(tag, "logout successed");
		userInfo = null;
	    if (QuickSDK.getInstance().getLogoutNotifier() != null) {
	    	QuickSDK.getInstance().getLogoutNotifier().onSuccess();
	    }
	}
	
	public void logoutFailed(String msg) {
		Log.e(tag, "logout failed content：" + msg);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(msg == null?"":msg, "");
		}
	}

	public void logoutFailed(Throwable e) {
		Log.e(tag, "logout failed");
		SdkAdapter.printThrowableInfo(e);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(e.getMessage(), "");
		}
	}
	
	/**
	 * Built with the no-argument constructor, so it is bound to the looper of the thread that
	 * constructs this instance.
	 */
	Handler handler=new Handler();
	/**
	 * Holds the last server ID that parsed as an integer, starting at 0.
	 */
	int serverId=0;
	@Override
	public void setGameRoleInfo(Activity activity, final GameRoleInfo roleInfo, boolean loginRet) {
		Log.d(tag, "setGameRoleInfo");
		CheckGameRoleInfo.setGameRoleInfo(roleInfo);
		Log.d(tag,"roleInfo.getServerID()==="+roleInfo.getServerID());
		// A non-numeric ID such as "s1" sends no createPlayer, as the channel takes only numbers;
		// "12" gives 12.
		try {
			serverId = Integer.parseInt(roleInfo.getServerID());
		} catch (Exception e) {
			return;
		}
		// The posted Runnable reads serverId when it runs, not when it is posted, so a later call
		// that parses a new ID can change what it sends.
		if(Looper.myLooper() == Looper.getMainLooper()) {
			SdkAdapter.getInstance().getYuxuanSDK().createPlayer(roleInfo.getGameRoleID(), roleInfo.getGameRoleName(), serverId);
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					SdkAdapter.getInstance().getYuxuanSDK().createPlayer(roleInfo.getGameRoleID(), roleInfo.getGameRoleName(), serverId);
				}
			});
		}
	}
	
	
}
