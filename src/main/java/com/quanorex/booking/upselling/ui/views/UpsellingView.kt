/*
 * Hosts the list of upsell offer rows, a total price view and a submit button. bind builds one row
 * per offer, wires each row's selection to upsellingOfferClicked and makes submit pass every
 * selected offer to upsellingOfferDecided. Both listeners are lateinit, so they must be set before
 * the user clicks.
 */
package com.quanorex.booking.upselling.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.quanorex.android.databinding.ViewUpsellingBinding
import com.quanorex.booking.upselling.logic.viewModels.UpsellingOfferViewModel
import com.quanorex.booking.upselling.logic.viewModels.UpsellingViewModel
import com.quanorex.core.ui.base.ImpCustomViewGroup
import com.quanorex.core.ui.views.collection.SimpleCollectionView

class UpsellingView: ImpCustomViewGroup<UpsellingViewModel, ViewUpsellingBinding> {

	lateinit var upsellingOfferClicked: (Int) -> Unit
	private lateinit var viewModel: UpsellingViewModel
	private lateinit var upsellingOfferDecided: (UpsellingOfferViewModel) -> Unit

	constructor(context: Context): super(context)
	constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

	override fun inflateAndBind(): ViewUpsellingBinding {
		return ViewUpsellingBinding.inflate(LayoutInflater.from(context), this, true)
	}

	override fun bind(model: UpsellingViewModel) {
		(binding.upsellingOffersCollectionView as SimpleCollectionView<UpsellingOfferItemView, UpsellingOfferViewModel>)
			.setList(model.upsellingOfferViewModels) { -> UpsellingOfferItemView(context) }
		// Each row created by setList forwards its offer id. upsellingOfferClicked is read at
		// click time, so a listener set after bind still applies.
		binding.upsellingOffersCollectionView.forEachChild {
			(it as UpsellingOfferItemView).setSelectionListener {
				upsellingOfferClicked(it)
			}
		}
		binding.submitButton.onClicked {
			// Reads the stored viewModel when clicked and calls upsellingOfferDecided once for
			// each offer flagged selected. It makes no call if none is selected and several calls
			// if several are.
			viewModel.upsellingOfferViewModels.forEach { model ->
				if (model.selected) {
					upsellingOfferDecided(model)
				}
			}
		}
		binding.totalPriceView.bind(model.currentSelectedPrice)

		// Stored last. The submit lambda reads it only on click, after bind has returned.
		viewModel = model
	}

	fun setOnUpsellingOfferSelectedListener(listener: (Int) -> Unit) {
		this.upsellingOfferClicked = listener
	}

	fun setOnUpsellingOfferDecidedListener(listener: (UpsellingOfferViewModel) -> Unit) {
		this.upsellingOfferDecided = listener
	}
}
