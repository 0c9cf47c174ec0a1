/*
 * Follows Back from MainActivity to ExitActivity and checks the exit screen against the card
 * string arrays. The test expects Back to finish MainActivity and start ExitActivity. It then
 * checks the featured title, the list's length and items, and the dialog that opens from a list
 * item and from the featured button. assertCardDialog checks the newest AlertDialog's title and
 * message, presses OK and checks that the dialog has closed.
 */
package com.quaravik.memory_4g.cleaner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest
{
	void assertCardDialog(String subtitle, String detail)
	{
		// Reads the most recently shown AlertDialog, so it must be called right after the click
		// that opens one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(subtitle, shadowOf(dialog).getTitle());
		assertEquals(detail, shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dismissal from the OK button is run by idling the main looper before isShowing is
		// checked.
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backOpensExitCardsThatOpenTheirDialogs()
	{
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.onBackPressed();
		assertTrue(main.isFinishing());
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ExitActivity.class.getName(), next.getComponent().getClassName());

		// Built from the intent MainActivity started, as the system would build it.
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, next).setup().get();
		String[] titles = exit.getResources().getStringArray(R.array.card_titles);
		String[] subtitles = exit.getResources().getStringArray(R.array.card_subtitles);
		String[] details = exit.getResources().getStringArray(R.array.card_details);
		assertEquals(titles[0], ((TextView) exit.findViewById(R.id.exit_featured_title)).getText());
		ListView list = (ListView) exit.findViewById(R.id.exit_list);
		assertEquals(titles.length, list.getCount());
		// Position 1 is checked rather than 0, so the list must hold more than the featured card.
		assertEquals(titles[1], list.getItemAtPosition(1));

		// Position 1 with id 1 goes to the item listener, which must open the dialog of card 1.
		list.performItemClick(null, 1, 1);
		assertCardDialog(subtitles[1], details[1]);
		// The featured button must open card 0, the first one.
		exit.findViewById(R.id.exit_featured_button).performClick();
		assertCardDialog(subtitles[0], details[0]);
	}
}
