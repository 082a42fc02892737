/*
 * Shows a list of bonds in a RecyclerView, each row labelled with a numbered localized title plus
 * the bond's date limit and remaining value. The caller must assign list and callbackClick before
 * the adapter is attached: getItemCount reads list, and each row click calls callbackClick with
 * that row's index.
 */
package com.quanorex.user.bonds.logic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.databinding.ItemViewBondBinding
import com.quanorex.user.bonds.domain.Bond
import javax.inject.Inject

class BondListAdapter @Inject constructor(
    private val localizationUtils: LocalizationUtils
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface BondClickListener {
        fun onBondClicked(position: Int)
    }

    lateinit var callbackClick: BondClickListener
    lateinit var context: Context
    /**
     * Read by getItemCount and onBindViewHolder; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var list: List<Bond>

    inner class PlainItemViewHolder(val binding: ItemViewBondBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemInfo: Bond, position: Int) {
            with(binding) {
                // The {{number}} token in the localized label becomes the 1-based row index, so
                // position 0 shows 1 and position 4 shows 5.
                tvName.text = localizationUtils.get(R.string.label_bonuses_code)
                    .replace("{{number}}", (position + 1).toString())
                tvDate.text = itemInfo.dateLimit
                tvPrice.text = itemInfo.remainingValue
                itemViewComplete.setOnClickListener {
                    callbackClick.onBondClicked(position)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemViewBondBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlainItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemInfo = list[position]
        (holder as PlainItemViewHolder).bind(itemInfo, position)
    }
}
