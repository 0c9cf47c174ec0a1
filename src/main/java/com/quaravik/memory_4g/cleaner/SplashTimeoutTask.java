/*
 * Delayed runnable that ends the splash if the activity is still waiting for an ad, and otherwise
 * does nothing.
 */
package com.quaravik.memory_4g.cleaner;

class SplashTimeoutTask implements Runnable
{
    final SplashActivity splashActivity;

    SplashTimeoutTask(SplashActivity splashactivity)
    {
        splashActivity = splashactivity;
    }

    public void run()
    {
        if(splashActivity.waitingForAd)
        {
            splashActivity.finishSplash();
        }
    }
}
