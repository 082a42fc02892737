/*
 * Carries everything the discounts screen binds in one update: the type picker, the active type,
 * the optional Avios and code sub-models, and whether the type switch is shown.
 */
package com.quanorex.common.payment.discounts.logic.viewModels

import com.quanorex.common.payment.common.net.request.paymentMethod.DiscountType
import com.quanorex.core.ui.viewModels.PickerFieldViewModel

class DiscountsViewModel (val discountTypeField: PickerFieldViewModel,
                          val discountTypeActive: DiscountType,
                          val aviosDiscountViewModel: AviosDiscountViewModel?,
                          val discountCodeViewModel: DiscountCodeViewModel?,
                          val shouldShowDiscountSwitch: Boolean)
