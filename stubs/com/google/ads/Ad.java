// Stand-in for the AdMob SDK (com.google.ads, an ad service that cannot be had here): an ad that
// reports to an AdListener.
package com.google.ads;

public interface Ad {
}
