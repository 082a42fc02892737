/*
 * Shows the booking confirmation screen and carries out what its presenter asks for. The screen
 * renders booking details, exports events to a chosen device calendar, shows a delayed app-rating
 * prompt and navigates away. onCreate reads the flow type and an optional redemption response from
 * the intent extras, then picks the dependency-injection component for that flow. It then attaches
 * itself to the injected presenter as its view controller. User taps go to the presenter, and the
 * presenter calls back through the PaymentConfirmationViewController methods (update,
 * addEventsToCalendar, the navigate methods). Several of those navigate methods release all flow
 * components before leaving the screen.
 */
package com.quanorex.common.payment.confirmation.ui

import android.Manifest
import android.content.ContentValues
import android.os.Bundle
import android.provider.CalendarContract
import android.util.Pair
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quanorex.android.R
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.common.payment.confirmation.logic.BookingConfirmationPresenter
import com.quanorex.common.payment.confirmation.logic.ConfirmationPresenter
import com.quanorex.common.payment.confirmation.logic.viewModels.BookingConfirmationViewModel
import com.quanorex.common.payment.confirmation.logic.viewModels.PassengerResidentConfirmationStatusViewModel
import com.quanorex.common.payment.confirmation.ui.views.PassengerResidentConfirmationStatusView
import com.quanorex.common.viewModels.CalendarEvent
import com.quanorex.common.views.AppRatingDialog
import com.quanorex.core.Constants
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.dialogs.IberiaListPickDialog
import com.quanorex.core.ui.viewModels.builders.IberiaListPickDialogViewModelBuilder
import com.quanorex.core.ui.views.CustomTextView
import com.quanorex.core.ui.views.InformationBlockView
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.core.utils.AndroidUtils
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.util.TimeZone
import javax.inject.Inject

class PaymentConfirmationActivity : BaseActivity(), PaymentConfirmationViewController {

    /**
     * Flow read from the "flow" extra. A missing or non-Flow extra leaves it null, and null
     * selects the booking component.
     */
    var flowType: Flow? = null

    @Inject
    lateinit var presenter: ConfirmationPresenter


