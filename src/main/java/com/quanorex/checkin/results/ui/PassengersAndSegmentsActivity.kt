/*
 * Shows the check-in screen where the user picks which flight segments and passengers to check in.
 * Every tap is handed to PassengersAndSegmentsPresenter, which calls back through the
 * PassengersAndSegmentsViewController methods to fill the lists, toggle panels and buttons, open
 * dialogs and navigate. onCreate attaches the presenter before wiring clicks, and onResume
 * re-attaches it on every later resume. Views are looked up by id on each call rather than cached,
 * so the held state is only the presenter and the two dialog references.
 */
package com.quanorex.checkin.results.ui

import activitystarter.MakeActivityStarter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.booking.upselling.logic.viewModels.FareWarningDialogViewModel
import com.quanorex.booking.upselling.ui.views.FareWarningDialogView
import com.quanorex.checkin.common.logic.viewModels.CheckinPassengerViewModel
import com.quanorex.checkin.common.logic.viewModels.CheckinSegmentViewModel
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.checkin.results.logic.PassengersAndSegmentsPresenter
import com.quanorex.checkin.ui.activities.PassengerFillDataMenuActivity
import com.quanorex.checkin.ui.activities.UpgradingActivity
import com.quanorex.checkin.ui.androidUtils.CheckinNavigator
import com.quanorex.checkin.ui.base.CheckinBaseActivity
import com.quanorex.checkin.ui.views.CheckinPassengerItemView
import com.quanorex.checkin.ui.views.CheckinSegmentItemView
import com.quanorex.common.ancillaries.ancillaryList.ui.AncillaryListActivity
import com.quanorex.common.dangerousItems.ui.DangerousItemsActivityStarter
import com.quanorex.common.healthStatement.ui.HealthStatementActivityStarter
import com.quanorex.core.entities.Flow
import com.quanorex.core.ui.dialogs.AircheckDialogViewModel
import com.quanorex.core.ui.dialogs.IberiaAirCheckDialog
import com.quanorex.core.ui.views.CollectionView
import com.quanorex.core.ui.views.CustomTextButton
import com.quanorex.core.ui.views.CustomTextView
import com.quanorex.core.ui.views.InformationBlockView
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_PassengersAndSegmentsActivity on top of CheckinBaseActivity and injects
 * fields inside onCreate before the base runs, so the presenter may be used only once
 * super.onCreate has returned.
 */
@MakeActivityStarter
@AndroidEntryPoint(CheckinBaseActivity::class)
class PassengersAndSegmentsActivity : Hilt_PassengersAndSegmentsActivity(), PassengersAndSegmentsViewController {

    /**
     * lateinit: reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var passengerAndSegmentPresenter: PassengersAndSegmentsPresenter

    /**
     * Kept in a field so the accept callback can dismiss the same instance it was built for; each
     * showTracingUSA call replaces it.
     */
    private var fareWarningDialogView: FareWarningDialogView? = null
    /**
     * Replaced on every showAircheckDialog call.
     */
    private var alertBigDialog: IberiaAirCheckDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLayout(R.layout.activity_passenger_and_segments)
        setTitle(R.string.title_flights_and_passengers)
        setToolbarIcon(R.drawable.ic_menu_back)

        // Comes after setLayout so any view method the presenter calls while attaching finds the
        // inflated views.
        passengerAndSegmentPresenter.onAttach(this)

        setupPassengerRights()

        findViewById<LinearLayout>(R.id.migrationInfoAccessText).setOnClickListener {
            passengerAndSegmentPresenter.navigateToMigrationInfo()
        }

