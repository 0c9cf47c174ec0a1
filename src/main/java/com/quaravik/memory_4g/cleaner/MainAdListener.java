/*
 * Ad callback for the main activity. Closing the ad hands control back through afterAdClosed; load
 * success and load failure do nothing.
 */
package com.quaravik.memory_4g.cleaner;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener
{
    final MainActivity mainActivity;

    MainAdListener(MainActivity mainactivity)
    {
        super();
        mainActivity = mainactivity;
    }

    public void onAdClosed()
    {
        super.onAdClosed();
        mainActivity.afterAdClosed();
    }

    public void onAdFailedToLoad(int errorCode)
    {
    }

    public void onAdLoaded()
    {
    }

}
