/*
 * Shows a paged list of invitations, one row each with name, email, status text and status icon.
 * Rows are matched by invitation id and are redrawn only when status, names or email change. Taps
 * are passed to mListener as the adapter position, and mListener must be assigned before the first
 * row is created. Status values are grouped into pending, accepted, expired and cancelled looks. A
 * SENT invitation past its expire date is shown as expired even though the server status is not.
 */
package com.quanorex.user.invitations.logic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quanorex.android.R
import com.quanorex.core.ui.views.CustomTextView
import com.quanorex.user.invitations.domain.Invitation
import javax.inject.Inject
import org.joda.time.LocalDate

class InvitationListAdapter
@Inject constructor() : PagedListAdapter<Invitation, InvitationListAdapter.InvitationListViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * areItemsTheSame decides row identity, and areContentsTheSame decides whether a matched
         * row is rebound. A change only in expireDate does not count as new content, so such a row
         * keeps its old expired or pending look until it is rebound for another reason.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Invitation> = object : DiffUtil.ItemCallback<Invitation>() {
            override fun areItemsTheSame(oldItem: Invitation, newItem: Invitation): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Invitation, newItem: Invitation): Boolean = ((oldItem.status == newItem.status)
                    && (oldItem.firstName == newItem.firstName)
                    && (oldItem.familyName == newItem.familyName)
                    && (oldItem.email == newItem.email))
        }
    }

    interface InvitationClickListener {
        fun onInvitationClicked(position: Int)
    }

    // onCreateViewHolder reads this, so it must be set before the adapter is given to a
    // RecyclerView, or the first inflate throws.
    lateinit var mListener: InvitationClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationListViewHolder =
            InvitationListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_invitation, parent, false), mListener)

    // getItem returns null for placeholders not yet loaded; bindTo then clears the row and makes
    // it non-clickable.
    override fun onBindViewHolder(holder: InvitationListAdapter.InvitationListViewHolder, position: Int) = holder.bindTo(getItem(position))

    // The listener is captured when the holder is created, so assigning a new mListener later does
    // not reach existing holders.
    class InvitationListViewHolder(itemView: View, private val mListener: InvitationClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val mIvStatusIcon: ImageView = itemView.findViewById(R.id.ivStatusIcon)
        private val mTvStatus: CustomTextView = itemView.findViewById(R.id.tvStatus)
        private val mTvName: CustomTextView = itemView.findViewById(R.id.tvName)
        private val mTvEmail: CustomTextView = itemView.findViewById(R.id.tvEmail)
        private val mIvDetailsIcon: ImageView = itemView.findViewById(R.id.ivDetailsIcon)

        init {
            // The whole row receives taps, but bindTo turns isClickable off per row, so this
            // registration alone does not make every row tappable.
            itemView.setOnClickListener(this)
        }

        fun bindTo(invitation: Invitation?) {
            if (invitation != null) {
                mTvName.text = invitation.firstName
                mTvEmail.text = invitation.email
                // Only ACCEPTED rows lose the details icon and tapping. ENROLLED and AWARDED show
                // the same accepted text but stay tappable.
                mIvDetailsIcon.visibility = if (invitation.status == Invitation.Status.ACCEPTED) View.GONE else View.VISIBLE
                itemView.isClickable = invitation.status != Invitation.Status.ACCEPTED

                // The expiry check is strict and applies only to SENT. On the expire date itself
                // the row still reads pending, and from the next day it reads expired. PENDING and
                // RESENT rows are never re-labelled this way.
                if (invitation.status == Invitation.Status.SENT && invitation.expireDate != null && LocalDate.now().isAfter(invitation.expireDate)) {
                    mTvStatus.text = itemView.context.getString(R.string.label_invitations_status_expired)
                    mIvStatusIcon.setImageResource(R.drawable.circle_gray)
                } else {
                    mTvStatus.text = getStatusTextFromInvitationStatus(itemView.context, invitation.status)
                    mIvStatusIcon.setImageResource(getStatusIconFromInvitationStatus(invitation.status))
                }
            } else {
                mTvName.text = ""
                mTvEmail.text = ""
                mTvStatus.text = ""
                mIvStatusIcon.setImageDrawable(null)
                mIvDetailsIcon.visibility = View.GONE
                itemView.isClickable = false
            }
        }

        override fun onClick(v: View?) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being removed,
            // and it is passed through unchanged.
            mListener.onInvitationClicked(adapterPosition)
        }

        // A null status, or any status not listed, falls to the pending orange icon.
        private fun getStatusIconFromInvitationStatus(invitationStatus: Invitation.Status?): Int =
                when (invitationStatus) {
                    Invitation.Status.SENT,
                    Invitation.Status.PENDING,
                    Invitation.Status.RESENT -> R.drawable.circle_light_orange
                    Invitation.Status.ENROLLED,
                    Invitation.Status.AWARDED,
                    Invitation.Status.ACCEPTED -> R.drawable.circle_green
                    Invitation.Status.EXPIRED,
                    Invitation.Status.REJECTED,
                    Invitation.Status.CANCELLED -> R.drawable.circle_gray
                    else -> R.drawable.circle_light_orange
                }


        // REJECTED shares the expired text, while CANCELLED has its own text even though both use
        // the gray icon. A null or unlisted status reads as pending.
        private fun getStatusTextFromInvitationStatus(context: Context, invitationStatus: Invitation.Status?): String =
                when (invitationStatus) {
                    Invitation.Status.SENT,
                    Invitation.Status.PENDING,
                    Invitation.Status.RESENT -> context.getString(R.string.label_invitations_status_pending)
                    Invitation.Status.ENROLLED,
                    Invitation.Status.AWARDED,
                    Invitation.Status.ACCEPTED -> context.getString(R.string.label_invitations_status_accepted)
                    Invitation.Status.EXPIRED,
                    Invitation.Status.REJECTED -> context.getString(R.string.label_invitations_status_expired)
                    Invitation.Status.CANCELLED -> context.getString(R.string.label_invitations_status_cancelled)

                    else -> context.getString(R.string.label_invitations_status_pending)
                }

    }
}
