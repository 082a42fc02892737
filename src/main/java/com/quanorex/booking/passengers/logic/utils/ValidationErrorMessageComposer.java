/*
 * Turns a server validation error response into one localized alert text. composeMessage scans the
 * error list and prefers a primary-contact error over a passenger error. For a passenger reason,
 * getPaxNumber reads the zero-based index in brackets and shifts it to a one-based passenger
 * number, and a field-name substring then picks the message. Null comes back when nothing matches
 * or no index can be read.
 */
package com.quanorex.booking.passengers.logic.utils;

import com.quanorex.android.R;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.core.net.models.DefaultErrorResponse;
import com.quanorex.core.net.models.ServiceError;
import com.quanorex.core.utils.Lists;

import javax.inject.Inject;

public class ValidationErrorMessageComposer {

    private static final String LARGE_FAMILY_ERROR = "largeFamilyCertificateNumber";
    /**
     * Checked with contains, like the field names, so any surname reason that holds these two
     * characters anywhere gets the length message.
     */
    private static final CharSequence LENGTH_ERROR = "35";
    private static final String SURNAME_ERROR = "firstSurname";
    private static final String BIRTHDATE_ERROR = "birthDate";
    private static final String DOCUMENT_ERROR = "idInfo";
    private static final String NAME_ERROR = "firstName";
    private static final String PASSENGER_ERROR = "passengers";
    private static final String RESIDENT_ERROR = "residentCertificateNumber";
    private static final String FREQUENT_FLAYER = "frequentFlyerInfo";
    private static final String FREQUENT_FLAYER_2 = "ffInfo";
    private static final String PRIMARY_CONTACT = "primaryContact";

    private final LocalizationUtils localizationUtils;

    @Inject
    public ValidationErrorMessageComposer(LocalizationUtils localizationUtils) {
        this.localizationUtils = localizationUtils;
    }

    public String composeMessage(final DefaultErrorResponse defaultErrorResponse) {

        // A primary-contact error wins even when a passenger error appears earlier in the list.
        // The same predicate runs twice: once to test for a match and once to fetch the error.
        if (Lists.any(defaultErrorResponse.getErrors(), error -> error.getReason().contains(PRIMARY_CONTACT))) {
            return getWrongPrimaryContactMessage(Lists.find(defaultErrorResponse.getErrors(), error -> error.getReason().contains(PRIMARY_CONTACT)));
        } else if (Lists.any(defaultErrorResponse.getErrors(), error -> error.getReason().contains(PASSENGER_ERROR))) {
            return getWrongPassengerMessage(Lists.first(defaultErrorResponse.getErrors(), error ->
                    error.getReason().contains(PASSENGER_ERROR)));
        }

        // Null when no reason mentions either key, so the caller receives no text and needs its
        // own fallback.
        return null;
    }

    private String getWrongPassengerMessage(ServiceError serviceErrorWithPaxError) {
        final String reason = serviceErrorWithPaxError.getReason();

        final Integer paxNumber = getPaxNumber(reason);

        // Checked before any field match, so a recognized field with an unreadable index still
        // yields null.
        if (paxNumber == null) return null;

        // Field keys are tried in a fixed order and the first one found picks the message. A
        // reason naming several fields reports only the earliest one in this chain.
        if (reason.contains(NAME_ERROR)) {
            return localizationUtils.get(R.string.alert_message_invalid_name).replace("{{n}}", String.valueOf(paxNumber));
        } else {
            if (reason.contains(SURNAME_ERROR)) {
                if (reason.contains(LENGTH_ERROR)) {
                    return localizationUtils.get(R.string.alert_message_name_surname_infant_wrong_length);
                }
                return localizationUtils.get(R.string.alert_message_invalid_surname).replace("{{n}}", String.valueOf(paxNumber));
            } else {
                if (reason.contains(BIRTHDATE_ERROR)) {
                    return localizationUtils.get(R.string.alert_message_invalid_birthdate_with_passengers_and).replace("{{n}}", String.valueOf(paxNumber));
                } else {
                    if (reason.contains(DOCUMENT_ERROR)) {
                        return localizationUtils.get(R.string.alert_message_invalid_document_with_passenger_and).replace("{{n}}", String.valueOf(paxNumber));
                    } else if(reason.contains(RESIDENT_ERROR)) {
                        // These three messages pass the number as an extra argument to get,
                        // instead of replacing a {{n}} placeholder.
                        return localizationUtils.get(R.string.alert_message_invalid_residence_num_with_passenger, paxNumber);
                    } else if(reason.contains(LARGE_FAMILY_ERROR)) {
                        return localizationUtils.get(R.string.alert_message_invalid_family_num_with_passenger, paxNumber);
                    } else if(reason.contains(FREQUENT_FLAYER) || reason.contains(FREQUENT_FLAYER_2)){
                        return localizationUtils.get(R.string.alert_message_invalid_ff_with_passenger, paxNumber);
                    }
                }
            }
        }
        return null;
    }

    private Integer getPaxNumber(String reason) {
        // At most two characters after the bracket are read. Example: "passengers[3].firstName"
        // gives "3].firstName"; its second character is ']', so pax is "3" and the result is 4.
        // "passengers[12].x" gives "12", which is returned as 13.
        String[] partReasons = reason.split(PASSENGER_ERROR+"\\[");
        if (partReasons.length > 1) {
            final String reasonWithContent = partReasons[1];
            try {
                String pax;
                if (reasonWithContent.length() > 1 && reasonWithContent.charAt(1) != ']') {
                    pax = "" + reasonWithContent.charAt(0) + reasonWithContent.charAt(1);
                } else {
                    pax = "" + reasonWithContent.charAt(0);
                }

                return Integer.parseInt(pax.trim()) + 1;
            } catch (NumberFormatException e) {
                // A non-digit index such as "passengers[a]" ends here with null.
                return null;
            }
        }
        // Reached only when "passengers[" was not found. "passengersContactInfo[" does not contain
        // that text, because 'C' follows the key, so such reasons are parsed here with the same
        // two-character rule.
        partReasons = reason.split("passengersContactInfo\\[");
        if (partReasons.length > 1) {
            final String reasonWithContent = partReasons[1];
            try {
                String pax;
                if (reasonWithContent.length() > 1 && reasonWithContent.charAt(1) != ']') {
                    pax = "" + reasonWithContent.charAt(0) + reasonWithContent.charAt(1);
                } else {
                    pax = "" + reasonWithContent.charAt(0);
                }

                return Integer.parseInt(pax.trim()) + 1;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private String getWrongPrimaryContactMessage(ServiceError serviceErrorWithPrimaryContact) {
        // Any primary-contact reason without "email" falls back to the phone message.
        if (serviceErrorWithPrimaryContact.getReason().contains("email")) {
            return localizationUtils.get(R.string.alert_message_mail_invalid);
        }

        return localizationUtils.get(R.string.alert_message_phone_invalid);
    }
}
