/*
 * The response body is a plain list of additional information entries.
 */
package com.quanorex.core.services.pacc.responses;

import com.quanorex.checkin.models.AdditionalInformation;

import java.util.ArrayList;

public class GetAdditionalInformationResponse extends ArrayList<AdditionalInformation> {
}
