/*
 * Holds name, lastname, phonePrefix, phone and title as plain string properties.
 */
package com.quanorex.core.ui.dialogs

class IberiaUpdateDataBottomDialogViewModel(
    val name: String = "",
    val lastname: String = "",
    val phonePrefix: String = "",
    val phone: String = "",
    val title: String = ""
)
