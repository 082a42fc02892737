/*
 * Shows a paged list of AviosNotAnnotated records as RecyclerView rows. PagedListAdapter uses
 * DIFF_CALLBACK to work out which rows changed. onCreateViewHolder inflates a row and hands it
 * mListener. onBindViewHolder passes the item, or null for an unloaded placeholder, to bindTo,
 * which fills the status text, status icon, number, date and details icon. A row click reports its
 * adapter position back through the listener. mListener must be assigned before the first row is
 * created, or reading the lateinit property throws.
 */
package com.quanorex.user.aviosNotAnnotated.logic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quanorex.android.R
import com.quanorex.core.ui.views.CustomTextView
import com.quanorex.user.aviosNotAnnotated.domain.AviosNotAnnotated
import javax.inject.Inject
import org.joda.time.LocalDate

class AviosNotAnnotatedListAdapter @Inject constructor() :
    PagedListAdapter<AviosNotAnnotated, AviosNotAnnotatedListAdapter.AviosNotAnnotatedListViewHolder>(
        DIFF_CALLBACK
    ) {

    interface AviosNotAnnotatedClickListener {
        fun onAviosNotAnnotatedClicked(position: Int)
    }

    /**
     * Each holder keeps the listener it was given when it was created, so assigning a new listener
     * later only reaches rows created afterwards.
     */
    lateinit var mListener: AviosNotAnnotatedClickListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AviosNotAnnotatedListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_aviosnotannotated, parent, false)
        return AviosNotAnnotatedListViewHolder(view, mListener)
    }

    override fun onBindViewHolder(holder: AviosNotAnnotatedListViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    class AviosNotAnnotatedListViewHolder(
        itemView: View,
        private val mListener: AviosNotAnnotatedClickListener
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * The views are looked up once per holder and reused on every bind as rows are recycled.
         */
        private val mIvStatusIcon = itemView.findViewById<ImageView>(R.id.ivStatusIcon)
        private val mTvNumber = itemView.findViewById<CustomTextView>(R.id.tvNumber)
        private val mIvDetailsIcon = itemView.findViewById<ImageView>(R.id.ivDetailsIcon)
        private val mTvDate = itemView.findViewById<CustomTextView>(R.id.tvDate)
        private val mTvStatus = itemView.findViewById<CustomTextView>(R.id.tvStatus)

        init {
            // Setting the listener makes the row clickable, but bindTo then sets isClickable for
            // each item it shows.
            itemView.setOnClickListener(this)
        }

        fun bindTo(aviosNotAnnotated: AviosNotAnnotated?) {
            // getItem returns null for a placeholder that has not been loaded yet. The row is then
            // cleared and made non-clickable.
            if (aviosNotAnnotated != null) {
                val context = itemView.context
                mTvStatus.text =
                    getStatusTextFromAviosNotAnnotatedStatus(context, aviosNotAnnotated.status)
                mTvNumber.text = aviosNotAnnotated.ticketNumber
                // The same departureDate string is parsed by LocalDate.parse below for SENT rows,
                // so it must be an ISO date there or the parse throws.
                mTvDate.text = aviosNotAnnotated.departureDate

                //Hide details icon if the emde is accepted
                mIvDetailsIcon.visibility =
                    if (aviosNotAnnotated.status == AviosNotAnnotated.Status.ACCEPTED) View.GONE else View.VISIBLE

                //Make emde clickable only if the status is not ACCEPTED
                itemView.isClickable = aviosNotAnnotated.status != AviosNotAnnotated.Status.ACCEPTED

                //Show sent invitations in gray once the departure date has passed
                if (aviosNotAnnotated.status == AviosNotAnnotated.Status.SENT && LocalDate.now()
                        .isAfter(LocalDate.parse(
                                aviosNotAnnotated.departureDate
                            ))
                ) {
                    // isAfter is false on the departure day itself, so a SENT row stays orange
                    // that day and turns gray from the next day on.
                    mIvStatusIcon.setImageResource(R.drawable.circle_gray)
                } else {
                    // This covers every status other than SENT, and SENT rows whose departure date
                    // has not yet passed.
                    mIvStatusIcon.setImageResource(
                        getStatusIconFromAviosNotAnnotatedStatus(aviosNotAnnotated.status)
                    )
                }
            } else {
                // Recycled holders still show the previous item's data, so each view is reset
                // here.
                mTvStatus.text = ""
                mTvNumber.text = ""
                mTvDate.text = ""
                mIvStatusIcon.setImageDrawable(null)
                mIvDetailsIcon.visibility = View.GONE
                itemView.isClickable = false
            }
        }

        override fun onClick(v: View?) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being removed,
            // and it is passed on unchanged.
            mListener.onAviosNotAnnotatedClicked(adapterPosition)
        }

        /**
         * The statuses fall into three colour groups, and the else branch sends null or any other
         * status to orange. CANCELLED shares the gray icon with REJECTED and EXPIRED, but the text
         * mapping below gives it a label of its own.
         */
        @DrawableRes
        private fun getStatusIconFromAviosNotAnnotatedStatus(aviosNotAnnotatedStatus: AviosNotAnnotated.Status?): Int {
            return when (aviosNotAnnotatedStatus) {
                AviosNotAnnotated.Status.ACCEPTED, AviosNotAnnotated.Status.ENROLLED, AviosNotAnnotated.Status.AWARDED -> R.drawable.circle_green
                AviosNotAnnotated.Status.PENDING, AviosNotAnnotated.Status.SENT, AviosNotAnnotated.Status.RESENT -> R.drawable.circle_light_orange
                AviosNotAnnotated.Status.CANCELLED, AviosNotAnnotated.Status.REJECTED, AviosNotAnnotated.Status.EXPIRED -> R.drawable.circle_gray
                else -> R.drawable.circle_light_orange
            }
        }

        /**
         * Null and any unlisted status fall back to the pending label, which matches the orange
         * icon fallback.
         */
        private fun getStatusTextFromAviosNotAnnotatedStatus(
            context: Context,
            aviosNotAnnotatedStatus: AviosNotAnnotated.Status?
        ): String {
            return when (aviosNotAnnotatedStatus) {
                AviosNotAnnotated.Status.ACCEPTED, AviosNotAnnotated.Status.ENROLLED, AviosNotAnnotated.Status.AWARDED -> context.getString(R.string.label_invitations_status_accepted)
                AviosNotAnnotated.Status.PENDING, AviosNotAnnotated.Status.SENT, AviosNotAnnotated.Status.RESENT -> context.getString(R.string.label_invitations_status_pending)
                AviosNotAnnotated.Status.CANCELLED -> context.getString(R.string.label_invitations_status_cancelled)
                AviosNotAnnotated.Status.EXPIRED, AviosNotAnnotated.Status.REJECTED -> context.getString(R.string.label_invitations_status_expired)
                else -> context.getString(R.string.label_invitations_status_pending)
            }
        }
    }

    companion object {
        /**
         * Rows are matched by id. Their contents count as equal when the three displayed fields
         * match. If only a field that is not shown changes, such as familyName, the row is not
         * rebound.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AviosNotAnnotated>() {
            override fun areItemsTheSame(oldItem: AviosNotAnnotated, newItem: AviosNotAnnotated) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: AviosNotAnnotated,
                newItem: AviosNotAnnotated
            ) = (oldItem.status == newItem.status) && (oldItem.ticketNumber == newItem.ticketNumber) && (oldItem.departureDate == newItem.departureDate)


        }
    }
}
