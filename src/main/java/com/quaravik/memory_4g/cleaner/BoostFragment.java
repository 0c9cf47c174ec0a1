/*
 * Shows the device's total, used and free RAM and runs a boost the user confirms in a dialog. The
 * boost asks the system to kill other apps' background processes, empties this app's cache, clears
 * several search-suggestion providers, browser history and the clipboard, then saves and shows the
 * result. onActivityCreated binds the views, restores the last boost's time, released megabytes
 * and killed count from default shared preferences, and takes a first reading. While the fragment
 * is resumed, MemoryRefreshTask calls refreshMemoryInfo every five seconds on the shared handler.
 * Each refresh stores freeMemBefore, which updateMemoryStats subtracts from after a boost.
 */
package com.quaravik.memory_4g.cleaner;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.SearchRecentSuggestionsProvider;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Browser;
import android.provider.SearchRecentSuggestions;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quaravik.memory_4g.cleaner.customviews.RateTextCircularProgressBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BoostFragment extends Fragment {
	static String logTag = "BoostFragment :";
	RateTextCircularProgressBar progressBar;
	Button boostButton;
	TextView useMemoryLabel, freeMemoryLabel, totalMemoryLabel, useMemoryText, freeMemoryText, totalMemoryText, lastBootLabel, memoryCleanLabel, appKillLabel,
			lastBootText, memoryCleanText, appKillText, dialogHeaderText, dialogMessageText;
	/**
	 * freeMemBefore is overwritten by every periodic refresh, so the released amount is measured
	 * against the last reading before the boost, not the one taken at startup.
	 */
	int freeMemBefore, freeMemAfter, memoryReleased;
	private int killedAppCount;
	/**
	 * lastBootDate holds the formatted time of the most recent boost, set in updateMemoryStats, or
	 * the stored value restored at startup.
	 */
	String timestampMillis, lastBootDate, releasedText, killedText, dialogHeaderString, dialogMessageString;
	Dialog dialog;
	Button confirmYesButton, confirmNoButton;
	/**
	 * Static, so it is shared by every instance; it is loaded in onActivityCreated and reused by
	 * showConfirmDialog.
	 */
	public static Typeface fontTypeface;
	/**
	 * handler and refreshTask are created in onActivityCreated and used by onResume, onPause and
	 * onDestroy to start and stop the refresh loop.
	 */
	Handler handler;
	/**
	 * Sums of top-level cache file lengths; they are only logged.
	 */
	int cacheSizeBefore = 0, cacheSizeAfter = 0;
	Runnable refreshTask;

	/** Parses the first meminfo line (MemTotal in kB) and returns it in MB followed by a newline. */
	private static String readMemTotalMb(final InputStream in) {
		final StringBuilder ret = new StringBuilder();
		BufferedReader r = new BufferedReader(new InputStreamReader(in));
		String line;
		try {
			if ((line = r.readLine()) != null) {
				// A line such as "MemTotal:  3882140 kB" yields "3882140", which integer division
				// by 1024 turns into 3791 MB; only IOException is caught, so a line without ':' or
				// a number throws out of the method.
				final String trimmed = line.split(":")[1].split("kB")[0].trim();
				ret.append(Long.parseLong(trimmed) / 1024);
				// Callers strip this trailing newline with substring before parsing.
				ret.append("\n");
			}
		} catch (final IOException ignored) {
		} finally {
			if (r != null) {
				try {
					r.close();
				} catch (final IOException ignored) {
				}
			}
		}
		// An empty stream gives an empty string.
		return ret.toString();
	}

	/**
	 * When the key was never written, a fixed placeholder timestamp string is returned, so the
	 * last-boost label shows it before the first boost.
	 */
	public static String getStringPref(String key, Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getString(key, "10/10/2015 10:10:10 AM");
	}

	public static void setStringPref(String key, String value, Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		// commit writes synchronously, so the value is on disk before the method returns.
		editor.commit();
	}

	/**
	 * Deletes depth-first because File.delete fails on a non-empty directory; it stops at the
	 * first child that cannot be deleted and returns false, leaving the remaining entries in
	 * place.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
			String[] child = fileOrDirectory.list();
			for (int i = 0; i < child.length; i++) {
				boolean flag = deleteRecursive(new File(fileOrDirectory, child[i]));
				if (!flag) {
					Log.d("---- >>", flag + "");
					return false;
				}
			}
		}

		return fileOrDirectory.delete();

	}

	/**
	 * The "0" default makes the labels read "0 MB" and "0" before any boost has been saved.
	 */
	public static String getCachedValue(String key, Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getString(key, "0");
	}

	public static void setCachedValue(String key, String value, Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getStoredValue(String key, Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getString(key, "0");
	}

	/**
	 * Reads total memory from /proc/meminfo through a cat subprocess and free memory from
	 * ActivityManager, updates the three labels and the progress ring, and records the free amount
	 * as the pre-boost baseline.
	 */
	final void refreshMemoryInfo() {
		Process p = null;
		try {
			p = Runtime.getRuntime().exec("cat /proc/meminfo");
		} catch (IOException e) {
			e.printStackTrace();
		}

		InputStream is = p.getInputStream();
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(memoryInfo);
		// 1048576 is 1024 × 1024, converting bytes to MB.
		long availableMegs = memoryInfo.availMem / 1048576L; // Free Memory
		String memTotal = readMemTotalMb(is);
		p.destroy();
		// Drops the newline appended by readMemTotalMb so Long.parseLong accepts the digits.
		memTotal = memTotal.substring(0, memTotal.length() - 1);
		long totalMegs = Long.parseLong(memTotal); // Total Memory
		long useMemory = totalMegs - availableMegs; // Use Memory

		String totalMemoryNewValue;
		String totalMemoryByte;
		// The test is strict, so 1024 MB stays "1024 MB" while 3791 MB becomes "3.70 GB";
		// String.format uses the default locale, so the decimal separator can be a comma.
		if (totalMegs > 1024) {
			totalMemoryNewValue = String.format("%.2f", ((float) totalMegs / 1024));
			totalMemoryByte = "GB";
		} else {
			totalMemoryNewValue = String.valueOf(totalMegs);
			totalMemoryByte = "MB";
		}

		String useMemoryNewValue;
		String useMemoryByte;
		if (useMemory > 1024) {
			useMemoryNewValue = String.format("%.2f", ((float) useMemory / 1024));
			useMemoryByte = "GB";
		} else {
			useMemoryNewValue = String.valueOf(useMemory);
			useMemoryByte = "MB";
		}

		String freeMemoryNewValue;
		String freeMemoryByte;
		if (availableMegs > 1024) {
			freeMemoryNewValue = String.format("%.2f", ((float) availableMegs / 1024));
			freeMemoryByte = "GB";
		} else {
			freeMemoryNewValue = String.valueOf(availableMegs);
			freeMemoryByte = "MB";
		}

		totalMemoryText.setText(totalMemoryNewValue + " " + totalMemoryByte);
		useMemoryText.setText(useMemoryNewValue + " " + useMemoryByte);
		freeMemoryText.setText(freeMemoryNewValue + " " + freeMemoryByte);

		// The baseline that updateMemoryStats compares against after a boost.
		freeMemBefore = (int) availableMegs;
		// The percentage of memory that is free, truncated: 1200 free of 3791 gives 31.65, shown
		// as 31.
		int progressValue = (int) ((double) availableMegs / (double) totalMegs * 100);
		progressBar.setText(String.valueOf(progressValue));
		progressBar.setProgress(progressValue);

	}

	public static void setStoredValue(String key, String value, Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Deletes every entry in this app's cache directory except "lib"; the rest of the data
	 * directory (preferences, databases, files) is kept.
	 */
	private void clearAppCache() {
		try {
			File dir = getActivity().getCacheDir();
			// File.length on a directory does not total its contents, so this logged figure is not
			// the cache size.
			Log.e("Cache Length ::", String.valueOf(dir.length()));
			if (dir.exists()) {
				String[] children = dir.list();
				for (String child : children) {
					// Entries named "lib" are kept; everything else at the top level is deleted.
					if (!child.equals("lib")) {
						// The result is ignored, so a failed entry does not stop the loop from
						// trying the next one.
						deleteRecursive(new File(dir, child));
						Log.i("TAG", "**************** File /data/data/APP_PACKAGE/" + dir.getName() + " DELETED *******************");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Repeats the memory reading done by refreshMemoryInfo, then computes the released amount,
	 * saves the boost time, released megabytes and killed count, and shows them; boostMemory calls
	 * it as its last step.
	 */
	private void updateMemoryStats() {
		Process p = null;
		try {
			p = Runtime.getRuntime().exec("cat /proc/meminfo");
		} catch (IOException e) {
			e.printStackTrace();
		}

		InputStream is = p.getInputStream();
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(memoryInfo);
		long availableMegs = memoryInfo.availMem / 1048576L; // Free Memory
		String memTotal = readMemTotalMb(is);
		p.destroy();
		memTotal = memTotal.substring(0, memTotal.length() - 1);
		long totalMegs = Long.parseLong(memTotal); // Total Memory
		long useMemory = totalMegs - availableMegs; // Use Memory
		String totalMemoryNewValue;
		String totalMemoryByte;
		if (totalMegs > 1024) {
			totalMemoryNewValue = String.format("%.2f", ((float) totalMegs / 1024));
			totalMemoryByte = "GB";
		} else {
			totalMemoryNewValue = String.valueOf(totalMegs);
			totalMemoryByte = "MB";
		}

		String useMemoryNewValue;
		String useMemoryByte;
		if (useMemory > 1024) {
			useMemoryNewValue = String.format("%.2f", ((float) useMemory / 1024));
			useMemoryByte = "GB";
		} else {
			useMemoryNewValue = String.valueOf(useMemory);
			useMemoryByte = "MB";
		}

		String freeMemoryNewValue;
		String freeMemoryByte;
		if (availableMegs > 1024) {
			freeMemoryNewValue = String.format("%.2f", ((float) availableMegs / 1024));
			freeMemoryByte = "GB";
		} else {
			freeMemoryNewValue = String.valueOf(availableMegs);
			freeMemoryByte = "MB";
		}

		totalMemoryText.setText(totalMemoryNewValue + " " + totalMemoryByte);
		useMemoryText.setText(useMemoryNewValue + " " + useMemoryByte);
		freeMemoryText.setText(freeMemoryNewValue + " " + freeMemoryByte);

		freeMemAfter = (int) availableMegs;
		// With 900 MB free before and 1150 MB after, 250 is stored; if free memory fell, 0 is
		// stored instead of a negative value.
		if (freeMemAfter > freeMemBefore) {
			memoryReleased = freeMemAfter - freeMemBefore;
		} else {
			memoryReleased = 0;
		}

		int progressValue = (int) ((double) availableMegs / (double) totalMegs * 100);
		progressBar.setText(String.valueOf(progressValue));
		progressBar.setProgress(progressValue);

		timestampMillis = String.valueOf(System.currentTimeMillis());

		Date date = new Date(Long.parseLong(timestampMillis));

		// "hh" is the 12-hour clock and "aa" adds the AM/PM marker.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");

		lastBootDate = sdf.format(date);

		// Cache length check
		File dir = getActivity().getCacheDir();
		// Only top-level entries are summed, so a subdirectory adds its own entry length rather
		// than its contents; the total is only logged.
		File[] files = dir.listFiles();
		cacheSizeAfter = 0;
		for (File file : files) {
			cacheSizeAfter += file.length();
		}
		Log.e("Cache Length After::", String.valueOf(cacheSizeAfter));

		releasedText = String.valueOf(memoryReleased);
		killedText = String.valueOf(killedAppCount);

		// These are the same keys onActivityCreated reads, so the figures survive a restart.
		setStringPref(CleanerApp.lastBootKey, lastBootDate, getActivity());
		setCachedValue(CleanerApp.lastMemoryCleanKey, releasedText, getActivity());
		setStoredValue(CleanerApp.lastAppKillKey, killedText, getActivity());

		lastBootText.setText(lastBootDate);
		memoryCleanText.setText(releasedText + " MB");
		appKillText.setText(killedText);
	}

	/**
	 * Runs synchronously on the UI thread from the dialog's yes button; any exception skips all
	 * remaining steps, including the toast and updateMemoryStats, and only prints a stack trace.
	 */
	protected void boostMemory() {
		try {
			killedAppCount = 0;
			// app manager
			final PackageManager pm = getActivity().getPackageManager();
			final List<ApplicationInfo> packages = pm.getInstalledApplications(0);
			final ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
			final String myPackage = getActivity().getApplicationContext().getPackageName();

			for (final ApplicationInfo packageInfo : packages) {
				// Skips packages flagged as system apps and this app's own package.
				if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM && !packageInfo.packageName.equals("mypackage")
						&& !packageInfo.packageName.equals(myPackage)) {
					// killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission;
					// without it the SecurityException ends the boost in the outer catch.
					am.killBackgroundProcesses(packageInfo.packageName);
				}

			}

			// Kill Process
			List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo = am.getRunningAppProcesses();
			final int count = runningAppProcessInfo.size();
			if (runningAppProcessInfo != null) {
				for (int i = 0; i < count; i++) {
					// The own process is skipped so the app keeps running; killedAppCount counts
					// every other listed process, whether or not the kill took effect.
					if (runningAppProcessInfo.get(i).pid != android.os.Process.myPid()) {
						android.os.Process.killProcess(runningAppProcessInfo.get(i).pid);
						am.killBackgroundProcesses(runningAppProcessInfo.get(i).processName);
						killedAppCount++;
					}
				}
			}

			Log.e("Total app Kill::", String.valueOf(killedAppCount));

			clearAppCache();

			// Gmail Save Search Record
			SearchRecentSuggestions suggestions = new SearchRecentSuggestions(getActivity(), "com.google.android.gmail.SuggestionProvider",
					SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
			suggestions.clearHistory();
			// Browser Save Record
			try {
				Browser.canClearHistory(getActivity().getContentResolver());
				Browser.clearSearches(getActivity().getContentResolver());
				Browser.truncateHistory(getActivity().getContentResolver());
			} catch (NoSuchMethodError e) {
				// Platforms that removed these methods have no browser history to clear here.
				e.printStackTrace();
			}

			// Map Save Record
			SearchRecentSuggestions suggestions2 = new SearchRecentSuggestions(getActivity(), "com.google.android.maps.SearchHistoryProvider",
					SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
			suggestions2.clearHistory();

			// Clear the ClipBoard
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText("");
			} else {
				ClipData clip = ClipData.newPlainText("Label", "");
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setPrimaryClip(clip);
			}

			SearchRecentSuggestions suggestions3 = new SearchRecentSuggestions(getActivity(), "com.google.android.finsky.RecentSuggestionsProvider",
					SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
			suggestions3.clearHistory();

			SearchRecentSuggestions suggestions4 = new SearchRecentSuggestions(getActivity(), "com.android.vending.SuggestionsProvider",
					SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
			suggestions4.clearHistory();

			// Finalization and garbage collection requested here act only on this app's own
			// process.
			System.runFinalization();
			Runtime.getRuntime().gc();
			System.gc();

			// The toast is shown before the new figures are computed by updateMemoryStats.
			Toast.makeText(getActivity(), "Boost Successfully !", Toast.LENGTH_SHORT).show();

			updateMemoryStats();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A new dialog is built on each call and kept in the dialog field, which both listeners use to
	 * dismiss it.
	 */
	public void showConfirmDialog() {
		dialog = new Dialog(getActivity(), R.style.TransparentBackground);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_conform_clear);

		confirmYesButton = (Button) dialog.findViewById(R.id.dialog_clear_btn_yes);
		confirmNoButton = (Button) dialog.findViewById(R.id.dialog_clear_btn_no);
		dialogHeaderText = (TextView) dialog.findViewById(R.id.dialog_clear_txt_header);
		dialogMessageText = (TextView) dialog.findViewById(R.id.dialog_clear_txt_message);

		confirmYesButton.setTypeface(fontTypeface);
		confirmNoButton.setTypeface(fontTypeface);
		dialogHeaderText.setTypeface(fontTypeface);
		dialogMessageText.setTypeface(fontTypeface);

		dialogHeaderString = "Boost";
		dialogMessageString = "Are you sure you want to clear cache,Market Search History,Gmail Search Records and Clipboard ?";

		dialogHeaderText.setText(dialogHeaderString);
		dialogMessageText.setText(dialogMessageString);

		confirmYesButton.setOnClickListener(new BoostYesListener(this));
		confirmNoButton.setOnClickListener(new BoostNoListener(this));

		dialog.show();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		// handler and refreshTask are created before anything that can throw, so onResume and
		// onPause still find a handler if a later step fails.
		super.onActivityCreated(savedInstanceState);
		try {
			handler = new Handler();
			refreshTask = new MemoryRefreshTask(this);

			fontTypeface = Typeface.createFromAsset(getActivity().getAssets(), "ROBOTO-MEDIUM.TTF");
			// The views come from the activity, since onCreateView inflated the layout and
			// attached it by the time this runs.
			progressBar = (RateTextCircularProgressBar) getActivity().findViewById(R.id.memory_boost_fragment_progress_bar);
			boostButton = (Button) getActivity().findViewById(R.id.memory_boost_fragment_btn_boost);
			useMemoryLabel = (TextView) getActivity().findViewById(R.id.memory_boost_fragment_lbl_use_memory);
			freeMemoryLabel = (TextView) getActivity().findViewById(R.id.memory_boost_fragment_lbl_free_memory);
			totalMemoryLabel = (TextView) getActivity().findViewById(R.id.memory_boost_fragment_lbl_total_memory);
			useMemoryText = (TextView) getActivity().findViewById(R.id.memory_boost_fragment_txt_use_memory);
			freeMemoryText = (TextView) getActivity().findViewById(R.id.memory_boost_fragment_txt_free_memory);
			totalMemoryText = (TextView) getActivity().findViewById(R.id.memory_boost_fragment_txt_total_memory);
			lastBootLabel = (TextView) getActivity().findViewById(R.id.memory_boost_fragment_lbl_last_boot);
			memoryCleanLabel = (TextView) getActivity().findViewById(R.id.memory_boost_fragment_lbl_memory_clean);
			appKillLabel = (TextView) getActivity().findViewById(R.id.memory_boost_fragment_lbl_app_kill);
			lastBootText = (TextView) getActivity().findViewById(R.id.memory_boost_fragment_txt_last_boot);
			memoryCleanText = (TextView) getActivity().findViewById(R.id.memory_boost_fragment_txt_memory_clean);
			appKillText = (TextView) getActivity().findViewById(R.id.memory_boost_fragment_txt_app_kill);

			useMemoryLabel.setTypeface(fontTypeface);
			freeMemoryLabel.setTypeface(fontTypeface);
			totalMemoryLabel.setTypeface(fontTypeface);
			useMemoryText.setTypeface(fontTypeface);
			freeMemoryText.setTypeface(fontTypeface);
			totalMemoryText.setTypeface(fontTypeface);
			lastBootLabel.setTypeface(fontTypeface);
			memoryCleanLabel.setTypeface(fontTypeface);
			appKillLabel.setTypeface(fontTypeface);
			lastBootText.setTypeface(fontTypeface);
			memoryCleanText.setTypeface(fontTypeface);
			appKillText.setTypeface(fontTypeface);

			// Restores the last saved boost time, released amount and killed count.
			lastBootDate = BoostFragment.getStringPref(CleanerApp.lastBootKey, getActivity());
			lastBootText.setText(lastBootDate);
			releasedText = BoostFragment.getCachedValue(CleanerApp.lastMemoryCleanKey, getActivity());
			killedText = BoostFragment.getStoredValue(CleanerApp.lastAppKillKey, getActivity());
			memoryCleanText.setText(releasedText + " MB");
			appKillText.setText(killedText);

			// The first reading also sets freeMemBefore.
			refreshMemoryInfo();
			File dir = getActivity().getCacheDir();
			File[] files = dir.listFiles();
			for (File file : files) {
				cacheSizeBefore += file.length();
			}

			Log.e("Cache Length Before::", String.valueOf(cacheSizeBefore));
			// The listener is attached last, so if any earlier step throws, the boost button does
			// nothing.
			boostButton.setOnClickListener(new BoostClickListener(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			return inflater.inflate(R.layout.activity_memory_boost_fragment, container, false);
		} catch (Exception e) {
			e.printStackTrace();
			// If inflation fails, the base Fragment implementation returns null and the fragment
			// has no view.
			return super.onCreateView(inflater, container, savedInstanceState);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the refresh loop so no further posts reach the fragment after it is destroyed.
		handler.removeCallbacks(refreshTask);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removing the pending post ends the self-rescheduling chain while the fragment is not
		// visible.
		handler.removeCallbacks(refreshTask);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A zero delay refreshes at once; the task then reposts itself every five seconds until
		// onPause removes it.
		handler.postDelayed(refreshTask, 0L);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

}
