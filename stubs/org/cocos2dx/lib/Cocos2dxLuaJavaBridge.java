/*
 * Stand-in for the Cocos2d-x Lua-Java bridge: no Lua runs here, so calling a script function logs
 * the callback id and the chunk it is handed, under the tag "LuaJavaBridge", for a run to read.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i("LuaJavaBridge", luaFunctionId + " " + value);
    }
}
