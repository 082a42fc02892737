/*
 * Turns a profile-cards response into the domain ProfileCards by joining each card to the credit
 * card info tagged with its id. Missing text fields become empty strings, missing expiry parts
 * become 0, and a missing default flag becomes false.
 */
package com.quanorex.android.data.payment.repository.mappers

import com.quanorex.android.data.payment.dto.paymentDetail.CreditCardInfoDTO
import com.quanorex.android.data.payment.dto.profileCards.ProfileCardsDTO
import com.quanorex.android.domain.payment.entities.card.ProfileCards

object ProfileCardsMapper {
    // Cards without matching credit card info (paired by card id) are skipped
    fun toDomain(
        cards: ProfileCardsDTO,
        creditCardInfo: List<Pair<CreditCardInfoDTO, String?>>?
    ): ProfileCards = ProfileCards(
        cardList = cards.cardList?.mapNotNull {
            // Takes the first pair whose second equals the card id, so with duplicate ids only the
            // first info is used. A null info list drops every card, and a null card id matches a
            // pair tagged with null.
            creditCardInfo?.firstOrNull { pair -> pair.second == it.id }?.first?.let { info ->
                ProfileCards.ProfileCard(
                    id = it.id.orEmpty(),
                    description = it.description.orEmpty(),
                    holder = ProfileCards.Holder(
                        name = it.holder?.name.orEmpty(),
                        surname = it.holder?.surname.orEmpty(),
                    ),
                    detail = ProfileCards.Detail(
                        cardType = it.detail?.cardType.orEmpty(),
                        maskedCard = it.detail?.maskedCard.orEmpty(),
                        expiration = ProfileCards.Expiration(
                            month = it.detail?.expiration?.month ?: 0,
                            year = it.detail?.expiration?.year ?: 0,
                        )
                    ),
                    isDefault = it.default ?: false,
                    creditCardInfo = PaymentMethodsMapper.mapCreditCardInfo(info)
                )
            }
        }.orEmpty()
    )
}
