/*
 * Holds the text field shown by the discount-code view.
 */
package com.quanorex.common.payment.discounts.logic.viewModels

import com.quanorex.core.ui.viewModels.TextFieldViewModel

class DiscountCodeViewModel (val discountCode: TextFieldViewModel?)
