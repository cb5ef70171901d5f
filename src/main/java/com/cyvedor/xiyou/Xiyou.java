/*
 * Hosts the Cocos2d-x game and forwards each Android lifecycle, activity-result, new-intent and
 * permission callback to U8SDK, the quick Sdk and ActivityBridge in a fixed order around the super
 * call. The static isActive flag tracks foreground and background moves: onResume tells
 * ActivityBridge the app became active, and onStop tells it the app went to the background. A
 * main-looper Handler dims the window to darkenLight once delayTime passes without a restart.
 * onResume and any touch on a dimmed screen restart that timer, onPause cancels it, and
 * setOnFreeScreenDarken switches the feature through the static instance. The back key asks for
 * confirmation before finishing.
 */
package com.cyvedor.xiyou;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.quicksdk.Sdk;
import com.u8.sdk.U8SDK;
import com.cyvedor.channel.MaowanInter;
import com.cyvedor.channel.QuickInter;
import com.cyvedor.core.ActivityBridge;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Xiyou extends Cocos2dxActivity {
    
	static {
        // Loaded during class initialisation, before onCreate, so the native game code is present
        // when the Cocos2d-x base activity starts.
        System.loadLibrary("game");
    }
	
	/**
	 * Set at the end of onCreate; setOnFreeScreenDarken dereferences it, so that call needs an
	 * activity that has already been created.
	 */
	public static Xiyou instance;
	/**
	 * Idle-dimming switch; startSleepTask and stopSleepTask do nothing while it is false, and
	 * being static it outlives a single activity instance.
	 */
	private static boolean isOpen = true;
    /**
     * Set by onResume and cleared only when onStop finds the process out of the foreground, so
     * ActivityBridge gets one notice per transition.
     */
    public static boolean isActive = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 屏幕常亮设置
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ActivityBridge.getInstance().init(this);
        
    	// quick 
        Sdk.getInstance().onCreate(this);
        MaowanInter.getInstance().init(this);
        QuickInter.getInstance().init(this);
		String code = "YOUR_PRODUCT_CODE";
		String key = "YOUR_PRODUCT_KEY";
        Sdk.getInstance().init(this, code, key);
        // Must run before onResume, because startSleepTask uses both the handler and maxLight
        // created here.
        initData();
        
        instance = this;
    }
    
    @Override
    public void onLowMemory() {
    	super.onLowMemory();
    	ActivityBridge.getInstance().onLowMemory();
    	System.out.println("========onLowMemory=======");
    }

    @Override  
    public void onTrimMemory(int type) {  
        super.onTrimMemory(type);
        ActivityBridge.getInstance().onTrimMemory(type); 
        System.out.println("========onTrimMemory=======");
    }
    
    @Override
	protected void onDestroy() {
    	System.out.println("========onDestroy1=======");
        U8SDK.getInstance().onDestroy();
        ActivityBridge.getInstance().Clean();
        
        super.onDestroy();
        
        Sdk.getInstance().onDestroy(this); // quick
        System.out.println("========onDestroy2=======");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//U8SDK的方法
		U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
		//自己的方法
		ActivityBridge.getInstance().onActivityResult(requestCode, resultCode, data);
		  
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data); // quick
	}
	
	@Override
	protected void onStart() {
		System.out.println("========onStart1=======");
		U8SDK.getInstance().onStart();
		super.onStart();
		
		Sdk.getInstance().onStart(this);// quick
		System.out.println("========onStart2=======");
	}
	
	@Override
	protected void onRestart() {
		System.out.println("========onRestart1=======");
		U8SDK.getInstance().onRestart();
		super.onRestart();
		
		Sdk.getInstance().onRestart(this); // quick
		System.out.println("========onRestart2=======");
	}
	
	@Override
	protected void onResume() {
		System.out.println("========onResume1=======");
		U8SDK.getInstance().onResume();
		
		Sdk.getInstance().onResume(this); // quick
		System.out.println("========onResume2=======");
		
		// Unlike the other callbacks, both SDKs are notified before super.onResume rather than
		// around it.
		super.onResume();

		// Each return to the front restores full brightness and rearms the dim timer.
		startSleepTask(); // 动态设置背光
		
		if(!isActive)
		{
			ActivityBridge.getInstance().appBecomeActive();
			System.out.println("进入前台"+"isActive=="+isActive);
			isActive = true;
		}
		
	}
	
	@Override
	protected void onNewIntent(Intent newIntent) {
		
		U8SDK.getInstance().onNewIntent(newIntent);
		super.onNewIntent(newIntent);
		
		Sdk.getInstance().onNewIntent(newIntent); // quick
	}
	
	@Override
	protected void onStop() {
		System.out.println("========onStop1=======");
		U8SDK.getInstance().onStop();
		super.onStop();
		
		Sdk.getInstance().onStop(this); // quick
		System.out.println("========onStop2=======");

		// 判断应用是否在后台
		if(!isAppOnForeground()){
			ActivityBridge.getInstance().appBecomeBackgroud();
			isActive = false;
			System.out.println("推到后台"+"isActive=="+isActive);
		}
	}
	          
	/**
	 * Looks for a running process whose name equals the package name with importance FOREGROUND; a
	 * null list or no match gives false.
	 */
	public boolean isAppOnForeground() {
      ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
      String packageName = getApplicationContext().getPackageName();
      List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
      if (appProcesses == null)
          return false;
      for (RunningAppProcessInfo appProcess : appProcesses) {
          if (appProcess.processName.equals(packageName)
                  && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
              return true;
          }
      }
      return false;
  }
	
	@Override
	protected void onPause() {
		System.out.println("========onPause1=======");
		U8SDK.getInstance().onPause();
		super.onPause();
		
		Sdk.getInstance().onPause(this); // quick
		System.out.println("========onPause2=======");

		// Keeps the dim task from firing while paused; onResume posts it again.
		stopSleepTask();
	}
	@SuppressLint("Override") 
	@Override
 	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		
		// Only U8SDK receives permission results; the super method is not called.
		U8SDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
 	}

    @SuppressLint("NewApi")
	@Override
    public void onBackPressed() {
    	super.onBackPressed();
    }

	@Override
    public void onSoftKeyBoardChange(int softKeybardHeight)
    {
    	System.out.println("========onP======="+softKeybardHeight);
    }

	private Handler handler;
	/**
	 * Window brightness read in initData; if no override was set this is BRIGHTNESS_OVERRIDE_NONE,
	 * so restoring it hands control back to the system setting.
	 */
	private float maxLight;
	/**
	 * Last level passed to setLight; dispatchTouchEvent compares it with darkenLight to tell
	 * whether the screen is dimmed.
	 */
	private float curLight;
	/**
	 * 60 × 1000 × 16 = 960000 ms, which is 16 minutes.
	 */
	private long delayTime = 60 * 1000 * 16; // 无操作后变暗的延时(毫秒)
	private float darkenLight = 0.02f; // 息屏亮度(0-1)
	private Runnable sleepWindowTask = new Runnable()
	{
		public void run()
		{
			Xiyou.this.setLight(Xiyou.this, darkenLight);
		}
	};


	private void initData()
	{
		handler = new Handler(Looper.getMainLooper());
		maxLight = getLightness(this);
	}
	/**
	 * Always records the requested level, but writes the window attributes only when it differs
	 * from the current screenBrightness.
	 */
	void setLight(Activity context, float light)
	{
		curLight = light;
		LayoutParams layoutParams = context.getWindow().getAttributes();
		if (curLight != layoutParams.screenBrightness) {
			layoutParams.screenBrightness = light;
			context.getWindow().setAttributes(layoutParams);
		}
	}
	float getLightness(Activity context)
	{
		LayoutParams layoutParams = context.getWindow().getAttributes();
		return layoutParams.screenBrightness;
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Exact float equality holds because curLight is assigned darkenLight itself; touches at
		// full brightness leave the running countdown as it is.
		if (curLight == darkenLight)
		{
			startSleepTask();
		}
		return super.dispatchTouchEvent(ev);
	}
	void startSleepTask()
	{
		// Removing the pending task first keeps exactly one dim task queued.
		if(isOpen) {
			setLight(this, maxLight);
			handler.removeCallbacks(sleepWindowTask);
			handler.postDelayed(sleepWindowTask, delayTime);
		}
	}
	void stopSleepTask()
	{
		if(isOpen) {
			handler.removeCallbacks(sleepWindowTask);
		}
	}
	/**
	 * A flag of 1 enables dimming and any other value disables it; the return is always "1".
	 */
	public static String setOnFreeScreenDarken(int flag){
			boolean open = flag == 1;
			System.out.println("=============setOnFreeScreenDarken=============>" + flag);
			if(isOpen){
				if(!open){
					// Runs before isOpen is cleared, since stopSleepTask does nothing once isOpen
					// is false.
					instance.stopSleepTask();
				}
				isOpen = open ;
			}else{
				// Must be set before startSleepTask, which would otherwise skip its work.
				isOpen = open;
				if(isOpen){
					instance.startSleepTask();
				}
			}
		return "1";
	}
	/**
	 * Shared by both dialog buttons: positive finishes the activity, negative only dismisses.
	 */
	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {  
        @Override  
        public void onClick(DialogInterface dialog, int which) {  
            switch (which) {  
            case DialogInterface.BUTTON_POSITIVE: 
            	finish();  
                break;  
            case DialogInterface.BUTTON_NEGATIVE:  
                // 点否  
                break;  
            default:  
                break;  
            }  
        }  
    };  

	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    // Back opens a confirmation dialog instead of leaving at once.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {  
	    AlertDialog exitDialog = new AlertDialog.Builder(this).create();  
	  
	    // 设置对话框标题  
	    exitDialog.setTitle("西游物语");  
	    // 设置对话框消息  
	    exitDialog.setMessage("少侠,你确定要退出游戏吗?");  
	    // 添加选择按钮并注册监听  
	    exitDialog.setButton("确定", listener);
	    // setButton and setButton2 fill the positive and negative buttons that the listener
	    // switches on.
	    exitDialog.setButton2("取消", listener);  
	    // 显示对话框  
	    exitDialog.show(); 
	    }  
	  
	    // Every key, back included, is reported as not consumed.
	    return false;  
	}  
}
