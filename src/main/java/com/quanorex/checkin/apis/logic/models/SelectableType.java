/*
 * Selectable item kinds: two contact actions and three identification document types.
 */
package com.quanorex.checkin.apis.logic.models;

public enum SelectableType {
    // Contact
    NEW_CONTACT,
    MANAGE_CONTACT,

    // Identification documents
    PASSPORT,
    DNI,
    VISA
}
