/*
 * Stand-in for the ad SDK's banner (com.google.ads), which no registry serves. It reaches no
 * server and shows no ads: it is a plain banner-sized bar, with only the members Start calls.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {
	private final AdSize size;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
	}

	/** Shows the plain bar in the banner's size; nothing is fetched. */
	public void loadAd(AdRequest request) {
		float density = getResources().getDisplayMetrics().density;
		setLayoutParams(new LayoutParams((int) (size.getWidth() * density),
				(int) (size.getHeight() * density)));
		setBackgroundColor(Color.DKGRAY);
	}
}
