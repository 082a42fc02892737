/*
 * Renders one bond row. It inflates the item binding, then fills name, date and remaining value
 * from the row model. Taps and long presses are forwarded to callbacks registered through the two
 * setters: a tap passes the whole bond, a long press passes only its code.
 */
package com.quanorex.user.plains_bonds.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.quanorex.android.databinding.ItemViewBondBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.user.bonds.domain.Bond

class BondToMergeListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
)
    : SimpleItemView<BondListItemViewModel, ItemViewBondBinding>(context, attrs, defStyleAttr) {
    override fun inflateAndBindView(): ItemViewBondBinding {
        return ItemViewBondBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The click lambdas read these fields when the click happens, so a listener set after bind
     * still fires for that row.
     */
    private var listener: ((bond: Bond) -> Unit)? = null
    private var longListener: ((bondCode: String) -> Unit)? = null

    override fun bind(model: BondListItemViewModel) {
        with(binding) {
            binding.tvName.update(model.title)
            binding.tvDate.update(model.bond.dateLimit)
            binding.tvPrice.update(model.bond.remainingValue)

            itemViewComplete.setOnClickListener {
                listener?.invoke(model.bond)
            }

            // Returning true consumes the long press even when the code is null or no listener is
            // set, so no ordinary click follows it.
            itemViewComplete.setOnLongClickListener {
                val code = model.bond.code
                // Bonds without a code ignore long presses entirely.
                if (code != null) {
                    longListener?.invoke(code)
                }

                true
            }
        }
    }

    fun setListener(listener: (bond: Bond) -> Unit) {
        this.listener = listener
    }

    fun setLongListener(listener: (bondCode: String) -> Unit){
        this.longListener = listener
    }

}
