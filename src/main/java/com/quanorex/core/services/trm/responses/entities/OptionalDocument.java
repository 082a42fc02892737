/*
 * Marks a document as optional and adds nothing to ApiDocument.
 */
package com.quanorex.core.services.trm.responses.entities;

public class OptionalDocument extends ApiDocument {
}
