package com.quanorex.core.services.trm.responses.entities;

import com.quanorex.core.services.trm.responses.entities.v3.DocumentRequiredFieldOptions;

import java.util.Set;

/**
 * A document type offered for a passenger, with the fields it requires. Filled by Gson.
 */
public class ApiDocument {
	private IdentificationDocumentType type;
	private Set<RequiredDocumentField> requiredFields;
	private Set<DocumentRequiredFieldOptions> requiredFieldsOptions;

	public IdentificationDocumentType getType() {
		return type;
	}

	public boolean isVisa() {
		return type.isVisa();
	}

	public Set<RequiredDocumentField> getRequiredFields() {
		return requiredFields;
	}

	public Set<DocumentRequiredFieldOptions> getRequiredFieldsOptions() {
		return requiredFieldsOptions;
	}
}
