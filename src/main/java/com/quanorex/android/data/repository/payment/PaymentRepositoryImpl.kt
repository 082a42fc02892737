/*
 * Runs the app's payment operations against remote data sources and hands each outcome back as a
 * Result, mapping DTOs to domain entities through mapper objects. payOrder and paymentDetails
 * share one sequence: read vaulted card details, send the payment, try to save the card, then turn
 * the NeedsThreeDS and AFOP data-source exceptions into ThreeDSRequired and AFOP results, while
 * PaymentRepositoryErrorHandler handles other errors. The PaymentFlow on the PaymentChoice picks
 * the target: the issue endpoint, the on-hold confirmation endpoint, or the ancillaries
 * pay-and-issue endpoint. createCardDetail chains token, vault, BIN registration and detail calls,
 * and each step uses what the earlier ones returned.
 */
package com.quanorex.android.data.repository.payment

import com.quanorex.android.common.helpers.toDomain
import com.quanorex.android.data.datasource.ancillaries.AncillariesRemoteDataSource
import com.quanorex.android.data.datasource.payment.PaymentRemoteDataSource
import com.quanorex.android.data.datasource.payment.error.PaymentDataSourceException
import com.quanorex.android.data.datasource.user.UserRemoteDataSource
import com.quanorex.android.data.datasource.user.mapper.SaveCreditCardRequestMapper
import com.quanorex.android.data.dto.order.OrderDTO
import com.quanorex.android.data.dto.payment.CardFeeMapper
import com.quanorex.android.data.dto.payment.CardTypeMapper
import com.quanorex.android.data.dto.payment.CreditCardBinMapper
import com.quanorex.android.data.dto.payment.CreditCardMapper
import com.quanorex.android.data.dto.payment.CreditCardsFeeMapper
import com.quanorex.android.payment_data.dto.IberiaPayDTO
import com.quanorex.android.data.dto.payment.TokenizedCardMapper
import com.quanorex.android.data.dto.payment.avios.AviosRequestMapper
import com.quanorex.android.data.dto.payment.issue.IssueOrderRequestMapper
import com.quanorex.android.data.dto.payment.methods.IberiaPaymentMethodDTO
import com.quanorex.android.data.dto.payment.methods.PaymentAdditionalRequestMapper
import com.quanorex.android.data.dto.payment.methods.PaymentMethodsMapper
import com.quanorex.android.data.dto.payment.threeds.RedirectPaymentDTO
import com.quanorex.android.data.repository.payment.error.PaymentRepositoryErrorHandler
import com.quanorex.android.data.repository.utils.asResult
import com.quanorex.android.domain.payment.entities.AFOP
import com.quanorex.android.domain.payment.entities.AdyenResult
import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.entities.payment.CardFee
import com.quanorex.android.domain.entities.payment.CardInfo
import com.quanorex.android.domain.entities.payment.CardType
import com.quanorex.android.domain.entities.payment.CreditCardBin
import com.quanorex.android.domain.entities.payment.CreditCardDetail
import com.quanorex.android.domain.entities.payment.CreditCardNumber
import com.quanorex.android.domain.entities.payment.CreditCardType
import com.quanorex.android.domain.entities.payment.CreditCardsFee
import com.quanorex.android.domain.entities.payment.CreditCardsFeeBinPrices
import com.quanorex.android.domain.entities.payment.IsFullAviosPayment
import com.quanorex.android.domain.entities.payment.PaymentAdditionalFields
import com.quanorex.android.domain.entities.payment.PaymentChoice
import com.quanorex.android.domain.entities.payment.PaymentFlow
import com.quanorex.android.domain.entities.payment.PaymentPrice
import com.quanorex.android.domain.entities.payment.PaymentResult
import com.quanorex.android.domain.payment.entities.card.TokenizedCard
import com.quanorex.android.domain.repository.payment.PaymentRepository

import javax.inject.Inject

