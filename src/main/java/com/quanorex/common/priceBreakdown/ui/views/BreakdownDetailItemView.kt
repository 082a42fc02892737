/*
 * Shows one breakdown line, a name and a price, from a BreakdownDetailViewModel, and hands its
 * delete button to a callback the caller supplies. bind stores the model and draws the row.
 * setClickListener stores the callback and rewires the delete button, which passes the stored
 * model back when tapped. Both paths share that stored model, so bind must run before
 * setClickListener.
 */
package com.quanorex.common.priceBreakdown.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewPriceBreakdownDetailBinding
import com.quanorex.common.priceBreakdown.logic.viewModels.BreakdownDetailViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

open class BreakdownDetailItemView :
    SimpleItemView<BreakdownDetailViewModel, ItemViewPriceBreakdownDetailBinding> {

    /**
     * Receives the bound model when delete is tapped; setClickListener assigns it.
     */
    lateinit var onClickListener : (BreakdownDetailViewModel) -> Unit
    /**
     * Holds the last model passed to bind. While it is null, delete taps do nothing.
     */
    private var viewModel: BreakdownDetailViewModel? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBindView(): ItemViewPriceBreakdownDetailBinding {
        return ItemViewPriceBreakdownDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind( model: BreakdownDetailViewModel) {
        with(binding) {
            this@BreakdownDetailItemView.viewModel = model

            this.itemPriceBreakdownDetailName.update(model.name)
            this.itemPriceBreakdownDetailPrice.update(model.price)

            // Only an included price changes colour; any other price keeps whatever colour the
            // view already has.
            if (model.isPriceIncluded) {
                this.itemPriceBreakdownDetailPrice.setTextColor(
                    ContextCompat.getColor(this@BreakdownDetailItemView.context, R.color.iberia_green)
                )
            }

            updateDeleteButton(model.canDelete)
        }
    }

    private fun updateDeleteButton(canDelete: Boolean) {
        with(binding) {
            // INVISIBLE keeps the button's space, unlike GONE, so rows line up whether or not they
            // can be deleted.
            if (canDelete) {
                this.itemPriceBreakdownDetailDelete.visibility = View.VISIBLE
            } else {
                this.itemPriceBreakdownDetailDelete.visibility = View.INVISIBLE
            }

            this.itemPriceBreakdownDetailDelete.setOnClickListener {
                this@BreakdownDetailItemView.viewModel?.let { viewModel ->
                    this@BreakdownDetailItemView.onClickListener.invoke(viewModel)
                }
            }
        }
    }

    fun setClickListener(onClickListener: (BreakdownDetailViewModel) -> Unit) {
        this.onClickListener = onClickListener
        // The !! makes this throw if bind has not run yet. The button's visibility is reapplied
        // from the bound model along with the new handler.
        updateDeleteButton(this.viewModel!!.canDelete)
    }
}
