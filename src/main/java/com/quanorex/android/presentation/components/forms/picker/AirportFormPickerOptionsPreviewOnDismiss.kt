/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package com.quanorex.android.presentation.components.forms.picker

private object AirportFormPickerOptionsPreviewOnDismiss : () -> Unit {
    override fun invoke() {}
}
