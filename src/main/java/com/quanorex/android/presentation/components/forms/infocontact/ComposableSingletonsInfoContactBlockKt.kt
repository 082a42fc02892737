/*
 * Holds a composable lambda that draws InfoContactBlock with a fixed entry map covering all three
 * InfoContactBlock keys. Each key gets an entry of the type the block casts it to, so the block
 * can render without a caller supplying real data.
 */
package com.quanorex.android.presentation.components.forms.infocontact

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.forms.BasicRequiredFields
import com.quanorex.android.presentation.components.forms.FieldEntryItem
import com.quanorex.android.presentation.components.forms.FieldPickerEntry

/**
 * The backticked property name contains a hyphen, which would trip the property naming check, so
 * that warning is suppressed for the whole object; the callbacks ignore their arguments, so only
 * the block's own remembered state can change.
 */
@Suppress("PropertyName")
internal object ComposableSingletonsInfoContactBlockKt {
  // Sample content for the contact block with empty fields and no-op callbacks
  internal var `lambda-1`: @Composable () -> Unit = {
    InfoContactBlock(
      Modifier,
      mapOf(
        Pair(InfoContactBlock.EMAIL, FieldEntryItem(BasicRequiredFields.EMERGENCY_CONTACT_NAME, "", R.string.hint_email, true, null)),
        Pair(InfoContactBlock.CONTACT_PHONE, FieldEntryItem(BasicRequiredFields.EMERGENCY_CONTACT_PHONE, "", R.string.hint_phone_number, true)),
        Pair(InfoContactBlock.CONTACT_PHONE_PREFIX, FieldPickerEntry(BasicRequiredFields.EMERGENCY_CONTACT_PREFIX, "", "", "", emptyList<String>(), true))
      ),
      { _, _ -> },
      {},
      {}
    )
  }
}
