/*
 * Converts the service's list of travel documents into row view models for opening a document's
 * detail. Each row carries the document number, a readable type title and a flag drawable for the
 * issuing country.
 */
package com.quanorex.user.documents.logic.viewModels

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.services.trm.responses.GetDocumentsTypesAndFieldsResponse
import com.quanorex.user.documents.net.responses.TravelDocumentsResponse
import java.util.Locale
import javax.inject.Inject

class NavigateToDocumentDetailViewModelBuilder @Inject constructor(
    val localizationUtils: LocalizationUtils
) {
    fun build(
        identificationDocuments: List<TravelDocumentsResponse>?,
        types: GetDocumentsTypesAndFieldsResponse? = null
    ): List<NavigateToDocumentDetailViewModel> {
        // A null list gives an empty list, not null.
        return identificationDocuments?.map {
            val number = it.number ?: ""
            // The title is the description of the first type entry whose documentType equals the
            // document's typeCode. With no types or no match, the raw code is used, so typeCode
            // "P" with no match shows "P".
            val type =
                types?.documentTypeFields?.firstOrNull { type -> type.documentType == it.typeCode }?.description
                    ?: it.typeCode
            // A null country code yields the drawable name "ic_flag_null", since Kotlin string
            // templates print null as text.
            val countryLo = it.countryCode?.lowercase(Locale.getDefault())

            NavigateToDocumentDetailViewModel(
                docNumber = number,
                title = type,
                imageSrc = if (localizationUtils.getDrawableByName("ic_flag_$countryLo") != 0)
                    localizationUtils.getDrawableByName("ic_flag_$countryLo")
                else localizationUtils.getDrawableByName("ic_flag_undefined")
            )
        }
            ?: emptyList()
    }
}
