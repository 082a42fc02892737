/*
 * Turns domain payment requests into calls on the injected PaymentRemoteDataSource and maps the
 * DTO responses back into domain objects, with each public method wrapping its work in asResult.
 * Card lookups go through a vault: one is created or reused, the card number is placed in it, and
 * its details are read back by vault id. The methods that take money (payOrder, pollIssueOrder,
 * paymentDetails) pass PaymentRepositoryErrorHandler::handle to asResult. The PaymentFlow on the
 * PaymentChoice picks the endpoint that issues, confirms, changes or pays the order.
 * paymentDetails also turns 3DS and AFOP exceptions from the data source into ordinary
 * PaymentResult values.
 */
package com.quanorex.android.payment_data.repository

import com.quanorex.android.common.common.helpers.toDomain
import com.quanorex.android.common.common.utils.extension.toLongWithDecimals
import com.quanorex.android.data.core.dto.shared.order.OrderDTO
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.common.entities.order.flightchange.ChangeOrderRequest
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.payment.CreditCardDetail
import com.quanorex.android.domain.common.entities.payment.CreditCardNumber
import com.quanorex.android.domain.common.entities.payment.CreditCardType
import com.quanorex.android.domain.common.entities.payment.PaymentPrice
import com.quanorex.android.domain.common.entities.payment.VaultDetails
import com.quanorex.android.domain.common.entities.payment.conditions.PaymentConditions
import com.quanorex.android.domain.payment.entities.AFOP
import com.quanorex.android.domain.payment.entities.AdyenResult
import com.quanorex.android.domain.payment.entities.IsFullAviosPayment
import com.quanorex.android.domain.payment.entities.PaymentAdditionalFieldRequest
import com.quanorex.android.domain.payment.entities.PaymentChoice
import com.quanorex.android.domain.payment.entities.PaymentFlow
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.entities.card.CardFee
import com.quanorex.android.domain.payment.entities.card.CardInfo
import com.quanorex.android.domain.payment.entities.card.CardType
import com.quanorex.android.domain.payment.entities.card.CreditCardBin
import com.quanorex.android.domain.payment.entities.card.CreditCardDCC
import com.quanorex.android.domain.payment.entities.card.CreditCardPrice
import com.quanorex.android.domain.payment.entities.card.CreditCardsFee
import com.quanorex.android.domain.payment.entities.card.CreditCardsFeeBinPrices
import com.quanorex.android.domain.payment.entities.card.TokenizedCard
import com.quanorex.android.domain.payment.entities.flightchange.ChangeOrderModel
import com.quanorex.android.domain.payment.repository.PaymentRepository
import com.quanorex.android.payment_data.datasource.PaymentRemoteDataSource
import com.quanorex.android.payment_data.datasource.error.PaymentDataSourceException
import com.quanorex.android.payment_data.dto.CardFeeMapper
import com.quanorex.android.payment_data.dto.CardTypeMapper
import com.quanorex.android.payment_data.dto.CreditCardBinMapper
import com.quanorex.android.payment_data.dto.CreditCardDCCMapper
import com.quanorex.android.payment_data.dto.CreditCardMapper
import com.quanorex.android.payment_data.dto.CreditCardsFeeMapper
import com.quanorex.android.payment_data.dto.IberiaPayDTO
import com.quanorex.android.payment_data.dto.TokenizedCardMapper
import com.quanorex.android.payment_data.dto.avios.AviosRequestMapper
import com.quanorex.android.payment_data.dto.issue.ChangeOrderMapper
import com.quanorex.android.payment_data.dto.issue.IssueOrderRequestMapper
import com.quanorex.android.payment_data.dto.methods.IberiaPaymentMethodDTO
import com.quanorex.android.payment_data.dto.methods.PaymentAdditionalRequestMapper
import com.quanorex.android.payment_data.dto.methods.PaymentMethodsMapper
import com.quanorex.android.payment_data.dto.methods.PaypalPaymentMethodDTO
import com.quanorex.android.payment_data.dto.threeds.RedirectPaymentDTO
import javax.inject.Inject

/**
 * The class keeps no state beyond the injected data source, so its methods can be called in any
 * order and concurrently, except where a method itself chains several data source calls.
 */
