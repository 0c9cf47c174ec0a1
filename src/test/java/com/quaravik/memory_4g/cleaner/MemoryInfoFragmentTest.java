/*
 * Tests the storage page, index 2 of MainActivity's pager, against block counts registered with
 * ShadowStatFs for the data and external storage directories. Each expected text is
 * Formatter.formatFileSize of a block count times 4096, and each ring value is the available
 * blocks as a percentage of the total. One test mounts external storage and expects its card to be
 * filled; the other unmounts it and expects the card to be gone while the internal ring is still
 * computed.
 */
package com.quaravik.memory_4g.cleaner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.quaravik.memory_4g.cleaner.customviews.RateTextCircularProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class MemoryInfoFragmentTest
{
	Context app = RuntimeEnvironment.getApplication();
	MainActivity main;

	@Before
	public void setUp()
	{
		// ShadowStatFs blocks are 4096 bytes.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 250);
		// External storage has 2000 blocks, 500 free and 400 available: 1600 used and a ring of
		// 20.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000, 500, 400);
	}

	void showStorageScreen()
	{
		main = Robolectric.setupActivity(MainActivity.class);
		((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(2);
		shadowOf(getMainLooper()).idle();
	}

	String text(int id)
	{
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	int ring(int id)
	{
		return ((RateTextCircularProgressBar) main.findViewById(id)).getProgress();
	}

	@Test
	public void showsInternalAndMountedExternalStorage()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		showStorageScreen();
		// Used is total minus available blocks, 1000 - 250 = 750; the free count of 300 plays no
		// part in any expected value.
		assertEquals(Formatter.formatFileSize(app, 750 * 4096L), text(R.id.memory_info_fragment_internal_txt_use_memory));
		assertEquals(Formatter.formatFileSize(app, 250 * 4096L), text(R.id.memory_info_fragment_internal_txt_free_memory));
		assertEquals(Formatter.formatFileSize(app, 1000 * 4096L), text(R.id.memory_info_fragment_internal_txt_total_memory));
		// 250 available out of 1000 blocks is 25 percent.
		assertEquals(25, ring(R.id.memory_info_fragment_internal_progress_bar));

		assertEquals(View.VISIBLE, main.findViewById(R.id.memory_info_fragment_external).getVisibility());
		assertEquals(Formatter.formatFileSize(app, 1600 * 4096L), text(R.id.memory_info_fragment_external_txt_use_memory));
		assertEquals(Formatter.formatFileSize(app, 400 * 4096L), text(R.id.memory_info_fragment_external_txt_free_memory));
		assertEquals(Formatter.formatFileSize(app, 2000 * 4096L), text(R.id.memory_info_fragment_external_txt_total_memory));
		// 400 available out of 2000 blocks is 20 percent.
		assertEquals(20, ring(R.id.memory_info_fragment_external_progress_bar));
	}

	@Test
	public void hidesExternalCardWhenNotMounted()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		showStorageScreen();
		// With the state not mounted, the external card must be GONE, while the internal ring
		// still shows 25.
		assertEquals(View.GONE, main.findViewById(R.id.memory_info_fragment_external).getVisibility());
		assertEquals(25, ring(R.id.memory_info_fragment_internal_progress_bar));
	}
}
