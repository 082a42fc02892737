/*
 * Wraps a list of mandatory documents; with no setter, the list is only read through getDocuments.
 */
package com.quanorex.core.services.trm.responses.entities;

import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class MandatoryDocumentGroup {
	private List<MandatoryDocument> documents;

	public List<MandatoryDocument> getDocuments() {
		return documents;
	}
}
