package com.cyvedor.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** What the game script was pushed: the chunks the Lua-Java bridge stand-in logged for one callback id. */
public final class Script {

    public static List<String> pushed(int callbackId) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> chunks = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LuaJavaBridge")) {
            if (item.msg.startsWith(callbackId + " ")) chunks.add(item.msg.substring((callbackId + " ").length()));
        }
        return chunks;
    }

    /** Forgets what was pushed and logged so far. */
    public static void clear() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();
    }

    /** Whether a log line under the tag contains the text. */
    public static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }
}
