/*
 * Load, show and readiness of one network's ad, so that OpMain can try networks in turn.
 */
package com.prirolin.op.ad;

/**
 * One ad network's ad, as OpMain uses it.
 */
public interface AdAdapter {
	boolean loadAd();

	boolean showAd();

	boolean isReady();
}
