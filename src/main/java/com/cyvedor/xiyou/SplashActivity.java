/*
 * Splash screen with a white background that, when the splash stops, opens the Xiyou game activity
 * and finishes itself so it leaves the back stack.
 */
package com.cyvedor.xiyou;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

/**
 * 启动界面，闪屏结束后进入游戏主页面
 */
public class SplashActivity extends QuickSdkSplashActivity {

  	@Override
  	public int getBackgroundColor() {
  		return Color.WHITE;
  	}

    @Override
	public void onSplashStop() {
		Intent intent = new Intent(SplashActivity.this, Xiyou.class);
		startActivity(intent); // 启动游戏主页面
		finish();
	}
}
