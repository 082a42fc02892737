/*
 * Named qualifier with an untyped nullable value and a stopover flag.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class QualifiersModel(
    val name: String,
    val value: Any?,
    val isMadridStopOver: Boolean = false
): Serializable
