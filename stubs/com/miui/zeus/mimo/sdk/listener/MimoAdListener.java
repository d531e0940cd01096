// Stand-in for the ad SDK's MimoAdListener, with no ad server behind it: the events that a worker reports.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoAdListener {
	void onAdPresent();
	void onAdClick();
	void onAdDismissed();
	void onAdFailed(String error);
	void onAdLoaded(int size);
	void onStimulateSuccess();
}