/**
 * Implementation of [PaymentRepository].
 *
 * Handles multiple orchestration flows (e.g. Issue vs ConfirmOnHold) and maps 3D Secure
 * and alternative payment redirections into [PaymentResult] values.
 *
 * @property paymentDataSource Main source for payment operations.
 * @property userRemoteDataSource Handles user data like saved credit cards.
 * @property ancillariesRemoteDataSource Handles the unified pay and issue flow for ancillaries.
 */
class PaymentRepositoryImpl @Inject constructor(
    internal val paymentDataSource: PaymentRemoteDataSource,
    private val userRemoteDataSource: UserRemoteDataSource,
    private val ancillariesRemoteDataSource: AncillariesRemoteDataSource,
) : PaymentRepository {

    /**
     * Retrieves the available payment methods.
     *
     * If any IberiaPay method requires additional fields, it
     * triggers a second call to fetch those specific requirements and merges them
     * via [PaymentMethodsMapper].
     */
    override suspend fun getPaymentMethods(flowId: String, countryCode: String): Result<AvailablePaymentMethods> =
        asResult {
            // The first response decides whether a second request is needed, and it also supplies
            // the paymentId for that request.
            val availablePaymentMethodsDTO = paymentDataSource.getPaymentMethods(flowId, countryCode)
            // Only IberiaPay entries count; any other method type never triggers the
            // additional-fields call, whatever it declares.
            val anyIberiaRequiresAdditionalFields =
                availablePaymentMethodsDTO.paymentMethods.any { it is IberiaPaymentMethodDTO && it.requiredAdditionalFields }
            // With no such method the mapper gets null for the additional fields, so only one
            // network call is made.
            if (!anyIberiaRequiresAdditionalFields) {
                PaymentMethodsMapper.map(availablePaymentMethodsDTO, null)
            } else {
                // A missing paymentId is sent as an empty string rather than skipping the call.
                val additionalFieldsDTO = paymentDataSource.getPaymentAdditionalFields(flowId, availablePaymentMethodsDTO.paymentId.orEmpty())
                PaymentMethodsMapper.map(availablePaymentMethodsDTO, additionalFieldsDTO)
            }
        }

    /**
     * Pushes specific user-provided fields (document number, document type, etc.) to the payment provider.
     */
    override suspend fun postPaymentAdditionFields(
        documentNumber: String,
        documentType: String,
        flowId: String,
        paymentId: String,
        additionalFields: PaymentAdditionalFields,
    ): Result<Unit> {
        return asResult {
            // The document number, document type and additional fields are merged into one request
            // body; flowId and paymentId identify where it goes.
            paymentDataSource.postPaymentAdditionalFields(
                request = PaymentAdditionalRequestMapper.mapRequest(
                    documentNumber = documentNumber,
                    documentType = documentType,
                    additionalFields = additionalFields,
                ),
                paymentId = paymentId,
                flowId = flowId,
            )
        }
    }

    /**
     * Retrieves the credit card type based on the card BIN number (bin).
     */
    override suspend fun getCardType(bin: String): Result<CardType> {
        return asResult {
            // Only the BIN is sent, wrapped in a request DTO, and the response is converted by
            // CardTypeMapper.
            paymentDataSource
                .getCardType(IberiaPayDTO.CreditCardBinRequest(bin))
                .let(CardTypeMapper::toDomain)
        }
    }

    /**
     * Uses the same CardFee DTO as getCardInfo but returns only the price part.
     */
    override suspend fun getCardFee(cardFee: CardFee): Result<PaymentPrice> {
        return asResult {
            paymentDataSource
                .getCardFee(CardFeeMapper.toDto(cardFee))
                .let(CardFeeMapper::toDomain)
        }
    }

    /**
     * One request returns both the card type and its fee, and each part is converted by its own
     * mapper.
     */
    override suspend fun getCardInfo(cardFee: CardFee): Result<CardInfo> {
        return asResult {
            val response = paymentDataSource.getCardInfo(CardFeeMapper.toDto(cardFee))
            CardInfo(
                type = CardTypeMapper.toDomain(response.type),
                paymentPrice = CardFeeMapper.toDomain(response.fee),
            )
        }
    }

    override suspend fun getTokenizedCardInfo(token: String): Result<TokenizedCard> {
        // Any failure from the token lookup or the mapping ends up in the returned Result.
        return asResult(block = {
            TokenizedCardMapper.toDomain(paymentDataSource.getTokenizedCardInfo(token))
        })
    }

    override suspend fun getCreditCardTypes(country: String): Result<List<CreditCardType>> {
        // Each entry of the country's card type list is converted on its own, so the order is
        // kept.
        return asResult(block = {
            paymentDataSource.getCreditCardTypes(country).cardTypesList.map { it.toDomain() }
        })
    }

    override suspend fun getCreditCardsBin(creditCardNumber: CreditCardNumber): Result<CreditCardBin> {
        // Only the BIN part of the card number is sent, never the full number.
        return asResult {
            paymentDataSource
                .getCreditCardsBin(creditCardNumber.bin)
                .let(CreditCardBinMapper::toDomain)
        }
    }

    /**
     * The four calls must run in this order, because each needs a value returned by an earlier
     * one.
     */
    override suspend fun createCardDetail(creditCardNumber: CreditCardNumber): Result<CreditCardDetail> {
        return asResult {
            // The bearer token fetched here is reused for every vault call below.
            val bearerToken = paymentDataSource.getIberiaPayToken().bearerAccessToken
            val vault = paymentDataSource.createVault(bearerToken)
            // This registers the BIN in the new vault with no CVV; its return value is not used,
            // and the call is there for its effect before the detail read.
            paymentDataSource.tryGetVaultBin(
                vault = vault.vaultId,
                cardNum = creditCardNumber.bin,
                cvv = null,
                token = bearerToken,
            )
            // The detail is read from the same vault and token, so it reflects the BIN registered
            // just above.
            paymentDataSource
                .getCardDetail(vault.vaultId, bearerToken)
                .let(CreditCardMapper::toDomain)
        }
    }

    /**
     * Sends the fee query as a DTO and converts the per-BIN prices back through the same mapper.
     */
    override suspend fun getCreditCarsFee(creditCardsFee: CreditCardsFee): Result<CreditCardsFeeBinPrices> {
        return asResult {
            paymentDataSource
                .getCreditCardsFee(CreditCardsFeeMapper.toDto(creditCardsFee))
                .let(CreditCardsFeeMapper::toDomain)
        }
    }

    override suspend fun postAvios(
        flowId: String,
        paymentId: String,
        avios: Int,
    ): Result<IsFullAviosPayment> {
        // The domain paymentId is sent as paymentMethodId, and the avios amount becomes the
        // request body through AviosRequestMapper.
        return asResult {
            paymentDataSource
                .postAvios(
                    flowId = flowId,
                    paymentMethodId = paymentId,
                    request = AviosRequestMapper.fromDomain(avios),
                )
                .toDomain()
        }
    }

    override suspend fun payOrder(
        flowId: String,
        paymentChoice: PaymentChoice,
        isForced: Boolean,
        isOrderBin: Boolean,
    ): Result<PaymentResult> =
        asResult(
            handler = PaymentRepositoryErrorHandler::handle,
            block = {
                try {
                    // Card details are read before paying; if that lookup throws, no payment
                    // request is sent.
                    val cardDetail = tryGetVauldCardDetails(paymentChoice)
                    // No BIN is passed on this path, unlike paymentDetails.
                    val paymentResponse = performPaymentRequest(paymentChoice, null, isForced, isOrderBin)
                    // Saving happens only after the payment returns normally, so a 3DS or AFOP
                    // exception skips it; no card detail means cardWasSaved stays false.
                    val cardSaved = cardDetail?.let { trySaveCardIfNeeded(paymentChoice, it) } ?: false
                    paymentResponse.copy(cardWasSaved = cardSaved)
                } catch (ex: PaymentDataSourceException.NeedsThreeDS) {
                    // The redirect DTO is mapped with the chosen payment and a null BIN so the 3DS
                    // step can continue the same payment.
                    PaymentResult.ThreeDSRequired(ex.dto.toDomain(paymentChoice, null))
                } catch (ex: PaymentDataSourceException.AFOP) {
                    // A missing redirect URL is accepted only when the component is Google Pay,
                    // which continues with the component token.
                    val redirectUrl = ex.dto.redirectURL
                    if (redirectUrl == null &&
                        ex.dto.component?.type != RedirectPaymentDTO.Component.ComponentType.GOOGLE_PAY
                    ) {
                        // Any other AFOP response without a URL is treated as invalid and thrown
                        // from the block.
                        throw IllegalArgumentException("Missing AFOP redirect URL")
                    }
                    // For Google Pay without a URL the url is an empty string; orderId and
                    // accessToken are always null here.
                    PaymentResult.AFOP(
                        AFOP(
                            url = redirectUrl ?: "",
                            token = ex.dto.component?.token,
                            orderId = null,
                            accessToken = null,
                            paymentChoice = paymentChoice,
                        ),
                    )
                }
            },
        )

    /**
     * isOnHold is passed straight to the data source, and the response is always built as an Issue
     * response wrapped in Success.
     */
    override suspend fun pollIssueOrder(flowId: String, isOnHold: Boolean): Result<PaymentResult> =
        asResult(
            handler = PaymentRepositoryErrorHandler::handle,
            block = {
                paymentDataSource
                    .pollIssueOrder(flowId, isOnHold)
                    .run {
                        PaymentResult.Response.Issue(
                            order = order.toDomain(),
                            passengers = passengers.toDomain(),
                            tickets = tickets.toDomain(),
                            onHoldOption = selectedOnHoldOption?.toDomain(),
                            paymentItems = paymentItems.map { paymentItemDTO ->
                                val tax = order.orderItems
                                    .find { it.itemType == OrderDTO.ItemTypes.FLIGHT }
                                    ?.price
                                    ?.tax
                                    ?: 0.00
                                // The same tax is given to every payment item; for a flight tax of
                                // 12.5 and two payment items, both get 12.5.
                                paymentItemDTO.toDomain(contextMetadata, tax)
                            },
                        )
                    }
                    .let(PaymentResult::Success)
            },
        )

    /**
     * Like payOrder, but sends the details request and keeps the BIN for the details call and the
     * 3DS mapping.
     */
    override suspend fun paymentDetails(
        paymentChoice: PaymentChoice,
        bin: String?,
        adyenResult: AdyenResult?,
    ): Result<PaymentResult> =
        asResult(
            handler = PaymentRepositoryErrorHandler::handle,
            block = {
                try {
                    // The vault lookup comes first here too, so a lookup failure stops the details
                    // request.
                    val cardDetail = tryGetVauldCardDetails(paymentChoice)
                    // The Adyen result and BIN decide the request body, and the flow on the choice
                    // decides which endpoint is used.
                    val paymentResponse = performPaymentDetailsRequest(paymentChoice, adyenResult, bin)

                    // As in payOrder, the save is tried only after a normal response and only when
                    // vault details were found.
                    val cardSaved = cardDetail?.let { trySaveCardIfNeeded(paymentChoice, it) } ?: false

                    paymentResponse.copy(cardWasSaved = cardSaved)
                } catch (ex: PaymentDataSourceException.NeedsThreeDS) {
                    // Unlike payOrder, the BIN given by the caller is carried into the 3DS result.
                    PaymentResult.ThreeDSRequired(ex.dto.toDomain(paymentChoice, bin))
                } catch (ex: PaymentDataSourceException.AFOP) {
                    val redirectUrl = ex.dto.redirectURL
                    if (redirectUrl == null &&
                        ex.dto.component?.type != RedirectPaymentDTO.Component.ComponentType.GOOGLE_PAY
                    ) {
                        // Same URL rule as payOrder: only a Google Pay component may arrive
                        // without a redirect URL.
                        throw IllegalArgumentException("Missing AFOP redirect URL")
                    }
                    // The AFOP result is built the same way as in payOrder, with an empty url
                    // standing for the Google Pay case.
                    PaymentResult.AFOP(
                        AFOP(
                            url = redirectUrl ?: "",
                            token = ex.dto.component?.token,
                            orderId = null,
                            accessToken = null,
                            paymentChoice = paymentChoice,
                        ),
                    )
                }
            },
        )

    /**
     * Internal logic for standard payment requests.
     * Maps the domain state to a DTO and executes the correct data source request
     * based on whether the user is "Issuing" (booking), "Confirming" (hold release)
     * or paying and issuing ancillaries.
     */
    internal suspend fun performPaymentRequest(
        paymentChoice: PaymentChoice,
        bin: String?,
        isForced: Boolean,
        isOrderBin: Boolean,
    ): PaymentResult.Success {
        // One request DTO is built first and shared by whichever endpoint the flow selects.
        val requestDTO = IssueOrderRequestMapper.fromDomain(paymentChoice, bin)
        // Issue goes to issueOrder and ConfirmOnHold goes to issueHoldedOrder; any other flow
        // reaches the ancillaries endpoint under the elvis chain.
        val result =
            (paymentChoice.flow.takeIf { it is PaymentFlow.Issue }
                ?.let { paymentDataSource.issueOrder(requestDTO, isForced, isOrderBin) })
                ?: (paymentChoice.flow.takeIf { it is PaymentFlow.ConfirmOnHold }
                    ?.let { paymentDataSource.issueHoldedOrder(requestDTO, isForced, isOrderBin) })
        ?: ancillariesRemoteDataSource.payAndIssue(paymentChoice.flow.flowId, requestDTO).run {
            // The ancillaries branch returns early with a PayAndIssue response, and null failed or
            // issued lists become empty lists.
            return PaymentResult.Success(
                response = PaymentResult.Response.PayAndIssue(
                    total,
                    failedToPayItems = failedToPay?.toDomain() ?: emptyList(),
                    payedItems = issuedItems?.toDomain() ?: emptyList(),
                ),
                cardWasSaved = false,
            )
        }
        // Both Issue and ConfirmOnHold results reach this point and are shaped as an Issue
        // response, unlike the details path, which uses Confirm for on-hold.
        return PaymentResult.Success(
            response = PaymentResult.Response.Issue(
                order = result.order.toDomain(),
                passengers = result.passengers.toDomain(),
                tickets = result.tickets.toDomain(),
                onHoldOption = result.selectedOnHoldOption?.toDomain(),
                paymentItems = result.paymentItems.map {
                    // Flight tax comes from the first FLIGHT order item, or 0.00 when it is
                    // missing, and is applied to each payment item.
                    val tax = result.order.orderItems
                        .find { it.itemType == OrderDTO.ItemTypes.FLIGHT }
                        ?.price
                        ?.tax
                        ?: 0.00
                    it.toDomain(result.contextMetadata, tax)
                },
            ),
            cardWasSaved = false,
        )
    }

    /**
     * Sends the payment details (e.g. the Adyen result) for the current flow. Without an Adyen
     * result, Bizum and Paypal payments ask for 3DS recovery.
     */
    private suspend fun performPaymentDetailsRequest(
        paymentChoice: PaymentChoice,
        adyenPaymentResult: AdyenResult?,
        bin: String?,
    ): PaymentResult.Success {
        // The AFOP component is requested only when there is no Adyen result and the choice is
        // Bizum or Paypal; for example, Bizum with a null result sets it, while a card choice with
        // a null result does not.
        val requestDTO = IssueOrderRequestMapper.fromDomain(
            paymentChoice = paymentChoice,
            bin = bin,
            adyenResult = adyenPaymentResult,
            shouldAddAFOPComponent = adyenPaymentResult == null &&
                (paymentChoice is PaymentChoice.Bizum || paymentChoice is PaymentChoice.Paypal),
        )

        // The on-hold branch builds a Confirm response without passengers or on-hold option; any
        // flow other than the two named ones goes to ancillaries.
        return when (paymentChoice.flow) {
            is PaymentFlow.Issue -> paymentDataSource.paymentDetail(requestDTO).run {
                PaymentResult.Success(
                    response = PaymentResult.Response.Issue(
                        order = order.toDomain(),
                        passengers = passengers.toDomain(),
                        tickets = tickets.toDomain(),
                        onHoldOption = selectedOnHoldOption?.toDomain(),
                        paymentItems = paymentItems.map {
                            // The first FLIGHT item's tax, or 0.00, is shared by every payment
                            // item.
                            val tax = order.orderItems
                                .find { it.itemType == OrderDTO.ItemTypes.FLIGHT }
                                ?.price
                                ?.tax
                                ?: 0.00
                            it.toDomain(contextMetadata, tax)
                        },
                    ),
                    cardWasSaved = false,
                )
            }
            is PaymentFlow.ConfirmOnHold -> paymentDataSource.issueHoldedOrderPaymentDetails(requestDTO).run {
                // This response type has no passengers or on-hold option, unlike the Issue
                // response built above.
                PaymentResult.Success(
                    response = PaymentResult.Response.Confirm(
                        order = order.toDomain(),
                        tickets = tickets.toDomain(),
                        paymentItems = paymentItems.map { paymentItemDTO ->
                            val tax = order.orderItems
                                .find { it.itemType == OrderDTO.ItemTypes.FLIGHT }
                                ?.price
                                ?.tax
                                ?: 0.00
                            paymentItemDTO.toDomain(contextMetadata, tax)
                        },
                    ),
                    cardWasSaved = false,
                )
            }
            else -> ancillariesRemoteDataSource.payAndIssueDetails(paymentChoice.flow.flowId, requestDTO).run {
                // Null failed or issued item lists are turned into empty lists so callers always
                // get lists.
                PaymentResult.Success(
                    response = PaymentResult.Response.PayAndIssue(
                        total,
                        failedToPayItems = failedToPay?.toDomain() ?: emptyList(),
                        payedItems = issuedItems?.toDomain() ?: emptyList(),
                    ),
                    cardWasSaved = false,
                )
            }
        }
    }

    /**
     * Fetches the vaulted card details when the method is IberiaPay with a vault and
     * the card choice has a non-blank alias; otherwise returns null.
     */
    internal suspend fun tryGetVauldCardDetails(paymentChoice: PaymentChoice, bearerToken: String? = null): IberiaPayDTO.CardDetail? {
        // Returns null early when the method is not IberiaPay or has no vault.
        val vaultId = (paymentChoice.method as? AvailablePaymentMethods.PaymentMethod.IberiaPay)?.vault?.id ?: return null
        // Non-card choices give a null alias, so they also end with null.
        val cardAlias = (paymentChoice as? PaymentChoice.Card)?.cardAlias
        // A blank or missing alias means the card is not meant to be saved, so no detail request
        // is made.
        return if (cardAlias?.isNotBlank() == true) {
            // The token defaults to null, and both callers in this class use that default.
            paymentDataSource.getCardDetail(vaultId, bearerToken)
        } else {
            null
        }
    }

    /**
     * Saves the card to the user's profile when the card choice carries an alias.
     * Returns whether the card was saved; failures are swallowed.
     */
    internal suspend fun trySaveCardIfNeeded(
        paymentChoice: PaymentChoice,
        cardDetail: IberiaPayDTO.CardDetail,
    ): Boolean {
        // Non-card choices, or a card with no alias, return false without any network call.
        val cardChoice = (paymentChoice as? PaymentChoice.Card) ?: return false
        val cardAlias = cardChoice.cardAlias ?: return false

        return try {
            // The alias becomes the saved card's description, and the masked and tokenized card
            // values come from the vault detail read earlier.
            userRemoteDataSource.saveCreditCard(
                request = SaveCreditCardRequestMapper.fromDomain(
                    paymentChoice = cardChoice,
                    description = cardAlias,
                    maskedCreditCard = cardDetail.maskedCreditCard,
                    tokenizedCard = cardDetail.tokenizedCreditCard,
                ),
            )
            true
        } catch (e: Exception) {
            false
        }
    }
}
