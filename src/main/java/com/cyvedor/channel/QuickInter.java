/*
 * Gives a Cocos2d-x game's script side static entry points for the QuickSDK channel. Each static
 * method routes to the lazily created singleton, which builds the SDK request, runs it through
 * runOnUiThread and returns "1" at once as an acknowledgement. Results come back later: the
 * notifiers registered in init and InitSDK_ turn each SDK callback into a Lua chunk of the form
 * "return {type = N ...}" and send it with pushMessage. The type numbers form the protocol: 0/1
 * init, 1/2/10 login and switch, 51 logout, 31/32/33 pay. init must run before the SDK reports
 * initialization, and InitSDK_ before Login, Pay or account switching, or their results reach none
 * of the notifiers set here.
 */
package com.cyvedor.channel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.cyvedor.core.ManagerBase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class QuickInter extends ManagerBase
{	
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static QuickInter				s_Instance = null;
	/**
	 * Always true, so PrintMsg writes every message at error level.
	 */
	private static final boolean			m_IsDebug = true;
	
	
	/**
	 * Logs on every call, not only when the instance is created.
	 */
	public static QuickInter getInstance(){
		if(null == s_Instance)
			s_Instance = new QuickInter();
		PrintMsg("Android ==========>>> xiyou ", " QuickInter ");
		return s_Instance;
	}
	
	@Override
	public void init(Cocos2dxActivity context)
	{
		super.init(context);

		// Init success pushes type 0 and failure type 1; InitSDK_ also pushes type 0 on its own,
		// so the script can receive type 0 twice.
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				PrintMsg("QuickInter", "Init Success");
				pushMessage("return {type = 0}");
			}

			@Override
			public void onFailed(String msg, String format) {
				PrintMsg("QuickInter", "Init Fail");
				pushMessage("return {type = 1}");
			}
		});

		// A confirmed exit finishes the game activity.
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				getContext().finish();
			}

			@Override
			public void onFailed(String msg, String format) {
			}
		});
	}
	
	//设置消息监听
	public static String setMessageListener(int nCallbackFuncID){
		// Hands the script callback id to setMsgListener from ManagerBase and returns "1";
		// getInstance also creates the singleton here if needed.
		PrintMsg("Android ==========>>> xiyou ", " setMessageListener ");
		QuickInter.getInstance().setMsgListener(nCallbackFuncID);
		return "1";
	}
	
	public static void PrintMsg(String key, String msg) {
		if(m_IsDebug) Log.e(key, msg);
	}

	/**
	 * Escapes a value so it can sit inside a quoted Lua string literal. A backslash and both kinds
	 * of quote get a leading backslash, newline and carriage return become \n and \r, and other
	 * control characters and DEL become a three-digit decimal escape. Example: a'b followed by a
	 * tab becomes a\'b\009. Null gives null, which String.format then prints as the text null.
	 */
	private static String escapeLuaString(String s) {
		if (s == null) return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			default:
				// %03d pads to three digits so that a following digit cannot be read as part of
				// the escape; char 1 followed by '5' gives \0015.
				if (c < 0x20 || c == 0x7f) sb.append(String.format("\\%03d", (int) c));
				else sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public static String InitSDK(String authorID, String urlDefault){
		return getInstance().InitSDK_(authorID, urlDefault);
	}

	private String InitSDK_(String authorID, String paySignUrl)
	{
		PrintMsg("Android ==========>>> xiyou ", " InitSDK_ ");
		
		// Login success becomes a type 1 message carrying the UID, token, user name and
		// stop-create time, each escaped; cancel becomes type 10 and failure type 2, with the
		// failure text dropped.
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userinfo){
				String UID = userinfo.getUID();
				String Token = userinfo.getToken();
				String UserName = userinfo.getUserName();
				String Time =userinfo.getStopCreateTime();
				String login_result = String.format("return {type = 1 ,param = {userid='%s' , vtoken='%s', userName='%s', Time = '%s'} }", escapeLuaString(UID), escapeLuaString(Token),escapeLuaString(UserName),escapeLuaString(Time));
				pushMessage(login_result);
			}
			@Override
			public void onCancel() {
				pushMessage("return {type = 10}");
			}
			@Override
			public void onFailed(String msg, String format) {
				pushMessage("return {type = 2}");
			}
		});
		
		// After a logout the script gets type 51, and then the channel login is opened again
		// through Login.
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				pushMessage("return {type = 51 }");
				Login();
			}
			@Override
			public void onFailed(String msg, String format) {

			}
		});
		
		// Account switch reuses the login message types, so the script handles a switched account
		// exactly like a fresh login.
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			public void onSuccess(UserInfo userinfo){
				String UID = userinfo.getUID();
				String Token = userinfo.getToken();
				String UserName = userinfo.getUserName();
				String Time =userinfo.getStopCreateTime();
				String login_result = String.format("return {type = 1 ,param = {userid='%s' , vtoken='%s', userName='%s', Time = '%s'} }", escapeLuaString(UID), escapeLuaString(Token),escapeLuaString(UserName),escapeLuaString(Time));
				pushMessage(login_result);
			}
			@Override
			public void onCancel() {
				pushMessage("return {type = 10}");
			}
			@Override
			public void onFailed(String msg, String format) {
				pushMessage("return {type = 2}");
			}
		});
		
		// Pay results carry no order data: success is 31, failure 32 and cancel 33.
		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID,
					String extrasParams) {
				pushMessage("return {type = 31}");
			}

			@Override
			public void onCancel(String cpOrderID) {
				pushMessage("return {type = 33}");
			}

			@Override
			public void onFailed(String cpOrderID, String message,
					String trace) {
				pushMessage("return {type = 32}");
			}
		});
		
		// Pushed right after registration whatever the SDK state, as a readiness signal to the
		// script.
		pushMessage("return {type = 0}");
		return "1";
	}

	public static String Login(){
		return getInstance().Login_();
	}

	private String Login_(){
		// runOnUiThread runs the call directly if already on the UI thread and queues it
		// otherwise; the returned "1" means only that it was issued, and the outcome arrives
		// through the login notifier.
		getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().login(getContext());
			}
                    
		});
		return "1";
	}

	public static String Logout(){
		return getInstance().Logout_();
	}

	private String Logout_(){
		getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().logout(getContext());
			}
		});
		return "1";
	}

	/**
	 * Routes to Logout_, so a switch-out logs out and the logout notifier then reopens login.
	 */
	public static String SwitchOut(){
		return getInstance().Logout_();
	}

	private String SwitchOut_(){
		return "1";
	}

	public static String exitGame(){
		return getInstance().exitGame_();
	}

	/**
	 * When the channel provides its own exit dialog, Sdk.exit is called straight away; otherwise a
	 * confirm dialog asks first, and only the confirm button exits while cancel just closes it.
	 */
	private String exitGame_(){
		getContext().runOnUiThread(new Runnable(){
			@Override
			public void run() {
				//判断渠道是否支持呼出退出窗口
				if(QuickSDK.getInstance().isShowExitDialog()){
					Sdk.getInstance().exit(getContext());
				}else{
					new AlertDialog.Builder(getContext()).setTitle("退出").setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
								// 点击"确认"按钮之后的操作
								@Override
								public void onClick(DialogInterface dialog, int which) {
									Sdk.getInstance().exit(getContext());
								}
							}).setNegativeButton("取消", null).show();
				}
			}
		});
		return "1";
	}


	/**
	 * Every value arrives as a string; amount and price must be decimal integers.
	 */
	public static String Pay(String orderId,String uid,String amount,String price,String itemId,String itemName,String payDataDes,String gold,String vip,String roleLv,String bangpai,
							 String roleId,String roleName,String serverId,String serverName,String hadGold){
		PrintMsg("Android ==========>>> xiyou ", " Pay ");
		return getInstance().Pay_(orderId, uid, amount, price, itemId, itemName, payDataDes, gold, vip, roleLv, bangpai,
				roleId,roleName,serverId,serverName,hadGold);
	}

	private String Pay_(final String orderId, final String uid, final String amount, final String price, final String itemId, final String itemName, final String payDataDes, final String gold, final String vip, final String roleLv, final String bangpai,
						 final String roleId, final String roleName, final String serverId, final String serverName, final String hadGold){
		// The game's role fields travel with the order, so the channel receives server, role,
		// level, VIP, balance and party name with the payment.
		GameRoleInfo roleInfo =new GameRoleInfo();
		roleInfo.setServerID(serverId);
		roleInfo.setServerName(serverName);
		roleInfo.setGameRoleName(roleName);
		roleInfo.setGameRoleID(roleId);
		roleInfo.setGameUserLevel(roleLv);
		roleInfo.setVipLevel(vip);
		roleInfo.setGameBalance(hadGold);
		roleInfo.setPartyName(bangpai);
		final OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(orderId);
		orderInfo.setGoodsName(itemName);
		// Count comes from amount and the order amount from price; parseInt throws
		// NumberFormatException for text such as "6.00" or "". Because this happens before the
		// post, the exception reaches the caller and no payment starts.
		orderInfo.setCount(Integer.parseInt(amount));
		orderInfo.setAmount(Integer.parseInt(price));
		orderInfo.setGoodsID(itemId);
		orderInfo.setExtrasParams("");

		// orderInfo and roleInfo are filled in completely before posting, and the UI thread only
		// reads them.
		getContext().runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				Payment.getInstance().pay(getContext(), orderInfo,roleInfo);
			}
		});
		return "1";
	}

	public static String createRole(String uid, String roleid, String rolename, String rolelevel, String serverid, String money, String createRoletime, String serverName){
		return getInstance().createRole_(uid, roleid, rolename, rolelevel, serverid, money, createRoletime, serverName);
	}

	/**
	 * Builds a full GameRoleInfo with fixed defaults (VIP "0", power "0", the other extras empty)
	 * and passes true as the third setGameRoleInfo argument, whereas roleLevelUp_ and enterGame_
	 * pass false.
	 */
	private String createRole_(final String uid, final String roleid,final String rolename,final String rolelevel,final String serverid,final String money,final String createRoletime,final String serverName){
		final GameRoleInfo roleInfo = new GameRoleInfo();
		//游戏区服ID
		roleInfo.setServerID(serverid);
		//游戏区服名称
		roleInfo.setServerName(serverName);
		//游戏角色名称
		roleInfo.setGameRoleName(rolename);
		//游戏角色ID
		roleInfo.setGameRoleID(roleid);
		roleInfo.setGameBalance(money);
		//充值等级
		roleInfo.setVipLevel("0");
		//设置角色等级
		roleInfo.setGameUserLevel(rolelevel);
		//设置帮派名称
		roleInfo.setPartyName("");
		//设置角色创建时间
		roleInfo.setRoleCreateTime(createRoletime);
		//用户所在帮派ID
		roleInfo.setPartyId("");
		//设置角色性别
		roleInfo.setGameRoleGender("");
		//设置角色战力
		roleInfo.setGameRolePower("0");
		//设置角色在帮派中的id
		roleInfo.setPartyRoleId("");
		//设置角色在帮派中的名称
		roleInfo.setPartyRoleName("");
		//设置角色职业ID
		roleInfo.setProfessionId("");
		//设置角色职业名称
		roleInfo.setProfession("");
		//设置好友关系列表
		roleInfo.setFriendlist("");

		getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().setGameRoleInfo(getContext(), roleInfo, true);
			}
		});
		return "1";
	}

	public static String RoleLevelUp(final String gameRoleID, final String gameRoleName, final String gameRoleLevel, final String serverID, final String serverName, final String vipLevel, final String balance, final String createtime, final String ext){
		return getInstance().roleLevelUp_("", gameRoleID, gameRoleName, gameRoleLevel, serverID, balance, createtime, serverName);
	}
	
	private String roleLevelUp_(final String uid, final String roleid,final String rolename,final String rolelevel,final String serverid,final String money,final String createRoletime,final String serverName){
		// Same payload and defaults as createRole_; only the false flag passed to setGameRoleInfo
		// differs.
		final GameRoleInfo roleInfo = new GameRoleInfo();
		//游戏区服ID
		roleInfo.setServerID(serverid);
		//游戏区服名称
		roleInfo.setServerName(serverName);
		//游戏角色名称
		roleInfo.setGameRoleName(rolename);
		//游戏角色ID
		roleInfo.setGameRoleID(roleid);
		roleInfo.setGameBalance(money);
		//充值等级
		roleInfo.setVipLevel("0");
		//设置角色等级
		roleInfo.setGameUserLevel(rolelevel);
		//设置帮派名称
		roleInfo.setPartyName("");
		//设置角色创建时间
		roleInfo.setRoleCreateTime(createRoletime);
		//用户所在帮派ID
		roleInfo.setPartyId("");
		//设置角色性别
		roleInfo.setGameRoleGender("");
		//设置角色战力
		roleInfo.setGameRolePower("0");
		//设置角色在帮派中的id
		roleInfo.setPartyRoleId("");
		//设置角色在帮派中的名称
		roleInfo.setPartyRoleName("");
		//设置角色职业ID
		roleInfo.setProfessionId("");
		//设置角色职业名称
		roleInfo.setProfession("");
		//设置好友关系列表
		roleInfo.setFriendlist("");

		getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().setGameRoleInfo(getContext(), roleInfo, false);
			}
		});
		return "1";
	}

	public static String enterGame(String uid,String roleid,String rolename,String rolelevel,String serverid,String money,String createRoletime,String serverName){
		PrintMsg("Android ==========>>> xiyou ", " enterGame ");
		return getInstance().enterGame_(uid, roleid, rolename, rolelevel, serverid, money, createRoletime, serverName);
	}

	private String enterGame_(String uid, String roleid, String rolename, String rolelevel, String serverid, String money,final String createRoletime,final String serverName){
		// Builds the same role record as roleLevelUp_ from the game's enter-game data, so the
		// channel learns the active role and server once the player is in.
		final GameRoleInfo roleInfo = new GameRoleInfo();
		//游戏区服ID
		roleInfo.setServerID(serverid);
		//游戏区服名称
		roleInfo.setServerName(serverName);
		//游戏角色名称
		roleInfo.setGameRoleName(rolename);
		//游戏角色ID
		roleInfo.setGameRoleID(roleid);
		roleInfo.setGameBalance(money);
		//充值等级
		roleInfo.setVipLevel("0");
		//设置角色等级
		roleInfo.setGameUserLevel(rolelevel);
		//设置帮派名称
		roleInfo.setPartyName("");
		//设置角色创建时间
		roleInfo.setRoleCreateTime(createRoletime);
		//用户所在帮派ID
		roleInfo.setPartyId("");
		//设置角色性别
		roleInfo.setGameRoleGender("");
		//设置角色战力
		roleInfo.setGameRolePower("0");
		//设置角色在帮派中的id
		roleInfo.setPartyRoleId("");
		//设置角色在帮派中的名称
		roleInfo.setPartyRoleName("");
		//设置角色职业ID
		roleInfo.setProfessionId("");
		//设置角色职业名称
		roleInfo.setProfession("");
		//设置好友关系列表
		roleInfo.setFriendlist("");

		// Reported on the UI thread with false, matching a level-up report rather than a role
		// creation.
		getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().setGameRoleInfo(getContext(), roleInfo, false);
			}
		});
		return "1";
	}
	


}
