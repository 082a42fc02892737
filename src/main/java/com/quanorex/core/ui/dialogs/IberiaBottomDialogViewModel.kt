/*
 * Serializable content for IberiaBottomDialog: an icon resource plus optional texts.
 */
package com.quanorex.core.ui.dialogs

class IberiaBottomDialogViewModel(
    val icon: Int,
    val title: String = "",
    val description: String = "",
    val buttonText: String = ""
) : java.io.Serializable
