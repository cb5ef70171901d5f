/*
 * Keeps the role the game reported last, from role reports and payments.
 */
package com.quicksdk.apiadapter.lefengwan;

import com.quicksdk.entity.GameRoleInfo;

public class CheckGameRoleInfo {

	static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo roleInfo) {
		gameRoleInfo = roleInfo;
	}
}
