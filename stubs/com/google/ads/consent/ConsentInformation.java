// Stand-in for Google's consent SDK (not served here); the location comes from the network country.
package com.google.ads.consent;

import android.content.Context;
import android.telephony.TelephonyManager;

public class ConsentInformation {
    Context context;

    /**
     * Builds a new object on every call, whereas the SDK returns one shared instance.
     */
    public static ConsentInformation getInstance(Context context) {
        ConsentInformation information = new ConsentInformation();
        information.context = context;
        return information;
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(context.getSharedPreferences("consent", 0).getString("status", "UNKNOWN"));
    }

    public void setConsentStatus(ConsentStatus status) {
        context.getSharedPreferences("consent", 0).edit().putString("status", status.name()).apply();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        String country = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        return country.isEmpty() || " at be bg cy cz de dk ee es fi fr gr hr hu ie is it li lt lu lv mt nl no pl pt ro se si sk "
                .contains(" " + country.toLowerCase() + " ");
    }
}
