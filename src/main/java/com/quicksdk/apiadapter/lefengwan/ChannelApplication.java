/*
 * An empty Application subclass that adds nothing to the platform default.
 */
package com.quicksdk.apiadapter.lefengwan;

import android.app.Application;

public class ChannelApplication extends Application {
}
