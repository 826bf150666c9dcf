/*
 * Stand-in for the ad SDK's splash listener (the SDK is not served here): the callbacks the splash
 * screen implements.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError adError);
}
