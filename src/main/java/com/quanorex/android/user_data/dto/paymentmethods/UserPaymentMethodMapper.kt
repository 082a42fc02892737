/*
 * Converts the nullable payment-method response into domain models without nulls, using empty
 * strings, false or empty lists for missing values. mapUserPaymentDataDtoToModel maps each card
 * and the vault. It passes the same card type list to every card, so each card's type details can
 * be joined by code.
 */
package com.quanorex.android.user_data.dto.paymentmethods

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.domain.user.paymentmethods.entities.CardModel
import com.quanorex.android.domain.user.paymentmethods.entities.UserPaymentMethodData
import com.quanorex.android.domain.user.paymentmethods.entities.VaultModel
import com.quanorex.android.payment_data.dto.methods.CreditCardTypeDTO

object UserPaymentMethodMapper {
    /**
     * A missing data block gives an empty card list and a vault whose fields are all empty
     * strings.
     */
    fun mapUserPaymentDataDtoToModel(
        dto: UserPaymentMethodDTO,
        cardTypes: List<CreditCardTypeDTO>
    ) =
        UserPaymentMethodData(
            cards = dto.data?.cards?.map { mapCardDtoToModel(it, cardTypes) } ?: emptyList(),
            vault = mapVaultDTOToModel(dto.data?.vault),
            cardTypes = cardTypes.toDomain()
        )

    fun mapVaultDTOToModel(vault: VaultDTO?): VaultModel = VaultModel(
        id = vault?.id ?: "",
        urlIframeCvv = vault?.urlIframeCvv ?: "",
        urlIframeNumber = vault?.urlIframeNumber ?: ""
    )

    fun mapCardDtoToModel(
        dto: CardDTO,
        cardTypes: List<CreditCardTypeDTO>
    ) =
        CardModel(
            alias = dto.alias ?: "",
            cardInfo = mapInfoDtoToModel(dto.card_info),
            cardType = mapTypeDtoToModel(dto.card_type, cardTypes),
            cardTypeId = dto.card_type_id ?: "",
            defaultCard = dto.default_card ?: false,
            description = dto.description ?: "",
            expiryDate = dto.expiry_date ?: "",
            nameOnCard = dto.name_on_card ?: "",
            profileCardId = dto.profile_card_id ?: "",
            surnameOnCard = dto.surname_on_card ?: ""
        )

    private fun mapInfoDtoToModel(cardInfo: CardDTO.CardInfoDTO?) =
        CardModel.CardInfoModel(
            cardNumber = cardInfo?.card_number ?: "",
            token = cardInfo?.token ?: "",
            type = cardInfo?.type ?: ""
        )

    private fun mapTypeDtoToModel(
        cardTypeDto: CardDTO.CardTypeDTO?,
        cardTypes: List<CreditCardTypeDTO>
    ): CardModel.CardTypeModel {
        // The first entry whose cardTypeId equals the card's code wins; with no match, code and
        // alias fall back to empty strings.
        val paymentCardDTO = cardTypes.firstOrNull { paymentCard -> paymentCard.cardTypeId == cardTypeDto?.code }
        // codeId and description come from the card, while code and alias come from the matched
        // entry; a card code "X" matching an entry takes that entry's cardTypeCode and
        // description.
        return CardModel.CardTypeModel(
            codeId = cardTypeDto?.code ?: "",
            code = paymentCardDTO?.cardTypeCode ?: "",
            alias = paymentCardDTO?.description ?: "",
            description = cardTypeDto?.description ?: "",

            )
    }
}
