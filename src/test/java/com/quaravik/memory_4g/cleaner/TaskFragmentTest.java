/*
 * Robolectric tests check that TaskFragment lists running, installed apps and clears the checked
 * ones. setUp installs two labelled packages and reports three running processes, one with no
 * installed package, so each test starts from the same state with an empty selection. loadedList
 * calls get() on the fragment's static load task, idles the main looper so results reach the UI,
 * then lays out the list so rows exist as children. Tests then click rows and the clear button and
 * inspect the dialogs, toasts and shadow activity manager.
 */
package com.quaravik.memory_4g.cleaner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quaravik.memory_4g.cleaner.model.AppEntry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest
{
	Context app = RuntimeEnvironment.getApplication();
	ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

	@Before
	public void setUp()
	{
		// selectedApps is static and outlives a single test, so it is emptied here to keep earlier
		// checks from leaking into the next test.
		CleanerApp.selectedApps.clear();
		install("com.example.zeta", "Zeta");
		install("com.example.alpha", "Alpha");
		// The third process has no installed package, so the expected count of two shows such
		// processes are left out.
		running("com.example.zeta", "com.example.alpha", "com.example.notinstalled");
	}

	void install(String packageName, String label)
	{
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	void running(String... names)
	{
		List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
		for (String name : names) {
			// Pids start at 1000 and rise by one per entry, so zeta gets 1000 and alpha 1001.
			processes.add(new ActivityManager.RunningAppProcessInfo(name, 1000 + processes.size(), null));
		}
		// This replaces the whole process list, so a later call overrides the one made in setUp.
		shadowOf(activityManager).setProcesses(processes);
	}

	ListView loadedList() throws Exception
	{
		TaskFragment.loadTask.get();
		shadowOf(getMainLooper()).idle();
		ListView list = TaskFragment.taskListView;
		// ListView creates child views only after measure and layout, and 480 by 800 leaves room
		// for every row, so getChildAt matches the adapter position.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list;
	}

	String label(ListView list, int position)
	{
		return ((TextView) list.getChildAt(position).findViewById(R.id.task_row_label)).getText().toString();
	}

	@Test
	public void listsRunningInstalledAppsSortedByLabel() throws Exception
	{
		Robolectric.setupActivity(MainActivity.class);
		ListView list = loadedList();
		assertEquals(2, list.getAdapter().getCount());
		// Alpha was installed second but comes first, which shows the list is sorted by label.
		assertEquals("Alpha", ((AppEntry) list.getAdapter().getItem(0)).label);
		assertEquals("Zeta", label(list, 1));
		assertEquals(View.GONE, TaskFragment.progressBar.getVisibility());
	}

	@Test
	public void clearKillsTheCheckedAppAndReloads() throws Exception
	{
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = loadedList();
		list.getChildAt(0).findViewById(R.id.task_row_check).performClick();
		// No closes the dialog and keeps the selection.
		main.findViewById(R.id.task_fragment_btn_clear).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_btn_no).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, CleanerApp.selectedApps.size());
		main.findViewById(R.id.task_fragment_btn_clear).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Task Clean", ((TextView) dialog.findViewById(R.id.dialog_clear_txt_header)).getText());

		// The first task is kept to prove that confirming starts a new load rather than reusing
		// this one.
		ProcessLoadTask firstLoad = TaskFragment.loadTask;
		// Only zeta keeps running, so the reload after the kill shows a single row.
		running("com.example.zeta");
		dialog.findViewById(R.id.dialog_clear_btn_yes).performClick();
		// Alpha sits at row 0 after sorting, so it is the package that the row-0 check selected.
		assertEquals("com.example.alpha", shadowOf(activityManager).getBackgroundPackage());
		assertNotSame(firstLoad, TaskFragment.loadTask);
		list = loadedList();
		assertEquals(1, list.getCount());
		assertEquals("Zeta", label(list, 0));
	}

	@Test
	public void clearWithNothingLeftCheckedOnlyToasts() throws Exception
	{
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		View check = loadedList().getChildAt(0).findViewById(R.id.task_row_check);
		check.performClick();
		// A second click unchecks the row, leaving the selection empty.
		check.performClick();
		main.findViewById(R.id.task_fragment_btn_clear).performClick();
		assertEquals("Select atleast 1 app for clear task...", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
