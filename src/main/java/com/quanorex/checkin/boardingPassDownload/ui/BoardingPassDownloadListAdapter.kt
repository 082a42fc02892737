/*
 * Fills a RecyclerView with one flight-segment card per SegmentItemViewModel for boarding pass
 * download. onCreateViewHolder inflates each card from a view binding, and bind fills the flight
 * fields and a nested collection of PassangerAndSeatItemView rows. It also sets the download and
 * wallet buttons to match the item's flags. Taps on those buttons send the segment id through
 * callbackClick or walletClick. Both are lateinit, so they must be assigned before the first tap,
 * or an UninitializedPropertyAccessException is thrown.
 */
package com.quanorex.checkin.boardingPassDownload.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewBoardingPassSegmentDownloadBinding
import com.quanorex.checkin.boardingPassDownload.logic.viewmodel.BoardingPassDownloadViewModel.SegmentItemViewModel
import com.quanorex.checkin.boardingPassDownload.logic.viewmodel.PassengerAndSeatViewModel
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import java.util.Locale

class BoardingPassDownloadListAdapter(
    var list: List<SegmentItemViewModel> = mutableListOf(),
    val context: Context,
    var inhibitedDownload: Boolean = false
) : Adapter<ViewHolder>() {
    /**
     * Read only inside the download button's click listener, so rows can be bound before this is
     * set, but not clicked.
     */
    lateinit var callbackClick: CallbackClick
    /**
     * Read only inside the wallet button's click listener, under the same timing rule as
     * callbackClick.
     */
    lateinit var walletClick: CallbackWalletClick

    interface CallbackClick {
        fun onDownloadClick(segmentId: String)
    }

    interface CallbackWalletClick {
        fun onDownloadWalletClick(segmentId: String)
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemViewBoardingPassSegmentDownloadBinding =
            ItemViewBoardingPassSegmentDownloadBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return BoardingPassItemViewHolder(binding)
    }

    /**
     * The cast cannot fail here because onCreateViewHolder builds only BoardingPassItemViewHolder,
     * so there is a single view type.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as BoardingPassItemViewHolder).bind(list[position])
    }

    /**
     * Declared inner so that bind can reach the adapter's context and both callback fields.
     */
    inner class BoardingPassItemViewHolder(private val binding: ItemViewBoardingPassSegmentDownloadBinding) :
        ViewHolder(binding.root) {

        /**
         * Captured once at construction, before any bind relabels the button, so a recycled holder
         * can restore the layout's own label when the wallet option is off.
         */
        private val defaultDownloadText = binding.segmentBoardingPassDownload.text

        fun bind(itemInfo: SegmentItemViewModel) {
            // The day offset is appended to the arrival time: arrivalTime "10:30" with a plusDays
            // of "+1" gives "10:30 +1". A null plusDays passes null rather than the bare time.
            val arrivalTimeText =
                if (itemInfo.plusDays == null) null
                else "${itemInfo.arrivalTime} ${itemInfo.plusDays}"

            binding.flightNumber.update(itemInfo.flightNumber)
            binding.flightDateView.update(itemInfo.departureDate)
            binding.company.update(itemInfo.companyName)
            binding.companyLogo.setImageResource(itemInfo.companyLogo)
            binding.departureTime.update(itemInfo.departureTime)
            binding.departureAirportCodeView.update(itemInfo.departureAirportCode)
            binding.departureAirportCityView.update(itemInfo.departureAirportName)
            binding.arrivalTime.update(arrivalTimeText)
            binding.arrivalAirportCodeView.update(itemInfo.arrivalAirportCode)
            binding.arrivalAirportCityView.update(itemInfo.arrivalAirportName)

            (binding.listViewPassengersAndSeats as SimpleCollectionView<PassangerAndSeatItemView, PassengerAndSeatViewModel>).setList(
                itemInfo.passengersSeatsList.orEmpty()
            ) { ->
                PassangerAndSeatItemView(
                    context
                )
            }

            // Both views are set visible on every bind, whatever the segment holds.
            with(binding) {
                passengerAndCabin.isVisible = true
                listViewPassengersAndSeats.isVisible = true
            }

            // Each branch sets visibility and text explicitly because holders are recycled and
            // would otherwise keep the previous segment's state.
            if (itemInfo.showDownloadButton) {
                with(binding.segmentBoardingPassDownload) {
                    isVisible = true
                    // When the wallet button is also shown, this button is relabelled as the way
                    // to reach other formats.
                    if (itemInfo.showGoogleWalletBoardingPass) {
                        text = this@BoardingPassDownloadListAdapter.context.getText(R.string.label_download_other_formats)
                    } else {
                        text = defaultDownloadText
                    }
                }
            } else {
                binding.segmentBoardingPassDownload.isVisible = false
            }

            // The wallet image is looked up by the device language, e.g. "google_wallet_button_es"
            // for Spanish.
            if (itemInfo.showGoogleWalletBoardingPass) {
                binding.boardingDownloadGoogleWallet.isVisible = true
                // Localized wallet button, falling back to the English one
                val resourcelanguage = context.resources.getIdentifier(
                    "google_wallet_button_${Locale.getDefault().language}",
                    "drawable",
                    context.packageName
                )
                // getIdentifier returns 0 when no drawable has that name, so any language without
                // its own image gets the English one.
                binding.boardingDownloadGoogleWallet.setImageResource(if (resourcelanguage > 0) resourcelanguage else R.drawable.google_wallet_button_en)
            } else {
                binding.boardingDownloadGoogleWallet.isVisible = false
            }

            // The listeners capture this bind's itemInfo and are replaced on each bind, so a
            // recycled holder reports the current segment's id.
            binding.segmentBoardingPassDownload.setOnClickListener {
                callbackClick.onDownloadClick(itemInfo.segmentId)
            }

            binding.boardingDownloadGoogleWallet.setOnClickListener {
                walletClick.onDownloadWalletClick(itemInfo.segmentId)
            }
        }
    }
}
