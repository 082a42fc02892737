package com.quanorex.user.aviosNotAnnotated.logic

import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.models.PickerForDictionaryAirportSelectable
import com.quanorex.core.models.PickerForDictionaryAirportSelectableBase
import com.quanorex.core.net.models.AGLErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.utils.Lists
import com.quanorex.user.aviosNotAnnotated.logic.presenterStates.NewAviosNotAnnotatedPresenterState
import com.quanorex.user.aviosNotAnnotated.logic.validators.NewAviosNotAnnotatedValidator
import com.quanorex.user.aviosNotAnnotated.logic.viewmodel.NewAviosNotAnnotatedViewModelBuilder
import com.quanorex.user.aviosNotAnnotated.net.listeners.SendAviosNotAnnotatedListener
import com.quanorex.user.aviosNotAnnotated.net.requests.builders.SendAviosNotAnnotatedRequestBuilder
import com.quanorex.user.aviosNotAnnotated.ui.NewAviosNotAnnotatedViewController
import com.quanorex.user.aviosNotAnnotated.ui.STATUSCONFIRM
import com.quanorex.user.aviosNotAnnotated.ui.STATUSFILL
import com.quanorex.user.preferred_airport.domain.AirportItem
import com.quanorex.user.preferred_airport.domain.DictionaryAirports
import com.quanorex.user.preferred_airport.net.listeners.RequestAirportsListener
import javax.inject.Inject

/**
 * Presenter for the unannotated-Avios claim form; it passes itself to UserManager as the listener
 * for both the claim submission and the airport dictionary request, so results come back through
 * the callback overrides below.
 */
