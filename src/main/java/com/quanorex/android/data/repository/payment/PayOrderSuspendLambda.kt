/*
 * Runs one payment attempt for a PaymentChoice and turns the data source's outcome into a
 * PaymentResult. For Card and SavedCard choices backed by an IberiaPay vault, it first gets an
 * IberiaPay bearer token and a vault BIN. It then pays with that BIN and may save the card, and a
 * NeedsThreeDS failure becomes ThreeDSRequired carrying the same BIN. Every other choice pays with
 * no BIN, and an AFOP failure becomes an AFOP result. isForced and isOrderBin pass through
 * unchanged.
 */
package com.quanorex.android.data.repository.payment

import com.quanorex.android.data.datasource.payment.error.PaymentDataSourceException
import com.quanorex.android.data.dto.payment.threeds.RedirectPaymentDTO
import com.quanorex.android.domain.payment.entities.AFOP
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.entities.payment.PaymentChoice
import com.quanorex.android.domain.entities.payment.PaymentResult

@Suppress("FunctionNaming")
internal class PayOrderSuspendLambda(
    private val paymentChoice: PaymentChoice,
    private val repository: PaymentRepositoryImpl,
    private val isForced: Boolean,
    private val isOrderBin: Boolean,
) : suspend () -> PaymentResult {
    override suspend fun invoke(): PaymentResult {
        return when (paymentChoice) {
            is PaymentChoice.Card,
            is PaymentChoice.SavedCard -> {
                // A vault id exists only for an IberiaPay method that has a vault. Any other
                // method leaves it null, which skips both the token request and the BIN lookup.
                val vaultId = when (val method = paymentChoice.method) {
                    is AvailablePaymentMethods.PaymentMethod.IberiaPay -> method.vault?.id
                    else -> null
                }
                // The token is fetched only when a vault id exists. It may still be null when it
                // is handed to tryGetVauldCardDetails below.
                val accessToken = vaultId
                    ?.let { repository.paymentDataSource.getIberiaPayToken().bearerAccessToken }
                // The BIN lookup needs both a vault id and a token. Without either, vaultResponse
                // is null and the payment is sent with bin = null.
                val vaultResponse = if (vaultId != null && accessToken != null) {
                    when (paymentChoice) {
                        is PaymentChoice.Card -> {
                            repository.paymentDataSource.tryGetVaultBin(
                                vault = vaultId,
                                cardNum = paymentChoice.number,
                                cvv = paymentChoice.cvv.orNullIfBlank(),
                                token = accessToken
                            )
                        }
                        is PaymentChoice.SavedCard -> {
                            // A saved card sends no card number, only the vault, the CVV and the
                            // token.
                            repository.paymentDataSource.tryGetVaultBin(
                                vault = vaultId,
                                cardNum = null,
                                cvv = paymentChoice.cvv.orNullIfBlank(),
                                token = accessToken
                            )
                        }
                        else -> null
                    }
                } else null
                try {
                    val cardDetail = repository.tryGetVauldCardDetails(paymentChoice, accessToken)
                    // The result is cast to Success so that copy can set cardWasSaved on it.
                    val paymentResult = repository.performPaymentRequest(
                        paymentChoice = paymentChoice,
                        bin = vaultResponse?.bin,
                        isForced = isForced,
                        isOrderBin = isOrderBin
                    ) as PaymentResult.Success
                    // Saving is attempted only when card details came back. With no details,
                    // isCardSaved is false.
                    val isCardSaved = cardDetail
                        ?.let { card ->
                            repository.trySaveCardIfNeeded(paymentChoice, card)
                        }
                        ?: false
                    paymentResult.copy(cardWasSaved = isCardSaved)
                } catch (threeds: PaymentDataSourceException.NeedsThreeDS) {
                    // The 3DS data is built with the same BIN that was sent with the payment
                    // request.
                    PaymentResult.ThreeDSRequired(
                        threeDS = threeds.dto.toDomain(
                            paymentChoice = paymentChoice,
                            bin = vaultResponse?.bin
                        )
                    )
                }
            }

            else -> try {
                // Non-card choices skip the vault entirely and pay with bin = null.
                repository.performPaymentRequest(
                    paymentChoice = paymentChoice,
                    bin = null,
                    isForced = isForced,
                    isOrderBin = isOrderBin
                )
            } catch (afop: PaymentDataSourceException.AFOP) {
                val redirectURL = afop.dto.redirectURL
                // Only a Google Pay component may come without a redirect URL
                if (redirectURL == null &&
                    afop.dto.component?.type != RedirectPaymentDTO.Component.ComponentType.GOOGLE_PAY
                ) {
                    throw IllegalArgumentException("Missing AFOP redirect URL")
                }
                // This point is reached only if a redirect URL is present or the component is
                // Google Pay. The component token may be null.
                PaymentResult.AFOP(
                    AFOP(
                        redirectURL ?: "",
                        afop.dto.component?.token,
                        paymentChoice
                    )
                )
            }
        }
    }

    /**
     * A blank CVV such as "   " becomes null, so the vault lookup receives either a non-blank
     * value or nothing.
     */
    private fun String?.orNullIfBlank(): String? {
        return this?.takeIf { it.isNotBlank() }
    }
}
