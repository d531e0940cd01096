/*
 * Shows a full-screen popup holding up to two rewarded-download ad views, and reports a completed
 * reward through a callback. The constructor inflates the popup layout, wires the close button,
 * creates the ad worker with this object as its listener, and queues Load on the UI thread. Load
 * requests ads for the position id looked up by the code. The SDK then calls onAdLoaded, which
 * fills the containers and shows the popup. Reward success calls the callback first and then
 * OnDestory. Dismissal and failure go straight to OnDestory, which closes the popup and recycles
 * the worker.
 */
package com.mi;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.example.mi_adhyzm.R;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class Stimulate  implements MimoAdListener {
	private IAdWorker mAdWorker;
	private Activity myActivity;
	/**
	 * Key into Constants.Ad_Lis that Load uses to pick the position id.
	 */
	private int myCode;
	private static final String TAG = "Stimulate_Ad";
	private StimulateCallback myCallback;
	private PopupWindow pop;
	private View contentView;
	/**
	 * Set true only after showAtLocation returns in onAdLoaded, and reset by Close.
	 */
	private boolean isShow=false;
	private ViewGroup container1;
	private ViewGroup container2;
	/**
	 * True when the factory call in the constructor threw, since mAdWorker is then never assigned.
	 */
	public boolean isNull() {
		return mAdWorker==null;
	}
	public boolean getIsShow() {
		return isShow;
	}
	public Stimulate(Activity mActivity,int code,StimulateCallback callback) {
		myActivity=mActivity;
		myCode=code;
		myCallback=callback;
		contentView = View.inflate(myActivity, R.layout.pop_2, null);  
		pop = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		// The popup fills the parent, and touches outside it do not dismiss it, so the close image
		// is the user's way out.
		pop.setOutsideTouchable(false);
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		container1 = contentView.findViewById(R.id.container1);
        container2 = contentView.findViewById(R.id.container2);
       
		ImageView img=contentView.findViewById(R.id.close);
		img.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Close();
			}
		});
		try {  
			Log.e(TAG, "init");  
				// If getAdWorker throws, Load is never queued and isNull reports true.
				mAdWorker = AdWorkerFactory.getAdWorker(myActivity.getApplicationContext(), null, this,
						AdType.AD_STIMULATE_DOWNLOAD);		//广告 对象  
				myActivity.runOnUiThread(new Runnable() {									//在UI线程调用
						@Override
						public void run() {
							Load();
						}
				});
		} catch (Exception e) {  
			Log.e(TAG, "init Ad failure[ Exception :" + e.toString() + " ]");  
			e.printStackTrace();  
		}
	}  
	
	

	//加载
	public void Load() {
		try {  
			Log.e(TAG, "load Ad");  
			// Exceptions here, including one from a null worker, are logged rather than passed to
			// the caller.
			mAdWorker.load(Constants.Ad_Lis.get(myCode));
		} catch (Exception e) {  
			Log.e(TAG, "load Ad failure[ Exception :" + e.toString() + " ]");  
			e.printStackTrace();  
		}
	}
	//关闭
	public void Close() {
		Log.e(TAG, "Close : dismiss");
		// The guard lets Close be called repeatedly; isShow is cleared even when the popup was not
		// showing.
		if(pop!=null&&pop.isShowing())
		pop.dismiss();
		isShow=false;
	}
	//摧毁
	public void OnDestory() {
	    try {  
	        Close();
	        // The worker field keeps its reference after recycle, so isNull still returns false
	        // afterwards.
	        mAdWorker.recycle();  
	    } catch (Exception e) {  
	        Log.e(TAG, "recycle Ad failure[ Exception :" + e.toString() + " ]");  
	        e.printStackTrace();  
	    }  
	}
	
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
	    OnDestory();
	}  
	@Override  
	public void onAdFailed(String error) {  
	    Log.e(TAG, "onAdFailed : " + error); 
	    OnDestory();
	}  
	@Override  
	public void onAdLoaded(int size) {  
	    Log.e(TAG, "onAdLoaded : " + size);
	    try {  
	        // 展示
	    	if (size>=1){
	    		Log.e(TAG, "addView : 1"); 
	    		container1.addView(mAdWorker.updateAdView(null,0));
	    	}
	    	if (size>1){
	    		Log.e(TAG, "addView : 2"); 
	    		container2.addView(mAdWorker.updateAdView(null,1));
	    	}
	        // If addView or showAtLocation throws, the exception is logged and isShow stays false.
	        pop.showAtLocation(myActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);		//居中显示  
	        isShow=true;
	    } catch (Exception e) {  
	    	Log.e(TAG, "onAdLoaded Exception[ "+e.toString()+"]");  
	    	e.printStackTrace();  
	    }  
	}  
	@Override  
	public void onStimulateSuccess() {  
		Log.e(TAG, "onStimulateSuccess");  
		// The callback runs before teardown, while the popup may still be visible.
		myCallback.call();
		OnDestory();
	}  
	
	public interface StimulateCallback
	{
		 void call(); 
	}
}
