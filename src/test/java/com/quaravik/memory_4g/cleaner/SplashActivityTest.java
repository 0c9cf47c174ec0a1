/*
 * Checks that the manifest's launcher is SplashActivity, that it leaves for MainActivity exactly
 * once on the timeline set by its retry and timeout, and that MainActivity's pager holds four
 * fragments in a fixed order. The looper is advanced in virtual time, so the test reads the
 * started intents at exact moments.
 */
package com.quaravik.memory_4g.cleaner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest
{
	@Test
	public void launcherLeavesOnceForMainActivityWithFourPages()
	{
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launch intent names SplashActivity, as the start example relies on.
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		ShadowActivity shadow = shadowOf(splash);

		// No ad fills, so the retry 9 s after the failed load leaves the splash.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(8500));
		// At 8.5 s, before the retry, nothing has been started.
		assertNull(shadow.getNextStartedActivity());
		// One more second, reaching 9.5 s, passes the retry.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
		Intent next = shadow.getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The timeout at 10 s finds the splash done and starts nothing more.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		// getNextStartedActivity removes the intent it returns, so null here means there was no
		// second start.
		assertNull(shadow.getNextStartedActivity());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		FragmentPagerAdapter adapter = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.main_pager)).getAdapter();
		// The order is Boost, Task, storage, Clear History; the other tests open pages 2 and 3 by
		// these indices.
		assertEquals(4, adapter.getCount());
		assertTrue(adapter.getItem(0) instanceof BoostFragment);
		assertTrue(adapter.getItem(1) instanceof TaskFragment);
		assertTrue(adapter.getItem(2) instanceof MemoryInfoFragment);
		assertTrue(adapter.getItem(3) instanceof ClearCallHistoryFragment);
	}
}
