/*
 * A list of travel documents with helpers that query it by document type. Lookups go through
 * getDocumentWithType, which returns the first element whose type equals the requested one. The
 * public query methods turn a miss into an empty set instead of null. Duplicates of a type are
 * allowed, but only the first is ever consulted.
 */
package com.quanorex.core.services.trm.responses.entities;

import com.quanorex.core.services.trm.responses.entities.v3.DocumentRequiredFieldOptions;
import com.quanorex.core.utils.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public class ApiDocuments<T extends ApiDocument> extends ArrayList<T> {

	@SuppressWarnings("UnusedDeclaration")
	public ApiDocuments(int initialCapacity) {
		super(initialCapacity);
	}

	public ApiDocuments() {
		super();
	}

	public ApiDocuments(Collection<? extends T> c) {
		super(c);
	}

	/**
	 * Builds a new list holding one type per document, in list order, with duplicates kept.
	 */
	public ArrayList<IdentificationDocumentType> getDocumentTypes() {
		ArrayList<IdentificationDocumentType> documentTypes = new ArrayList<>();

		for (ApiDocument doc : this) {
			documentTypes.add(doc.getType());
		}

		return documentTypes;
	}

	/**
	 * Stops at the first matching document; an empty list gives false.
	 */
	public boolean containsDocumentType(IdentificationDocumentType documentType) {
		for (T doc : this) {
			if (doc.getType().equals(documentType)) {
				return true;
			}
		}

		return false;
	}

	public Set<RequiredDocumentField> getRequiredFieldsForDocument(IdentificationDocumentType documentType) {
		T doc = getDocumentWithType(documentType);
		if (doc == null) {
			return Collections.emptySet();
		}
		return doc.getRequiredFields();
	}

	/**
	 * The null check must come first, because getDocumentWithType calls type.equals and would
	 * throw on a null type.
	 */
	public Set<RequiredDocumentField> getRequiredFieldsForDocumentNullable(IdentificationDocumentType documentType) {
		if (documentType == null) {
			return Collections.emptySet();
		}
		T doc = getDocumentWithType(documentType);
		if (doc == null) {
			return Collections.emptySet();
		}
		return doc.getRequiredFields();
	}

	/**
	 * A null document gives an empty set; otherwise the lookup is delegated using the document's
	 * type.
	 */
	public Set<RequiredDocumentField> getRequiredFieldsForDocument(IdentificationDocument document) {
		if (document == null) {
			return Collections.emptySet();
		}
		return getRequiredFieldsForDocument(document.getType());
	}

	/**
	 * If the document has no options set (null), an empty set is returned, so callers never
	 * receive null.
	 */
	public Set<DocumentRequiredFieldOptions> getRequiredFieldsOptionsForDocument(IdentificationDocumentType documentType) {
		T doc = getDocumentWithType(documentType);
		if (doc == null) {
			return Collections.emptySet();
		}
		final Set<DocumentRequiredFieldOptions> requiredFieldsOptions = doc.getRequiredFieldsOptions();
		if (requiredFieldsOptions != null) {
			return requiredFieldsOptions;
		}
		return Collections.emptySet();
	}

	/**
	 * The equals call is made on the requested type, so a stored document whose type is null
	 * simply does not match.
	 */
	private T getDocumentWithType(final IdentificationDocumentType type) {
		return Lists.find(this, document -> type.equals(document.getType()));
	}

	@Override
	public boolean isEmpty() {
		return this.size() == 0;
	}

	/**
	 * Returns true as soon as any document's type reports itself as a visa; an empty list gives
	 * false.
	 */
	public boolean containsVisa() {
		return Lists.any(this, document -> document.getType().isVisa());
	}
}
