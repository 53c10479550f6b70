package com.example.cyrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cyrovio.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private TextView text;

	@Before
	public void launch() {
		// The counter is static, so it outlives the activity. Resetting it before each build makes
		// the ad pattern start from zero in every test.
		MainActivity.factCountBeforeAd = 0;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		text = activity.findViewById(R.id.FactText);
	}

	/**
	 * Fires a menu item by id as if it were chosen from the options panel. Returns whether
	 * something handled it.
	 */
	private boolean tap(int item) {
		return activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
	}

	private long adCalls(String call) {
		return ShadowLog.getLogsForTag("AdBuddiz").stream().filter(l -> l.msg.startsWith(call)).count();
	}

	@Test
	public void launchShowsScrollableWelcomeAndCachesAds() {
		assertTrue(text.getText().toString().startsWith("Welcome"));
		assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);
		assertEquals(1, adCalls("setPublisherKey"));
		assertEquals(1, adCalls("cacheAds"));
	}

	@Test
	public void nextShowsFactAndAdOnSecondTapThenEveryThird() {
		// Running total of showAd calls after each of eight taps. The first ad comes on tap 2,
		// then on taps 5 and 8, one every third tap.
		long[] adsAfterTap = {0, 1, 1, 1, 2, 2, 2, 3};
		for (long ads : adsAfterTap) {
			activity.findViewById(R.id.NextButton).performClick();
			// Screen must read "Fact #n", a blank line, then the text. Without DOTALL, (.*) only
			// matches fact text on one line.
			Matcher shown = Pattern.compile("Fact #(\\d+)\n\n(.*)").matcher(text.getText());
			assertTrue(shown.matches());
			int id = Integer.parseInt(shown.group(1));
			assertTrue(id >= 1 && id <= MainActivity.TotalFactCount);
			// The expected text is the string resource named fact plus the shown number, e.g.
			// fact12 for "Fact #12".
			int res = activity.getResources().getIdentifier("fact" + id, "string", activity.getPackageName());
			assertEquals(activity.getString(res), shown.group(2));
			assertEquals(ads, adCalls("showAd"));
		}
	}

	@Test
	public void shareOpensChooserWithFactAndDownloadLine() {
		assertTrue(tap(R.id.action_share));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text is the screen text followed by a blank line and a line starting
		// "Download ".
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(text.getText() + "\n\nDownload "));
	}

	@Test
	public void disclaimerOpensAboutShowingItsText() {
		assertTrue(tap(R.id.action_disclaimer));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
		ViewGroup content = about.findViewById(android.R.id.content);
		assertEquals(about.getString(R.string.disclaimer), ((TextView) content.getChildAt(0)).getText().toString());
	}

	@Test
	public void otherItemGoesToSuperclass() {
		// Item id 0 is not a menu item the activity handles, so the call returns false and starts
		// nothing.
		assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(0)));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
