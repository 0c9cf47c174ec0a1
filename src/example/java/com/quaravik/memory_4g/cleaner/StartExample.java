/*
 * Launches whatever activity the manifest marks as launcher inside Robolectric, follows it to the
 * activity it starts and prints that screen's visible texts. main runs the one test method through
 * JUnitCore, so the Robolectric runner can provide the Android environment, then turns the result
 * into an exit status. start builds the launcher activity and advances the main looper by ten
 * seconds of virtual time. It then builds the activity the launcher started and passes its decor
 * view to print, which walks the view tree.
 */
package com.quaravik.memory_4g.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: launches the manifest's launcher activity in Robolectric, the app's host
 * here, lets the splash pass and prints the texts that the main screen shows.
 * Run it with: mvn -B test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
	public static void main(String[] args)
	{
		// Running the class through JUnitCore, rather than calling start directly, lets
		// RobolectricTestRunner provide the application, looper and shadows that start needs.
		Result result = new JUnitCore().run(StartExample.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// The exit status is 1 if any failure was reported, so a build step that runs this can
		// fail on it.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class name comes from the launch intent's component, so the start follows whichever
		// activity the manifest marks as launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + launcher.getSimpleName());
		// Ten seconds of virtual time runs every posted task that falls due by then, such as the
		// splash's 10000 ms delayed task, without waiting in real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

		// If the splash started nothing in that time, this is null and next.getComponent() throws
		// a NullPointerException.
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(main.getClass().getSimpleName() + " shows:");
		print(main.getWindow().getDecorView());
	}

	private static void print(View view)
	{
		// isShown also checks every ancestor's visibility, so text in hidden containers is
		// skipped; buttons are TextViews too, so their labels print.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		// Depth-first, in child order, so texts print from top to bottom of the tree.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
