package com.quanorex.core.models

/**
 * Result of a form check: whether it passed and, when it did not, the message to show.
 */
class Validation(val isValid: Boolean, val reason: String?)
