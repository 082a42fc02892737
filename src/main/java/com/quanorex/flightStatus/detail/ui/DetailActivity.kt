/*
 * Shows the status details of one flight and passes the user's actions to an injected
 * DetailPresenter, which drives the screen through the DetailViewController methods. onCreate
 * inflates the binding, attaches the presenter and wires the listeners, and onResume reattaches
 * the presenter. Each update call rewrites the flight views from a DetailViewModel. The only value
 * carried from one update to the next is the arrival code's saved paint flags. Sharing and booking
 * actions go through the presenter, and the launch and navigate methods start other activities.
 */
package com.quanorex.flightStatus.detail.ui

import activitystarter.MakeActivityStarter
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityFlightStatusDetailBinding
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.dialogs.IberiaDialog
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.builders.DialogViewModelBuilder
import com.quanorex.flightStatus.detail.logic.DetailPresenter
import com.quanorex.flightStatus.detail.logic.viewmodel.DetailViewModel
import com.quanorex.flightStatus.detail.ui.view.SharingMethodDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@MakeActivityStarter
@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class DetailActivity : Hilt_DetailActivity(), DetailViewController {

    private lateinit var binding: ActivityFlightStatusDetailBinding
    /**
     * Sentinel meaning the paint flags have not been captured yet. It is negative, so it cannot
     * equal a real Paint flags bitmask.
     */
    private val DEFAULT_PAINT = -1000
    /**
     * Holds the arrival code's own paint flags once the first update captures them, so a later
     * non-diverted update can undo a strike-through.
     */
    private var paintArrivalAirport = DEFAULT_PAINT

    @Inject
    lateinit var presenter: DetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated into the parent that setupBinding passes in, and attachToRoot is
        // true.
        binding = setupBinding { ActivityFlightStatusDetailBinding.inflate(layoutInflater, it, true) }
        showToolbarSeparator(false)
        supportActionBar?.hide()

        // The presenter is attached once here and reattached on every onResume.
        presenter.onAttach(this)
        setListeners()
    }

    /**
     * Sets the listeners for the buttons and other elements of the screen
     */
    private fun setListeners() {
        binding.flightStatusDetailSwipeRefresh.setColorSchemeResources(R.color.iberia_light_red)
        // A pull asks the presenter for fresh data. The spinner is stopped again by update or by
        // onErrorRefresh.
        binding.flightStatusDetailSwipeRefresh.setOnRefreshListener {
            presenter.onRefresh()
        }
        binding.flightStatusDetailButtonBack.setOnClickListener { finish() }
        // A new dialog is built on every tap. Its first option shares through messaging apps, its
        // second shares by email, and the third slot of the model is null.
        binding.flightStatusDetailButtonShare.setOnClickListener {
            val dialog = SharingMethodDialog(this)
            val model = BottomControlsViewModel(
                FieldViewModel(
                    "",
                    getString(R.string.label_share_using_messaging),
                    R.drawable.ic_messaging,
                    true,
                    true,
                    true,
                    true,
                ),
                FieldViewModel(
                    "",
                    getString(R.string.hint_email),
                    R.drawable.ic_email,
                    true,
                    true,
                    true,
                    true,
                ),
                null
            )

            dialog.bind(model)

            dialog.onButton1Click {
                presenter.onShareForMessagingClick()
            }

            dialog.onButton2Click {
                presenter.onShareForEmailClick()
            }

            dialog.show()
        }
        binding.flightStatusDetailButtonFavorite.setOnClickListener {
            presenter.toggleFavorite()
        }
        binding.flightStatusDetailButtonMMB.setOnClickListener {
            // The booking button first shows an alert. The first lambda asks the presenter to open
            // the booking and the second only dismisses the alert.
            showError(
                getString(R.string.alert_title_show_my_booking),
                getString(R.string.alert_message_show_my_booking),
                { presenter.onMMBClick() },
                { it.dismiss() }
            )
        }
        // This button is visible only while update shows a diversion, and it explains the
        // diversion with a single accept button.
        binding.ivHelpButton.setOnClickListener {
            IberiaDialog.showDialog(
                this,
                DialogViewModelBuilder.with(this)
                    .setTitle(getString(R.string.alert_title_info))
                    .setMessage(getString(R.string.label_filght_diverted_info))
                    .setPositiveButtonText(getString(R.string.button_accept))
                    .build()
            )
        }
    }

    /**
     * Any arriving model ends a pending refresh, so the spinner is stopped first.
     */
    override fun update(model: DetailViewModel) {
        binding.flightStatusDetailSwipeRefresh.isRefreshing = false
        // For a reservation, INVISIBLE hides the favourite button but keeps its layout space,
        // while the booking button is removed with GONE when there is no reservation.
        binding.flightStatusDetailButtonFavorite.visibility = if (model.isReservation) View.INVISIBLE else View.VISIBLE
        binding.flightStatusDetailButtonMMB.visibility = if (model.isReservation) View.VISIBLE else View.GONE
        binding.flightStatusDetailImageCompanyIcon.setImageResource(model.companyIcon)
        binding.flightStatusDetailLabelFlightNumber.update(model.flightNumber)
        binding.flightStatusDetailButtonFavorite.setImageResource(if (model.favoriteActivated) R.drawable.ic_favorite_active else R.drawable.ic_favorite_unactive)
        binding.flightStatusDetailLabelLastUpdate.update(model.lastUpdated)
        binding.flightStatusDetailLabelStatus.update(model.status)

        // statusColor is a color resource id that is resolved against this context before it is
        // applied.
        binding.flightStatusDetailLabelStatus.setTextColor(ContextCompat.getColor(this, model.statusColor))
        binding.flightStatusDetailLabelStatus.setBackgroundResource(model.statusBackground)
        // The delay label is shown only when delayedBy is non-null, so an earlier delay disappears
        // once the model clears it.
        if (model.delayedBy == null) {
            binding.flightStatusDetailLabelDelayTime.visibility = View.GONE
        } else {
            binding.flightStatusDetailLabelDelayTime.update(model.delayedBy)
            binding.flightStatusDetailLabelDelayTime.visibility = View.VISIBLE
        }
        binding.flightStatusDetailLabelDepartureAirportCode.update(model.departureAirportCode)
        binding.flightStatusDetailLabelDepartureAirportName.update(model.departureAirportName)
        // The departure name is also written to the two extra labels so that all of them show the
        // same text.
        binding.flightStatusDetailLabelDepartureAirportNameVisualHack.update(model.departureAirportName)
        binding.flightStatusDetailLabelDepartureAirportNameVisualHack2.update(model.departureAirportName)
        binding.flightStatusDetailLabelDepartureAirportName.update(model.departureAirportName)
        binding.flightStatusDetailLabelDepartureTimePlanned.update(model.departurePlannedTime)
        binding.flightStatusDetailLabelArrivalAirportCode.update(model.arrivalAirportCode)
        binding.flightStatusDetailLabelArrivalAirportName.update(model.arrivalAirportName)
        binding.flightStatusDetailLabelArrivalTimePlanned.update(model.arrivalPlannedTime)
        // For a cancelled flight the latest-times container is hidden and the cancelled label
        // takes its place, although the time labels inside it are still filled.
        binding.flightStatusDetailContainerTimeLast.visibility = if (model.isCanceled) View.GONE else View.VISIBLE
        binding.flightStatusDetailLabelCanceled.visibility = if (model.isCanceled) View.VISIBLE else View.GONE
        binding.flightStatusDetailLabelDepartureTimeLast.update(model.departureLastTime)
        binding.flightStatusDetailLabelDepartureTimeLast.setTextColor(ContextCompat.getColor(this, model.departureLastTimeColor))
        binding.flightStatusDetailLabelDepartureDate.update(model.departureDate)
        binding.flightStatusDetailLabelArrivalTimeLast.update(model.arrivalLastTime)
        binding.flightStatusDetailLabelArrivalTimeLast.setTextColor(ContextCompat.getColor(this, model.arrivalLastTimeColor))
        binding.flightStatusDetailLabelArrivalDate.update(model.arrivalDate)
        binding.flightStatusDetailLabelDepartureTerminal.update(model.departureTerminal)
        binding.flightStatusDetailLabelDepartureGate.update(model.departureGate)
        binding.flightStatusDetailLabelArrivalTerminal.update(model.arrivalTerminal)
        binding.flightStatusDetailLabelArrivalGate.update(model.arrivalGate)
        binding.flightStatusDetailLabelArrivalBaggageBelt.update(model.arrivalBaggageBelt)

        // These views are shown when the model has a shared flight number and hidden when it
        // is empty.
        if (model.sharedFlightNumber.isNotEmpty()) {
            binding.flightStatusDetailImageSharedCompanyIcon.setImageResource(model.sharedCompanyIcon)
            binding.flightStatusDetailImageSharedCompanyIcon.visibility = View.VISIBLE
            binding.flightStatusDetailLabelSharedFlightNumber.update(model.sharedFlightNumber)
            binding.flightStatusDetailLabelSharedFlightNumber.visibility = View.VISIBLE
            binding.viewSharedSeparator.visibility = View.VISIBLE
        } else {
            binding.flightStatusDetailImageSharedCompanyIcon.visibility = View.GONE
            binding.flightStatusDetailLabelSharedFlightNumber.visibility = View.GONE
            binding.viewSharedSeparator.visibility = View.GONE
        }

        // Remember the original paint flags so the strike-through can be undone later
        if (paintArrivalAirport == DEFAULT_PAINT) {
            // The check runs before the diversion branch in the same call, so even when the first
            // model is already diverted the saved value is the unstruck flags.
            paintArrivalAirport = binding.flightStatusDetailLabelArrivalAirportCode.paintFlags
        }

        // When the flight is diverted, the new airport code and the help button are shown and the
        // arrival name becomes the diverted name. The planned code turns grey and is struck
        // through. Assigning STRIKE_THRU_TEXT_FLAG replaces every other paint flag rather than
        // adding to them.
        model.divertedAirportCode?.let {
            binding.tvFlightStatusDivertedAirportCode.visibility = View.VISIBLE
            binding.ivHelpButton.visibility = View.VISIBLE
            binding.tvFlightStatusDivertedAirportCode.update(it)
            binding.flightStatusDetailLabelArrivalAirportName.update(model.divertedAirportName)
            binding.flightStatusDetailLabelArrivalAirportCode.setTextColor(ContextCompat.getColor(this, R.color.iberia_medium_gray))
            binding.flightStatusDetailLabelArrivalAirportCode.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        } ?: apply {
            binding.tvFlightStatusDivertedAirportCode.visibility = View.GONE
            binding.ivHelpButton.visibility = View.GONE
            binding.flightStatusDetailLabelArrivalAirportCode.setTextColor(ContextCompat.getColor(this, R.color.iberia_light_red))
            binding.flightStatusDetailLabelArrivalAirportCode.paintFlags = paintArrivalAirport
        }
    }

    /**
     * Sends plain text through a chooser, so the user can pick any app that accepts ACTION_SEND.
     */
    override fun launchShareForMessaging(sharingText: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, sharingText)
        }
        val shareIntent = Intent.createChooser(sendIntent, resources.getString(R.string.label_share_using))
        startActivity(shareIntent)
    }

    override fun launchShareForEmail(sharingText: String) {
        val sendIntent: Intent = Intent().apply {
            // ACTION_SENDTO with a mailto: URI that has no address limits the targets to email
            // apps, and the user fills in the recipient.
            action = Intent.ACTION_SENDTO
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.label_flight_summary))
            putExtra(Intent.EXTRA_TEXT, sharingText)
        }

        // When no app can handle the intent, nothing is started and the tap does nothing, which
        // avoids starting an activity that cannot be resolved.
        if (sendIntent.resolveActivity(packageManager) != null) {
            val shareIntent = Intent.createChooser(sendIntent, resources.getString(R.string.label_share_using))
            startActivity(shareIntent)
        }
    }

    /**
     * Only the spinner is stopped, so the views keep showing the last model that was applied.
     */
    override fun onErrorRefresh() {
        binding.flightStatusDetailSwipeRefresh.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so on a fresh start the
        // presenter receives onAttach and then onReattach.
        presenter.onReattach(this)
    }

    override fun navigateToMMB(detailedFlightReservationInfo: LocatorAndSurname) {
        // Opens the composable host on the My Trips route with flow "MMB" and the booking's
        // surname and locator as extras.
        val paramsToPass = Intent(this, IberiaComposableActivity::class.java)
        paramsToPass.putNavigationComposableExtra(
            CommonDestination.BottomBarRoutes.MyTripsRoute
        )
        paramsToPass.putExtra("flow", "MMB")
        paramsToPass.putExtra("surname", detailedFlightReservationInfo.surname)
        paramsToPass.putExtra("locator", detailedFlightReservationInfo.locator)
        startActivity(paramsToPass)
    }

    /**
     * Exposes the injected presenter through the base type's accessor.
     */
    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }
}
