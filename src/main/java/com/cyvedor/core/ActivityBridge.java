/*
 * Tells the game script about the game activity's events, as Lua chunks pushed to the callback
 * registered with setMessageListener: type 1 became active, 2 went to the background, 3 low
 * memory, 4 trim memory with its level, 5 an activity result with its codes. Clean drops the
 * callback, so nothing more is pushed until the script registers again.
 */
package com.cyvedor.core;

import android.content.Intent;

public class ActivityBridge extends ManagerBase
{
	private static ActivityBridge s_Instance = null;

	public static ActivityBridge getInstance(){
		if(null == s_Instance)
			s_Instance = new ActivityBridge();
		return s_Instance;
	}

	public static String setMessageListener(int nCallbackFuncID){
		getInstance().setMsgListener(nCallbackFuncID);
		return "1";
	}

	public void appBecomeActive(){
		pushMessage("return {type = 1}");
	}

	public void appBecomeBackgroud(){
		pushMessage("return {type = 2}");
	}

	public void onLowMemory(){
		pushMessage("return {type = 3}");
	}

	public void onTrimMemory(int level){
		pushMessage("return {type = 4, level = " + level + "}");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data){
		pushMessage("return {type = 5, requestCode = " + requestCode + ", resultCode = " + resultCode + "}");
	}

	public void Clean(){
		setMsgListener(0);
	}
}
