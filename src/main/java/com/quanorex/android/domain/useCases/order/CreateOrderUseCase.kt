/*
 * Builds an order request from the passengers' security info, contact data, offer items and
 * applied discounts, sends it to the order repository, and turns the repository's result into an
 * Either. buildUseCase converts the passengers through getPassengerInfo first, so each passenger's
 * personal, document, frequent flyer and discount data are ready before the single createOrder
 * call. Each discount block is attached to every passenger whenever any applied discount is of
 * that kind. Title, gender and birth date are sent only when the passenger spec marks them
 * mandatory.
 */
package com.quanorex.android.domain.useCases.order

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.common.entities.common.FrequentFlyerRequest
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.fare.availability.FareResponseModel.DiscountModel
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.order.OrderRequest
import com.quanorex.android.domain.common.entities.order.OrderRequest.IdInfoRequest
import com.quanorex.android.domain.common.entities.order.OrderRequest.LargeFamilyDiscountInfo
import com.quanorex.android.domain.common.entities.order.OrderRequest.OrderOfferItemRequest
import com.quanorex.android.domain.common.entities.order.OrderRequest.OrderPassengerInfoRequest
import com.quanorex.android.domain.common.entities.order.OrderRequest.PersonalInfo
import com.quanorex.android.domain.common.entities.order.OrderRequest.ResidentDiscountInfo
import com.quanorex.android.domain.entities.security.PassengerSecurityInfoSpec
import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCase
import java.util.Locale
import javax.inject.Inject

/**
 * The repository is the only collaborator, and the use case keeps no state between calls.
 */
class CreateOrderUseCase @Inject constructor(private val repository: OrderRepository) :
    UseCase<CreateOrderUseCase.Input, OrderModel>() {

    /**
     * OrderRequest takes its arguments by position: passengers, contact, response id, hold flag,
     * selected offer, then offer items. On success the created OrderModel is wrapped with
     * eitherSuccess; on failure the throwable is cast to IberiaError and wrapped with
     * eitherFailure.
     */
    override suspend fun buildUseCase(input: Input): Either<OrderModel, IberiaError> =
        repository.createOrder(
            OrderRequest(
                getPassengerInfo(
                    input.passengersSecurityInfo,
                    input.discountsApplied
                ), input.primaryContactInfoRequest,
                input.responseId,
                input.onHold,
                input.selectedOfferId,
                input.offerItems,
            )
        ).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaError) }
        )

    /**
     * Maps each passenger to exactly one request, keeping list order, so an empty list gives an
     * empty list. The birth date from the document takes priority over the passenger's own. An
     * empty related passenger id is sent as null.
     */
    private fun getPassengerInfo(
        input: List<PassengerSecurityInfoSpec>,
        discountsApplied: List<DiscountModel>
    ): List<OrderPassengerInfoRequest> =
        input.map { passenger ->
            OrderPassengerInfoRequest(
                passenger.frequentFlyerInfo?.let {
                    // A missing airline code becomes an empty string, not null. When a passenger
                    // has no frequent flyer info, no block is sent.
                    FrequentFlyerRequest(
                        it.company?.iataCompanyCode.orEmpty(),
                        it.number
                    )
                },
                passenger.passengerType.name,
                PersonalInfo(
                    passenger.name.value.orEmpty(),
                    passenger.surname.value.orEmpty(),
                    passenger.lastSurname.value,
                    passenger.title.value?.uppercase(Locale.ROOT)
                        .takeIf { passenger.title.mandatory },
                    passenger.gender.value.takeIf { passenger.gender.mandatory },
                    (passenger.mandatoryDocument?.birthDate?.value?.toString() ?: passenger.birthDate.value?.toString()).takeIf { passenger.mandatoryDocument?.birthDate?.mandatory == true || passenger.birthDate.mandatory == true }
                ),
                passenger.passengerId,
                passenger.mandatoryDocument?.let { document ->
                    IdInfoRequest(
                        document.type.code,
                        if (document.number.value.isNullOrBlank()) "" else document.number.value.toString()
                    )
                },
                if (discountsApplied.any { it.isResident() })
                    ResidentDiscountInfo(
                        with(passenger.municipalityCode) {
                            // The chosen municipality is resolved by position: its index in
                            // valueOptions picks the entry at the same index in
                            // valueOptionsAlternative. For example, value B with options [A, B]
                            // and alternatives [x, y] yields y. A value not in the options gives
                            // index -1, so getOrNull returns null and an empty string is sent.
                            valueOptions?.indexOf(value)
                                ?.let {
                                    valueOptionsAlternative?.getOrNull(
                                        it
                                    )
                                }
                        }.orEmpty()
                    )
                else null,
                if (discountsApplied.any { it.isLargeFamily() })
                    LargeFamilyDiscountInfo(
                        with(passenger.communityCode) {
                            // The community code uses the same index lookup, and an unmatched
                            // value or a missing list also ends as an empty string.
                            valueOptions?.indexOf(value)
                                ?.let {
                                    valueOptionsAlternative?.getOrNull(
                                        it
                                    )
                                }
                        }.orEmpty(),
                        passenger.largeFamilyNumber.value?.toString().orEmpty()
                    )
                else null,
                passenger.relatedPassengerId.ifEmpty { null }
            )
        }

    /**
     * discountsApplied only decides whether the resident and large family blocks are attached, not
     * what they contain.
     */
    data class Input(
        val passengersSecurityInfo: List<PassengerSecurityInfoSpec>,
        val primaryContactInfoRequest: OrderRequest.PrimaryContactInfoRequest,
        val offerItems: List<OrderOfferItemRequest>,
        val selectedOfferId: String?,
        val responseId: String,
        val onHold: Boolean,
        val discountsApplied: List<DiscountModel>
    )
}
