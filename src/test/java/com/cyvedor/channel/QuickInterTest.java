package com.cyvedor.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.cyvedor.core.Script;
import com.cyvedor.xiyou.Xiyou;
import com.quicksdk.Payment;
import com.quicksdk.apiadapter.lefengwan.PayAdapter;
import com.quicksdk.apiadapter.lefengwan.SdkAdapter;
import com.quicksdk.apiadapter.lefengwan.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import sdk.yuxuan.sdk.YuxuanSDK;

/** The script's calls through QuickSDK, the lefengwan adapter and the channel SDK, and back. */
@RunWith(RobolectricTestRunner.class)
public class QuickInterTest {
    private static final int SCRIPT = 3;
    private static final String LOGGED_IN =
            "return {type = 1 ,param = {userid='%s' , vtoken='%s', userName='%s', Time = 'null'} }";

    private Xiyou game;

    @Before
    public void launchAndRegister() {
        game = Robolectric.buildActivity(Xiyou.class).setup().get();
        Script.clear();
        assertEquals("1", QuickInter.setMessageListener(SCRIPT));
        assertEquals("1", QuickInter.InitSDK("author", "http://pay.example/sign"));
    }

    private static YuxuanSDK channel() {
        return SdkAdapter.getInstance().getYuxuanSDK();
    }

    private static String pay(String amount) {
        return QuickInter.Pay("cp-1", "u1", amount, "6", "gem", "Gem", "6 gems", "60", "2", "10", "Clan",
                "r1", "Wukong", "12", "S12", "100");
    }

    @Test
    public void registrationPushesReady() {
        assertEquals(List.of("return {type = 0}"), Script.pushed(SCRIPT));
    }

    @Test
    public void loginPushesTheSignedInAccountEscaped() {
        Script.clear();
        channel().setAccount("u'1", "t\\o\"k\n\u0001");
        assertEquals("1", QuickInter.Login());
        assertEquals(List.of(String.format(LOGGED_IN, "u\\'1", "t\\\\o\\\"k\\n\\001", "")), Script.pushed(SCRIPT));
        assertEquals("t\\o\"k\n\u0001", UserAdapter.getInstance().getUserInfo(game).getToken());
    }

    @Test
    public void loginFailsOrIsCanceled() {
        Script.clear();
        SdkAdapter.getInstance().setYuxuanSDK(null);
        QuickInter.Login();
        assertTrue(Script.logged("ExCollector", "LOGIN"));
        UserAdapter.getInstance().loginCanceled();
        assertEquals(List.of("return {type = 2}", "return {type = 10}"), Script.pushed(SCRIPT));
    }

    @Test
    public void logoutAndSwitchOutClearTheUserAndOpenLoginAgain() {
        channel().setAccount("u1", "tok");
        QuickInter.Login();
        channel().setAccount(null, null);
        Script.clear();
        QuickInter.Logout();
        assertEquals(List.of("return {type = 51 }"), Script.pushed(SCRIPT));
        assertNull(UserAdapter.getInstance().getUserInfo(game));

        Script.clear();
        channel().setAccount("u2", "tok2");
        QuickInter.SwitchOut();
        assertEquals(List.of("return {type = 51 }", String.format(LOGGED_IN, "u2", "tok2", "")), Script.pushed(SCRIPT));
    }

    @Test
    public void channelAccountSwitchReportsSuccessCancelAndFailure() {
        Script.clear();
        UserAdapter.getInstance().switchAccountSuccessed(game, "u3", "Tang", "tok3");
        UserAdapter.getInstance().switchAccountCanceled();
        UserAdapter.getInstance().switchAccountFailed("busy");
        assertEquals(List.of(String.format(LOGGED_IN, "u3", "tok3", "Tang"), "return {type = 10}", "return {type = 2}"),
                Script.pushed(SCRIPT));
        assertEquals("u3", UserAdapter.getInstance().getUserInfo(game).getUID());
    }

    @Test
    public void payUnpaidPaidAndCanceled() {
        Script.clear();
        assertEquals("1", pay("1"));
        assertTrue(Script.logged("YuxuanSDK", "pay 6 12 r1 Wukong cp-1"));
        SdkAdapter.getInstance().setYuxuanSDK(new YuxuanSDK() {
            @Override
            public void pay(int price, int serverId, String roleId, String roleName, String orderId, ISDKPay callback) {
                callback.onPay(100);
            }
        });
        pay("1");
        PayAdapter.getInstance().payCanceled();
        assertEquals(List.of("return {type = 32}", "return {type = 31}", "return {type = 33}"), Script.pushed(SCRIPT));
    }

    @Test
    public void payErrors() {
        Script.clear();
        assertThrows(NumberFormatException.class, () -> pay("6.00"));
        assertFalse(Script.logged("YuxuanSDK", "pay"));
        Payment.getInstance().pay(game, null, new GameRoleInfo());
        assertTrue(Script.logged("channel.lefengwan", "没有订单信息"));
        SdkAdapter.getInstance().setYuxuanSDK(null);
        pay("1");
        assertTrue(Script.logged("ExCollector", "PAY"));
        assertEquals(List.of("return {type = 32}", "return {type = 32}"), Script.pushed(SCRIPT));
    }

    @Test
    public void roleReportsReachTheChannel() {
        Script.clear();
        assertEquals("1", QuickInter.createRole("u1", "r1", "Wukong", "1", "12", "100", "1700000000", "S12"));
        assertEquals("1", QuickInter.RoleLevelUp("r1", "Wukong", "2", "13", "S13", "1", "100", "1700000000", "ext"));
        assertEquals("1", QuickInter.enterGame("u1", "r2", "Bajie", "3", "s14", "100", "1700000000", "S14"));
        assertTrue(Script.logged("YuxuanSDK", "createPlayer r1 Wukong 12"));
        assertTrue(Script.logged("YuxuanSDK", "createPlayer r1 Wukong 13"));
        assertFalse(Script.logged("YuxuanSDK", "createPlayer r2"));
    }

    @Test
    public void exitGameAsksFirstAndOnlyConfirmFinishes() {
        QuickInter.exitGame();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());

        QuickInter.exitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }
}