    @Inject
    lateinit var ratingDialog: AppRatingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.activity_booking_confirmation)
        setToolbarIcon(R.drawable.shape_transparent)
        setTitle(R.string.title_booking_confirmation)
        // Extras are read before injection, because the flow decides which component fills the
        // lateinit fields.
        var redemptionResponse: String? = null
        flowType = intent.extras?.get("flow") as? Flow

        intent.extras?.apply {
            redemptionResponse = get("REDEMPTION_RESPONSE") as? String
        }
        // Injection has to finish here, before any use of presenter or ratingDialog, or the
        // lateinit fields throw. ON_HOLD and MMB have their own components, and every other value,
        // null included, uses the booking one.
        when(flowType) {
            Flow.ON_HOLD -> getOnHoldComponent().inject(this)
            Flow.MMB -> getTripsComponent().inject(this)
            else -> getBookingComponent().inject(this)
        }

        // Needs the injected presenter to be a BookingConfirmationPresenter whenever a redemption
        // response extra is present. It runs before onAttach, so the presenter has the response
        // when the view attaches.
        redemptionResponse?.let {
            (presenter as BookingConfirmationPresenter).redemptionFlow(it)
        }

        presenter.onAttach(this)
        setListeners()
    }

    override fun initTimerForRateDialog() {
        // Shows the rating dialog 3000 ms (3 s) after the presenter asks for it.
        runAfter({
            showAppRatingDialog()
        }, 3000)
    }

    override fun showAppRatingDialog() {
        // The dialog gets a callback that passes the chosen star count back to the presenter.
        ratingDialog.init(this) { stars -> presenter.onAppRatingFinished(stars) }
        ratingDialog.show()
    }

    private fun setListeners() {
        // The search button is looked up without a null check, so the layout must contain it. The
        // other two use ?. and may be absent.
        findViewById<LinearLayout>(R.id.bkConfirmationSearch).setOnClickListener { presenter.onNewSearchClick() }
        findViewById<LinearLayout>(R.id.bkConfirmationAddToCalendar)?.setOnClickListener { addToCalendar() }
        findViewById<LinearLayout>(R.id.bkConfirmationMyTrip)?.setOnClickListener { presenter.onMyTripClick() }
    }

    private fun addToCalendar() {
        // Both calendar permissions are requested together. The presenter is told only when every
        // one of them is granted, and otherwise an error is shown.
        Dexter.withActivity(this)
            .withPermissions(listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR))
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Shows the rationale, and the pending permission request continues only when
                    // the user confirms the dialog.
                    showError(
                        null,
                        getString(R.string.warning_calendar_permissions_explained_android),
                        { dialog ->
                            token.continuePermissionRequest()
                            dialog.dismiss()
                        })
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        presenter.onThirdButtonClick()
                    } else {
                        showError(R.string.warning_calendar_permissions_denied_android)
                    }
                }
            }).check()
    }

    /**
     * If no calendars are found, only an info toast is shown. Otherwise the user picks one, and
     * that choice goes on to the insert below.
     */
    override fun addEventsToCalendar(calendarEvents: List<CalendarEvent>) {
        val calendars = AndroidUtils.getCalendars(this)
        if (calendars.isEmpty()) {
            showToast(
                getString(R.string.alert_title_info),
                getString(R.string.label_no_calendar),
                true
            )
        } else {
            val dialogViewModel = IberiaListPickDialogViewModelBuilder.build(
                getString(R.string.label_choose_calendar),
                calendars,
                {
                    addEventsToSelectedCalendar(calendarEvents, it)
                },
                true
            )
            IberiaListPickDialog.showDialog(this, dialogViewModel)
        }
    }

    /**
     * calendarSelected.first is written as the CALENDAR_ID. Each event becomes one row in the
     * chosen calendar.
     */
    private fun addEventsToSelectedCalendar(
        calendarEvents: List<CalendarEvent>,
        calendarSelected: Pair<Int, String>
    ) {
        for (event in calendarEvents) {
            val cr = contentResolver
            val values = ContentValues()
            // Times are stored with the device's current default time zone.
            val timeZone = TimeZone.getDefault()
            values.put(CalendarContract.Events.CALENDAR_ID, calendarSelected.first)
            values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.id)
            values.put(CalendarContract.Events.DTSTART, event.startDateMilis)
            values.put(CalendarContract.Events.DTEND, event.endDateMilis)
            values.put(CalendarContract.Events.TITLE, event.title)
            // Description and location are only added when they are non-null, and title and times
            // are always set.
            if (event.description != null) {
                values.put(CalendarContract.Events.DESCRIPTION, event.description)
            }
            if (event.location != null) {
                values.put(CalendarContract.Events.EVENT_LOCATION, event.location)
            }
            values.put(CalendarContract.Events.HAS_ALARM, true)
            // The result of the insert is not checked. The success toast below appears after the
            // loop whatever each insert returned, even for an empty list.
            cr.insert(CalendarContract.Events.CONTENT_URI, values)
        }

        showToast(
            getString(R.string.alert_title_info),
            getString(R.string.label_add_calendar_ok),
            false
        )
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning true lets the options menu be shown.
        return true
    }

    override fun navigateToCheckin(locatorAndSurname: LocatorAndSurname?) {
        // Flow components are released even when locatorAndSurname is null, and in that case no
        // navigation follows.
        getApp().releaseAllFlowsComponents()
        locatorAndSurname?.apply {
            Navigator.navigateToCheckinStartWithSearch(this@PaymentConfirmationActivity, this)
        }
    }

    /**
     * Fields that are null leave their views as they are. Non-null but empty values hide their
     * sections. For example, email "" hides both the label and the address, and locator "" hides
     * the whole code layout.
     */
    override fun update(bookingConfirmationViewModel: BookingConfirmationViewModel) {
        bookingConfirmationViewModel.locator?.let {
            if (it.length > 0) {
                findViewById<CustomTextView>(R.id.bkConfirmationCodeView)!!.text = it
            } else {
                findViewById<LinearLayout>(R.id.bkConfirmationCodeViewLayout)!!.visibility = View.GONE
            }
        }
        bookingConfirmationViewModel.email?.let {
            if (it.isNotEmpty()) {
                findViewById<CustomTextView>(R.id.bkEmailSentTo).text = bookingConfirmationViewModel.email
            } else {
                findViewById<CustomTextView>(R.id.bkEmailSentToLabel).visibility = View.GONE
                findViewById<CustomTextView>(R.id.bkEmailSentTo).visibility = View.GONE
            }
        }
        // An empty status list leaves the collection's visibility unchanged. A non-empty list
        // shows it and creates one status view for each entry.
        bookingConfirmationViewModel.passengerResidentConfirmationStatuses?.let {
            if (it.isNotEmpty()) {
                findViewById<SimpleCollectionView<*, *>>(R.id.residentStatusesView).visibility = View.VISIBLE
                (findViewById<SimpleCollectionView<*, *>>(R.id.residentStatusesView) as SimpleCollectionView<PassengerResidentConfirmationStatusView, PassengerResidentConfirmationStatusViewModel>)
                    .setList(it) { ->
                        PassengerResidentConfirmationStatusView(this)
                    }
            }
        }

        // Only true shows the large-family block, and false never hides it.
        bookingConfirmationViewModel.isLargeFamily?.let {
            if (it) findViewById<InformationBlockView>(R.id.largeFamilyInfoBlock).visibility = View.VISIBLE
        }
        // A non-empty onHoldInfo shows the info block and the on-hold email text. An empty one
        // hides only the email text.
        bookingConfirmationViewModel.onHoldInfo?.let {
            if (it.isNotEmpty()) {
                findViewById<InformationBlockView>(R.id.onHoldInfo).visibility = View.VISIBLE
                findViewById<TextView>(R.id.emailOnHold).visibility = View.VISIBLE
                findViewById<InformationBlockView>(R.id.onHoldInfo).bind(bookingConfirmationViewModel.onHoldInfo)
            } else {
                findViewById<TextView>(R.id.emailOnHold).visibility = View.GONE
            }
        }

        // Any non-null insurance number, even an empty one, shows the container.
        bookingConfirmationViewModel.insuranceNumber?.let {
            findViewById<LinearLayout>(R.id.insuranceNumberContainer).visibility = View.VISIBLE
            findViewById<CustomTextView>(R.id.insuranceNumber).text = it
        }
    }

    /**
     * Navigation to trips happens only when ratingDialog.isAppRatingShown() returns true.
     * Otherwise the call does nothing.
     */
    override fun navigateToMyBooking(locatorAndSurname: LocatorAndSurname) {
        var shouldNavigateToMMB = false
        if (ratingDialog.isAppRatingShown()) {
            shouldNavigateToMMB = true
        }

        if (shouldNavigateToMMB) {
            getApp().releaseAllFlowsComponents()
            Navigator.navigateToTrips(this, locatorAndSurname)
        }
    }

    override fun navigateToBookingStart() {
        getApp().releaseAllFlowsComponents()
        Navigator.navigateToBookingStart(this)
    }

    public override fun onBackPressed() {
        // Constants.shouldAllowBackInBooking decides whether back behaves normally or is handed to
        // the presenter.
        if (Constants.shouldAllowBackInBooking){
            super.onBackPressed()
        } else {
            presenter.onBackPressed()
        }
    }
    /**
     * Handle back button press in action bar
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home item is consumed without any navigation.
            android.R.id.home -> return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Gives the base activity access to the injected presenter.
     */
    override fun getPresenter(): BasePresenter<*> = presenter
}
