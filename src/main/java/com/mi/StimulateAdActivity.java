/*
 * Loads rewarded-download ads into two on-screen containers when the load button is pressed. Each
 * click creates a fresh worker with an anonymous listener and loads POSITION_ID. The listener's
 * onAdLoaded clears both containers and adds up to two ad views. Reward success is recorded once
 * per activity in mHasStimulate. onDestroy recycles the most recent worker.
 */
package com.mi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.example.mi_adhyzm.R;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

//激励广告 Activity
public class StimulateAdActivity  extends Activity {
	private IAdWorker mWorker;
	    private int mAdSize;
	    /**
	     * Set on the first reward and never reset, so rewards from later loads in the same
	     * activity are not logged.
	     */
	    private boolean mHasStimulate;
	    private static final String TAG = "StimulateAdActivity";
	    /**
	     * Position id passed to every load made from this activity.
	     */
	    private static final String POSITION_ID = "YOUR_POSITION_ID";
	    @Override  
	    public void onCreate(Bundle savedInstanceState) {  
	        super.onCreate(savedInstanceState);  
	        setContentView(R.layout.stimulate_ad_layout);  
	        final ViewGroup container1 = findViewById(R.id.container1);  
	        final ViewGroup container2 = findViewById(R.id.container2);  
	        // Each click recycles the previous worker before building a new one, so onDestroy
	        // recycles the latest.
	        findViewById(R.id.load).setOnClickListener(new View.OnClickListener() {  

	            @Override  
	            public void onClick(View v) {  
	            	//初始化 广告元素 下载
	                try {
	                	// On the first click mWorker is null; recycle swallows the resulting
	                	// exception, so loading proceeds.
	                	recycle();
	                	//广告 对象
	                    mWorker = AdWorkerFactory.getAdWorker(StimulateAdActivity.this.getApplicationContext(), null, new MimoAdListener() {

								@Override
								public void onAdPresent() {
									Log.e(TAG, "onAdPresent");
								}

								@Override
								public void onAdClick() {
									Log.e(TAG, "onAdClick");
								}

								@Override
								public void onAdDismissed() {
									Log.e(TAG, "onAdDismissed");
								}

								@Override
								public void onAdFailed(String error) {
									Log.e(TAG, "onAdFailed : " + error);
								}

								@Override
								public void onAdLoaded(int size) {
									Log.e(TAG, "onAdLoaded : " + size);
									mAdSize = size;
									try {  
										// 展示  
										container1.removeAllViews();
										container2.removeAllViews();
										if (mAdSize>=1)
										container1.addView(mWorker.updateAdView(null,0));  
										if (mAdSize>1)
										container2.addView(mWorker.updateAdView(null,1));  
									
									} catch (Exception e) {  
										e.printStackTrace();  
									}
								}

								@Override
								public void onStimulateSuccess() {
									// Guards against repeated success callbacks, so the log line
									// appears at most once.
									if (!mHasStimulate) {
										mHasStimulate = true;
										Log.e(TAG, "onStimulateSuccess");
									}
								}
	            		}, AdType.AD_STIMULATE_DOWNLOAD
	            		);  
	                    mWorker.load(POSITION_ID);  
	                } catch (Exception e) {
	                    e.printStackTrace();  
	                }  
	            }  
	        });  
	        
	        // This handler does nothing; ads become visible as soon as onAdLoaded adds them.
	        findViewById(R.id.show).setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					
				}
	        	
	        });
	    }  

	    @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        recycle();
	    }

	    /**
	     * Catches every Exception silently, so it can be called before any worker exists or after
	     * one was already recycled.
	     */
	    private void recycle() {
	        try {  
	            mWorker.recycle();  
	        } catch (Exception e) {
	            
	        }  
	    }  
}
