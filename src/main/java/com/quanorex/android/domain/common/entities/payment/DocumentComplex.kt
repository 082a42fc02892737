/*
 * Wraps a list of DocumentInfo choices in a Serializable holder.
 */
package com.quanorex.android.domain.common.entities.payment

import java.io.Serializable

class DocumentComplex(val options: List<DocumentInfo>) : Serializable
