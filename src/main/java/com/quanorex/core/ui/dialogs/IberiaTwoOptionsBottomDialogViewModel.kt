package com.quanorex.core.ui.dialogs

import androidx.annotation.DrawableRes

/**
 * Content shown by the two-option bottom dialog.
 */
class IberiaTwoOptionsBottomDialogViewModel(
    @DrawableRes val icon: Int,
    val title: String = "",
    val description: String = "",
    val buttonText: String = "",
    val buttonText2: String = ""
)
