package com.quanorex.checkin.models

import com.quanorex.core.services.trm.responses.entities.DisruptionContact

/**
 * A passenger's additional information as the passenger-acceptance service returns it. No
 * disruption contact yet means disruptionContact is null.
 */
class AdditionalInformation(
    var id: String? = null,
    var disruptionContact: DisruptionContact? = null
)
