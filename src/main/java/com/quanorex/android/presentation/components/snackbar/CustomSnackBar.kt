/*
 * Immutable snackbar state whose defaults describe a hidden, untyped, short snackbar with no
 * messages.
 */
package com.quanorex.android.presentation.components.snackbar

data class CustomSnackBar(
   override val type: CustomSnackBarType? = null,
   override val duration: CustomSnackBarDuration = CustomSnackBarDuration.SHORT,
   override val messagesToShow: List<String> = listOf(),
   override val show: Boolean = false,
) : SnackBarModel
