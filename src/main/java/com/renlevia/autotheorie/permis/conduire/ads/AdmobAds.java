/*
 * Places one banner in a given container and asks the user whether ads may be personalized. The
 * showgdrp dialog records the answer through consent, which stores it, reloads the banner so the
 * new status takes effect, and then runs the optional callback. ShowBanner reads the stored status
 * on every call.
 */
package com.renlevia.autotheorie.permis.conduire.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.renlevia.autotheorie.permis.conduire.R;

public class AdmobAds {
    Activity activity;
    ViewGroup container;
    public ConsentInformation consentInformation;

    public AdmobAds(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        consentInformation = ConsentInformation.getInstance(activity);
    }

    public void ShowBanner() {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.banner_id));
        // Removing old children means a reload after consent replaces the banner instead of
        // stacking a second one.
        container.removeAllViews();
        container.addView(adView);
        AdRequest.Builder request = new AdRequest.Builder();
        // Only NON_PERSONALIZED adds the extra; UNKNOWN and PERSONALIZED both send a plain
        // request.
        if (consentInformation.getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            // npa=1 is the AdMob network extra that requests non-personalized ads.
            extras.putString("npa", "1");
            request.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        adView.loadAd(request.build());
    }

    public void showgdrp(Runnable then) {
        // The dialog stays cancelable by default, so dismissing it with back stores nothing and
        // never runs the callback.
        new AlertDialog.Builder(activity).setMessage("Show personalized ads?")
                .setPositiveButton("Yes", (dialog, which) -> consent(ConsentStatus.PERSONALIZED, then))
                .setNegativeButton("No", (dialog, which) -> consent(ConsentStatus.NON_PERSONALIZED, then))
                .show();
    }

    void consent(ConsentStatus status, Runnable then) {
        consentInformation.setConsentStatus(status);
        ShowBanner();
        // then may be null when the caller needs no follow-up.
        if (then != null) then.run();
    }
}
