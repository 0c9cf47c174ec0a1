/*
 * Tests the Clear History screen, which is page 3 of MainActivity's pager. Before each test, a
 * fresh activity is scrolled to that page. The tests click the six checkboxes, Check All and
 * Clear, then read the results from the content resolver's recorded delete statements, the
 * clipboard, the latest dialog and the latest toast. The cases are toggling every box, cancelling
 * and confirming a clear, a platform without Browser.clearSearches and a clear with nothing
 * checked.
 */
package com.quaravik.memory_4g.cleaner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.CallLog;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClearCallHistoryFragmentTest
{
	/**
	 * The six boxes in screen order: dialed, received and missed calls, browser history, market
	 * search and clipboard.
	 */
	static final int[] BOXES = {
			R.id.logs_fragment_calllogs_chk_dialed_calls, R.id.logs_fragment_calllogs_chk_received_calls,
			R.id.logs_fragment_calllogs_chk_missed_calls, R.id.logs_fragment_browserlog_chk_browser_history,
			R.id.logs_fragment_browserlog_chk_market_search, R.id.logs_fragment_browserlog_chk_clear_clipboard };

	Context app = RuntimeEnvironment.getApplication();
	MainActivity main;

	@Before
	public void showClearHistoryScreen()
	{
		main = Robolectric.setupActivity(MainActivity.class);
		((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(3);
		// Idling runs the page change, so the fragment's views exist before any findViewById.
		shadowOf(getMainLooper()).idle();
	}

	CheckBox box(int id)
	{
		return (CheckBox) main.findViewById(id);
	}

	void click(int id)
	{
		main.findViewById(id).performClick();
	}

	@Test
	public void checkAllTogglesEveryBox()
	{
		Button checkAll = (Button) main.findViewById(R.id.logs_fragment_btn_checkall);
		// With one box already checked, Check All must check every box rather than toggle each
		// one; missed ends checked, not unchecked.
		click(R.id.logs_fragment_calllogs_chk_missed_calls);
		checkAll.performClick();
		for (int id : BOXES) {
			assertTrue(box(id).isChecked());
		}
		// The label flips to name the next action the button will take.
		assertEquals("Uncheck All", checkAll.getText());
		checkAll.performClick();
		for (int id : BOXES) {
			assertFalse(box(id).isChecked());
		}
		assertEquals("Check All", checkAll.getText());
	}

	@Test
	public void clearDeletesTheCheckedCallTypesAndTheClipboard()
	{
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("Label", "secret"));
		// Dialed, missed and the clipboard are checked, and received is left out, so its call type
		// must not be deleted.
		click(R.id.logs_fragment_calllogs_chk_dialed_calls);
		click(R.id.logs_fragment_calllogs_chk_missed_calls);
		click(R.id.logs_fragment_browserlog_chk_clear_clipboard);

		// Cancel closes the dialog and clears nothing.
		click(R.id.logs_fragment_btn_clear);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_btn_no).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Cancelling leaves the boxes as they were.
		assertTrue(box(R.id.logs_fragment_calllogs_chk_dialed_calls).isChecked());

		click(R.id.logs_fragment_btn_clear);
		assertEquals("Clear", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_txt_header)).getText());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_btn_yes).performClick();

		List<String> deletedTypes = new ArrayList<>();
		// Only deletes on the call log URI are kept, and the first selection argument of each
		// holds the call type.
		for (ShadowContentResolver.DeleteStatement delete : shadowOf(app.getContentResolver()).getDeleteStatements()) {
			if (delete.getUri().equals(CallLog.Calls.CONTENT_URI)) {
				deletedTypes.add(delete.getSelectionArgs()[0]);
			}
		}
		// Dialed maps to OUTGOING_TYPE. The expected order follows the boxes, dialed before
		// missed, and RECEIVED_TYPE does not appear.
		assertEquals(List.of(String.valueOf(CallLog.Calls.OUTGOING_TYPE), String.valueOf(CallLog.Calls.MISSED_TYPE)), deletedTypes);
		assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		// A successful clear unchecks every box.
		for (int id : BOXES) {
			assertFalse(box(id).isChecked());
		}
		assertEquals("Clear data successfully!!!", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	@Config(shadows = BoostFragmentTest.ShadowBrowserWithoutHistory.class)
	public void clearGoesOnOnAPlatformWithoutBrowserHistory()
	{
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("Label", "secret"));
		click(R.id.logs_fragment_browserlog_chk_browser_history);
		click(R.id.logs_fragment_browserlog_chk_clear_clipboard);
		click(R.id.logs_fragment_btn_clear);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_btn_yes).performClick();
		assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Clear data successfully!!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearWithNothingCheckedOnlyToasts()
	{
		click(R.id.logs_fragment_btn_clear);
		assertEquals("Select atleast 1 for clear...", ShadowToast.getTextOfLatestToast());
		// With nothing checked, no dialog is ever created, so the latest dialog stays null.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
