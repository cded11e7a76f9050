/*
 * Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which no package
 * registry reached here serves.
 */
package com.google.android.gms.ads;

/** Callbacks of an ad's life; each does nothing unless overridden. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
