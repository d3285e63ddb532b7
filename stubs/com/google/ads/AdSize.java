// Stand-in for the AdMob SDK (com.google.ads): banner sizes in dp.
package com.google.ads;

public class AdSize {
	/**
	 * Only the medium rectangle exists here, while AdMob also offers BANNER and other sizes.
	 */
	public static final AdSize IAB_MRECT = new AdSize(300, 250);
	final int width, height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
