/*
 * Runs as a JUnit test only so that Robolectric supplies the Android runtime; all its output goes
 * to standard output.
 */
package com.example.cyrovio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cyrovio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: launches MainActivity under Robolectric as the host does, then plays the
 * taps named in -Dtaps (next, share, disclaimer), printing what the screen shows after each, which
 * activity the tap started and, when it is one of this app's, that activity's screen. The app's
 * Log lines, the stand-in ads' among them, are printed too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Set before the activity is built, so the Log lines written during onCreate, such as
		// setPublisherKey and cacheAds, are printed too.
		ShadowLog.stream = System.out;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		show(main);
		// With no taps given, the empty default splits into one empty name. That name, like any
		// unknown one, prints its "> tap" line and is skipped by continue.
		for (String tap : System.getProperty("taps", "").split(",")) {
			System.out.println("> tap " + tap);
			if (tap.equals("next")) {
				main.findViewById(R.id.NextButton).performClick();
			} else if (tap.equals("share") || tap.equals("disclaimer")) {
				int item = tap.equals("share") ? R.id.action_share : R.id.action_disclaimer;
				main.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
			} else {
				continue;
			}
			show(main);
			// Reading the intent removes it from the queue, so each tap reports only the activity
			// it started.
			Intent started = shadowOf(main).getNextStartedActivity();
			if (started != null) {
				System.out.println("started: " + started);
				// A chooser carries the send intent in EXTRA_INTENT, so a non-null inner means a
				// share. Otherwise the intent names an activity class to open.
				Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
				if (inner != null) {
					System.out.println("  sharing: " + inner.getStringExtra(Intent.EXTRA_TEXT));
				} else {
					Class<?> opened = Class.forName(started.getComponent().getClassName());
					show(Robolectric.buildActivity(opened.asSubclass(Activity.class), started).setup().get());
				}
			}
		}
	}

	private static void show(Activity activity) {
		System.out.println("[" + activity.getClass().getSimpleName() + "]");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Buttons are TextViews too, so their labels are printed. Views that are not shown are
		// left out.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
