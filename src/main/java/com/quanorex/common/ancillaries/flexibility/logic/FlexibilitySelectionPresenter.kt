/*
 * Drives a screen where the user picks one flexibility offer and adds it. Offers, prices and the
 * currency come from the ancillaries response held in the shared SuitableForAncillariesState. The
 * selected subtype and three expand flags are kept here. Every user action changes that state and
 * then rebuilds the whole view model through build() and pushes it to the view. afterAttach must
 * run first, since it seeds the selection from any pending flexibility item. onAddFlexibility
 * sends the selected subtype through AddAncillaryUseCase and finishes on success or shows the
 * error on failure.
 */
package com.quanorex.common.ancillaries.flexibility.logic

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.entities.ancillaries.FlexibilityAncillaryTypeRequest
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.checkin.net.listeners.ExpirableListener
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.flexibility.ui.FlexibilityViewController
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.ass.responses.ancillaries.FlexibilityAncillaryItem.FlexibilitySubtype
import com.quanorex.core.utils.CurrencyUtils
import com.quanorex.core.utils.IberiaBigDialogViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class FlexibilitySelectionPresenter(
    val suitableForAncillariesState: SuitableForAncillariesState,
    val localizationUtils: LocalizationUtils,
    val currencyUtils: CurrencyUtils,
    val ancillariesManager: AncillariesManager,
    private val addAncillaryUseCase: AddAncillaryUseCase,
) : BasePresenter<FlexibilityViewController>(), ExpirableListener {

    /**
     * Subtype string of the chosen offer, or null when nothing is chosen; build() marks the offer
     * whose subtype equals it as selected and prices the button from it.
     */
    private var typeSelected: String? = null
    /**
     * Expand flags, one per offer card, flipped by onFlexibilityExpanded and read by build() on
     * the next rebuild; they start collapsed and are not persisted.
     */
    private var moneyBackExtended = false
    private var packExtended = false
    private var flightChangeExtended = false

    override fun afterAttach() {
        // A pending flexibility item in the summary restores its subtype as the selection, so
        // returning to the screen shows the earlier choice; with no pending item the selection
        // stays null.
        typeSelected =
            suitableForAncillariesState.ancillariesSummaryResponse!!.flexibilityPendingItem()?.subtype

        getView()!!.update(build())
    }

    /**
     * Rebuilds the full list from scratch on each call, so the result reflects the current
     * selection and expand flags without incremental updates.
     */
    private fun build(): FlexibilitySelectionViewModel {
        val ancillariesResponse = suitableForAncillariesState.ancillariesResponse!!
        val ancillary = ancillariesResponse.flexibilityAncillary!!
        val currency = ancillariesResponse.getCurrencyFor(
            "FLEXIBILITY_ON_DEMAND"
        )
        // Offers whose status is not available map to null and are dropped by mapNotNull, so they
        // never appear as cards.
        val flexibilityOffers = ancillary.flexibilityAncillaries!!.mapNotNull {
            if (it.status.isAvailable()) {
                // FLIGHT_CHANGE and FLEXIBILITY_PACK get their own texts; any other subtype,
                // VOUCHER_REFUND included, falls to the refund layout and uses moneyBackExtended.
                when (it.subtype) {
                    "FLIGHT_CHANGE" -> {
                        FlexibilityOfferViewModel(
                            listOf(
                                localizationUtils.get(R.string.label_flexibility_first_change_point1),
                                localizationUtils.get(R.string.label_flexibility_first_change_point2),
                                localizationUtils.get(R.string.label_flexibility_first_change_point3)
                            ),
                            localizationUtils.get(R.string.label_flexibility_first_change_desc),
                            currencyUtils.getAsString(it.total, currency),
                            it.description,
                            it.subtype, typeSelected == it.subtype, flightChangeExtended, false
                        )
                    }
                    "FLEXIBILITY_PACK" -> {
                        FlexibilityOfferViewModel(
                            listOf(
                                localizationUtils.get(R.string.label_flexibility_pack_info1),
                                localizationUtils.get(R.string.label_flexibility_partial_refund)
                            ),
                            localizationUtils.get(R.string.label_flexibility_partial_refund_desc),
                            currencyUtils.getAsString(it.total, currency),
                            it.description,
                            it.subtype, typeSelected == it.subtype, packExtended, false,
                            localizationUtils.get(R.string.label_flexibility_pack_info2)
                        )
                    }
                    else -> {
                        FlexibilityOfferViewModel(
                            listOf(
                                if(it.percentage == null || it.percentage == 0.0) {
                                    localizationUtils.get(R.string.label_flexibility_partial_refund_point1_neutral)
                                } else {
                                    localizationUtils.get(R.string.label_flexibility_partial_refund_point1)
                                        .replace("{{percentage}}", "${it.percentage!!.toInt()}%")
                                },
                                localizationUtils.get(R.string.label_flexibility_partial_refund_point2)
                            ),
                            localizationUtils.get(R.string.label_flexibility_partial_refund_desc),
                            currencyUtils.getAsString(it.total, currency),
                            it.description,
                            it.subtype, typeSelected == it.subtype, moneyBackExtended, false
                        )
                    }
                }
            } else {
                null
            }
        }

        // Button shows the selected offer's total, e.g. 25.0 formatted in the flexibility
        // currency; with no selection, or a selection missing from the list, it shows 0.0 in that
        // currency.
        val buttonPrice = if (typeSelected != null) {
            val priceCurrency =
                ancillary.flexibilityAncillaries!!.firstOrNull { it.subtype == typeSelected }?.total ?: 0.0
            currencyUtils.getAsString(priceCurrency, currency)
        } else {
            currencyUtils.getAsString(0.0, currency)
        }

        return FlexibilitySelectionViewModel(
            flexibilityOffers,
            buttonPrice
        )
    }

    /**
     * No state check is made; the presenter reports its required state as present unconditionally.
     */
    override fun hasRequiredState() = true

    fun onAddFlexibility() {
        // With no selection nothing is sent and no loading indicator is shown.
        if (typeSelected.isNullOrEmpty()) return
        showLoading()
        launch {
            // The request carries one item: the flexibility category paired with the selected
            // subtype, under the current flow id.
            val input = AddAncillaryUseCase.Input(
                suitableForAncillariesState.flowId,
                listOf(
                    FlexibilityAncillaryTypeRequest(
                        "FLEXIBILITY_ON_DEMAND",
                        typeSelected!!
                    )
                )
            )
            val result = addAncillaryUseCase.execute(input)
            if (result is Either.Success) {
                hideLoading()
                // The shared state is flagged as needing an ancillaries update before the screen
                // is finished, so whoever reads that state next sees the change.
                suitableForAncillariesState.ancillariesUpdateNeeded = true
                finish()
            }
            if (result is Either.Failure) {
                val error = result.error
                // The error is shown on the main thread
                launch(Dispatchers.Main) {
                    hideLoading()
                    getView()!!.showError(error.message)
                }
            }
        }
    }

    /**
     * Replaces any previous choice; choosing the same subtype again keeps it selected rather than
     * clearing it.
     */
    fun onFlexibilitySelected(type: String) {
        typeSelected = type
        getView()!!.update(build())
    }

    fun onBackButtonClick() {
        getView()!!.finish()
    }

    /**
     * Expiry only hides the loading indicator; selection and view state are left as they are.
     */
    override fun onExpired(error: HttpClientError) {
        hideLoading()
    }

    /**
     * Shows the selected offer's description and total in the same currency as build(); does
     * nothing when no selection exists.
     */
    fun showPrice() {
        if (typeSelected == null) return

        val offer =
            suitableForAncillariesState.ancillariesResponse!!.flexibilityAncillary!!.flexibilityAncillaries!!.firstOrNull { it.subtype == typeSelected }

        getView()!!.showPrice(
            offer!!.description,
            currencyUtils.getAsString(
                offer.total,
                suitableForAncillariesState.ancillariesResponse!!.getCurrencyFor("FLEXIBILITY_ON_DEMAND")
            )
        )
    }

    fun onFlexibilityExpanded(type: String) {
        // The type must be the name of a FlexibilitySubtype constant, because valueOf throws for
        // any other string; constants without a card fall to the empty branch and only trigger a
        // rebuild.
        when (FlexibilitySubtype.valueOf(type)) {
            FlexibilitySubtype.FLIGHT_CHANGE -> flightChangeExtended = !flightChangeExtended
            FlexibilitySubtype.VOUCHER_REFUND -> moneyBackExtended = !moneyBackExtended
            FlexibilitySubtype.FLEXIBILITY_PACK -> packExtended = !packExtended
            else -> {}
        }
        getView()!!.update(build())
    }

    fun onKnowMoreClicked(type: String) {
        // Only VOUCHER_REFUND gets the refund dialog; every other type, FLEXIBILITY_PACK included,
        // gets the flight-change dialog.
        if (type == FlexibilitySubtype.VOUCHER_REFUND.name) {
            val offer =
                suitableForAncillariesState.ancillariesResponse!!.flexibilityAncillary!!.flexibilityAncillaries!!.firstOrNull {
                    it.subtype == FlexibilitySubtype.VOUCHER_REFUND.name
                }

            getView()?.showBigAlert(
                IberiaBigDialogViewModel(
                    localizationUtils.get(R.string.title_partial_refund),
                    listOf(
                        if (offer!!.percentage == null || offer.percentage == 0.0) {
                            localizationUtils.get(R.string.modal_flexibility_partial_refund_point1_neutral)
                        } else {
                            localizationUtils.get(R.string.modal_flexibility_partial_refund_point1)
                                .replace("{{percentage}}", "${offer.percentage?.toInt()}%")
                        },
                        localizationUtils.get(R.string.modal_flexibility_partial_refund_point2),
                        localizationUtils.get(R.string.modal_flexibility_partial_refund_point3),
                        localizationUtils.get(R.string.modal_flexibility_partial_refund_point4),
                        localizationUtils.get(R.string.modal_flexibility_partial_refund_point5),
                        localizationUtils.get(R.string.modal_flexibility_partial_refund_point6),
                        localizationUtils.get(R.string.modal_flexibility_partial_refund_point7)
                    ),
                    localizationUtils.get(R.string.button_accept),
                    {
                        // The accept button's callback only closes the dialog.
                        it.dismiss()
                    },
                    image = R.drawable.ic_refund
                )
            )
        } else {
            getView()!!.showBigAlert(
                IberiaBigDialogViewModel(
                    localizationUtils.get(R.string.label_flexibility_first_change),
                    listOf(
                        localizationUtils.get(R.string.modal_flexibility_flight_change_point1),
                        localizationUtils.get(R.string.modal_flexibility_flight_change_point2),
                        localizationUtils.get(R.string.modal_flexibility_flight_change_point3),
                        localizationUtils.get(R.string.modal_flexibility_flight_change_point4),
                        localizationUtils.get(R.string.modal_flexibility_flight_change_point5)
                    ),
                    localizationUtils.get(R.string.button_accept),
                    {
                        // As in the refund dialog, accepting just dismisses it without changing
                        // selection.
                        it.dismiss()
                    },
                    image = R.drawable.ic_airshuttle_change
                )
            )
        }
    }
}
