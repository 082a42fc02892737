/*
 * Top-level composable lambdas for the booking-name screen: the cancel and delete button labels,
 * and a preview of the booking-name content. Because they are top-level values, each lambda is
 * built once and reused across recompositions.
 */
package com.quanorex.android.features.mmb.features.bookingname

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.labelLarge

internal val cancelButtonText: @Composable (RowScope.() -> Unit) = {
    Text(text = stringResource(R.string.button_cancel), style = labelLarge)
}

/**
 * The delete label copies labelLarge and replaces only its color with red, so the font and size
 * still match the cancel label.
 */
internal val deleteButtonText: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.button_delete_travel_name),
        style = labelLarge.copy(color = ibColorPrimaryRed500)
    )
}

/**
 * The preview passes an empty, valid field with no invalid reason, sets isNewForm to false and
 * uses a no-op action handler, so it renders without a view model.
 */
internal val changeBookingNameContentPreview: @Composable (() -> Unit) = {
    val entry = FormFieldEntry(
        value = "",
        hint = stringResource(R.string.label_booking_name_field),
        isValid = true,
        invalidReason = null
    )
    ChangeBookingNameContent(
        nameField = entry,
        isNewForm = false,
        onAction = { }
    )
}