class NewAviosNotAnnotatedPresenter @Inject constructor(
    private val mUserManager: UserManager,
    private val localizationUtils: LocalizationUtils,
    private val IBAnalyticsManager: IBAnalyticsManager,
    private val mViewModelBuilder: NewAviosNotAnnotatedViewModelBuilder,
    private val mSendAviosNotAnnotatedRequestBuilder: SendAviosNotAnnotatedRequestBuilder,
    private val mValidator: NewAviosNotAnnotatedValidator
) : BasePresenter<NewAviosNotAnnotatedViewController>(), SendAviosNotAnnotatedListener, RequestAirportsListener {

    /**
     * Set only in afterAttach, so any handler that reaches this property before the presenter is
     * attached throws an uninitialized-property exception.
     */
    lateinit var mPresenterState: NewAviosNotAnnotatedPresenterState

    override fun afterAttach() {
        // A new state object is created on each attach, so values entered before a re-attach are
        // dropped and the airport dictionary must be fetched again.
        mPresenterState = NewAviosNotAnnotatedPresenterState()
        updateView()
        IBAnalyticsManager.sendViewEvent("formulario avios")
    }

    /**
     * Always reports that the required state is present.
     */
    override fun hasRequiredState(): Boolean = true

    /**
     * The Void response carries no data; success is signalled only by this callback being invoked,
     * which also ends the loading shown when the request was sent.
     */
    override fun onSendAviosNotAnnotatedSuccess(response: Void?) {
        hideLoading()
        getView()?.onSendAviosNotAnnotatedSuccess()
    }

    /**
     * The claim error is handed to the view unchanged after the loading indicator is hidden.
     */
    override fun onSendAviosNotAnnotatedError(error: IberiaCommonError.MembersError.AviosClaim) {
        hideLoading()
        getView()?.onAlreadyAviosNotAnnotatedSentError(error)
    }

    /**
     * Each field id writes one state property and then the whole view is rebuilt; ids not listed
     * fall to the empty else and only trigger the rebuild.
     */
    fun onFieldUpdated(id: NewAviosNotAnnotatedViewController.Id,
                       value: Any?) {
        when (id) {
            // Text fields require a non-null String, and EMAIL_ENABLE requires a Boolean; any
            // other value makes the cast throw.
            NewAviosNotAnnotatedViewController.Id.FIRST_NAME -> mPresenterState.firstName = value as String
            NewAviosNotAnnotatedViewController.Id.FAMILY_NAME -> mPresenterState.familyName = value as String
            // Flight numbers are stored uppercased, so typing "ib3456" stores "IB3456".
            NewAviosNotAnnotatedViewController.Id.FLIGHTNUMBER -> mPresenterState.flightNumber = (value as String).uppercase()
            NewAviosNotAnnotatedViewController.Id.TICKETNUMBER -> mPresenterState.ticketNumber = value as String
            NewAviosNotAnnotatedViewController.Id.DEPARTURE -> mPresenterState.departureAirportLocation = value as String
            NewAviosNotAnnotatedViewController.Id.ARRIVAL -> mPresenterState.arrivalAirportLocation = value as String
            NewAviosNotAnnotatedViewController.Id.DATE -> mPresenterState.departureDate = value as String
            NewAviosNotAnnotatedViewController.Id.EMAIL -> mPresenterState.email = value as String
            NewAviosNotAnnotatedViewController.Id.EMAIL_ENABLE -> mPresenterState.isEmailActivated = value as Boolean
            else -> {}
        }
        updateView()
    }

    /**
     * Statuses other than STATUSFILL and STATUSCONFIRM match no branch, so nothing is sent and no
     * loading is shown.
     */
    fun onNewAviosNotAnnotatedClicked() {
        when (mPresenterState.status) {
            STATUSFILL -> {
                showLoading()
                // The flag is set before validation so that both this validation and the one
                // inside updateView see the state marked as submitted.
                mPresenterState.isDirty = true
                val validation = mValidator.validate(mPresenterState)
                // When the form is valid, the loading stays visible until one of the send
                // callbacks hides it.
                if (validation.isValid) {
                    mUserManager.sendAviosNotAnnotated(
                        mSendAviosNotAnnotatedRequestBuilder.build(mPresenterState),
                        this
                    )
                } else {
                    // When the form is invalid, the view is rebuilt with the current validation
                    // before the toast appears, and the loading is hidden last because no request
                    // is pending.
                    updateView()
                    getView()?.showToast(
                        localizationUtils.get(R.string.alert_title_service_error),
                        localizationUtils.get(R.string.alert_message_error_passenger_form),
                        true
                    )
                    hideLoading()
                }
            }
            // This branch builds and sends the request without running the validator.
            STATUSCONFIRM -> {
                showLoading()
                mUserManager.sendAviosNotAnnotated(
                    mSendAviosNotAnnotatedRequestBuilder.build(mPresenterState),
                    this
                )
            }

        }

    }

    /**
     * Opens the localized privacy-policy URL in the web activity; nothing happens if there is no
     * view or the view has no context. FLAG_ACTIVITY_NEW_TASK lets the start work from a
     * non-Activity context.
     */
    fun onPoliceClicked() {
        getView()?.let { view ->
            view.context?.let { context ->
                IberiaWebActivityStarter.startWithFlags(
                    context,
                    localizationUtils.get(R.string.url_private_policy),
                    FLAG_ACTIVITY_NEW_TASK
                )
            }
        }
    }

    /**
     * Validation runs again on every refresh, and the view model is built from the state together
     * with that result.
     */
    fun updateView() {
        getView()?.update(
            mViewModelBuilder.build(
                mPresenterState,
                mValidator.validate(mPresenterState)
            )
        )
    }

    fun onDepartureCityClick() {
        getAirport(NewAviosNotAnnotatedViewController.Id.DEPARTURE)
    }

    fun onArrivalCityClick() {
        getAirport(NewAviosNotAnnotatedViewController.Id.ARRIVAL)
    }

    /**
     * The field that gets filled is chosen by lastSelected, which getAirport set when the picker
     * was opened.
     */
    fun onAirportChanged(airport: PickerForDictionaryAirportSelectable) {
        try {
            when (mPresenterState.lastSelected) {
                NewAviosNotAnnotatedViewController.Id.DEPARTURE -> {
                    // If the dictionary is null or has no item with the picked id, the expression
                    // throws before the assignment, so the earlier airport and location stay as
                    // they were and updateView is skipped.
                    mPresenterState.departureAirport =
                        mPresenterState.dictionaryAirports?.dictionaryItems?.filter { it -> it.id == airport.id }!![0]
                    // The location string mirrors the resolved airport id, and it becomes empty if
                    // the id is null.
                    mPresenterState.departureAirportLocation = mPresenterState.departureAirport?.id ?: ""
                }
                NewAviosNotAnnotatedViewController.Id.ARRIVAL -> {
                    mPresenterState.arrivalAirport =
                        mPresenterState.dictionaryAirports?.dictionaryItems?.filter { it -> it.id == airport.id }!![0]
                    mPresenterState.arrivalAirportLocation = mPresenterState.arrivalAirport?.id ?: ""
                }
                else -> {}
            }
            updateView()
        } catch (e: Exception) {
            // The selection is ignored when the airport can't be resolved
        }
    }

    /**
     * lastSelected is recorded before the possible asynchronous fetch so that the later selection
     * fills the right field.
     */
    fun getAirport(id: NewAviosNotAnnotatedViewController.Id) {
        mPresenterState.lastSelected = id
        // The dictionary is requested only while it is null or empty, and later picker openings
        // reuse the stored list.
        if (mPresenterState.dictionaryAirports?.dictionaryItems.isNullOrEmpty()) {
            showLoading()
            mUserManager.requestGetAirports(this)
        } else {
            showAirports()
        }
    }

    override fun onRequestAirportsSuccess(listAirports: DictionaryAirports) {
        hideLoading()
        // The dictionary is cached in the state before the picker is shown, so onAirportChanged
        // can resolve the picked id against it.
        mPresenterState.dictionaryAirports = listAirports
        showAirports()
    }

    /**
     * Airports are sorted by their display value before they are converted into picker entries.
     */
    fun showAirports() {
        getView()?.showAirportPicker(
            Lists.map(mPresenterState.dictionaryAirports?.dictionaryItems?.sortedBy { it.value }) { airport ->
                toPickerSelectable(
                    airport
                ) as PickerForDictionaryAirportSelectableBase
            })
    }

    /**
     * Both the id and the display value are converted with toString, so a null value becomes the
     * text "null"; the last argument is always null.
     */
    fun toPickerSelectable(airport: AirportItem): PickerForDictionaryAirportSelectable {
        return PickerForDictionaryAirportSelectable(
            airport.id.toString(),
            airport,
            airport.value.toString(),
            null
        )
    }

    /**
     * lastSelected keeps its value after a failed request, and the next click on a city sets it
     * again and retries because the dictionary is still empty.
     */
    override fun onRequestAirportsFailed(error: AGLErrorResponse) {
        hideLoading()
        getView()?.showError()
    }
}
