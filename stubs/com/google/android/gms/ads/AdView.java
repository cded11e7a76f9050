/*
 * Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which no package
 * registry reached here serves. The banner is a plain view: it takes the request and no ad is
 * served into it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner that the screens' layout inflates. */
public class AdView extends View {

    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // Only stored here; the SDK fetches an ad.
        request = adRequest;
    }

    /** The request last given to {@link #loadAd}, or null before the first. */
    public AdRequest getRequest() {
        return request;
    }
}
