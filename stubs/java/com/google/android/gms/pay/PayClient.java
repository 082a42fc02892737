// Stand-in for the Google Pay API for Passes client (play-services-pay, not served by the
// registry): only the members this app calls.
package com.google.android.gms.pay;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface PayClient {

    Task<Integer> getPayApiAvailabilityStatus(int requestType);

    void savePassesJwt(String jwt, Activity activity, int requestCode);
}
