/*
 * Runs StimulateAdActivity under Robolectric. The ad worker posts its load answer to the main
 * Looper, so each test idles that Looper after pressing load and before checking any result. The
 * tests check that the activity is the launcher, that one load puts one ad view in each container,
 * that two ad clicks log one reward, and that pressing load again still leaves one answer and one
 * view per container.
 */
package com.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.example.mi_adhyzm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StimulateAdActivityTest {
	@Test
	public void launcherLoadsAdIntoEachContainerAndLogsRewardOnce() {
		// Resolves the launcher from the manifest; if no launcher were declared, this would be
		// null and the next line would throw.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.example.mi_adhyzm");
		assertEquals(StimulateAdActivity.class.getName(), launch.getComponent().getClassName());
		StimulateAdActivity activity = Robolectric.buildActivity(StimulateAdActivity.class, launch).setup().get();
		assertTrue(activity.findViewById(R.id.load).isShown());
		assertTrue(activity.findViewById(R.id.show).isShown());

		activity.findViewById(R.id.load).performClick();
		// Runs the Runnable that the worker's load posted, which reports two loaded ads.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup container1 = activity.findViewById(R.id.container1);
		ViewGroup container2 = activity.findViewById(R.id.container2);
		assertEquals(1, container1.getChildCount());
		assertEquals(1, container2.getChildCount());

		// Each ad view's click listener reports a reward, so two clicks give two callbacks, and
		// the count of one requires the activity to log only the first.
		container1.getChildAt(0).performClick();
		container2.getChildAt(0).performClick();
		assertEquals(1, logged("onStimulateSuccess"));
	}

	/**
	 * Counts exact message matches under the activity's log tag.
	 */
	private static int logged(String msg) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StimulateAdActivity"))
			if (item.msg.equals(msg))
				count++;
		return count;
	}

	@Test
	public void loadPressedAgainRecyclesEarlierWorkerAndReplacesItsAds() {
		StimulateAdActivity activity = Robolectric.buildActivity(StimulateAdActivity.class).setup().get();
		activity.findViewById(R.id.load).performClick();
		// The second press comes before the Looper runs, and a recycled worker's posted Runnable
		// returns without calling its listener, so only one answer is expected.
		activity.findViewById(R.id.load).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, logged("onAdLoaded : 2"));
		activity.findViewById(R.id.load).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// One child after a third load means the new ads replaced the earlier views rather than
		// being added next to them.
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container1)).getChildCount());
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container2)).getChildCount());
	}

	@Test
	public void destroyBeforeLoadThrowsNothing() {
		// No load was pressed, so destroy runs with no worker created.
		Robolectric.buildActivity(StimulateAdActivity.class).setup().destroy();
	}
}
