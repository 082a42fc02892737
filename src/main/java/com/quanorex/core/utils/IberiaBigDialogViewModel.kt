/*
 * Holds the content for an IberiaBigDialog: a title, message lines, optional positive button text,
 * a click action and an image.
 */
package com.quanorex.core.utils

import androidx.annotation.DrawableRes
import com.quanorex.core.ui.dialogs.IberiaBigDialog
import rx.functions.Action1

class IberiaBigDialogViewModel(
    val title: String,
    val message: List<String>,
    val positiveButtonText: String?,
    val onPositiveActionClickListener: Action1<IberiaBigDialog>?,
    @DrawableRes val image: Int?
)
