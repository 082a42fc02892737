/*
 * Base state for every field view model: id, hint, typed value, display and validation flags, and
 * an optional error formatter.
 */
package com.quanorex.core.ui.viewModels

open class FieldViewModel<T>(
    val id: String,
    val hint: String?,
    val value: T,
    val visible: Boolean,
    val enabled: Boolean,
    val valid: Boolean,
    val dirty: Boolean,
    val error: ((String) -> String?)? = null,
    val showNewLabel: Boolean = false,
    val labelToShow: String? = null
)
