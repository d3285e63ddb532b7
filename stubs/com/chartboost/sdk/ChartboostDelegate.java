// Stand-in for the Chartboost SDK (com.chartboost.sdk, an ad service that cannot be had here):
// what Chartboost asks and tells its delegate.
package com.chartboost.sdk;

public interface ChartboostDelegate {
	/**
	 * The stub Chartboost never asks this, while the real SDK consults it before requesting ads in
	 * a first session.
	 */
	boolean shouldRequestInterstitialsInFirstSession();

	boolean shouldRequestInterstitial(String location);

	boolean shouldDisplayInterstitial(String location);

	void didCacheInterstitial(String location);

	void didFailToLoadInterstitial(String location);

	void didDismissInterstitial(String location);

	void didCloseInterstitial(String location);

	void didClickInterstitial(String location);

	void didShowInterstitial(String location);

	boolean shouldRequestMoreApps();

	boolean shouldDisplayMoreApps();

	void didFailToLoadMoreApps();

	void didCacheMoreApps();

	void didDismissMoreApps();

	void didCloseMoreApps();

	void didClickMoreApps();

	void didShowMoreApps();

	boolean shouldDisplayLoadingViewForMoreApps();

	void didFailToLoadUrl(String url);
}
