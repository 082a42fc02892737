/*
 * Response holding an external company, a URL and a message; only getters are declared, so the
 * fields cannot be set through this class.
 */
package com.quanorex.checkin.responses;

import com.quanorex.checkin.models.Company;

public class GetBookingDeepLinkResponse {

    private Company externalCompany;
    private String externalUrl;
    private String message;

    public Company getExternalCompany() {
        return externalCompany;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getMessage() {
        return message;
    }
}
