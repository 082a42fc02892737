/*
 * Builds the voluntary-refund dashboard's display data: two bullet lists that split refund
 * concepts into refundable and non-refundable, and four formatted money amounts. buildUiModel
 * first branches on less24Hours. Inside that window every concept present in the order is listed
 * as refundable. Otherwise each concept is placed by slice refundability, the YQ tax flags and the
 * order's extra items, and getSliceInfo supplies a route and fare-family label for bullets that
 * refer to a single slice. getMainConcepts works on its own from the order price and the reshop
 * differential; the class keeps no state, so the two public methods can be called in any order.
 */
package com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.UiText.StringResource
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.common.FareFamilyConditionModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.order.Order.ItemType
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.FareBasisRefundInfo
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.TaxesRefundInfo.TaxRefundType
import com.quanorex.android.domain.mmb.voluntaryrefund.entities.VoluntaryRefundInfoModel
import com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard.RefundDashboardViewModel.MainRefundConceptsUiModel
import com.quanorex.android.features.mmb.features.voluntaryrefund.dashboard.RefundDashboardViewModel.RefundableInfoUiModel
import javax.inject.Inject
import kotlin.math.absoluteValue

class RefundDashboardUIModelBuilder @Inject constructor() {

    /**
     * Bullets are appended in a fixed order: flights, airport taxes, operator charges, baggage,
     * seats, priority boarding, then service fees, so each list keeps that order. Fare-family
     * conditions and the credit-card fee come from importOrderModel; every other order item is
     * read from voluntaryRefundInfoModel.order.
     */
    fun buildUiModel(
        voluntaryRefundInfoModel: VoluntaryRefundInfoModel,
        importOrderModel: ImportOrderModel
    ): RefundableInfoUiModel {
        val refundableList = mutableListOf<BulletItem>()
        val nonRefundableList = mutableListOf<BulletItem>()


        // Inside the 24-hour window, flights and airport taxes are always added as refundable.
        // Nothing is put in the non-refundable list here; only the service-fee check at the end
        // can add to it.
        if (voluntaryRefundInfoModel.less24Hours) {
            refundableList.add(
                BulletItem(
                    concept = StringResource(R.string.label_flights)
                )
            )

            refundableList.add(
                BulletItem(
                    concept = StringResource(R.string.label_airport_taxes)

                )
            )

            // Only the presence of a YQ entry is checked in this branch; its refundable and
            // parcial flags are not consulted.
            val taxRefund =
                voluntaryRefundInfoModel.listTaxedRefundInfo.firstOrNull { it.type == TaxRefundType.YQ }

            taxRefund?.let {
                refundableList.add(
                    BulletItem(
                        concept = StringResource(R.string.label_operator_charges)
                    )
                )
            }

            // find stops at the first matching item, so an order with several baggage items still
            // yields one bullet; the same holds for seats and priority boarding.
            voluntaryRefundInfoModel.order.orderItems.find { it.type == ItemType.BAGGAGE }
                ?.let {
                    refundableList.add(
                        BulletItem(
                            concept = StringResource(R.string.title_baggages)
                        )
                    )
                }

            voluntaryRefundInfoModel.order.orderItems.find { it.type == ItemType.SEAT }
                ?.let {
                    refundableList.add(
                        BulletItem(
                            concept = StringResource(R.string.label_seats_refunds)
                        )
                    )
                }
            voluntaryRefundInfoModel.order.orderItems.find { it.type == ItemType.PRIORITY_BOARDING }
                ?.let {
                    refundableList.add(
                        BulletItem(
                            concept = StringResource(R.string.label_upselling_card_economy6)
                        )
                    )
                }

        } else {
            // An empty slice list counts as fully refundable, so it yields one plain flights
            // bullet with no route detail. Two slices that are both refundable give the same
            // single bullet.
            if (voluntaryRefundInfoModel.listFareBasisRefundInfo.isEmpty() || voluntaryRefundInfoModel.listFareBasisRefundInfo
                    .all { it.isRefundableFlight }
            ) {
                refundableList.add(

                    BulletItem(
                        concept = StringResource(R.string.label_flights)
                    )
                )
            } else if (voluntaryRefundInfoModel.listFareBasisRefundInfo.all { !it.isRefundableFlight }) {
                // Reached only when the list is non-empty and no slice is refundable, because the
                // empty case was taken above.
                nonRefundableList.add(
                    BulletItem(
                        concept = StringResource(R.string.label_flights)
                    )
                )
            } else {
                // Mixed case: one flight bullet per slice, labelled with its route. For example,
                // slice A refundable and slice B not gives one bullet in each list.
                voluntaryRefundInfoModel.listFareBasisRefundInfo.forEach { sliceInfo ->
                    val sliceInfoText = getSliceInfo(
                        voluntaryRefundInfoModel,
                        sliceInfo,
                        importOrderModel.fareFamilyConditions
                    )

                    if (sliceInfo.isRefundableFlight) {
                        refundableList.add(
                            BulletItem(
                                concept = StringResource(R.string.label_flight),
                                detail = sliceInfoText
                            )
                        )
                    } else {
                        nonRefundableList.add(
                            BulletItem(
                                concept = StringResource(R.string.label_flight),
                                detail = sliceInfoText
                            )
                        )
                    }
                }
            }


            // Airport taxes always get exactly one bullet, in whichever list the result of
            // hasTaxRefundable selects.
            if (voluntaryRefundInfoModel.hasTaxRefundable()) {
                refundableList.add(
                    BulletItem(
                        concept = StringResource(R.string.label_airport_taxes)

                    )
                )
            } else {
                nonRefundableList.add(
                    BulletItem(
                        concept = StringResource(R.string.label_airport_taxes)

                    )
                )
            }

            // Without a YQ entry, operator charges are left out of both lists.
            val taxRefund =
                voluntaryRefundInfoModel.listTaxedRefundInfo.firstOrNull { it.type == TaxRefundType.YQ }
            taxRefund?.let {

                // Slice count picks the case. An empty slice list matches none of the three flags,
                // so the when below adds nothing for it.
                val isDirectFlight = voluntaryRefundInfoModel.listFareBasisRefundInfo.size == 1
                val isOneStopFlight = voluntaryRefundInfoModel.listFareBasisRefundInfo.size == 2
                val isMultidestinationFlight = voluntaryRefundInfoModel.listFareBasisRefundInfo.size > 2

                // The two filters split the same list, so every slice lands in exactly one of
                // them.
                val refundableSlices = voluntaryRefundInfoModel.listFareBasisRefundInfo.filter {
                    it.isRefundableFlight
                }

                val nonRefundableSlices = voluntaryRefundInfoModel.listFareBasisRefundInfo.filter {
                    !it.isRefundableFlight
                }

                when {

                    // With one slice, placement depends only on taxRefund.refundable, not on the
                    // slice's own flag.
                    isDirectFlight -> {
                        // Direct Flight
                        if (taxRefund.refundable)
                            refundableList.add(
                                BulletItem(
                                    concept = StringResource(R.string.label_operator_charges)

                                )
                            )
                        else {
                            nonRefundableList.add(
                                BulletItem(
                                    concept = StringResource(R.string.label_operator_charges)
                                )
                            )
                        }
                    }
                    // Three branches, checked in order. Any other combination adds no
                    // operator-charges bullet. For example, refundable YQ with parcial false and
                    // one non-refundable slice matches none of them.
                    isOneStopFlight -> {
                        // One Stop
                        if (!taxRefund.refundable) {
                            nonRefundableList.add(

                                BulletItem(
                                    concept = StringResource(R.string.label_operator_charges)

                                )
                            )
                        } else if (taxRefund.refundable && nonRefundableSlices.isEmpty()) {
                            refundableList.add(
                                BulletItem(
                                    concept = StringResource(R.string.label_operator_charges)
                                )
                            )
                        } else if (taxRefund.refundable && taxRefund.parcial && refundableSlices.isNotEmpty()) {
                            // Partial refund over two slices: each list gets one bullet labelled
                            // with the first slice from its side. With one refundable slice and
                            // one non-refundable slice, that is one bullet per list.
                            val nonRefundableSliceText = getSliceInfo(
                                voluntaryRefundInfoModel,
                                nonRefundableSlices.first(),
                                importOrderModel.fareFamilyConditions
                            )
                            nonRefundableList.add(
                                BulletItem(
                                    concept = StringResource(R.string.label_operator_charges),
                                    detail = nonRefundableSliceText
                                )
                            )
                            val refundableSliceText = getSliceInfo(
                                voluntaryRefundInfoModel,
                                refundableSlices.first(),
                                importOrderModel.fareFamilyConditions
                            )
                            refundableList.add(
                                BulletItem(
                                    concept = StringResource(R.string.label_operator_charges),
                                    detail = refundableSliceText
                                )
                            )
                        }
                    }
                    // Placement here follows the slices' flags only; taxRefund.refundable is not
                    // read for three or more slices.
                    isMultidestinationFlight -> {
                        // Multidestination
                        if (voluntaryRefundInfoModel.listFareBasisRefundInfo.all { it.isRefundableFlight }) {
                            refundableList.add(
                                BulletItem(
                                    concept = StringResource(R.string.label_operator_charges)
                                )
                            )
                        } else {
                            // Mixed slices give one labelled operator-charges bullet per slice,
                            // with refundable slices listed first, then non-refundable ones.
                            if (refundableSlices.isNotEmpty() && nonRefundableSlices.isNotEmpty()) {
                                refundableSlices.forEach { sliceInfo ->
                                    val sliceInfoText = getSliceInfo(
                                        voluntaryRefundInfoModel,
                                        sliceInfo,
                                        importOrderModel.fareFamilyConditions
                                    )

                                    BulletItem(

                                        concept = StringResource(R.string.label_operator_charges),
                                        detail = sliceInfoText
                                    ).let {
                                        refundableList.add(it)
                                    }
                                }
                                nonRefundableSlices.forEach { sliceInfo ->
                                    val sliceInfoText = getSliceInfo(
                                        voluntaryRefundInfoModel,
                                        sliceInfo,
                                        importOrderModel.fareFamilyConditions
                                    )

                                    BulletItem(

                                        concept = StringResource(R.string.label_operator_charges),
                                        detail = sliceInfoText
                                    ).let {
                                        nonRefundableList.add(it)
                                    }
                                }
                            } else if (voluntaryRefundInfoModel.listFareBasisRefundInfo.none { it.isRefundableFlight }) {
                                nonRefundableList.add(
                                    BulletItem(
                                        concept = StringResource(R.string.label_operator_charges)
                                    )
                                )
                            }
                        }
                    }
                }
            }


            // Outside the 24-hour window, any baggage, seat or priority-boarding item is always
            // listed as non-refundable, whatever the slice or tax flags say.
            if (voluntaryRefundInfoModel.order.orderItems.find { it.type == ItemType.BAGGAGE } != null) {
                nonRefundableList.add(
                    BulletItem(
                        concept = StringResource(R.string.title_baggages)

                    )
                )
            }
            if (voluntaryRefundInfoModel.order.orderItems.find { it.type == ItemType.SEAT } != null) {
                nonRefundableList.add(
                    BulletItem(
                        concept = StringResource(R.string.label_seats_refunds)

                    )
                )
            }
            if (voluntaryRefundInfoModel.order.orderItems.find { it.type == ItemType.PRIORITY_BOARDING } != null) {
                nonRefundableList.add(
                    BulletItem(
                        concept = StringResource(R.string.label_upselling_card_economy6)

                    )
                )
            }
        }

        // Applies in both windows and reads importOrderModel.order rather than
        // voluntaryRefundInfoModel.order; a credit-card fee is always non-refundable.
        if (importOrderModel.order.orderItems.find { it.type == ItemType.CREDIT_CARD_FEE } != null) {
            nonRefundableList.add(

                BulletItem(
                    concept = StringResource(R.string.label_service_fees)

                )
            )
        }

        return RefundableInfoUiModel(
            listRefundable = refundableList,
            listNotRefundable = nonRefundableList
        )
    }

