/*
 * A typed list of mandatory documents that inherits every type-lookup helper from ApiDocuments.
 * Its constructors only forward to the parent's.
 */
package com.quanorex.core.services.trm.responses.entities;

import java.util.Collection;

public class MandatoryDocuments extends ApiDocuments<MandatoryDocument> {

	@SuppressWarnings("UnusedDeclaration")
	public MandatoryDocuments(int initialCapacity) {
		super(initialCapacity);
	}

	public MandatoryDocuments() {
		super();
	}

	public MandatoryDocuments(Collection<? extends MandatoryDocument> c) {
		super(c);
	}

	/**
	 * Computed from size, the same way as the parent's override.
	 */
	@Override
	public boolean isEmpty() {
		return this.size() == 0;
	}

}
