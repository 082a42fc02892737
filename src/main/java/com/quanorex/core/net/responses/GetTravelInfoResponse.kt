package com.quanorex.core.net.responses

import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument

/**
 * The user's saved travel information. Built empty (with only ibPlusNumber set) when none is
 * loaded yet; identificationDocuments is mutable so documents can be replaced before saving.
 */
class GetTravelInfoResponse {
    var ibPlusNumber: String? = null
    var name: String? = null
    var surname: String? = null
    var gender: String? = null
    var nationality: Country? = null
    var birthDate: String? = null
    var identificationDocuments: MutableList<IdentificationDocument> = mutableListOf()
}
