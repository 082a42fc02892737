/*
 * Returns fixed observation header maps for three booking steps. Each map is built from the same
 * two header names, paired by list position with two page names.
 */
package com.quanorex.booking.common.net;

import com.quanorex.core.utils.Lists;
import com.quanorex.core.utils.Maps;

import java.util.Map;

public class ObservationHeadersHelper {

    public static Map<String, String> getAvailabilityHeaders() {
        // The key and value lists are given in matching order, so the origin page header gets
        // "Availability" and the current page header gets "Results".
        return Maps.of(Lists.of("X-Observations-Origin-Page", "X-Observations-Current-Page"), Lists.of("Availability", "Results"));
    }

    public static Map<String, String> getFareHeaders() {
        return Maps.of(
                Lists.of("X-Observations-Origin-Page", "X-Observations-Current-Page"),
                Lists.of("Upsell", "Passengers"));
    }

    public static Map<String, String> getIssueHeaders() {
        return Maps.of(Lists.of("X-Observations-Origin-Page", "X-Observations-Current-Page"),
                Lists.of("Payment", "Confirmation"));
    }
}
