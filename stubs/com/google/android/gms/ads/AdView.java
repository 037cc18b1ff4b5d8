// Stand-in for the Google Mobile Ads SDK's banner view: no ad service is reached; a loaded banner
// is a plain grey bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Skips the SDK's check that size and unit ID are set.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.GRAY);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
