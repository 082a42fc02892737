/*
 * Builds the discount-code view model from presenter state, wrapping a single text field
 * identified by the DISCOUNT_CODE id.
 */
package com.quanorex.common.payment.discounts.logic.viewModels.builders

import com.quanorex.common.payment.discounts.logic.state.DiscountPresenterState
import com.quanorex.common.payment.discounts.logic.viewModels.DiscountCodeViewModel
import com.quanorex.common.payment.discounts.ui.DiscountsViewController
import com.quanorex.core.ui.viewModels.TextFieldViewModel
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.FormValidatorUtils
import javax.inject.Inject

class DiscountCodeViewModelBuilder @Inject constructor(val formValidatorUtils: FormValidatorUtils) {

    fun build(discountPresenterState: DiscountPresenterState): DiscountCodeViewModel {
        return DiscountCodeViewModel(
            discountCode =  getDiscountCodeField(discountPresenterState)
        )
    }

    /**
     * The field is shown dirty only once the form is submitted. Its value is the cleaned voucher
     * string, but validity checks the raw code: null or "" gives invalid and any other text gives
     * valid. The erase icon is always on.
     */
    private fun getDiscountCodeField(discountPresenterState: DiscountPresenterState): TextFieldViewModel {
        return TextFieldViewModelBuilder(DiscountsViewController.Id.DISCOUNT_CODE.name)
            .setDirty(discountPresenterState.isSubmitted)
            .setValue(formValidatorUtils.cleanVoucherString(discountPresenterState.discountCode))
            .setValid(!discountPresenterState.discountCode.isNullOrEmpty())
            .setEraseIcon(true)
            .build()
    }
}
