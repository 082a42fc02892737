/*
 * Holds the display state of one cabin's bid option: the slider and text input models, the bid
 * status with its message, and the earlier bid with its currency.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids.model

import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.slider.SliderModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.common.Currency

/**
 * sliderModel may be null, and the earlier bid is kept both as the alreadyBid flag and as the raw
 * previousBidValue, apart from the bidOffered text.
 */
data class BidOptionUiModel(
  val sliderModel: SliderModel?,
  val alreadyBid: Boolean,
  val bidOffered: UiText,
  val bidStatus: AncillariesModel.AncillaryModel.BidStatus,
  val bidStatusMessage: UiText,
  val cabin: AncillariesModel.AncillaryModel.CabinType,
  val previousBidValue: Double,
  val currency: Currency,
  val inputTextModel: FormInputModel.InputTextModel,
  val bidLevel: BidOfferLevel,
)
