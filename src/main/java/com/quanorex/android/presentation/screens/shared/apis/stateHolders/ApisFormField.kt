/*
 * Immutable state for one form field: its value, its visibility flags, selectable options and
 * pluggable validation. Holders swap in new copies through updatedBy so that Compose observes each
 * change.
 */
package com.quanorex.android.presentation.screens.shared.apis.stateHolders

import com.quanorex.android.common.utils.validation.ValidationUtils
import com.quanorex.android.domain.entities.security.PassengerSecurityField

data class ApisFormField<T>(
    val value: T? = null,
    val isMandatory: Boolean = false,
    val isOptional: Boolean = false,
    val options: List<T>? = null,
    val optionIds: Map<T, Int>? = null,
    private val validationBlock: (T?) -> Boolean = {
        it?.let { text ->
            if (text is String) {
                // The default rule fails a null value and a blank String, and passes any other
                // non-null value.
                ValidationUtils.validateNonBlank(text)
            } else true
        } ?: false
    },
    private val invalidReasonBlock: (T?) -> String? = { null }
) {

    // A default field is hidden.
    val isHidden: Boolean
        get() = !isMandatory && !isOptional

    // Recomputed on every read, so it reflects the current value and any state the block captures.
    val isValid: Boolean
        get() = validationBlock.invoke(value)

    // The JvmName avoids a JVM signature clash with the isValid property getter.
    @JvmName("isValidFunction")
    fun isValid(): Boolean = isValid

    val invalidReason: String?
        get() = invalidReasonBlock.invoke(value)

    // Keeps isOptional, optionIds and both blocks, and keeps the old options when none are
    // supplied.
    fun updatedBy(passengerSecurityField: PassengerSecurityField<T>) =
        copy(
            value = passengerSecurityField.value,
            isMandatory = passengerSecurityField.mandatory,
            options = passengerSecurityField.valueOptions ?: this.options
        )
}