    /**
     * Finds the order slice whose id matches sliceId and takes the fare-family code from its first
     * segment's cabin. It looks up the matching commercial name and formats a label such as "AAA -
     * BBB Name". If no condition matches, the name part is empty and the label ends in a space. If
     * no slice matches, an empty text is returned.
     */
    private fun getSliceInfo(
        voluntaryRefundInfoModel: VoluntaryRefundInfoModel,
        sliceInfo: FareBasisRefundInfo,
        fareFamilyConditions: List<FareFamilyConditionModel>
    ): UiText {
        return voluntaryRefundInfoModel.order.slices.firstOrNull { it.id == sliceInfo.sliceId }
            ?.let { slice ->
                val fareFamilyFirstFact = slice.segments.firstOrNull()?.cabinModel?.fareFamily

                val fareFamilyCondition =
                    fareFamilyConditions.firstOrNull { it.commercialCode == fareFamilyFirstFact }
                "${slice.departureCityCode} - ${slice.arrivalCityCode} ${fareFamilyCondition?.commercialName ?: ""}".asUiText()
            }
            ?: "".asUiText()
    }

    /**
     * Returns four amounts: total, extras, penalty and refund. Each is formatted with
     * CurrencyUtils.getAsString in the currency that contextMetadata resolves for the order's
     * currency string.
     */
    fun getMainConcepts(
        voluntaryRefundInfoModel: VoluntaryRefundInfoModel
    ): MainRefundConceptsUiModel {
        val voluntaryCurrency = voluntaryRefundInfoModel.contextMetadata
            .getCurrencyForCodeOrFirst(voluntaryRefundInfoModel.order.price.currencyString)

        // Absolute values are taken so the sign stored in the source amounts does not change the
        // arithmetic below.
        val totalAmount = voluntaryRefundInfoModel.order.price.total.absoluteValue
        val differenceTotalAndRefundFea =
            voluntaryRefundInfoModel.reshopDifferential.refundPrice.fare.absoluteValue
        val penaltyPrice = voluntaryRefundInfoModel.reshopDifferential.penalty.fare.absoluteValue

        // Inside 24 hours, extras are -(total - refund fare). For example, total 200 and refund
        // 150 give -50. The refund line here formats reshopDifferential.refundPrice.fare as it is,
        // without absoluteValue.
        return if (voluntaryRefundInfoModel.less24Hours) {
            val totalPrice = UiText.DynamicString(CurrencyUtils.getAsString(totalAmount, voluntaryCurrency))
            val extrasPrice =
                UiText.DynamicString(
                    CurrencyUtils.getAsString((totalAmount - differenceTotalAndRefundFea) * -1, voluntaryCurrency)
                )
            val penalizationPrice =
                UiText.DynamicString(CurrencyUtils.getAsString(0.0, voluntaryCurrency)) //No penalization fee for less24Hours
            val refundPrice =
                UiText.DynamicString(
                    CurrencyUtils.getAsString(
                        voluntaryRefundInfoModel.reshopDifferential.refundPrice.fare,
                        voluntaryCurrency
                    )
                )

            MainRefundConceptsUiModel(
                totalPrice,
                extrasPrice,
                penalizationPrice,
                refundPrice
            )
        } else {
            val totalPrice = UiText.DynamicString(CurrencyUtils.getAsString(totalAmount, voluntaryCurrency))
            // Outside 24 hours, the penalty is also taken out of extras. For example, total 200,
            // refund 120 and penalty 30 give extras -50, so the magnitudes 50 + 30 + 120 add back
            // up to the total of 200.
            val extrasPrice =
                UiText.DynamicString(
                    CurrencyUtils.getAsString(
                        -1 * (totalAmount - differenceTotalAndRefundFea - penaltyPrice),
                        voluntaryCurrency
                    )
                )
            // Penalty and refund are shown as absolute values here, unlike the signed refund fare
            // used in the 24-hour branch.
            val penalizationPrice = UiText.DynamicString(CurrencyUtils.getAsString(penaltyPrice, voluntaryCurrency))
            val refundPrice = UiText.DynamicString(CurrencyUtils.getAsString(differenceTotalAndRefundFea, voluntaryCurrency))

            MainRefundConceptsUiModel(
                totalPrice,
                extrasPrice,
                penalizationPrice,
                refundPrice
            )
        }
    }
}
