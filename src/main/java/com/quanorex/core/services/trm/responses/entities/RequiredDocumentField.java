package com.quanorex.core.services.trm.responses.entities;

/**
 * BIRTH_DATE also exists in RequiredField. The two enums are separate types.
 */
public enum RequiredDocumentField {
	NUM_DOC, // Document number
	EXPIRY_DOC, // Expiration date of the document
	ISSUE_DOC, // Issuance date of the document
	CNTRY_DOC, // Country of the document
	CITY_DOC, // City of the document
	RESIDENT_NUMBER, // Resident number
	BIRTH_DATE
}
