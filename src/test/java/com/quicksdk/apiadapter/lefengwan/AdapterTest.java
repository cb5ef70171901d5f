/*
 * Tests the lefengwan adapter as the QuickSDK framework sees it. Separate AdapterFactory instances
 * hand out the same adapter objects. The SDK and extension adapters give fixed answers, and the
 * pay adapter derives its goods description and order id from each pay call.
 * ActivityAdapter.getResId maps resource names to ids. Payments go in through QuickInter.Pay, the
 * script's path, so they reach PayAdapter as the Payment stub passes them, with a null framework
 * order id.
 */
package com.quicksdk.apiadapter.lefengwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.cyvedor.channel.QuickInter;
import com.cyvedor.xiyou.R;
import com.cyvedor.xiyou.Xiyou;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lefengwan adapter as the QuickSDK framework's plug-in. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    /**
     * Only the count, the third argument, varies; the goods name "Gem" and CP order id "cp-9" stay
     * fixed.
     */
    private static void pay(String count) {
        QuickInter.Pay("cp-9", "u1", count, "6", "gem", "Gem", "gems", "60", "0", "1", "", "r1", "Wukong", "1", "S1", "0");
    }

    @Test
    public void adapterAnswersTheFramework() {
        Xiyou game = Robolectric.buildActivity(Xiyou.class).setup().get();
        // assertSame on two factories shows each adapter kind is one shared object, not one per
        // factory.
        IAdapterFactory one = new AdapterFactory(), two = new AdapterFactory();
        assertSame(one.adtActivity(), two.adtActivity());
        assertSame(one.adtExtend(), two.adtExtend());
        assertSame(one.adtPay(), two.adtPay());
        assertSame(one.adtSdk(), two.adtSdk());
        assertSame(one.adtUser(), two.adtUser());

        assertEquals("1.0.0", SdkAdapter.getInstance().getChannelSdkVersion());
        assertEquals("1", SdkAdapter.getInstance().getSdkSubVersion());
        assertFalse(SdkAdapter.getInstance().isShowExitDialog());
        assertFalse(ExtendAdapter.getInstance().isFunctionSupported(1));
        assertEquals("", ExtendAdapter.getInstance().callFunction(game, 1));

        PayAdapter payAdapter = PayAdapter.getInstance();
        assertEquals("http://callback.sdk.quicksdk.net/callback/1/YOUR_PRODUCT_CODE", payAdapter.getCallbackURL());
        pay("3");
        // A count of 3 is put before the goods name, giving "3Gem"; the count of 1 below gives the
        // bare name.
        assertEquals("3Gem", payAdapter.getGoodsDes());
        // The Payment stub passes a null framework order id, so the CP order id is kept.
        assertEquals("cp-9", payAdapter.getOrderId());
        pay("1");
        assertEquals("Gem", payAdapter.getGoodsDes());
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-10");
        payAdapter.pay(game, "quick-10", "code", order, new GameRoleInfo());
        // Given a framework order id, the adapter keeps it over the CP order id "cp-10".
        assertEquals("quick-10", payAdapter.getOrderId());

        assertEquals(R.string.app_name, ActivityAdapter.getResId("app_name", "string"));
        // A name with no matching resource is expected to give 0, not an exception.
        assertEquals(0, ActivityAdapter.getResId("no_such_name", "string"));
    }
}
