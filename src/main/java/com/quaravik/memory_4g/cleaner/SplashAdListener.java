/*
 * Drives the splash screen from interstitial ad events. A loaded ad is shown once if the activity
 * is still waiting, closing it ends the splash, and a failed load schedules a check nine seconds
 * later.
 */
package com.quaravik.memory_4g.cleaner;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener
{
    final SplashActivity splashActivity;

    SplashAdListener(SplashActivity splashactivity)
    {
        super();
        splashActivity = splashactivity;
    }

    public void onAdClosed()
    {
        splashActivity.finishSplash();
    }

    public void onAdFailedToLoad(int errorCode)
    {
        Handler handler = new Handler();
        handler.postDelayed(new SplashRetryTask(this), 9000L);
    }

    public void onAdLeftApplication()
    {
        super.onAdLeftApplication();
    }

    public void onAdLoaded()
    {
        // waitingForAd is cleared before show, so the retry and timeout tasks, which check it,
        // won't also finish the splash.
        if(splashActivity.interstitialAd.isLoaded() && splashActivity.waitingForAd)
        {
            splashActivity.waitingForAd = false;
            splashActivity.interstitialAd.show();
        }
    }

    public void onAdOpened()
    {
        super.onAdOpened();
    }

}
