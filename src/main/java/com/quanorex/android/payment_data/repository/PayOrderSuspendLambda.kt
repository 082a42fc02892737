/*
 * Sends an order payment for the chosen payment method and turns the data source's outcome into a
 * PaymentResult. Card choices get a vault BIN and vault card details before the request. A success
 * gains the card to save, and a three-DS demand becomes ThreeDSRequired. Other choices go without
 * a BIN, and their AFOP exception becomes an AFOP result.
 */
package com.quanorex.android.payment_data.repository

import com.quanorex.android.domain.payment.entities.AFOP
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceException
import com.quanorex.android.payment_data.dto.CreditCardMapper
import com.quanorex.android.payment_data.dto.IberiaPayDTO
import com.quanorex.android.payment_data.dto.threeds.RedirectPaymentDTO

internal suspend fun PaymentRepositoryImpl.payOrderCall(
        paymentChoice: PaymentChoice,
        isForced: Boolean,
        isOrderBin: Boolean,
): PaymentResult {
    // Card and saved-card choices first fetch a vault BIN from their IberiaPay method.
    // Saved cards send no number, and a blank CVV goes as null.
    val iberiaPayDTO = when (paymentChoice) {
        is PaymentChoice.Card -> paymentDataSource.tryGetVaultBin(
                paymentChoice.method.vault.id,
                paymentChoice.number,
                paymentChoice.cvv.takeIf { !it.isNullOrBlank() }
        )

        is PaymentChoice.SavedCard -> paymentDataSource.tryGetVaultBin(
                paymentChoice.method.vault.id,
                null,
                paymentChoice.cvv.takeIf { !it.isNullOrBlank() }
        )

        else -> {

            // This early return skips the vault steps below; only AFOP exceptions are caught,
            // others propagate.
            return try {
                performPaymentRequest(
                        paymentChoice,
                        null,
                        isForced,
                        isOrderBin
                )
            } catch (e: PaymentDataSourceException.AFOP) {
                // An empty URL is allowed only for Google Pay components; otherwise require throws
                // IllegalArgumentException.
                PaymentResult.AFOP(
                        AFOP(
                                e.dto.getRedirectURL() ?: run {
                                    // Google Pay components carry no redirect URL
                                    require(e.dto.component?.type == RedirectPaymentDTO.Component.ComponentType.GOOGLE_PAY) {
                                        "Missing AFOP redirect URL"
                                    }
                                    ""
                                },
                                e.dto.component?.token,
                                e.dto.component?.orderId,
                                e.dto.component?.accessToken,
                                paymentChoice
                        )
                )
            }
        }
    }

    // Declared outside the try so the three-DS branch can attach details read before the request
    // threw.
    var cardDetails: IberiaPayDTO.CardDetail? = null

    return try {
        cardDetails = tryGetVauldCardDetails(paymentChoice)
        val res = performPaymentRequest(
                paymentChoice,
                iberiaPayDTO?.bin,
                isForced,
                isOrderBin
        ) as PaymentResult.Success
        // cardToSave stays null when no vault card details were returned.
        res.copy(
                cardToSave = cardDetails?.let { CreditCardMapper.toDomain(it) }
        )
    } catch (e: PaymentDataSourceException.NeedsThreeDS) {
        // Only NeedsThreeDS is caught; the domain three-DS data carries the same BIN that was sent
        // with the request.
        PaymentResult.ThreeDSRequired(
                e.dto.toDomain(paymentChoice, iberiaPayDTO?.bin),
                cardDetails?.let { CreditCardMapper.toDomain(it) }
        )
    }
}
