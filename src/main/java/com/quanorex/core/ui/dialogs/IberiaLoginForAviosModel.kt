/*
 * Holds the sheet's icon, texts and isIbZero flag, and is serializable so it can go into fragment
 * arguments.
 */
package com.quanorex.core.ui.dialogs

import androidx.annotation.DrawableRes

data class IberiaLoginForAviosModel(
    @DrawableRes val icon: Int,
    val title: String,
    val description: String,
    val isIbZero: Boolean
) : java.io.Serializable
