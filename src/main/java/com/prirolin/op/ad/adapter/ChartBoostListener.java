/*
 * Answers Chartboost SDK callbacks. Requests for interstitials, including in the first session,
 * and for More Apps are always allowed, and More Apps is shown with a loading view. Interstitial
 * display depends on OpMain.sCancelInterstitial, which ChartBoostAdapter clears just before it
 * shows one. After a dismissal, the next interstitial or More Apps page is cached through the
 * adapter's static SDK instance. Every other event is ignored.
 */
package com.prirolin.op.ad.adapter;

import com.chartboost.sdk.ChartboostDelegate;
import com.prirolin.op.OpMain;

final class ChartBoostListener implements ChartboostDelegate {
	
	private ChartBoostAdapter adapter; 
	
	ChartBoostListener(ChartBoostAdapter adapter){
	}
	
	@Override
	public boolean shouldRequestInterstitialsInFirstSession() {
		return true;
	}

	@Override
	public boolean shouldRequestInterstitial(String location) {
		return true;
	}

	@Override
	public boolean shouldDisplayInterstitial(String location) {
		// Display is refused while the flag is true.
		return !OpMain.sCancelInterstitial;
	}

	@Override
	public void didCacheInterstitial(String location) {
	}

	@Override
	public void didFailToLoadInterstitial(String location) {
	}

	@Override
	public void didDismissInterstitial(String location) {
		// cache the next interstitial right after the current one is dismissed
		ChartBoostAdapter.getChartBoost().cacheInterstitial(location);
	}

	@Override
	public void didCloseInterstitial(String location) {
	}

	@Override
	public void didClickInterstitial(String location) {
	}

	@Override
	public boolean shouldRequestMoreApps() {
		return true;
	}

	@Override
	public boolean shouldDisplayMoreApps() {
		return true;
	}

	@Override
	public void didFailToLoadMoreApps() {

	}

	@Override
	public void didCacheMoreApps() {

	}

	@Override
	public void didDismissMoreApps() {
		// More Apps is only cached again when nothing is already cached, unlike interstitials,
		// which are always re-cached after dismissal.
		if (!ChartBoostAdapter.getChartBoost().hasCachedMoreApps()) {
	        ChartBoostAdapter.getChartBoost().cacheMoreApps();
	    }		
	}

	@Override
	public void didCloseMoreApps() {

	}

	@Override
	public void didClickMoreApps() {

	}

	@Override
	public boolean shouldDisplayLoadingViewForMoreApps() {
		return true;
	}

	@Override
	public void didFailToLoadUrl(String url) {
	}

	@Override
	public void didShowInterstitial(String location) {
	}

	@Override
	public void didShowMoreApps() {
	}

}
