/*
 * Base of the classes the game script reaches through the Lua-Java bridge. init keeps the game
 * activity; setMsgListener keeps the script callback id, and pushMessage hands a Lua chunk to that
 * callback on the engine's GL thread. With no callback registered (id 0) nothing is pushed.
 */
package com.cyvedor.core;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class ManagerBase
{
	private Cocos2dxActivity m_Context;
	private int m_MsgListener = 0;

	public void init(Cocos2dxActivity context)
	{
		m_Context = context;
	}

	public Cocos2dxActivity getContext()
	{
		return m_Context;
	}

	public void setMsgListener(int nCallbackFuncID)
	{
		m_MsgListener = nCallbackFuncID;
	}

	public void pushMessage(final String msg)
	{
		final int listener = m_MsgListener;
		if (listener == 0) return;
		m_Context.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(listener, msg);
			}
		});
	}
}