@Suppress("TooManyFunctions")
class PaymentRepositoryImpl @Inject constructor(
    internal val paymentDataSource: PaymentRemoteDataSource
) : PaymentRepository {

    /**
     * Needs one or two remote calls. The payment methods are always fetched, and the additional
     * fields are fetched only when some method asks for them. Both results go to
     * PaymentMethodsMapper together, with null standing in for the fields when none are required.
     */
    override suspend fun getPaymentMethods(flowId: String, countryCode: String): Result<AvailablePaymentMethods> =
        asResult {
            val dto = paymentDataSource.getPaymentMethods(flowId, countryCode)
            // Only IberiaPay methods are checked. A method of another type, or a null
            // requiredAdditionalFields flag, counts as not requiring fields because of the safe
            // cast and the == true comparison.
            if (!dto.paymentMethods.any { (it as? IberiaPaymentMethodDTO)?.requiredAdditionalFields == true }) {
                PaymentMethodsMapper.map(dto, null)
            } else {
                PaymentMethodsMapper.map(
                    dto,
                    paymentDataSource.getPaymentAdditionalFields(flowId, dto.paymentId ?: "")
                )
            }
        }

    override suspend fun postPaymentAdditionFields(
        requestAdditionalField: PaymentAdditionalFieldRequest,
        flowId: String,
        paymentId: String
    ): Result<Unit> = asResult {
        // The domain request is converted before posting. The result carries Unit, so callers only
        // learn whether the call succeeded.
        val dto = PaymentAdditionalRequestMapper.mapRequest(requestAdditionalField)
        paymentDataSource.postPaymentAdditionalFields(dto, flowId, paymentId)
    }

    override suspend fun getCardType(bin: String): Result<CardType> = asResult {
        // The bare BIN string is wrapped in a CreditCardBinRequest because the data source takes
        // the request DTO, not the string.
        CardTypeMapper.toDomain(paymentDataSource.getCardType(IberiaPayDTO.CreditCardBinRequest(bin)))
    }

    override suspend fun getCardFee(cardFee: CardFee): Result<PaymentPrice> = asResult {
        CardFeeMapper.toDomain(paymentDataSource.getCardFee(CardFeeMapper.toDto(cardFee)))
    }

    override suspend fun getCardInfo(cardFee: CardFee): Result<CardInfo> = asResult {
        // A single remote call returns both the card type and the fee. This avoids the two round
        // trips of calling getCardType and getCardFee separately.
        val cardInfoDTO = paymentDataSource.getCardInfo(CardFeeMapper.toDto(cardFee))

        CardInfo(
            type = CardTypeMapper.toDomain(cardInfoDTO.type),
            paymentPrice = CardFeeMapper.toDomain(cardInfoDTO.fee)
        )
    }

    override suspend fun getTokenizedCardInfo(token: String): Result<TokenizedCard> =
        asResult {
            TokenizedCardMapper.toDomain(paymentDataSource.getTokenizedCardInfo(token))
        }

    override suspend fun getCreditCardTypes(country: String): Result<List<CreditCardType>> =
        asResult {
            paymentDataSource.getCreditCardTypes(country).cardTypesList.map { it.toDomain() }
        }

    override suspend fun createCardDetail(creditCardNumber: CreditCardNumber): Result<CreditCardDetail> =
        asResult {
            // The order is required: the vault must exist before the number can be stored in it,
            // and the card detail is read from that same vault id only after tryGetVaultBin has
            // run. A new vault is created on every call.
            val vault = paymentDataSource.createVault()
            paymentDataSource.tryGetVaultBin(vault.vaultId, creditCardNumber.number, null)
            CreditCardMapper.toDomain(paymentDataSource.getCardDetail(vault.vaultId))
        }

    override suspend fun openVaultToCreateCard(vaultId: String, creditCardNumber: String): Result<Unit> =
        asResult {
            // Runs the same store step as createCardDetail but against a vault the caller already
            // holds, and it does not read the card detail back.
            paymentDataSource.tryGetVaultBin(vaultId, creditCardNumber, null)
        }

    override suspend fun getCreditCarsFee(creditCardsFee: CreditCardsFee): Result<CreditCardsFeeBinPrices> =
        asResult {
            CreditCardsFeeMapper.toDomain(
                paymentDataSource.getCreditCardsFee(CreditCardsFeeMapper.toDto(creditCardsFee))
            )
        }

    override suspend fun getCreditCardsBin(creditCardNumber: CreditCardNumber): Result<CreditCardBin> =
        asResult {
            CreditCardBinMapper.toDomain(paymentDataSource.getCreditCardsBin(creditCardNumber.number))
        }

    override suspend fun getCreditCardDCC(
        creditCardPrice: CreditCardPrice,
        vault: VaultDetails,
        marketCode: String
    ): Result<CreditCardDCC> =
        asResult {
            // Builds the DCC request from the card's BIN, the market and the vault id. The price
            // value goes through toLongWithDecimals. The currency code is the domain currency code
            // with numDecimals appended as text: currencyCode "EUR" with numDecimals 2 becomes
            // "EUR2".
            CreditCardDCCMapper.toDomain(
                paymentDataSource.getCreditCardDCC(
                    IberiaPayDTO.CreditCardDCCRequest(
                        bin = creditCardPrice.creditCardNumber.bin,
                        market = marketCode,
                        paymentPrice = IberiaPayDTO.PaymentPrice(
                            value = creditCardPrice.paymentPrice.value.toLongWithDecimals(),
                            currencyCode = creditCardPrice.paymentPrice.currencyCode +
                                creditCardPrice.paymentPrice.numDecimals
                        ),
                        vaultId = vault.id
                    )
                )
            )
        }

    override suspend fun getPaymentConditions(flowId: String): Result<PaymentConditions> =
        asResult {
            paymentDataSource.getPaymentConditions(flowId).toDomain()
        }

    override suspend fun changeOrder(request: ChangeOrderRequest): Result<ChangeOrderModel> =
        asResult {
            // The domain change request is mapped to its DTO and sent directly. This is unlike the
            // ChangeOrder payment flows below, which also copy payment fields from an issue
            // request.
            paymentDataSource.changeOrder(ChangeOrderMapper.mapChangeOrderRequestToDTO(request)).toDomain()
        }

    override suspend fun postAvios(
        flowId: String,
        paymentId: String,
        avios: Int
    ): Result<IsFullAviosPayment> = asResult {
        // The avios amount is converted by AviosRequestMapper. The response maps to
        // IsFullAviosPayment, which tells whether the avios cover the whole amount.
        paymentDataSource.postAvios(
            flowId,
            paymentId,
            AviosRequestMapper.fromDomain(avios)
        ).toDomain()
    }

    override suspend fun payOrder(
        flowId: String,
        paymentChoice: PaymentChoice,
        isForced: Boolean,
        isOrderBin: Boolean
    ): Result<PaymentResult> = asResult(PaymentRepositoryErrorHandler::handle) {
        // Failures here go through PaymentRepositoryErrorHandler::handle instead of the default
        // asResult handling.
        payOrderCall(paymentChoice, isForced, isOrderBin)
    }

    @Suppress("NestedBlockDepth")
    override suspend fun pollIssueOrder(flowId: String, isOnHold: Boolean): Result<PaymentResult> =
        asResult(PaymentRepositoryErrorHandler::handle) {
            // Polls the issue endpoint and maps one response into a successful Issue result.
            // Passengers, tickets and the optional on-hold option are mapped straight across.
            // Every payment item is given the same tax value.
            paymentDataSource.pollIssueOrder(flowId, isOnHold).let { response ->
                PaymentResult.Success(
                    response = PaymentResult.Response.Issue(
                        order = response.order.toDomain(),
                        passengers = response.passengers.toDomain(),
                        tickets = response.tickets.toDomain(),
                        onHoldOption = response.selectedOnHoldOption?.toDomain(),
                        paymentItems = response.paymentItems.map { paymentItem ->
                            paymentItem.toDomain(
                                contextMetadata = response.contextMetadata,
                                taxes = response.order.orderItems.firstOrNull {
                                    // The tax comes from the first FLIGHT order item only, and
                                    // falls back to 0.0 when there is no flight item or its price
                                    // or tax is null. For example, with items [SEAT, FLIGHT tax
                                    // 12.5, FLIGHT tax 8.0], every payment item gets 12.5.
                                    it.itemType == OrderDTO.ItemTypes.FLIGHT
                                }?.price?.tax ?: 0.0
                            )
                        }
                    )
                )
            }
        }

    override suspend fun paymentDetails(
        paymentChoice: PaymentChoice,
        bin: String?,
        adyenResult: AdyenResult?
    ): Result<PaymentResult> = asResult(PaymentRepositoryErrorHandler::handle) {
        // The vault card details are fetched before the payment details request. If that fetch
        // throws something other than the two exceptions caught below, the failure reaches the
        // error handler without a payment details request being made.
        try {
            val cardDetails = tryGetVauldCardDetails(paymentChoice)
            val paymentResult = performPaymentDetailsRequest(paymentChoice, adyenResult, bin)

            // cardToSave stays null unless tryGetVauldCardDetails found a vault card, meaning an
            // IberiaPay method with a vault id and a card choice with a non-blank alias.
            paymentResult.copy(cardToSave = cardDetails?.let { CreditCardMapper.toDomain(it) })

        } catch (e: PaymentDataSourceException.NeedsThreeDS) {
            // A 3DS challenge is returned as a normal result, built from the exception's DTO
            // together with the same choice and BIN, so the caller can continue the challenge.
            PaymentResult.ThreeDSRequired(e.dto.toDomain(paymentChoice, bin))
        } catch (e: PaymentDataSourceException.AFOP) {
            // A redirect URL is required unless the component is Google Pay. The require throws
            // IllegalArgumentException from inside this catch block, so that failure reaches
            // PaymentRepositoryErrorHandler through asResult.
            val redirectURL = e.dto.getRedirectURL()
            require(
                redirectURL != null ||
                    e.dto.component?.type == RedirectPaymentDTO.Component.ComponentType.GOOGLE_PAY
            ) { "Missing AFOP redirect URL" }

            // For a Google Pay component without a redirect URL, url is set to an empty string and
            // the caller depends on the token, orderId and accessToken instead.
            PaymentResult.AFOP(
                AFOP(
                    url = redirectURL ?: "",
                    token = e.dto.component?.token,
                    orderId = e.dto.component?.orderId,
                    accessToken = e.dto.component?.accessToken,
                    paymentChoice = paymentChoice
                )
            )
        }
    }

    /**
     *  Returns the stored card details when the payment uses an IberiaPay vault
     *  and a card alias, null otherwise.
     */
    internal suspend fun tryGetVauldCardDetails(paymentChoice: PaymentChoice): IberiaPayDTO.CardDetail? {
        // Both conditions must hold. If the choice is not PaymentChoice.Card, cardAlias is null,
        // isNullOrBlank is true, and the negated check fails. The non-null vault id checked here
        // is what the later !! relies on.
        return if ((paymentChoice.method as? AvailablePaymentMethods.PaymentMethod.IberiaPay)?.vault?.id != null &&
            !(paymentChoice as? PaymentChoice.Card)?.cardAlias.isNullOrBlank()) {
            paymentDataSource.getCardDetail(
                (paymentChoice.method as AvailablePaymentMethods.PaymentMethod.IberiaPay).vault?.id!!
            )
        } else {
            null
        }
    }

    /**
     * Builds the issue request once and dispatches on the flow. Issue calls issueOrder,
     * ConfirmOnHold calls issueHoldedOrder, ChangeOrder calls changeOrder, and any other flow
     * falls through to payAndIssue with the flow's id. isForced and isOrderBin are passed only to
     * the first two.
     */
    internal suspend fun performPaymentRequest(
        paymentChoice: PaymentChoice,
        bin: String?,
        isForced: Boolean,
        isOrderBin: Boolean
    ): PaymentResult.Success {
        val issueRequest = IssueOrderRequestMapper.fromDomain(paymentChoice, bin)

        return when (paymentChoice.flow) {
            is PaymentFlow.Issue -> paymentDataSource.issueOrder(issueRequest, isForced, isOrderBin).let { response ->
                PaymentResult.Success(
                    PaymentResult.Response.Issue(
                        order = response.order.toDomain(),
                        passengers = response.passengers.toDomain(),
                        tickets = response.tickets.toDomain(),
                        onHoldOption = response.selectedOnHoldOption?.toDomain(),
                        paymentItems = response.paymentItems.map { paymentItem ->
                            paymentItem.toDomain(
                                contextMetadata = response.contextMetadata,
                                taxes = response.order.orderItems.firstOrNull {
                                    it.itemType == OrderDTO.ItemTypes.FLIGHT
                                }?.price?.tax ?: 0.0
                            )
                        }
                    ),
                    null
                )
            }
            is PaymentFlow.ConfirmOnHold -> {
                paymentDataSource.issueHoldedOrder(issueRequest, isForced, isOrderBin).let { response ->
                    PaymentResult.Success(
                        PaymentResult.Response.Issue(
                            order = response.order.toDomain(),
                            passengers = response.passengers.toDomain(),
                            tickets = response.tickets.toDomain(),
                            onHoldOption = response.selectedOnHoldOption?.toDomain(),
                            paymentItems = response.paymentItems.map { paymentItem ->
                                paymentItem.toDomain(
                                    contextMetadata = response.contextMetadata,
                                    taxes = response.order.orderItems.firstOrNull {
                                        it.itemType == OrderDTO.ItemTypes.FLIGHT
                                    }?.price?.tax ?: 0.0
                                )
                            }
                        ),
                        null
                    )
                }
            }
            is PaymentFlow.ChangeOrder -> {
                // The change-order DTO is built from the flow's own request. orderItemsId,
                // paymentId and paymentMethodWeb are then overwritten from the issue request, so
                // the change is charged with the payment selected in paymentChoice.
                val dto = ChangeOrderMapper.mapChangeOrderRequestToDTO(
                    changeOrderRequest = (paymentChoice.flow as PaymentFlow.ChangeOrder).request
                ).copy(
                    orderItemsId = issueRequest.orderItemsId,
                    paymentId = issueRequest.paymentId,
                    paymentMethodWeb = issueRequest.paymentMethod
                )
                // Unlike the other branches, this Success is built with only the response
                // argument.
                PaymentResult.Success(PaymentResult.Response.OrderChanged(paymentDataSource.changeOrder(dto).toDomain()))
            }
            else -> paymentDataSource.payAndIssue(paymentChoice.flow.flowId, issueRequest).let { response ->
                PaymentResult.Success(
                    PaymentResult.Response.PayAndIssue(
                        response.total ?: 0.0,
                        response.failedToPay?.toDomain() ?: emptyList(),
                        response.issuedItems?.toDomain() ?: emptyList()
                    ),
                    null
                )
            }
        }
    }

    private suspend fun performPaymentDetailsRequest(
        paymentChoice: PaymentChoice,
        adyenResult: AdyenResult?,
        bin: String?
    ): PaymentResult.Success {
        // shouldAddAFOPComponent is true only when there is no Adyen result and the choice is
        // Bizum, Paypal, MercadoPago or Nemuru. For example, Paypal with adyenResult null gives
        // true, Paypal with an Adyen result gives false, and a card choice always gives false.
        val issueRequest = IssueOrderRequestMapper.fromDomain(
            paymentChoice = paymentChoice,
            bin = bin,
            adyenResult = adyenResult,
            shouldAddAFOPComponent = adyenResult == null && (paymentChoice is PaymentChoice.Bizum ||
                paymentChoice is PaymentChoice.Paypal ||
                paymentChoice is PaymentChoice.MercadoPago ||
                paymentChoice is PaymentChoice.Nemuru)
        )
        // Mirrors performPaymentRequest, but each flow calls the payment-details variant of its
        // endpoint.
        return when (paymentChoice.flow) {
            is PaymentFlow.Issue -> paymentDataSource.paymentDetail(issueRequest).let { response ->
                PaymentResult.Success(
                    PaymentResult.Response.Issue(
                        order = response.order.toDomain(),
                        passengers = response.passengers.toDomain(),
                        tickets = response.tickets.toDomain(),
                        onHoldOption = response.selectedOnHoldOption?.toDomain(),
                        paymentItems = response.paymentItems.map { paymentItem ->
                            paymentItem.toDomain(
                                contextMetadata = response.contextMetadata,
                                taxes = response.order.orderItems.firstOrNull {
                                    it.itemType == OrderDTO.ItemTypes.FLIGHT
                                }?.price?.tax ?: 0.0
                            )
                        }
                    ),
                    null
                )
            }
            is PaymentFlow.ConfirmOnHold -> {
                // Confirming an on-hold order here yields Response.Confirm, built only from order,
                // tickets and payment items. Passengers and the on-hold option are not carried,
                // unlike the Issue response used in performPaymentRequest.
                paymentDataSource.issueHoldedOrderPaymentDetails(issueRequest).let { response ->
                    PaymentResult.Success(
                        PaymentResult.Response.Confirm(
                            response.order.toDomain(),
                            response.tickets.toDomain(),
                            response.paymentItems.map { paymentItem ->
                                paymentItem.toDomain(
                                    contextMetadata = response.contextMetadata,
                                    taxes = response.order.orderItems.firstOrNull {
                                        it.itemType == OrderDTO.ItemTypes.FLIGHT
                                    }?.price?.tax ?: 0.0
                                )
                            }
                        ),
                        null
                    )
                }
            }
            is PaymentFlow.ChangeOrder -> {
                // This uses the same field overwrite as the ChangeOrder branch of
                // performPaymentRequest, but sends the DTO to changeOrderPaymentDetails.
                val dto = ChangeOrderMapper.mapChangeOrderRequestToDTO(
                    changeOrderRequest = (paymentChoice.flow as PaymentFlow.ChangeOrder).request
                ).copy(
                    orderItemsId = issueRequest.orderItemsId,
                    paymentId = issueRequest.paymentId,
                    paymentMethodWeb = issueRequest.paymentMethod
                )
                PaymentResult.Success(
                    PaymentResult.Response.OrderChanged(
                        paymentDataSource.changeOrderPaymentDetails(dto).toDomain()
                    ),
                    null
                )
            }
            else -> paymentDataSource.payAndIssueDetails(
                paymentChoice.flow.flowId,
                issueRequest
            ).let { response ->
                PaymentResult.Success(
                    PaymentResult.Response.PayAndIssue(
                        response.total ?: 0.0,
                        response.failedToPay?.toDomain() ?: emptyList(),
                        response.issuedItems?.toDomain() ?: emptyList()
                    ),
                    null
                )
            }
        }
    }

    /**
     * Answers whether the user has a stored payment option. A vaulted IberiaPay card with a
     * non-blank alias or a vaulted PayPal account with a non-blank email counts. For on-hold
     * orders, BIZUM listed in the payment conditions also counts.
     */
    override suspend fun checkNewPaymentAvailable(
        market: String,
        flowId: String,
        isOnHold: Boolean
    ): Result<Boolean> =
        asResult {
            // The methods are fetched with market as the country code argument.
            val paymentMethods = paymentDataSource.getPaymentMethods(flowId, market).paymentMethods
            // Only the first IberiaPay DTO and the first PayPal DTO are inspected, so vaults on
            // any later DTOs of the same type are ignored.
            val iberiaPayDTO = paymentMethods.filterIsInstance<IberiaPaymentMethodDTO>().firstOrNull()
            val paypalDTO = paymentMethods.filterIsInstance<PaypalPaymentMethodDTO>().firstOrNull()
            // The || chain short-circuits. Payment conditions are fetched only when neither vault
            // check matched and isOnHold is true, so most calls make a single remote request.
            iberiaPayDTO?.vault?.cards?.any { !it.alias.isNullOrBlank() } == true ||
                paypalDTO?.vault?.accounts?.any { account -> account.email?.isNotBlank() == true } == true ||
                if (isOnHold) {
                    // Bizum availability is taken from the payment conditions
                    paymentDataSource.getPaymentConditions(flowId)
                        .availablePaymentMethods.any { it.paymentMethodCode == "BIZUM" }
                } else {
                    // Off hold, Bizum is never considered, so the result rests only on the two
                    // vault checks.
                    false
                }
        }
}
