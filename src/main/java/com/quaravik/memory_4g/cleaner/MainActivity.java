package com.quaravik.memory_4g.cleaner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The four screens of MainPagerAdapter in a ViewPager. Back shows the interstitial when one is
 * loaded and opens ExitActivity once it closes.
 */
public class MainActivity extends FragmentActivity
{
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewPager pager = (ViewPager) findViewById(R.id.main_pager);
		pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new MainAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onBackPressed()
	{
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			afterAdClosed();
		}
	}

	void afterAdClosed()
	{
		startActivity(new Intent(this, ExitActivity.class));
		finish();
	}
}
