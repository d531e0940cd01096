// Stand-in for the ad SDK's AdWorkerFactory, with no ad server behind it: its workers answer on the
// main Looper with two local placeholder ads, and a click on one counts as the rewarded download.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {
	public static IAdWorker getAdWorker(final Context context, ViewGroup container, final MimoAdListener listener, AdType type) {
		return new IAdWorker() {
			private boolean recycled;

			@Override
			public void load(final String positionId) {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (recycled)
							return;
						if (positionId == null || positionId.isEmpty())
							listener.onAdFailed("no position id");
						else
							listener.onAdLoaded(2);
					}
				});
			}

			@Override
			public View updateAdView(View view, int index) {
				TextView ad = new TextView(context);
				ad.setText("Ad " + (index + 1));
				ad.setTextColor(Color.WHITE);
				ad.setBackgroundColor(Color.rgb(0x20, 0x60, 0xc0));
				ad.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (recycled)
							return;
						listener.onAdClick();
						listener.onStimulateSuccess();
					}
				});
				if (!recycled)
					listener.onAdPresent();
				return ad;
			}

			@Override
			public void recycle() {
				recycled = true;
			}
		};
	}
}
