/*
 * Holds ready-made composable lambdas for the primary travel preferences block: a label text, a
 * red arrow icon and a preview of PrimaryOptionsBlock with sample state. The preview builds one
 * generic custom picker per PreferenceFormIds entry. Each picker uses the entry's name as its id,
 * a hint picked per entry and no options. Each lambda is a plain val, so it is created once and
 * reused wherever it is referenced.
 */
package com.quanorex.android.features.user.features.travelpreferences.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.features.travelpreferences.TravelPreferencesViewModel
import com.quanorex.android.features.user.features.travelpreferences.TravelPreferencesViewModel.Companion.PreferenceFormIds

internal object ComposableSingletonsPrimaryOptionsBlock {
  internal val specialNeedsLabel: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.label_special_needs_data)
    )
  }
  /**
   * The null contentDescription makes the icon decorative, so accessibility services do not
   * announce it.
   */
  internal val arrowIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_arrow_right_no_padding),
      contentDescription = null,
      tint = ibColorPrimaryRed500
    )
  }
  /**
   * The trailing empty lambda is the block's last argument, so interactions in the preview do
   * nothing.
   */
  internal val primaryOptionsPreview: @Composable () -> Unit = {
    PrimaryOptionsBlock(
      Modifier.fillMaxSize(),
      TravelPreferencesViewModel.State(
        formModel = PreferenceFormIds.entries.map {
          FormInputModel.InputCustomPickerModel.Generic(
            id = it.name,
            hint = UiText.StringResource(
              when (it) {
                PreferenceFormIds.AIRPORT -> R.string.label_preferred_airport_data
                PreferenceFormIds.SEAT -> R.string.label_seat_preferences_data
                PreferenceFormIds.DIET -> R.string.label_special_diet_data
              }
            ),
            options = emptyList()
          )
        }
      )
    ) {
    }
  }
}
