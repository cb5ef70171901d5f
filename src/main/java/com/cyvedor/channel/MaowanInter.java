/*
 * The game script's entry for the Maowan channel: a ManagerBase singleton, set up by Xiyou.
 */
package com.cyvedor.channel;

import com.cyvedor.core.ManagerBase;

public class MaowanInter extends ManagerBase
{
	private static MaowanInter s_Instance = null;

	public static MaowanInter getInstance(){
		if(null == s_Instance)
			s_Instance = new MaowanInter();
		return s_Instance;
	}
}
