// Stand-in for Google's ads SDK (not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Only sets a text label, where the SDK fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        setText("1".equals(request.extras.getString("npa")) ? "Ad (non-personalized)" : "Ad");
    }
}
