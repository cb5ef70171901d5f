/*
 * Exercises the game activity Xiyou under Robolectric, with time moved only through the main
 * looper's idleFor, so the timers fire at exact points. It covers three things: the back key's
 * confirm dialog, screen dimming after idle time, and the forwarding of lifecycle, memory and
 * result events. Those events go to the script through ActivityBridge and to the channel adapter,
 * whose log lines are searched by tag. The helpers read the window's brightness and fake the
 * process's importance, which the last test sets before each stop so that only a stop while not in
 * the foreground counts as going to the background.
 */
package com.cyvedor.xiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cyvedor.core.ActivityBridge;
import com.cyvedor.core.Script;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The back key, idle dimming and the activity events the game script hears. */
@RunWith(RobolectricTestRunner.class)
public class XiyouTest {
    /**
     * The brightness the window is expected to have once dimmed; it is compared with a delta of 0,
     * so it must match exactly.
     */
    private static final float DIM = 0.02f;

    private static float brightness(Activity activity) {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    /**
     * Installs one process for this package, with pid 1, as the only one the shadow
     * ActivityManager reports. FOREGROUND or CACHED importance makes the activity see itself in
     * front or in the background.
     */
    private static void inForeground(Activity activity, boolean foreground) {
        RunningAppProcessInfo process = new RunningAppProcessInfo(activity.getPackageName(), 1, null);
        process.importance = foreground ? RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(activity.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
    }

    @Test
    public void backKeyAsksBeforeFinishing() {
        Xiyou game = Robolectric.buildActivity(Xiyou.class).setup().get();
        // A key other than back is expected not to be consumed and to open no dialog.
        assertFalse(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("少侠,你确定要退出游戏吗?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The button's click is handled through the main looper, so the looper is idled before
        // checking that the dialog closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());

        // Each back press opens a fresh dialog, so the latest one is fetched again before pressing
        // confirm.
        game.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void screenDimsAfterSixteenIdleMinutesUnlessPausedOrSwitchedOff() {
        ActivityController<Xiyou> controller = Robolectric.buildActivity(Xiyou.class).setup();
        Xiyou game = controller.get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        float full = brightness(game);
        // 15 idle minutes leave full brightness and the 16th dims, which puts the delay after 15
        // and no later than 16 minutes.
        looper.idleFor(Duration.ofMinutes(15));
        assertEquals(full, brightness(game), 0);
        looper.idleFor(Duration.ofMinutes(1));
        assertEquals(DIM, brightness(game), 0);

        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // A touch on a dimmed screen restores full brightness and restarts the countdown from
        // zero.
        game.dispatchTouchEvent(touch);
        assertEquals(full, brightness(game), 0);
        looper.idleFor(Duration.ofMinutes(10));
        game.dispatchTouchEvent(touch); // at full brightness a touch leaves the countdown running
        // 10 + 6 = 16 minutes since the restoring touch gives the dim. Had the touch at minute 10
        // restarted the count, 6 more minutes would still leave full brightness.
        looper.idleFor(Duration.ofMinutes(6));
        assertEquals(DIM, brightness(game), 0);

        game.dispatchTouchEvent(touch);
        // While paused, the countdown is expected to stay stopped, so 20 minutes pass without
        // dimming.
        controller.pause();
        looper.idleFor(Duration.ofMinutes(20));
        assertEquals(full, brightness(game), 0);

        controller.resume();
        // Argument 0 turns idle dimming off and the call returns "1"; argument 1 turns it back on,
        // and a fresh 16-minute wait then dims.
        assertEquals("1", Xiyou.setOnFreeScreenDarken(0));
        looper.idleFor(Duration.ofMinutes(20));
        assertEquals(full, brightness(game), 0);
        Xiyou.setOnFreeScreenDarken(1);
        looper.idleFor(Duration.ofMinutes(16));
        assertEquals(DIM, brightness(game), 0);
    }

    @Test
    public void activityEventsReachTheScriptAndTheChannel() {
        ActivityBridge.setMessageListener(9);
        ActivityController<Xiyou> controller = Robolectric.buildActivity(Xiyou.class).setup();
        Xiyou game = controller.get();
        // Marking the process cached before the stop makes it count as going to the background.
        // Only the last chunk is checked, since setup may have pushed others first.
        inForeground(game, false);
        controller.pause().stop();
        List<String> pushed = Script.pushed(9);
        assertEquals("return {type = 2}", pushed.get(pushed.size() - 1));

        Script.clear();
        inForeground(game, true);
        controller.restart().start().resume();
        // A second full cycle while in the foreground is expected to add nothing. Of both cycles,
        // only the first resume after the background stop pushes type 1.
        controller.pause().stop().restart().start().resume();
        game.onLowMemory();
        // TRIM_MEMORY_RUNNING_LOW is 10, and the level is copied into the chunk as "level = 10".
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        // RESULT_OK is -1. The null Intent is not read into the chunk, since
        // ActivityBridge.onActivityResult uses only the two codes.
        game.onActivityResult(5, Activity.RESULT_OK, null);
        // The permissions result adds no chunk: the expected list holds just the four above.
        game.onRequestPermissionsResult(6, new String[] {"android.permission.CAMERA"}, new int[] {0});
        assertEquals(List.of("return {type = 1}", "return {type = 3}", "return {type = 4, level = 10}",
                "return {type = 5, requestCode = 5, resultCode = -1}"), Script.pushed(9));
        // Each forwarded lifecycle call and the activity result are expected under the channel
        // adapter's log tag.
        for (String call : new String[] {"onRestart", "onStart", "onResume", "onPause", "onStop", "onActivityResult"}) {
            assertTrue(call, Script.logged("channel.lefengwan", call));
        }

        controller.pause().stop().destroy();
        assertTrue(Script.logged("channel.lefengwan", "onDestroy"));
        // The count staying at 4 is what ActivityBridge.Clean gives: it sets the listener to 0,
        // and pushMessage returns early for id 0.
        game.onLowMemory();
        assertEquals(4, Script.pushed(9).size());
    }
}
