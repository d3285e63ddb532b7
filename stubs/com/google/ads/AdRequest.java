// Stand-in for the AdMob SDK (com.google.ads): a request carries nothing here.
package com.google.ads;

public class AdRequest {
	/**
	 * It has no constants here, unlike AdMob's, which names failures such as NO_FILL.
	 */
	public enum ErrorCode {
	}
}
