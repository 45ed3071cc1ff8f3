// Stand-in for Google's ads SDK (not served here).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    Bundle extras = new Bundle();

    public static class Builder {
        AdRequest request = new AdRequest();

        /**
         * Ignores the adapter class; the SDK keeps extras per adapter class.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            request.extras = extras;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
