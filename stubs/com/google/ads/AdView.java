// Stand-in for the AdMob SDK (com.google.ads): a banner that loads at once and shows a plain
// placeholder of its size.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
	private AdListener mListener;
	private boolean mReady;

	/**
	 * adUnitId is ignored here, while AdMob uses it to choose which ads to request.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setMinWidth((int) (size.width * density));
		setMinHeight((int) (size.height * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
		setText("Ad");
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		mReady = true;
		if (mListener != null)
			mListener.onReceiveAd(this);
	}

	public boolean isReady() {
		return mReady;
	}

	public void destroy() {
		mReady = false;
	}
}
