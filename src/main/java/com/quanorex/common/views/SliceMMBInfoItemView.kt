/*
 * Shows one trip slice as a list of flight rows and decides which actions appear with it, based on
 * the slice's segments. bind picks one of three cases. If every segment is past or any segment is
 * canceled, the view shows a plain list with no actions. If no segment is past, it shows a
 * bordered list with dividers and the wallet, details and stop-over controls. Otherwise it
 * refreshes only the list. The details button and the stop-over component both forward to this
 * view's own click listener through callOnClick. setShowDividers reads the bound model, so bind
 * must run before it.
 */
package com.quanorex.common.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewMmbSliceBinding
import com.quanorex.android.presentation.components.stopover.StopOverSliceComponent
import com.quanorex.common.viewModels.SliceMMBInfoItemViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView
import java.util.Locale

class SliceMMBInfoItemView(context: Context) :
    SimpleItemView<SliceMMBInfoItemViewModel, ItemViewMmbSliceBinding>(
        context
    ) {
    init {
        binding.goToDetails.setOnClickListener {
            callOnClick()
        }
    }

    /**
     * Set only by bind. setShowDividers with a nonzero value, and a wallet click, read it, so
     * either one before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var model: SliceMMBInfoItemViewModel

    fun setListener(listener: ((List<String>) -> Unit)?, ignore: Int) {
        binding.addToGoogleWallet.setOnClickListener {
            // Passes every segment id in segment order, with null ids turned into empty strings.
            listener!!(model.segments.map { it.segmentId.orEmpty() })
        }
    }

    override fun setShowDividers(showDividers: Int) {
        super.setShowDividers(showDividers)
        // A nonzero value rebuilds the segment list with dividers. Zero keeps whatever list bind
        // last set.
        if (showDividers != 0) {
            binding.sliceInfo.setListWithDividers(model.segments) { FlightInfoItemView(context) }
        }
    }

    override fun inflateAndBindView(): ItemViewMmbSliceBinding =
        ItemViewMmbSliceBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: SliceMMBInfoItemViewModel) {
        this.model = model
        // This case is checked first, so a slice with a canceled segment lands here even when none
        // of its segments is past.
        if (model.segments.all { it.isPast } || model.segments.any { it.canceledFlight }) {
            binding.stopOverContainer.visibility = View.GONE
            binding.goToDetails.visibility = View.GONE
            binding.addToGoogleWallet.visibility = View.GONE
            binding.sliceInfo.setList(model.segments) { -> FlightInfoItemView(context) }
        } else if (!model.segments.any { it.isPast }){
            if (model.noDetails) binding.goToDetails.visibility = View.GONE
            binding.addToGoogleWallet.visibility =
                if (model.googleWalletAvailable) View.VISIBLE else View.GONE
            // Wallet buttons
            val identifier = binding.addToGoogleWallet.context.resources.getIdentifier(
                "google_wallet_button_${Locale.getDefault().language}", "drawable",
                binding.addToGoogleWallet.context.packageName
            )
            binding.addToGoogleWallet.setImageResource(if (identifier > 0) identifier else R.drawable.google_wallet_button_en)

            binding.sliceInfo.setListWithDividers(model.segments) { FlightInfoItemView(context) }
            binding.infoContainer.setBackgroundResource(R.drawable.background_white_bordered_top_red_rest_white_three)
            binding.goToDetails.visibility = if (model.isMadridStopOver || model.noDetails) View.GONE else View.VISIBLE
            binding.stopOverContainer.visibility = if (model.isMadridStopOver) View.VISIBLE else View.GONE

            binding.composeViewStopOver.setContent {
                StopOverSliceComponent(onClick = { callOnClick() })
            }
        } else {
            // Some segments are past and some are not. Only the list is set here, and control
            // visibility stays as it was before.
            binding.sliceInfo.setList(model.segments) { -> FlightInfoItemView(context) }
        }

    }

}
