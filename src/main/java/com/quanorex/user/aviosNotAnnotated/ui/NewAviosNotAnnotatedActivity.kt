/*
 * Shows a claim form whose input views report every edit to the injected presenter, and which the
 * presenter redraws by calling update with a view model. A status string in the presenter's state
 * moves between STATUSFILL and STATUSCONFIRM. changeStatus flips it and relabels the header and
 * button, and a back press in confirm mode goes to the presenter instead of leaving. The airport
 * fields open a picker activity that is fed through static fields. After sending, the presenter's
 * state is copied into a SENT domain object for the details screen, or an error code is turned
 * into a message for the sent screen. Results coming back from the sent screens are passed on to
 * the caller, and the activity then finishes.
 */
package com.quanorex.user.aviosNotAnnotated.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityNewAvionotnotedBinding
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.common.picker.PickerForDictionaryAirportActivity
import com.quanorex.common.picker.PickerForDictionaryAirportActivityStarter
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.models.PickerForDictionaryAirportSelectable
import com.quanorex.core.models.PickerForDictionaryAirportSelectableBase
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.utils.DateUtils
import com.quanorex.user.aviosNotAnnotated.domain.AviosNotAnnotated
import com.quanorex.user.aviosNotAnnotated.logic.NewAviosNotAnnotatedPresenter
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.NewAviosNotAnnotatedViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import rx.functions.Action2

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class NewAviosNotAnnotatedActivity : Hilt_NewAviosNotAnnotatedActivity(),
    NewAviosNotAnnotatedViewController {

    @Inject
    lateinit var mPresenter: NewAviosNotAnnotatedPresenter

    private lateinit var binding: ActivityNewAvionotnotedBinding

    @Inject
    lateinit var dateUtils: DateUtils

    override fun getPresenter(): BasePresenter<*> = mPresenter

    //____________________________  Lifecycle  ____________________________

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // update, changeStatus and the listeners all read the lateinit binding, so it is inflated
        // before the presenter is attached and before the listeners are set.
        binding = setupBinding { ActivityNewAvionotnotedBinding.inflate(layoutInflater, it, true) }
        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(R.string.label_avios_request_detail)

        showToolbarSeparator(false)

        mPresenter.onAttach(this)
        setListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // OK_AVIONOTNOTED_REQUEST is the request code the sent screen is opened with. The
            // child's result code is forwarded with an empty Intent, so none of the child's extras
            // reach the caller.
            AviosNotAnnotatedActivity.OK_AVIONOTNOTED_REQUEST,
            AviosNotAnnotatedActivity.RESEND_AVIONOTNOTED_REQUEST -> {
                setResult(resultCode, Intent())
                finish()
            }
            else -> {
            }
        }
    }

    //____________________________  NewAviosNotAnnotatedViewController  ____________________________

    override fun update(viewModel: NewAviosNotAnnotatedViewModel) {
        binding.etNewAvioNotNotedFirstName.update(viewModel.firstName)
        binding.etNewAvioNotNotedFamilyName.update(viewModel.familyName)
        binding.etNewAvioNotNotedFlightNumber.update(viewModel.flightNumber)
        binding.etNewAvioNotNotedTicketNumber.update(viewModel.ticketNumber)
        binding.etNewAvioNotNotedOrigin.update(viewModel.departureAirportLocation)
        binding.etNewAvioNotNotedDestiny.update(viewModel.arrivalAirportLocation)
        binding.etNewAvioNotNotedDate.update(viewModel.departureDate)
        // The enabled flag from the view model is applied to the inner edit text, which the update
        // call above does not do.
        binding.etNewAvioNotNotedDate.editText.setEnabled(viewModel.departureDate.enabled)
        binding.etNewAvioNotNotedEmail.update(viewModel.email)
        binding.etNewAvioNotNotedEmail.setVisibility(
            when (viewModel.email.visible) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        )
        binding.tvNewAvioNotNotedMessage.update(viewModel.labelTitle)
        binding.btNewAvioNotNotedSend.setText(viewModel.labelButton)
        // The e-mail switch reads the presenter's status directly, not the view model, so it can
        // be used only in fill mode.
        binding.etNewAvioNotNotedEmailHability.binding.customSwitchSwitch.setEnabled(
            mPresenter.mPresenterState.status == STATUSFILL
        )

    }

    override fun onSendAviosNotAnnotatedSuccess() {

        // The entity is built from the presenter's state rather than from the view model, and its
        // id comes from the state's code.
        var aviosNotAnnotated = AviosNotAnnotated(
            id = mPresenter.mPresenterState.code,
            status = AviosNotAnnotated.Status.SENT,
            firstName = mPresenter.mPresenterState.firstName,
            familyName = mPresenter.mPresenterState.familyName,
            flightNumber = mPresenter.mPresenterState.flightNumber,
            ticketNumber = mPresenter.mPresenterState.ticketNumber,
            departureAirportLocation = mPresenter.mPresenterState.departureAirportLocation,
            arrivalAirportLocation = mPresenter.mPresenterState.arrivalAirportLocation,
            departureDate = mPresenter.mPresenterState.departureDate,
            email = mPresenter.mPresenterState.email
        )
        Navigator.navigateToAviosNotAnnotatedDetails(this, aviosNotAnnotated, 3)
        // Finishing after navigation keeps the form out of the back stack, so back from the
        // details screen does not return to it.
        finish()
    }

    override fun onAlreadyAviosNotAnnotatedSentError(error: IberiaCommonError.MembersError.AviosClaim?) {

        var message: String? = null
        // Only the first child error is checked. A null error, a null or empty child list, or an
        // unlisted code leaves message null, and the sent screen is still opened, with null as the
        // message.
        when (error?.childError?.firstOrNull()?.code) {
            "DUPLICATE_CLAIM" -> message = resources.getString(R.string.label_error_duplicate_claim)
            "DATA_INVALID" -> message = resources.getString(R.string.label_error_data_invalid)
            "MEMBER_DATA_VALIDATION_FAILED" -> message = resources.getString(R.string.label_error_member_data_validation_failed)
            "RCL_RETRO_CLAIM_BEFORE_ENROLMENT" -> message = resources.getString(R.string.label_error_rcl_retro_claim_before_enrolment)
            "CLAIM_TOO_EARLY" -> message = resources.getString(R.string.label_error_claim_too_early)
        }

        Navigator.navigateToAviosNotAnnotatedSent(this, message)

    }

    /**
     * The text fields send their raw text tagged with a field Id. The origin and destination
     * fields don't pick a value themselves; they ask the presenter, which answers with
     * showAirportPicker.
     */
    private fun setListeners() {
        binding.etNewAvioNotNotedFirstName.onTextChange {
            mPresenter.onFieldUpdated(NewAviosNotAnnotatedViewController.Id.FIRST_NAME, it)
        }
        binding.etNewAvioNotNotedFamilyName.onTextChange {
            mPresenter.onFieldUpdated(NewAviosNotAnnotatedViewController.Id.FAMILY_NAME, it)
        }
        binding.etNewAvioNotNotedFlightNumber.onTextChange {
            mPresenter.onFieldUpdated(NewAviosNotAnnotatedViewController.Id.FLIGHTNUMBER, it)
        }
        binding.etNewAvioNotNotedTicketNumber.onTextChange {
            mPresenter.onFieldUpdated(NewAviosNotAnnotatedViewController.Id.TICKETNUMBER, it)
        }
        binding.etNewAvioNotNotedOrigin.onListRequired {
            mPresenter.onDepartureCityClick()
        }
        binding.etNewAvioNotNotedDestiny.onListRequired {
            mPresenter.onArrivalCityClick()
        }
        binding.etNewAvioNotNotedDate.onDateChange {
            // The picked date becomes a date-time at the start of that day and is passed through
            // dateUtils.getNetDate before it reaches the presenter.
            mPresenter.onFieldUpdated(NewAviosNotAnnotatedViewController.Id.DATE, dateUtils.getNetDate(it.toDateTimeAtStartOfDay()))
        }
        binding.etNewAvioNotNotedEmail.onTextChange {
            mPresenter.onFieldUpdated(NewAviosNotAnnotatedViewController.Id.EMAIL, it)
        }
        binding.etNewAvioNotNotedEmailHability.onSwitchChange {
            mPresenter.onFieldUpdated(NewAviosNotAnnotatedViewController.Id.EMAIL_ENABLE, it)
        }
        binding.btNewAvioNotNotedSend.onClicked {
            mPresenter.onNewAviosNotAnnotatedClicked()
        }

        binding.tvPoliticaProteccionDatos.setOnClickListener {
            mPresenter.onPoliceClicked()
        }
    }

    //____________________________  Views  ____________________________

    override fun changeStatus() {
        // A status of fill becomes confirm and confirm becomes fill; any other value is left as it
        // is. Whatever the result, everything other than fill is shown as confirm. Example: from
        // fill the status becomes confirm, the view scrolls to the top, the switch is disabled,
        // and the header and button switch to the confirm strings.
        if (mPresenter.mPresenterState.status == STATUSFILL) {
            mPresenter.mPresenterState.status = STATUSCONFIRM
            binding.aviosScrollView.smoothScrollTo(0, 0)
        } else if (mPresenter.mPresenterState.status == STATUSCONFIRM) {
            mPresenter.mPresenterState.status = STATUSFILL
        }
        val isInputEnabled = mPresenter.mPresenterState.status == STATUSFILL

        binding.etNewAvioNotNotedEmailHability.setEnabled(isInputEnabled)
        // These labels are set directly, so a later update call replaces them with labelTitle and
        // labelButton from the view model.
        binding.tvNewAvioNotNotedMessage.setText(if (isInputEnabled) resources.getString(R.string.label_header_avios_not_annotated_form) else resources.getString(R.string.label_header_avios_not_annotated_confirm))

        binding.btNewAvioNotNotedSend.setText(if (isInputEnabled) resources.getString(R.string.label_send_request) else resources.getString(R.string.label_confirm_request))
    }

    override fun onBackPressed() {
        // In confirm mode back does not close the screen; the presenter is asked to redraw the
        // view instead.
        if (mPresenter.mPresenterState.status == STATUSFILL) {
            super.onBackPressed()
        } else {
            mPresenter.updateView()
        }
    }

    override fun showAirportPicker(departureCities: List<PickerForDictionaryAirportSelectableBase>) {
        // The picker reads its list and listener from static fields, so both are set before the
        // picker is started. The list is cast to the selectable subtype without a check.
        PickerForDictionaryAirportActivity.list = departureCities as List<PickerForDictionaryAirportSelectable>

        // The second callback argument is ignored; only the selected airport reaches the
        // presenter.
        PickerForDictionaryAirportActivity.onAirportSelectedListener = Action2 { selectable, integer: Int? ->
            mPresenter.onAirportChanged(
                selectable!!
            )
        }

        // lastSelected equal to ARRIVAL gives the upper-cased arrival label. Any other value,
        // including DEPARTURE, gives the departure label.
        val title = if (mPresenter.mPresenterState.lastSelected == NewAviosNotAnnotatedViewController.Id.ARRIVAL)
            getString(R.string.label_arrival).uppercase(Locale.ROOT)
        else getString(R.string.label_departure).uppercase(Locale.ROOT)

        PickerForDictionaryAirportActivityStarter.start(this, title)

    }

}
