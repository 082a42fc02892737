/*
 * Declares a closed set of five constants naming modal variants.
 */
package com.quanorex.android.presentation.components.bottomsheet.apiform

enum class ModalToShow {
    AIR_CHECK,
    AIR_CHECK_INHIBITION,
    FORM_COUNTRY,
    PASSENGER_MISSING_FORM,
    APIS_COMPLETION
}