        findViewById<CustomTextButton>(R.id.checkinSubmitButton).onClicked {
            passengerAndSegmentPresenter.onCheckinSubmit()
        }
    }

    /**
     * Opens the travel restrictions page with an ACTION_VIEW intent, putting origin and
     * destination into the query string exactly as received.
     */
    override fun navigateToMigrationInfo(origin: String, destination: String) {
        val openUrl: Intent =
                Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                                "https://travel-restrictions.example/?lang=es&or=$origin&dt=$destination"))

        startActivity(openUrl)
    }

    /**
     * Turns the passenger-rights label from HTML into styled text and makes the whole view open
     * the label's link in a web view.
     */
    private fun setupPassengerRights() {
        val textHTML = getString(R.string.label_passenger_rights)
        // The same resource is read twice: once for rendering and once for the URL. The URL
        // extraction keeps text from the first "http" up to, but not including, the next "'>". So
        // the label must use a single-quoted href, and if "http" is missing, indexOf gives -1 and
        // substring throws.
        val textURL = getString(R.string.label_passenger_rights)

        // Takes the link target out of the HTML anchor in the label
        val url =
                textURL.substring(textURL.indexOf("http")).let { substring ->
                    substring.substring(0, substring.indexOf("'>"))
                }

        // The cast to Spannable is what allows setSpan to be called on the parsed result below.
        val span = Html.fromHtml(textHTML) as Spannable
        val urls = span.getSpans(0, (span).length, URLSpan::class.java)
        // For each link span, an UnderlineSpan is laid over the same range whose draw hook turns
        // underlining off. Flags 0 are passed to setSpan.
        for (urlElement in urls) {
            val underlineSpan =
                    object : UnderlineSpan() {
                        override fun updateDrawState(tp: TextPaint) {
                            tp.isUnderlineText = false
                        }
                    }
            span.setSpan(underlineSpan, span.getSpanStart(urlElement), span.getSpanEnd(urlElement), 0)
        }

        findViewById<CustomTextView>(R.id.passengerRightsTextView).apply {
            text = span
            // The click target is the whole view, not the individual link spans, and it always
            // opens the single URL extracted above.
            setOnClickListener { openURLInWebview(url) }
            setLinkTextColor(ContextCompat.getColor(context, R.color.iberia_black))
        }
    }

    override fun setSubmitText(text: String) {
        findViewById<CustomTextButton>(R.id.checkinSubmitButton).text = text
    }

    /**
     * firstLaunch is skipped because onCreate already called onAttach; later resumes call
     * onReattach instead.
     */
    override fun onResume(firstLaunch: Boolean) {
        if (!firstLaunch) {
            presenter.onReattach(this)
        }
    }

    /**
     * Builds one item view per segment and forwards its closed-info clicks. Selection changes go
     * to the presenter with the element's isSelected state. The aircheck info block is shown only
     * when isAircheck is true.
     */
    override fun showSegments(
            checkinSegmentViewModels: List<CheckinSegmentViewModel>,
            isAircheck: Boolean
    ) {
        findViewById<CollectionView<CheckinSegmentViewModel>>(R.id.segmentCollectionView)
                .setList(checkinSegmentViewModels) { segment ->
                    CheckinSegmentItemView(this, segment).apply {
                        this.onSegmentClosedInfoClick { presenter.onSegmentClosedInfoClick(it) }
                    }
                }

        findViewById<CollectionView<CheckinSegmentViewModel>>(R.id.segmentCollectionView)
                .onElementSelected { itemSelected, element ->
                    presenter.onSegmentSelected(itemSelected, element.isSelected)
                }

        if (isAircheck) {
            findViewById<LinearLayout>(R.id.aircheckInfoContainer).visibility = View.VISIBLE
        } else findViewById<LinearLayout>(R.id.aircheckInfoContainer).visibility = View.GONE
    }

    /**
     * Builds one passenger item per model. Each item's checkbox reports the passenger id, the
     * checked state and the full passengers list, so the presenter can evaluate the selection
     * against every passenger. Aircheck presses carry no id, so every item triggers the same
     * presenter call.
     */
    override fun showPassengers(passengers: List<CheckinPassengerViewModel>) {
        findViewById<
                        SimpleCollectionView<
                                CheckinPassengerItemView, CheckinPassengerViewModel>>(
                        R.id.passengerCollectionView)
                .setList(passengers) { ->
                    CheckinPassengerItemView(this).apply {
                        setAircheckPressedListener { passengerAndSegmentPresenter.onAirCheckPressed() }
                        setOnCheckedPressedListener { passId, isChecked ->
                            presenter.onPassengerSelected(passId, isChecked, passengers)
                        }
                        setOnPassengerClickListener { passId -> presenter.onPassengerClicked(passId) }
                    }
                }
    }

    /**
     * Syncs the on-screen selection with the presenter's sets by id. For example, if
     * selectedSegments holds only the segment with id A, the view for A becomes selected and all
     * others are deselected. The same rule applies to passenger checkboxes via passengerId.
     */
    override fun checkSelectedSegmentAndPassengers(
            selectedSegments: Set<CheckinSegment>,
            selectedPassengers: Set<CheckinPassenger>
    ) {
        findViewById<CollectionView<CheckinSegmentViewModel>>(R.id.segmentCollectionView).forEachView {
            view,
            element ->
            view.isSelected = selectedSegments.any { it.id == element.id }
        }

        findViewById<
                        SimpleCollectionView<
                                CheckinPassengerItemView, CheckinPassengerViewModel>>(
                        R.id.passengerCollectionView)
                .forEachChild { view ->
                    view as CheckinPassengerItemView
                    // Every child is cast to CheckinPassengerItemView; a child of any other type
                    // would throw ClassCastException here.
                    val pass = view.findViewById<CheckBox>(R.id.checkinPassengerCheckBox)
                    pass.isChecked = selectedPassengers.any { it.id == view.passengerId }
                }
    }

    override fun enableCheckinButton() {
        findViewById<CustomTextButton>(R.id.checkinSubmitButton).isEnabled = true
    }

    /**
     * showButton is forced non-null with !!, so a null value throws NullPointerException before
     * the screen starts.
     */
    override fun navigateToHealthStatement(showButton: Boolean?) {
        HealthStatementActivityStarter.startWithFlagsForResult(
                this, Flow.CHECKIN, showButton!!, 1, 0)
    }

    /**
     * Skipped once the activity is destroyed. Otherwise a new dialog is created, shown, and then
     * bound. Accepting dismisses it before notifying the presenter.
     */
    override fun showTracingUSA(viewModel: FareWarningDialogViewModel) {
        if (!isDestroyed) {
            fareWarningDialogView = FareWarningDialogView(this)
            fareWarningDialogView!!.show()
            fareWarningDialogView!!.bind(viewModel)
            fareWarningDialogView!!.onAcceptClick {
                fareWarningDialogView!!.dismiss()
                presenter.tracingUsaAccepted()
            }
        }
    }

    override fun showAircheck(mustShow: Boolean) {
        if (mustShow) {
            findViewById<LinearLayout>(R.id.aircheckContainer).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.aircheckContainer).visibility = View.GONE
        }
    }

    /**
     * Like navigateToHealthStatement, this throws if showButton is null.
     */
    override fun navigateToDangerousAgreementView(showButton: Boolean?) {
        DangerousItemsActivityStarter.startWithFlagsForResult(
                this, Flow.CHECKIN, showButton!!, 1, 0)
    }

    override fun navigateToPassengerFillData(selectedPassengerId: String) {
        PassengerFillDataMenuActivity.start(this, selectedPassengerId)
    }

    /**
     * Marks both collections as fully selected. It goes through the collections' own setSelected
     * rather than per-item checkboxes.
     */
    override fun checkAllSegmentAndPassengerChecks() {
        findViewById<CollectionView<CheckinSegmentViewModel>>(R.id.segmentCollectionView).setSelected(
                true)
        findViewById<
                        SimpleCollectionView<
                                CheckinPassengerItemView, CheckinPassengerViewModel>>(
                        R.id.passengerCollectionView)
                .setSelected(true)
    }

    /**
     * The flow travels as an extra under the key "flow".
     */
    override fun navigateToAncillariesList() {
        val intent = Intent(this, AncillaryListActivity::class.java)
        intent.putExtra("flow", Flow.CHECKIN)
        this.startActivity(intent)
    }

    override fun navigateToUpgradingView() {
        this.startActivity(UpgradingActivity::class.java)
    }

    /**
     * Despite the name, if either text is non-null this shows the agreement block with both texts
     * and hides the dangerous-items info block. For example, a dangerous text with a null health
     * text leaves the health line empty. Tapping either line reopens its statement screen with
     * showButton false. When both texts are null, the info block is shown and the agreement block
     * is hidden.
     */
    override fun hideAgreementText(dangerousText: CharSequence?, healthText: CharSequence?) {
        if (dangerousText != null || healthText != null) {
            findViewById<InformationBlockView>(R.id.infoDangerous).visibility = View.GONE
            findViewById<LinearLayout>(R.id.agreementText).visibility = View.VISIBLE
            findViewById<TextView>(R.id.agreementTextDangerous).text = dangerousText
            findViewById<TextView>(R.id.agreementTextHealth).text = healthText
            findViewById<TextView>(R.id.agreementTextDangerous).setOnClickListener {
                navigateToDangerousAgreementView(false)
            }
            findViewById<TextView>(R.id.agreementTextHealth).setOnClickListener {
                navigateToHealthStatement(false)
            }
        } else {
            findViewById<InformationBlockView>(R.id.infoDangerous).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.agreementText).visibility = View.GONE
        }
    }

    override fun navigateToOnlyGenderApis() {
        CheckinNavigator.navigateToOnlyGenderApis(this)
    }

    override fun navigateToCheckinContactInfo() {
        CheckinNavigator.navigateToCheckinContactInfo(this)
    }

    override fun navigateToBoardingPassMethodSelectorView() {
        CheckinNavigator.navigateToBoardingPass(this)
    }

    override fun showMigrationFormAccess() {
        findViewById<LinearLayout>(R.id.migrationAccessContainer).visibility = View.VISIBLE
    }

    /**
     * Shows the documentation block with the given text and sends taps on the whole block to the
     * presenter.
     */
    override fun showDigitalBoarding(digitalBoarding: String) {
        findViewById<LinearLayout>(R.id.documentationRequiredContainer).visibility = View.VISIBLE
        findViewById<TextView>(R.id.digitalBoardingText).text = digitalBoarding

        findViewById<LinearLayout>(R.id.documentationRequiredContainer).setOnClickListener {
            presenter.onDocumentationRequired()
        }
    }

    override fun navigateToApis() {
        CheckinNavigator.navigateToApis(this)
    }

    override fun disableCheckinButton() {
        findViewById<CustomTextButton>(R.id.checkinSubmitButton).isEnabled = false
    }

    /**
     * The dismiss action is set after show() and calls the presenter's document update.
     */
    override fun showAircheckDialog(aircheckDialogViewModel: AircheckDialogViewModel) {
        alertBigDialog = IberiaAirCheckDialog(aircheckDialogViewModel)
        alertBigDialog!!.show(supportFragmentManager, "aircheck_dialog_fragment")
        alertBigDialog!!.setDismissButtonAction { presenter.onUpdateDocuments() }
    }

    /**
     * true selects the no-restriction message; false selects the general documentation message.
     */
    override fun updateAircheckMessage(noRestriction: Boolean) {
        findViewById<TextView>(R.id.tvAircheckDocumentation).setText(
                if (noRestriction) R.string.label_aircheck_documentation_noRestriction
                else R.string.label_aircheck_documentation)
    }

    /**
     * The toolbar home item is treated as a back press, so it also goes to the presenter.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * super is not called, so the activity does not finish by itself here; what happens on back is
     * decided by the presenter.
     */
    override fun onBackPressed() {
        presenter.onBack()
    }

    /**
     * Returns the injected presenter, so the base class works with the same instance that onCreate
     * attaches.
     */
    override fun getPresenter() = passengerAndSegmentPresenter
}
