/*
 * Serializable list of document options; not a data class, so equality is by reference.
 */
package com.quanorex.android.domain.entities.payment

import java.io.Serializable

class DocumentComplex (val options: List<DocumentInfo>) : Serializable
