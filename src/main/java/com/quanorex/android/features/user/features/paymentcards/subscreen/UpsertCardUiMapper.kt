/*
 * Turns an optional saved card into the ordered list of form inputs for the add-or-edit card
 * screen: five text fields followed by one switch. Each field is prefilled from the card when one
 * is given. Each input carries one of the id constants below as its key.
 */
package com.quanorex.android.features.user.features.paymentcards.subscreen

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputSwitchModel
import com.quanorex.android.common.core_ui.components.forms.FormInputModel.InputTextModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.user.paymentmethods.entities.CardModel

internal object UpsertCardUiMapper {
    /**
     * A null card or a null property yields an empty string, so a new card starts blank. The
     * switch value is the Boolean as text, so true becomes "true", and a missing defaultCard gives
     * "false". The card number takes at most 19 characters and the expiry at most 4. Both list
     * space, comma, dot and hyphen as ignored characters.
     */
    fun buildCardForm(cardModel: CardModel?): List<FormInputModel> = listOf(
        InputTextModel(
            id = CARD_NUMBER_ID,
            value = cardModel?.cardInfo?.cardNumber ?: "",
            hint = UiText.StringResource(R.string.hint_card_number),
            maxLength = 19,
            ignoredChars = listOf(' ', ',', '.', '-')
        ),
        InputTextModel(
            id = CARD_NAME_ID,
            value = cardModel?.nameOnCard ?: "",
            hint = UiText.StringResource(R.string.hint_card_owner_name)
        ),
        InputTextModel(
            id = CARD_LAST_NAME_ID,
            value = cardModel?.surnameOnCard ?: "",
            hint = UiText.StringResource(R.string.hint_card_owner_surname)
        ),
        InputTextModel(
            id = CARD_EXPIRATION_ID,
            value = cardModel?.expiryDate ?: "",
            hint = UiText.StringResource(R.string.hint_expiration),
            placeholder = UiText.DynamicString("MM/YY"),
            maxLength = 4,
            ignoredChars = listOf(' ', ',', '.', '-')
        ),
        InputTextModel(
            id = CARD_ALIAS_ID,
            value = cardModel?.description ?: "",
            hint = UiText.StringResource(R.string.hint_card_description)
        ),
        InputSwitchModel(
            id = CARD_DEFAULT_ID,
            value = cardModel?.defaultCard?.toString() ?: "false",
            hint = UiText.StringResource(R.string.label_set_default_card),
        )
    )

    /**
     * These ids must stay distinct, since each one names exactly one input in the list that
     * buildCardForm returns.
     */
    const val CARD_NUMBER_ID = "cardNumberId"
    const val CARD_NAME_ID = "cardNameId"
    const val CARD_LAST_NAME_ID = "cardLastNameId"
    const val CARD_EXPIRATION_ID = "cardExpirationId"
    const val CARD_ALIAS_ID = "cardAliasId"
    const val CARD_DEFAULT_ID = "cardDefaultId"
}
