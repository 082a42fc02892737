/*
 * Turns the discounts presenter state and the payment-methods response into the DiscountsViewModel
 * that the discounts screen binds. The Avios and voucher sub-models are built by their own
 * builders only when the matching availability flag in the response is set. The picker's option
 * list has one entry per available type, Avios first. The switch visibility comes from the count
 * of availableDiscounts, separately from those flags. Every path dereferences
 * paymentMethodsResponse with !!, so it must be present before build is called.
 */
package com.quanorex.common.payment.discounts.logic.viewModels.builders

import com.quanorex.android.R
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.common.payment.common.net.request.paymentMethod.DiscountType
import com.quanorex.common.payment.discounts.logic.state.DiscountPresenterState
import com.quanorex.common.payment.discounts.logic.viewModels.AviosDiscountViewModel
import com.quanorex.common.payment.discounts.logic.viewModels.DiscountCodeViewModel
import com.quanorex.common.payment.discounts.logic.viewModels.DiscountsViewModel
import com.quanorex.common.payment.discounts.ui.DiscountsViewController
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.builders.PickerFieldViewModelBuilder
import com.quanorex.core.utils.LocalizationUtils
import javax.inject.Inject

class DiscountsViewModelBuilder @Inject constructor(
    private val aviosDiscountViewModelBuilder: AviosDiscountViewModelBuilder,
    private val discountCodeViewModelBuilder: DiscountCodeViewModelBuilder,
    private val localizationUtils: LocalizationUtils) {

    /**
     * Each sub-model reads availability from the same response. selectedDiscountType passes
     * through unchanged as the active type, even when that type is not available.
     */
    fun build(presenterState: DiscountPresenterState, suitableForPaymentState: SuitableForPaymentState): DiscountsViewModel {
        val selectedDiscountType = presenterState.selectedDiscountType
        val paymentMethodsResponse = suitableForPaymentState.paymentMethodsResponse

        // Counts availableDiscounts, not the Avios and voucher flags. Two entries give 2 > 1 and
        // show the type switch; one entry hides it. A null response or list throws
        // NullPointerException.
        val showDiscountSwitch = paymentMethodsResponse!!.availableDiscounts!!.size > 1

        val discountTypeViewModel = getDiscountTypeField(suitableForPaymentState, presenterState)

        return DiscountsViewModel(
            discountTypeField = discountTypeViewModel,
            discountTypeActive = selectedDiscountType,
            aviosDiscountViewModel = getAviosDiscountViewModel(presenterState, suitableForPaymentState),
            discountCodeViewModel = getDiscountCodeViewModel(presenterState, suitableForPaymentState),
            shouldShowDiscountSwitch = showDiscountSwitch
        )
    }

    /**
     * Null when Avios is unavailable. The activity's AVIOS branch needs this to be non-null
     * whenever Avios is the active type.
     */
    private fun getAviosDiscountViewModel(presenterState: DiscountPresenterState, suitableForPaymentState: SuitableForPaymentState): AviosDiscountViewModel? {
        val paymentMethodsResponse = suitableForPaymentState.paymentMethodsResponse

        return if (paymentMethodsResponse!!.isAviosAvailable) aviosDiscountViewModelBuilder.build(presenterState, suitableForPaymentState)
        else null
    }

    /**
     * Null when vouchers are unavailable, which makes the activity hide the code view.
     */
    private fun getDiscountCodeViewModel(presenterState: DiscountPresenterState, suitableForPaymentState: SuitableForPaymentState): DiscountCodeViewModel? {
        val paymentMethodsResponse = suitableForPaymentState.paymentMethodsResponse

        return if (paymentMethodsResponse!!.isVoucherAvailable) discountCodeViewModelBuilder.build(presenterState)
        else null
    }

    /**
     * Builds the type picker. The option list holds only available types, Avios first and then
     * voucher. Each option is identified by its type's name and labelled with a localized string.
     */
    private fun getDiscountTypeField(suitableForPaymentState: SuitableForPaymentState, presenterState: DiscountPresenterState): PickerFieldViewModel {

        val paymentMethodsResponse = suitableForPaymentState.paymentMethodsResponse
        var aviosSelectable: PickerSelectable? = null
        var voucherSelectable: PickerSelectable? = null
        var selectable: PickerSelectable? = null

        val pickerSelectables = mutableListOf<PickerSelectable>()

        if (paymentMethodsResponse!!.isAviosAvailable) {
            aviosSelectable = PickerSelectable(DiscountType.AVIOS.name,
                DiscountType.AVIOS,
                localizationUtils.get(R.string.option_avios),
                false)
            pickerSelectables += aviosSelectable
        }

        if (paymentMethodsResponse.isVoucherAvailable) {
            voucherSelectable = PickerSelectable(DiscountType.VOUCHER.name,
                DiscountType.VOUCHER,
                localizationUtils.get(R.string.option_discount_code),
                false)
            pickerSelectables += voucherSelectable
        }

        // The selected option stays null when its discount type is not available
        if ( presenterState.selectedDiscountType == DiscountType.AVIOS ) selectable = aviosSelectable

        // The two checks run in sequence but cannot both match. Any other selected type leaves no
        // option selected.
        if (presenterState.selectedDiscountType == DiscountType.VOUCHER) selectable = voucherSelectable

        // For example, with only vouchers available and AVIOS selected, the list has one voucher
        // option and the value is null.
        return PickerFieldViewModelBuilder(DiscountsViewController.Id.DISCOUNT_TYPE.name)
            .setValue(selectable)
            .setValueList(pickerSelectables)
            .build()
    }

}
