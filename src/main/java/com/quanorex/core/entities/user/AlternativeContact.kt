/*
 * Holds an optional email, phone prefix and phone number; any of them may be null.
 */
package com.quanorex.core.entities.user

data class AlternativeContact(val email: String?, val prefix: String?, val numberPhone: String?)
