/*
 * Tests Stimulate, a popup that a host opens with a code and a reward callback. Each test builds a
 * host activity, creates a Stimulate, idles the main Looper so the worker's load answer arrives,
 * and takes the latest PopupWindow. Clicks and failures are then checked against the popup's
 * state, getIsShow and the callback count.
 */
package com.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.mi_adhyzm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StimulateTest {
	/**
	 * Counts reward callbacks. JUnit makes a new instance for each test, so this starts at zero
	 * every time.
	 */
	private int calls;
	private Stimulate stimulate;

	private PopupWindow open(int code) {
		Activity host = Robolectric.buildActivity(StimulateAdActivity.class).setup().get();
		stimulate = new Stimulate(host, code, new Stimulate.StimulateCallback() {
			@Override
			public void call() {
				calls++;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		// This is null when no popup was shown, which the code-9 test relies on.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/**
	 * Takes the first child of a container inside the popup, which is the ad view placed there.
	 */
	private View ad(PopupWindow pop, int container) {
		return ((ViewGroup) pop.getContentView().findViewById(container)).getChildAt(0);
	}

	@Test
	public void adClickRewardsOnceAndDismisses() {
		PopupWindow pop = open(0);
		assertTrue(pop.isShowing());
		assertTrue(stimulate.getIsShow());
		ad(pop, R.id.container1).performClick();
		assertEquals(1, calls);
		assertFalse(pop.isShowing());
		assertFalse(stimulate.getIsShow());
		// The second ad's listener still reports a reward, so the count staying at one shows that
		// Stimulate ignores rewards after the first.
		ad(pop, R.id.container2).performClick();
		assertEquals(1, calls);
	}

	@Test
	public void closeImageDismissesWithoutReward() {
		PopupWindow pop = open(0);
		pop.getContentView().findViewById(R.id.close).performClick();
		assertFalse(pop.isShowing());
		assertFalse(stimulate.getIsShow());
		assertEquals(0, calls);
	}

	@Test
	public void failedAdClosesPopup() {
		PopupWindow pop = open(0);
		stimulate.onAdFailed("gone");
		assertFalse(pop.isShowing());
		assertFalse(stimulate.getIsShow());
	}

	@Test
	public void codeWithoutPositionIdLogsFailureAndShowsNothing() {
		// Constants holds only two ids, so code 9 has no position id.
		assertNull(open(9));
		assertFalse(stimulate.getIsShow());
		boolean logged = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Stimulate_Ad"))
			logged |= item.msg.startsWith("load Ad failure");
		assertTrue(logged);
	}
}
