/*
 * Builds the app as Android would launch it under Robolectric: the application, the launcher
 * intent, the splash screen and then the game activity, and checks what the game script is pushed
 * along the way. The first test follows the path end to end. It registers callback 7 before any
 * activity exists, resolves the launcher intent, and lets the main looper run one second so the
 * splash hands over. It then builds the game from the intent the splash started. The second test
 * registers only after the game is set up, so its single expected chunk can only come from the
 * init failure it reports.
 */
package com.cyvedor.xiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cyvedor.channel.QuickInter;
import com.cyvedor.core.Script;
import com.quicksdk.apiadapter.lefengwan.ActivityAdapter;
import com.quicksdk.apiadapter.lefengwan.SdkAdapter;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as Android starts it, and the game script hears that the SDK is ready. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchGoesFromTheSplashIntoTheGameAndInitialisesTheSdk() {
        // Registering before any activity exists gives the ready chunk, pushed while the game
        // activity starts, a callback to reach; Script.pushed(7) then keeps only chunks logged for
        // id 7.
        QuickInter.setMessageListener(7);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApplication);
        // The application is created before this test body runs, so the channel adapter's log tag
        // is expected to be set already, before any activity is built.
        assertEquals("channel.lefengwan", ActivityAdapter.logTag);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs create, start and resume, so the splash view is already in place; its
        // background is expected to be white.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        // The splash posts its hand-over on the main looper with a 1000 ms delay, so idling
        // exactly one second runs it; with less, getNextStartedActivity would still return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Xiyou.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from the splash's own intent starts the game the way Android would after the
        // hand-over.
        Xiyou game = Robolectric.buildActivity(Xiyou.class, next).setup().get();
        // The flag field is a bit set, so the keep-screen-on bit is masked out and tested for
        // non-zero.
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // A non-null channel SDK object shows that starting the game ran the adapter's init.
        assertNotNull(SdkAdapter.getInstance().getYuxuanSDK());
        assertEquals(List.of("return {type = 0}"), Script.pushed(7));
    }

    /**
     * Chunks pushed during setup, if any, carry another id, so filtering by 8 leaves only what
     * initFailed pushes.
     */
    @Test
    public void aFailedInitTellsTheScriptType1() {
        Robolectric.buildActivity(Xiyou.class).setup();
        QuickInter.setMessageListener(8);
        // The reason text does not appear in the chunk. Type 1 here means init failed, while
        // ActivityBridge uses type 1 for "became active": each manager's type numbers are its own.
        SdkAdapter.getInstance().initFailed("no network");
        assertEquals(List.of("return {type = 1}"), Script.pushed(8));
    }
}
