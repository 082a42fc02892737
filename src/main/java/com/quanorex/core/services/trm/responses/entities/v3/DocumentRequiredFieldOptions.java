package com.quanorex.core.services.trm.responses.entities.v3;

/**
 * Options of a document's required field. Read by DocumentRequiredFieldsOptionsConverter; no
 * caller reads its members.
 */
public class DocumentRequiredFieldOptions {
}
