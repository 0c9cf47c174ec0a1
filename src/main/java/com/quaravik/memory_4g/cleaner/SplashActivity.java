package com.quaravik.memory_4g.cleaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the splash while its interstitial loads, then leaves for MainActivity once: when the ad
 * closes, after the retry that follows a failed load, or at the timeout.
 */
public class SplashActivity extends Activity
{
	InterstitialAd interstitialAd;
	/** True while the splash waits for its ad; finishSplash clears it. */
	boolean waitingForAd = true;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new SplashAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		new Handler().postDelayed(new SplashTimeoutTask(this), 10000L);
	}

	void finishSplash()
	{
		waitingForAd = false;
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
