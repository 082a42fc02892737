/*
 * Shows claims in a RecyclerView through ListAdapter, which diffs each new list using the claim
 * fields and rebinds only the rows that changed. onCreateViewHolder inflates a row and hands it
 * the adapter's mListener, so that listener must be set before the first row is created. Each
 * holder fills in the status text and icon, the dates and the flight route from a claim. It
 * reports taps by adapter position through ClaimClickListener.
 */
package com.quanorex.user.claims.logic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.ui.views.CustomTextView
import com.quanorex.core.utils.DateUtils
import com.quanorex.user.claims.domain.Claim

import javax.inject.Inject

class ClaimListAdapter @Inject constructor(
    val localizationUtils: LocalizationUtils,
    val dateUtils: DateUtils
): ListAdapter<Claim, ClaimListAdapter.ClaimListViewHolder>(DIFF_CALLBACK) {

    /**
     * Receives the position of the tapped row, not the claim, so the receiver looks it up in its
     * own list, which must be in the same order.
     */
    interface ClaimClickListener {
        fun onClaimClicked(position: Int)
    }



    class ClaimListViewHolder(itemView: View, private val mListener: ClaimClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val mIvStatusIcon: ImageView = itemView.findViewById(R.id.ivStatusIcon)
        private val mTvStatus: CustomTextView = itemView.findViewById(R.id.tvStatus)
        private val mTvUpdateDate: CustomTextView = itemView.findViewById(R.id.tvLastUpdate)
        private val mTvCreateDate: CustomTextView = itemView.findViewById(R.id.tvCreateDetail)
        private val mTvFlightDetail: CustomTextView = itemView.findViewById(R.id.tvFlightDetail)
        private val mTvReason: CustomTextView = itemView.findViewById(R.id.tvReasonDetail)


        init {
            itemView.setOnClickListener(this)
        }


        /**
         * A null claim leaves the row's views untouched, so a recycled holder keeps showing the
         * previous claim's content.
         */
        fun bindTo(claim: Claim?, localizationUtils: LocalizationUtils, dateUtils: DateUtils) {
            claim?.let {
                mTvStatus.text =
                    getStatusTextFromClaimStatus(localizationUtils, it.status)
                mIvStatusIcon.setImageResource(getStatusIconFromClaimStatus(it.status))
                mTvUpdateDate.text = dateUtils.getFullDateRegionDependent(it.lastDate)
                mTvCreateDate.text = it.code ?: ""
                // Builds the route as origin, destiny, a middle dot and the formatted flight date.
                // Kotlin string templates insert a null origin or destiny as the text null.
                mTvFlightDetail.text =
                    "${it.origin} - ${it.destiny} \u00b7  ${dateUtils.getFullDateRegionDependent(it.dateFlight)}"
                mTvReason.text = it.reason
            }
        }

        override fun onClick(v: View?) {
            // The position is passed on as it is. RecyclerView gives NO_POSITION (-1) when the row
            // has no current adapter position.
            mListener.onClaimClicked(adapterPosition)
        }

        @DrawableRes
        private fun getStatusIconFromClaimStatus(claimStatus: Claim.Status?): Int = when (claimStatus) {
            Claim.Status.CLOSED -> R.drawable.circle_red
            Claim.Status.OPENED -> R.drawable.circle_green
            Claim.Status.REOPENED -> R.drawable.circle_green
            else -> R.drawable.circle_gray
        }

        private fun getStatusTextFromClaimStatus(
            localizationUtils: LocalizationUtils,
            claimStatus: Claim.Status?
        ): String = when (claimStatus) {
            Claim.Status.CLOSED -> localizationUtils.get(R.string.label_closed)
            Claim.Status.OPENED -> "Abierto"
            Claim.Status.REOPENED -> "Reabierto"
            else -> "Desconocido"
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Claim>(){
            // Rows are identified by code alone, so two claims with the same code, including two
            // with a null code, count as the same item.
            override fun areItemsTheSame(oldItem: Claim, newItem: Claim): Boolean {
                return oldItem.code == newItem.code
            }

            // Compares every displayed field plus type, description and creationDate, so any
            // difference among them makes the row rebind.
            override fun areContentsTheSame(oldItem: Claim, newItem: Claim) =
                oldItem.code == newItem.code
                && oldItem.status == newItem.status
                && oldItem.type == newItem.type
                    && oldItem.reason == newItem.reason
                    && oldItem.description == newItem.description
                    && oldItem.origin == newItem.origin
                    && oldItem.destiny == newItem.destiny
                    && oldItem.dateFlight == newItem.dateFlight
                    && oldItem.creationDate == newItem.creationDate
                    && oldItem.lastDate == newItem.lastDate
        }
    }
    /**
     * Must be set by the owner before rows are created. Each holder keeps the listener it was
     * given at creation.
     */
    lateinit var mListener: ClaimClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimListViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_view_claim, parent, false)
        return ClaimListViewHolder(view, mListener)
    }

    override fun onBindViewHolder(holder: ClaimListViewHolder, position: Int){
        holder.bindTo(getItem(position), localizationUtils, dateUtils)
    }


}
