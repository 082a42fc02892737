// Stand-in for the Google Pay API for Passes (play-services-pay, not served by the registry): only
// the members this app calls. The Pay API is not present here, so availability checks fail and
// no pass is saved.
package com.google.android.gms.pay;

import android.app.Activity;
import android.content.Context;

public final class Pay {

    private Pay() {
    }

    public static PayClient getClient(Activity activity) {
        return new UnavailablePayClient();
    }

    public static PayClient getClient(Context context) {
        return new UnavailablePayClient();
    }
}
