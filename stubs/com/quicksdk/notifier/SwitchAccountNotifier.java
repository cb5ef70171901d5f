/* Stand-in for the QuickSDK framework's account-switch result callback: a login result. */
package com.quicksdk.notifier;

public interface SwitchAccountNotifier extends LoginNotifier {
}
