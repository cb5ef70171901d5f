/* Stand-in for the QuickSDK framework's logout result callback. */
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
