/*
 * Turns the profile cards held in UserState into the screen's view model. Each card becomes a
 * ProfileCardViewModel. Its logo comes from its type code, and some of its text fields are shown
 * only when they have content. The default card is moved to the front. The add and scan controls
 * are attached only while fewer than three cards are stored, and the scan entries take the flags
 * the caller passes.
 */
package com.quanorex.user.storedcards.logic.viewModel

import androidx.annotation.DrawableRes
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.user.common.logic.UserState
import javax.inject.Inject

class StoredCardsViewModelBuilder @Inject constructor(val localizationUtils: LocalizationUtils,
                                                      val userState: UserState


) {
    fun build(canScanWithCamera: Boolean, canScanWithNfc: Boolean): StoredCardsViewModel {
        // A null response yields an empty list. Every card needs a non-null profileCardId, because
        // the !! throws otherwise.
        val cards = userState.profileCardsResponse?.map {
            // sortedByDescending is stable, so the default card moves first and the others keep
            // their order: [A, B(default), C] becomes [B, A, C]. A lone default card gets
            // isDefault false, so nothing moves.
            ProfileCardViewModel(
                    id = it.profileCardId!!,
                    logo = FieldViewModel("CARD_LOGO", null, getCardTypeLogo(it.creditCardType),
                            true, true, true, true),
                    description = TextFieldViewModelBuilder("CARD_DESCRIPTION")
                            .setValue(it.description)
                            .setVisible(!it.description.isNullOrEmpty())
                            .build(),
                    fees = TextFieldViewModelBuilder("CARD_FEES")
                            .setVisible(false)
                            .build(),
                    number = TextFieldViewModelBuilder("CARD_NUMBER")
                            .setValue(it.stylizedCardNumber)
                            .setVisible(!it.stylizedCardNumber.isNullOrEmpty())
                            .build(),
                    nameAndSurname = TextFieldViewModelBuilder("CARDHOLDER_NAME")
                            .setValue(it.fullName)
                            .build(),
                    expiration = TextFieldViewModelBuilder("EXPIRATION")
                            .setValue(it.formattedExpireDate)
                            .build(),
                    cvv = TextFieldViewModelBuilder("CVV")
                            .setVisible(false)
                            .build(),
                    // Only marked as default when there is more than one card
                    isDefault = if (it.defaultCard) userState.profileCardsResponse!!.size > 1 else false
            )
        }?.sortedByDescending { it.isDefault } ?: emptyList()

        var bottomControls : BottomControlsViewModel? = null

        // A null response counts as zero cards. For example, two cards give controls and three
        // give null.
        if((userState.profileCardsResponse?.size ?: 0) < 3) {
            bottomControls = buildBottomControls(canScanWithCamera, canScanWithNfc)
        }

        return StoredCardsViewModel(cards, bottomControls)
    }

    /**
     * addCard always gets true in the slot where the camera and NFC entries take canScanWithCamera
     * and canScanWithNfc.
     */
    private fun buildBottomControls(canScanWithCamera: Boolean, canScanWithNfc: Boolean): BottomControlsViewModel {
        return BottomControlsViewModel(
            FieldViewModel("addCard",
                localizationUtils.get(R.string.label_add_card),
                R.drawable.ic_plus_sign,
                true, true, true, false),
            FieldViewModel("cameraScanCard",
                    localizationUtils.get(R.string.label_scan_card),
                    R.drawable.ic_card_scan_camera,
                    canScanWithCamera, true, true, false),
            FieldViewModel("nfcScanCard",
                    localizationUtils.get(R.string.label_scan_card_nfc),
                    R.drawable.ic_card_scan_nfc,
                    canScanWithNfc, true, true, false)
        )
    }


    /**
     * Unknown type codes fall back to ic_logo_none, so every card gets some logo.
     */
    @DrawableRes
    private fun getCardTypeLogo(type: String) = when (type) {
        "VI" -> R.drawable.ic_logo_visa
        "CA" -> R.drawable.ic_card_mastercard
        "AX" -> R.drawable.ic_logo_american
        "DC" -> R.drawable.ic_logo_diners
        "CB" -> R.drawable.ic_logo_carteblanche
        "UP" -> R.drawable.ic_logo_union_pay
        "TP" -> R.drawable.ic_logo_uatp
        else -> R.drawable.ic_logo_none
    }
}
