/*
 * Holds reusable composable lambdas for the special-needs block: a warning info block with an
 * inline link, and a preview of SpecialNeedsOptionsBlock. The warning cuts one localized message
 * into leading text, link text and trailing text, and pairs the link text with a URL from
 * resources. The preview builds one switch per SpecialNeedsFormIds entry, with hints picked per
 * entry.
 */
package com.quanorex.android.features.user.features.travelpreferences.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.blocks.InfoBlockClickableText
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.text.ClickableTextData
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.user.features.travelpreferences.TravelPreferencesViewModel
import com.quanorex.android.features.user.features.travelpreferences.TravelPreferencesViewModel.Companion.SpecialNeedsFormIds

internal object ComposableSingletonsSpecialNeedsOptionsBlock {
  /**
   * Worked example: for "Ab {_cd}_ ef" the leading text is "Ab ", the link text starts two
   * characters after "{" and gives "cd", and the tail starts two characters after "}" and gives "
   * ef". If the message lacks either marker, indexOf returns -1 and substring throws, breaking
   * composition.
   */
  internal val warningInfoBlock: @Composable () -> Unit = {
    // The message carries the link text between "{" and "}", each marker followed by one extra character
    val warningMsg = stringResource(R.string.label_special_needs_status_warning_msg_separated)
    InfoBlockClickableText(
      modifier = Modifier.padding(spacingRegular),
      linkTextData = listOf(
          ClickableTextData(
            text = warningMsg.substring(0, warningMsg.indexOf("{")).asUiText(),
            linkData = ClickableTextData.LinkData.StringLink(
              linkText = warningMsg.substring(warningMsg.indexOf("{") + 2, warningMsg.indexOf("}")).asUiText(),
              link = stringResource(R.string.label_support_animal_more_info_url)
            )
          ),
          ClickableTextData(
            text = warningMsg.substring(warningMsg.indexOf("}") + 2, warningMsg.length).asUiText()
          )
        )
    )
  }
  /**
   * Switch values are strings, and comparing the entry name with "SERVICE_ANIMAL" yields "true"
   * for that entry only. For example, BLIND gives "false". The trailing empty lambda makes the
   * preview ignore interactions.
   */
  internal val specialNeedsOptionsPreview: @Composable () -> Unit = {
    SpecialNeedsOptionsBlock(
      Modifier.fillMaxSize(),
      TravelPreferencesViewModel.State(
        specialNeedsFormModel = SpecialNeedsFormIds.entries.map { FormInputModel.InputSwitchModel(
          id = it.name,
          hint = UiText.StringResource(
            when (it) {
              // The when must cover every SpecialNeedsFormIds entry, so a new entry needs a hint
              // string here before it compiles.
              SpecialNeedsFormIds.SERVICE_ANIMAL -> R.string.label_special_need_sva
              SpecialNeedsFormIds.BLIND -> R.string.label_special_need_blind
              SpecialNeedsFormIds.DEAF -> R.string.label_special_need_deaf
              SpecialNeedsFormIds.WHEELCHAIR -> R.string.label_special_need_wheelchair
            }
          ),
          value = (it.name == "SERVICE_ANIMAL").toString()
        ) }
      )
    ) {
    }
  }
}
