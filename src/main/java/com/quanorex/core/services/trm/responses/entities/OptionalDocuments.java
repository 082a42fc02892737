/*
 * A typed list of optional documents that inherits every lookup helper from ApiDocuments; its
 * constructors only forward.
 */
package com.quanorex.core.services.trm.responses.entities;

import java.util.Collection;

public class OptionalDocuments extends ApiDocuments<OptionalDocument> {

	@SuppressWarnings("UnusedDeclaration")
	public OptionalDocuments(int initialCapacity) {
		super(initialCapacity);
	}

	public OptionalDocuments() {
		super();
	}

	public OptionalDocuments(Collection<? extends OptionalDocument> c) {
		super(c);
	}

}
