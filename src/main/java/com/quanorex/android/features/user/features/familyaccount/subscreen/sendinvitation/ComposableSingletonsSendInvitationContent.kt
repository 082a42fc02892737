/*
 * Gathers reusable composable lambdas for the send-invitation screen. A preview lambda stacks two
 * SendInvitationContent renderings built from fixed sample state. Two RowScope lambdas draw the
 * HTML terms-and-conditions string with a modifier the calling row passes in. The preview passes
 * empty onAction callbacks, so user actions in it change nothing. The second terms lambda differs
 * from the first only by adding accessibilityHide to the incoming modifier, which keeps the
 * caller's layout settings.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.text.HtmlText
import com.quanorex.android.common.core_ui.utils.accessibilityHide
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.common.PassengerFrequentFlyerModel
import com.quanorex.android.domain.user.companions.entities.AssociateType
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import com.quanorex.android.domain.user.companions.entities.Gender
import com.quanorex.android.domain.user.companions.entities.Relationships
import com.quanorex.android.features.user.features.familyaccount.subscreen.sendinvitation.SendInvitationViewModel.State.UiInvitationState

/**
 * Because these are vals on an object, each lambda is built once, on first access to the object,
 * and every caller then gets that same instance; internal keeps them inside this module.
 */
internal object ComposableSingletonsSendInvitationContent {

    // Preview content: one screen with no invitation state, one with a selected companion
    val sendInvitationLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Only uiInvitationState and title are given here, so every other State field takes
            // its default. Arrangement.SpaceBetween on the full-size Column puts this rendering at
            // the top and the next one at the bottom.
            SendInvitationContent(
                uiState = SendInvitationViewModel.State(
                    uiInvitationState = UiInvitationState.NONE,
                    title = UiText.StringResource(R.string.label_show_associate)
                ),
                onAction = { }
            )
            // The companion list has one entry, and selectedCompanion repeats it with the same id
            // "1" and names. The one difference is that the selected copy has a null
            // frequentFlyerModel, while the list entry carries number "12345" with isValid false.
            SendInvitationContent(
                uiState = SendInvitationViewModel.State(
                    uiInvitationState = UiInvitationState.BY_COMPANION_SELECTION,
                    title = UiText.StringResource(R.string.label_show_associate),
                    companionList = listOf(
                        FrequentCompanionModel(
                            id = "1",
                            type = AssociateType.TRAVEL_COMPANION,
                            title = Gender.MALE,
                            name = "Ana Ejemplo",
                            firstSurname = "Luis Prueba",
                            lastSurname = "Marta Muestra",
                            birthDate = null,
                            relationship = Relationships.SPOUSE,
                            documentModel = null,
                            frequentFlyerModel = PassengerFrequentFlyerModel(
                                company = null,
                                number = "12345",
                                isValid = false
                            )
                        )
                    ),
                    selectedCompanion = FrequentCompanionModel(
                        id = "1",
                        type = AssociateType.TRAVEL_COMPANION,
                        title = Gender.MALE,
                        name = "Ana Ejemplo",
                        firstSurname = "Luis Prueba",
                        lastSurname = "Marta Muestra",
                        birthDate = null,
                        relationship = Relationships.SPOUSE,
                        documentModel = null,
                        frequentFlyerModel = null
                    )
                ),
                onAction = { }
            )
        }
    }

    // Terms and conditions label shown next to a form switch
    val termsAndConditionsLambda: @Composable RowScope.(Modifier) -> Unit = { contentModifier ->
        HtmlText(
            modifier = contentModifier,
            stringResource(id = R.string.label_ibclub_terms_and_conditions),
        )
    }

    // Same label, hidden from accessibility services
    val hiddenTermsAndConditionsLambda: @Composable RowScope.(Modifier) -> Unit = { contentModifier ->
        HtmlText(
            modifier = contentModifier.accessibilityHide(),
            stringResource(id = R.string.label_ibclub_terms_and_conditions),
        )
    }

}
