/*
 * Screen state: a title, the fare-family cards to choose from and the currently selected total
 * price.
 */
package com.quanorex.booking.upselling.logic.viewModels

import com.quanorex.common.payment.common.logic.viewmodel.TotalPriceViewModel

class UpsellingViewModel(
    val title: String,
    val upsellingOfferViewModels: List<UpsellingOfferViewModel>,
    val currentSelectedPrice : TotalPriceViewModel
)
