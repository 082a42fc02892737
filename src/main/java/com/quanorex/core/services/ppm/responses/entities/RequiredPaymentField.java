/*
 * Names of payment fields; Enum.valueOf matches these mixed-case names only when the case is
 * exact.
 */
package com.quanorex.core.services.ppm.responses.entities;

public enum RequiredPaymentField {
    billTo_postalCode,
    billTo_State,
    billTo_country,
    billTo_street1,
    billTo_city,
    issueCountry
}
