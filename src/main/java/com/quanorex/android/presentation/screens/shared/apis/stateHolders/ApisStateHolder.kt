/*
 * Contract for APIS form sections: required-field presence and section validity.
 */
package com.quanorex.android.presentation.screens.shared.apis.stateHolders

interface ApisStateHolder {
    fun hasRequiredFields(): Boolean

    fun isValid(isFromMMB: Boolean = false): Boolean
}
