/*
 * Renders a paged list of bonds, where rows may be placeholders until their page loads.
 * DIFF_CALLBACK lets the paging list work out which rows changed when a new list is submitted. The
 * view holder fills four text views from a bond, and a click reports the holder's current adapter
 * position to mListener. mListener has to be assigned before the first row is created, because
 * onCreateViewHolder hands it to each holder's constructor.
 */
package com.quanorex.user.bonds.logic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quanorex.android.R
import com.quanorex.core.ui.views.CustomTextView
import com.quanorex.user.bonds.domain.Bond
import javax.inject.Inject

class BondsListAdapter @Inject constructor() :
    PagedListAdapter<Bond, BondsListAdapter.BondListViewHolder>(DIFF_CALLBACK) {

    interface BondClickListener {
        fun onBondClicked(position: Int)
    }

    lateinit var mListener: BondClickListener

    companion object {
        /**
         * Two bonds are the same row when their code matches. They need no rebind when companies,
         * date limit, remaining uses, remaining value and use history are all equal.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Bond> =
            object : DiffUtil.ItemCallback<Bond>() {
                override fun areItemsTheSame(oldItem: Bond, newItem: Bond): Boolean {
                    return oldItem.code == newItem.code
                }
                override fun areContentsTheSame(oldItem: Bond, newItem: Bond): Boolean {
                    return (oldItem.companies == newItem.companies
                            && oldItem.dateLimit == newItem.dateLimit
                            && oldItem.remainingUses == newItem.remainingUses
                            && oldItem.remainingValue == newItem.remainingValue
                            && oldItem.useHistory == newItem.useHistory
                            )
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BondListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_bond, parent, false)
        return BondListViewHolder(view, mListener)
    }

    override fun onBindViewHolder(holder: BondListViewHolder, position: Int) {
        // getItem returns null for placeholders that are not yet loaded. bindTo then clears the
        // row's views.
        holder.bindTo(getItem(position))
    }

    /**
     * Looks up the four text views once at construction and registers itself as the click listener
     * for the whole row.
     */
    class BondListViewHolder(itemView: View, private val mListener: BondClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val mTvName: CustomTextView = itemView.findViewById(R.id.tvName)
        private val mtvCode: CustomTextView = itemView.findViewById(R.id.tvCode)
        private val mtvDate: CustomTextView = itemView.findViewById(R.id.tvDate)
        private val mtvPrice: CustomTextView = itemView.findViewById(R.id.tvPrice)

        init {
            itemView.setOnClickListener(this)
        }

        fun bindTo(bond: Bond?) {
            if (bond != null) {
                mTvName.text = bond.companies
                mtvCode.text = bond.code
                mtvDate.text = bond.dateLimit
                mtvPrice.text = bond.remainingValue
            } else {
                mTvName.text = ""
                mtvCode.text = ""
                mtvDate.text = ""
                mtvPrice.text = ""
            }
        }

        override fun onClick(v: View) {
            // adapterPosition is read at click time, so it follows later inserts or moves; it is
            // RecyclerView.NO_POSITION, which is -1, while the holder has no position.
            mListener.onBondClicked(adapterPosition)
        }
    }
}
