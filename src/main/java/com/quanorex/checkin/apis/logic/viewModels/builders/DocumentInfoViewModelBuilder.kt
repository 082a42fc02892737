/*
 * Turns a passenger's identification documents into display rows (number plus type text) or into
 * type names alone. Both methods return an empty mutable list when the input is null or empty.
 */
package com.quanorex.checkin.apis.logic.viewModels.builders

import com.quanorex.checkin.apis.logic.viewModels.DocumentInfoViewModel
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument

import javax.inject.Inject

class DocumentInfoViewModelBuilder @Inject constructor() {

	fun build(identificationDocuments: List<IdentificationDocument>?): List<DocumentInfoViewModel> {
		return identificationDocuments?.takeIf(List<IdentificationDocument>::isNotEmpty)?.map { document ->
			val documentType = document.type.toString()
			// Each document must carry a number here; a null number makes the !! throw a
			// NullPointerException.
			DocumentInfoViewModel(document.number!!, documentType)
		} ?: mutableListOf()
	}

	fun buildNames(identificationDocuments: List<IdentificationDocument>?): List<String> {
		return identificationDocuments?.takeIf(List<IdentificationDocument>::isNotEmpty)?.map { document ->
			document.type.toString()
		} ?: mutableListOf()
	}
}
