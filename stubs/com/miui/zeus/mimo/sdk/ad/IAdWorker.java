// Stand-in for the ad SDK's IAdWorker, with no ad server behind it.
package com.miui.zeus.mimo.sdk.ad;

import android.view.View;

public interface IAdWorker {
	void load(String positionId);
	View updateAdView(View view, int index);
	void recycle();
}
