/*
 * Stand-in for the U8 SDK layer: the lifecycle calls Xiyou makes, each doing nothing.
 */
package com.u8.sdk;

import android.content.Intent;

public class U8SDK {
    private static final U8SDK instance = new U8SDK();

    public static U8SDK getInstance() {
        return instance;
    }

    public void onStart() {}
    public void onRestart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onNewIntent(Intent intent) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {}
}
