/*
 * Describes a picker field whose value is one PickerSelectable, chosen from an optional list that
 * may hold null entries.
 */
package com.quanorex.core.ui.viewModels

import com.quanorex.core.models.PickerSelectable

/**
 * Every flag has a default: visible, enabled and valid are true, and dirty and canDelete are
 * false. So only id, value and valueList must be given.
 */
class PickerFieldViewModel(
    id: String,
    hint: String? = null,
    value: PickerSelectable?,
    val valueList: List<PickerSelectable?>?,
    visible: Boolean = true,
    enabled: Boolean = true,
    valid: Boolean = true,
    dirty: Boolean = false,
    val canDelete: Boolean = false,
    error: ((String) -> String?)? = null
) :

    FieldViewModel<PickerSelectable?>(id, hint, value, visible, enabled, valid, dirty, error)
