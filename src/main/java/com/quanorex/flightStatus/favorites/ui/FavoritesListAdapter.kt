/*
 * Shows favorite flights as rows in a RecyclerView. FlightViewHolder binds each
 * FlightStatusInfoItemViewModel in list into one item layout, setting codes, times, flight number,
 * logo, status and colors. Row and button taps report the row's current adapter position to
 * CallbackClick, which must be assigned before any click. The model's showMMBIcon flag picks the
 * actions a row offers: reserve detail when set, remove otherwise, and share always.
 */
package com.quanorex.flightStatus.favorites.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewFlightStatusInfoBinding
import com.quanorex.flightStatus.common.logic.viewmodel.FlightStatusInfoItemViewModel

/**
 * getItemCount and onBindViewHolder read list directly, so any change to list, or a new list,
 * needs the matching notify call on this adapter to keep rows in step; context inflates rows and
 * resolves strings and colors.
 */
class FavoritesListAdapter(
        var list: MutableList<FlightStatusInfoItemViewModel> = ArrayList(),
        val context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var callbackClick: CallbackClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FlightViewHolder(ItemViewFlightStatusInfoBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = list.size

    /**
     * The cast holds because onCreateViewHolder builds only FlightViewHolder, whatever the
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FlightViewHolder).bind(list[position])
    }

    inner class FlightViewHolder(binding: ItemViewFlightStatusInfoBinding)
        : RecyclerView.ViewHolder(binding.root) {

        private var flightId: String? = null

        private val llContainerFlight = binding.llContainerFlight

        private val itemViewFlightStatusInfoDayHeader = binding.itemViewFlightStatusInfoDayHeader
        private val itemViewFlightStatusInfoContainer = binding.itemViewFlightStatusInfoContainer
        private val itemViewFlightStatusInfoDepartureTime = binding.itemViewFlightStatusInfoDepartureTime
        private val itemViewFlightStatusInfoDepartureCode = binding.itemViewFlightStatusInfoDepartureCode
        private val itemViewFlightStatusInfoArrivalCode = binding.itemViewFlightStatusInfoArrivalCode
        private val itemViewFlightStatusInfoArrivalTime = binding.itemViewFlightStatusInfoArrivalTime
        private val itemViewFlightStatusInfoCompanyLogo = binding.itemViewFlightStatusInfoCompanyLogo
        private val itemViewFlightStatusInfoFlightNumber = binding.itemViewFlightStatusInfoFlightNumber
        private val itemViewFlightStatusInfoFlightStatus = binding.itemViewFlightStatusInfoFlightStatus
        private val itemViewFlightStatusInfoFlagMMB = binding.itemViewFlightStatusInfoFlagMMB
        private val itemViewRightContainer = binding.rightContainer
        private val itemViewLeftContainer = binding.leftContainer
        private val itemViewLeftMenu1 = binding.leftMenu1
        private val itemViewLeftMenu2 = binding.leftMenu2
        private val itemViewRightMenu1 = binding.rightMenu1


        /**
         * Views are set again on each bind because holders are reused for other rows.
         * departureTimeColor, arrivalTimeColor and statusColor must be non-null, and so must
         * companyIcon when there is no shared flight number, or the !! throws.
         */
        fun bind(model: FlightStatusInfoItemViewModel) {
            flightId = model.flightId ?: ""

            itemViewFlightStatusInfoDayHeader.visibility = if (model.dayHeader == null) View.GONE else View.VISIBLE
            itemViewFlightStatusInfoContainer.visibility = View.VISIBLE

            itemViewFlightStatusInfoDayHeader.update(model.dayHeader)
            this.itemViewFlightStatusInfoDepartureCode.update(model.departureCode)
            this.itemViewFlightStatusInfoDepartureTime.setTextColor(ContextCompat.getColor(context, model.departureTimeColor!!))
            this.itemViewFlightStatusInfoArrivalCode.update(model.arrivalCode)
            this.itemViewFlightStatusInfoArrivalTime.setTextColor(ContextCompat.getColor(context, model.arrivalTimeColor!!))

            // A non-empty shared flight number wins: the row shows the fixed ic_company_ib logo
            // with that number, while null or empty falls back to the model's companyIcon and
            // flightNumber.
            if (model.sharedFlightNumber != null && model.sharedFlightNumber!!.isNotEmpty()) {
                itemViewFlightStatusInfoCompanyLogo.setImageResource(R.drawable.ic_company_ib)
                itemViewFlightStatusInfoFlightNumber.update(model.sharedFlightNumber)
            } else {
                this.itemViewFlightStatusInfoCompanyLogo.setImageResource(model.companyIcon!!)
                itemViewFlightStatusInfoFlightNumber.update(model.flightNumber)
            }

            // status is compared with the localized loading label, so a model that is still
            // loading gets blank times instead of departureTime and arrivalTime.
            if (model.status != context.getString(R.string.label_loading)) {
                this.itemViewFlightStatusInfoDepartureTime.update(model.departureTime)
                this.itemViewFlightStatusInfoArrivalTime.update(model.arrivalTime)
                // Only a diverted status colors the arrival code with statusColor, and any other
                // status that is not loading sets a fixed red. While loading, the arrival code
                // keeps whatever color an earlier bind gave it.
                if (model.status.equals(context.getString(R.string.label_diverted))) {
                    this.itemViewFlightStatusInfoArrivalCode.setTextColor(ContextCompat.getColor(context, model.statusColor!!))

                } else {
                    this.itemViewFlightStatusInfoArrivalCode.setTextColor(ContextCompat.getColor(context, R.color.iberia_light_red))
                }
            } else {
                this.itemViewFlightStatusInfoDepartureTime.update("")
                this.itemViewFlightStatusInfoArrivalTime.update("")
            }


            this.itemViewFlightStatusInfoFlightStatus.update(model.status)
            this.itemViewFlightStatusInfoFlightStatus.setTextColor(ContextCompat.getColor(context, model.statusColor!!))

            itemViewFlightStatusInfoFlagMMB.visibility = if (model.showMMBIcon) View.VISIBLE else View.GONE

            // Each listener reads adapterPosition when clicked, not when bound, so it reports the
            // row's current place after moves; the value is RecyclerView.NO_POSITION if the holder
            // no longer has a position.
            llContainerFlight.setOnClickListener { this@FavoritesListAdapter.callbackClick.onClick(adapterPosition) }
            itemViewLeftMenu2.setOnClickListener { this@FavoritesListAdapter.callbackClick.onShareClicked(adapterPosition) }

            itemViewLeftContainer.visibility = View.VISIBLE
            // With showMMBIcon, the reserve-detail button shows and the right container with
            // remove is hidden; without it, the reverse.
            if (model.showMMBIcon) {
                itemViewRightContainer.visibility = View.GONE
                itemViewLeftMenu1.visibility = View.VISIBLE
                itemViewLeftMenu1.setOnClickListener { this@FavoritesListAdapter.callbackClick.onReserveDetailClicked(adapterPosition) }
            } else {
                itemViewRightContainer.visibility = View.VISIBLE
                itemViewRightMenu1.setOnClickListener {this@FavoritesListAdapter.callbackClick.onRemoveClicked(adapterPosition)  }
                itemViewLeftMenu1.visibility = View.GONE
            }
        }
    }

    /**
     * Positions index into list, so receivers rely on list still matching what the adapter shows.
     */
    interface CallbackClick {
        fun onClick(position: Int)
        fun onReserveDetailClicked(position: Int)
        fun onShareClicked(position: Int)
        fun onRemoveClicked(position: Int)
    }
}
