/*
 * Tests MainActivity's Boost screen under Robolectric. The shadowed ActivityManager reports a
 * chosen amount of free memory and two running processes: the app's own and one with pid 4242. One
 * test checks the free-memory text and ring, their five-second refresh and the default stats.
 * Another cancels and then confirms a boost and checks what is killed, cleared, shown and stored,
 * and that a new activity reads the stats back. The last checks that a boost still finishes when
 * Browser.clearSearches throws NoSuchMethodError.
 */
package com.quaravik.memory_4g.cleaner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Browser;
import android.widget.TextView;

import com.quaravik.memory_4g.cleaner.customviews.RateTextCircularProgressBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoostFragmentTest
{
	Context app = RuntimeEnvironment.getApplication();
	ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
	/**
	 * The default shared preferences, where the boost is expected to store its stats under the
	 * CleanerApp keys.
	 */
	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
	MainActivity main;

	@Before
	public void setUp()
	{
		// setUp runs before each test, so every test starts with 1000 MB free.
		setFreeMegs(1000);
		// The app's own entry carries this process's pid, so the boost can be checked to spare it,
		// while pid 4242 is the one expected to be killed.
		shadowOf(activityManager).setProcesses(Arrays.asList(
				new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null),
				new ActivityManager.RunningAppProcessInfo("com.example.other", 4242, null)));
	}

	void setFreeMegs(long megs)
	{
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		// Megabytes times 1048576 bytes, so 1000 MB is 1048576000 bytes.
		memoryInfo.availMem = megs * 1048576L;
		shadowOf(activityManager).setMemoryInfo(memoryInfo);
	}

	String text(int id)
	{
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void showsFreeRamRefreshedEveryFiveSecondsAndDefaultStats() throws Exception
	{
		main = Robolectric.setupActivity(MainActivity.class);
		String memTotal;
		// The first line of /proc/meminfo on the machine running the tests is its MemTotal in kB,
		// so the expected ring values depend on that machine.
		try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
			memTotal = reader.readLine();
		}
		// Strips every non-digit and divides by 1024; "MemTotal: 16384000 kB" gives 16000 MB.
		long totalMegs = Long.parseLong(memTotal.replaceAll("\\D", "")) / 1024;
		RateTextCircularProgressBar ring = (RateTextCircularProgressBar) main.findViewById(R.id.memory_boost_fragment_progress_bar);
		assertEquals("1000 MB", text(R.id.memory_boost_fragment_txt_free_memory));
		// The expected progress is free divided by total times 100, truncated: 1000 of 16000 MB
		// gives 6.25, so 6.
		assertEquals((int) (1000d / totalMegs * 100), ring.getProgress());

		setFreeMegs(600);
		// Five seconds of virtual time must trigger one refresh, which reads the new 600 MB.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("600 MB", text(R.id.memory_boost_fragment_txt_free_memory));
		assertEquals((int) (600d / totalMegs * 100), ring.getProgress());

		// With nothing stored yet, the screen shows fixed defaults for the last boost, the cleaned
		// memory and the kill count.
		assertEquals("10/10/2015 10:10:10 AM", text(R.id.memory_boost_fragment_txt_last_boot));
		assertEquals("0 MB", text(R.id.memory_boost_fragment_txt_memory_clean));
		assertEquals("0", text(R.id.memory_boost_fragment_txt_app_kill));
	}

	@Test
	public void boostKillsOtherProcessesClearsAndStoresItsStats() throws Exception
	{
		main = Robolectric.setupActivity(MainActivity.class);
		// A directory inside the cache dir must be deleted, while a sibling files directory under
		// the same parent must survive.
		File cached = new File(app.getCacheDir(), "cached");
		cached.mkdirs();
		File other = new File(app.getCacheDir().getParentFile(), "files");
		other.mkdirs();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// A non-empty clip is set so that clearing it can be seen.
		clipboard.setPrimaryClip(ClipData.newPlainText("Label", "secret"));

		// No closes the dialog and changes nothing.
		main.findViewById(R.id.memory_boost_fragment_btn_boost).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Boost", ((TextView) dialog.findViewById(R.id.dialog_clear_txt_header)).getText());
		dialog.findViewById(R.id.dialog_clear_btn_no).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(ShadowProcess.wasKilled(4242));
		// No clears nothing, so the last-boost key is still absent.
		assertFalse(preferences.contains(CleanerApp.lastBootKey));

		// Free memory goes from the 1000 MB of setUp to 1300 MB, so the cleaned amount is expected
		// to be the 300 MB difference.
		setFreeMegs(1300);
		main.findViewById(R.id.memory_boost_fragment_btn_boost).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_btn_yes).performClick();
		assertTrue(ShadowProcess.wasKilled(4242));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		// The shadow records the package passed to the last killBackgroundProcesses call.
		assertEquals("com.example.other", shadowOf(activityManager).getBackgroundPackage());
		assertFalse(cached.exists());
		assertTrue(other.exists());
		// A cleared clipboard holds an empty text clip, not no clip.
		assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Boost Successfully !", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		String lastBoot = text(R.id.memory_boost_fragment_txt_last_boot);
		// Two digits, two digits and a four-digit year, then hours and minutes with AM or PM;
		// there are no seconds, unlike the default text.
		assertTrue(lastBoot, lastBoot.matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M"));
		assertEquals("300 MB", text(R.id.memory_boost_fragment_txt_memory_clean));
		assertEquals("1", text(R.id.memory_boost_fragment_txt_app_kill));
		// The cleaned megabytes are stored as a string, not a number.
		assertEquals("300", preferences.getString(CleanerApp.lastMemoryCleanKey, null));

		// A fresh activity must load the stored stats back from preferences instead of showing the
		// defaults.
		main = Robolectric.setupActivity(MainActivity.class);
		assertEquals(lastBoot, text(R.id.memory_boost_fragment_txt_last_boot));
		assertEquals("300 MB", text(R.id.memory_boost_fragment_txt_memory_clean));
		assertEquals("1", text(R.id.memory_boost_fragment_txt_app_kill));
	}

	@Test
	@Config(shadows = ShadowBrowserWithoutHistory.class)
	public void boostFinishesOnAPlatformWithoutBrowserHistory()
	{
		// The shadow replaces Browser.clearSearches for this test only, so the boost must absorb
		// the NoSuchMethodError and still reach its success toast.
		main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.memory_boost_fragment_btn_boost).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_btn_yes).performClick();
		assertEquals("Boost Successfully !", ShadowToast.getTextOfLatestToast());
	}

	/** A platform that has removed the browser history methods. */
	@Implements(Browser.class)
	public static class ShadowBrowserWithoutHistory
	{
		@Implementation
		protected static void clearSearches(ContentResolver resolver)
		{
			// Throws the same error the runtime raises when a method is missing from the platform.
			throw new NoSuchMethodError("clearSearches");
		}
	}
}
