/*
 * Marks a document as mandatory and adds nothing to ApiDocument.
 */
package com.quanorex.core.services.trm.responses.entities;

@SuppressWarnings("UnusedDeclaration")
public class MandatoryDocument extends ApiDocument {
}
