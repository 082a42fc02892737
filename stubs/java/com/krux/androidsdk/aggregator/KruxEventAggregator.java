// Stand-in for the Krux / Salesforce DMP SDK (com.krux.androidsdk, not served by the registry):
// only the members this app calls. Nothing is sent: the calls are logged.
package com.krux.androidsdk.aggregator;

import android.os.Bundle;
import android.util.Log;

public final class KruxEventAggregator {

    private static final String TAG = "KruxEventAggregator";

    private KruxEventAggregator() {
    }

    public static void trackPageView(String pageName, Bundle pageAttributes, Bundle userAttributes) {
        Log.d(TAG, "trackPageView " + pageName);
    }

    public static void consentSetRequest(Bundle consent) {
        Log.d(TAG, "consentSetRequest " + consent);
    }
}
