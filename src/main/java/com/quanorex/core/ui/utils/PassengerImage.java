/*
 * Picks the passenger icon resource. The infant-companion flag wins over the type, "INFANT" and
 * "CHILD" get their own icons, and any other type gets the default one.
 */
package com.quanorex.core.ui.utils;

import com.quanorex.android.R;

public class PassengerImage {
    public static int getForType(String passengerType, boolean hasInfantCompanion) {
        if (hasInfantCompanion) {
            return R.drawable.ic_passenger_with_baby_red;
        }

        // A null type reaches this switch only when there is no companion, and then throws
        // NullPointerException.
        switch (passengerType) {
            case "INFANT":
                return R.drawable.ic_pax_baby;
            case "CHILD":
                return R.drawable.ic_pax_children;
            default:
                return R.drawable.ic_passenger_red;
        }
    }
}
