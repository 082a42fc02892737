// Part of the Google Pay API for Passes stand-in (play-services-pay, not served by the registry):
// the client used when the Pay API is absent, which is always the case here.
package com.google.android.gms.pay;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

final class UnavailablePayClient implements PayClient {

    @Override
    public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay API for Passes is not available")));
    }

    @Override
    public void savePassesJwt(String jwt, Activity activity, int requestCode) {
        Log.w("PayClient", "Google Pay API for Passes is not available: passes not saved");
    }
}
