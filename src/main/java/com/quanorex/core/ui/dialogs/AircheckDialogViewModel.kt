/*
 * Serializable flight details and button label; an empty string means the value is absent.
 */
package com.quanorex.core.ui.dialogs

class AircheckDialogViewModel(
    val flightNumber: String = "",
    val originDestinationText: String = "",
    val flightDate: String = "",
    val buttonText: String = "",
) : java.io.Serializable
