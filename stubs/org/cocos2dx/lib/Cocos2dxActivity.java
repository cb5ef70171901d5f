/*
 * Stand-in for the Cocos2d-x engine's activity: a plain Activity with the members this project
 * uses. runOnGLThread runs its task on the main looper, where the engine would use its GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public void onSoftKeyBoardChange(int softKeyboardHeight) {
    }
}
