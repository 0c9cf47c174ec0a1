/*
 * Posted after a failed ad load. It ends the splash only if waitingForAd is still set, so an ad
 * already shown isn't cut short.
 */
package com.quaravik.memory_4g.cleaner;

class SplashRetryTask implements Runnable
{
    final SplashAdListener adListener;

    SplashRetryTask(SplashAdListener splashadlistener)
    {
        adListener = splashadlistener;
    }

    public void run()
    {
        if(adListener.splashActivity.waitingForAd)
        {
            adListener.splashActivity.finishSplash();
        }
    }
}
