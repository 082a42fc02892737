/*
 * Vehicle rental ancillary that adds providers and pick-up and return details to Ancillary's
 * currency, status and type.
 */
package com.quanorex.core.services.ass.responses.ancillaries

import com.google.gson.annotations.SerializedName
import com.quanorex.common.ancillaries.VehicleRentalAncillary.VehicleRentalActionInfo
import com.quanorex.common.ancillaries.VehicleRentalAncillary.VehicleRentalProvider

/**
 * Gson maps the JSON key "return" onto returnInfo, because return is a Kotlin keyword.
 */
class VehicleRentalAncillary(currency: String?, status: AncillaryStatus, type: String,
                             val providers: List<VehicleRentalProvider>,
                             val pickUp : VehicleRentalActionInfo,
                             @SerializedName(value="return") val returnInfo : VehicleRentalActionInfo)
    :Ancillary(currency, status, type)
