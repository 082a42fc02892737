/*
 * Models a gender choice as a nullable Boolean. A null value means no choice, so isMale and
 * isFemale both return false.
 */
package com.quanorex.core.ui.viewModels

class GenderFieldViewModel(
    id: String,
    hint: String?,
    value: Boolean?,
    visible: Boolean,
    valid: Boolean,
    enabled: Boolean,
    dirty: Boolean
) : FieldViewModel<Boolean?>(id, hint, value, visible, enabled, valid, dirty) {

    fun isMale() = value == true

    fun isFemale() = value == false
}
