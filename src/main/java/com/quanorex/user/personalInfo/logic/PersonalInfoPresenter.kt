/*
 * Drives the personal-data edit screen. On attach it takes the personal data held in UserState as
 * its working state. Each field edit from the view writes into that state and re-renders. Every
 * render runs PersonalInfoValidator and passes the state plus the result to
 * PersonalInfoViewModelBuilder. On the update action it submits through UserManager with itself as
 * listener, and the success or failure callbacks then close the screen or show the error.
 * afterAttach must run before onFieldUpdated, updateView or onUpdateClick, since those read the
 * lateinit presenterState.
 */
package com.quanorex.user.personalInfo.logic

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.checkin.models.Gender
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.cust.listeners.UpdateCustomerListener
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.personalInfo.logic.listeners.UpdatePersonalDataListener
import com.quanorex.user.personalInfo.logic.viewmodel.PersonalInfoViewModelBuilder
import com.quanorex.user.personalInfo.ui.PersonalInfoViewController
import javax.inject.Inject

class PersonalInfoPresenter @Inject constructor(
    private val userState: UserState,
    private val userManager: UserManager,
    private val userStorageService: UserStorageService,
    private val personalInfoViewModelBuilder: PersonalInfoViewModelBuilder,
    private val personalInfoValidator: PersonalInfoValidator,
    private val localizationUtils: LocalizationUtils,
    private val ibAnalyticsManager: IBAnalyticsManager
) : BasePresenter<PersonalInfoViewController>(), UpdateCustomerListener, UpdatePersonalDataListener {

    /**
     * Set only in afterAttach; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenterState: PersonalInfoPresenterState

    override fun afterAttach() {
        super.afterAttach()
        // Throws if personalData is null; hasRequiredState reports exactly this condition.
        presenterState = userState.personalData!!
        updateView()
        ibAnalyticsManager.sendUserAreaView("datos personales")
    }

    /**
     * Casts value to the type each field expects, so a different type, or null where a String or
     * Gender is cast, throws. Birth dates go through toString, so a null value is stored as the
     * text "null", which the validator treats as missing. CHILD_BIRTHDAY1 to 5 map to list
     * positions 0 to 4. If childBirthdays is null, the write is skipped without error. Unlisted
     * ids change nothing but still trigger a re-render.
     */
    fun onFieldUpdated(id: PersonalInfoViewController.Id, value: Any?) {
        when (id) {
            PersonalInfoViewController.Id.NAME -> presenterState.name = value as String
            PersonalInfoViewController.Id.SURNAME1 -> presenterState.lastname = value as String
            PersonalInfoViewController.Id.TYPE_DOCUMENT -> presenterState.typeDocument = value as String
            PersonalInfoViewController.Id.DOCUMENT_NUMBER -> presenterState.documentNumber = value as String
            PersonalInfoViewController.Id.GENDER -> presenterState.gender = value as Gender
            PersonalInfoViewController.Id.BIRTH_DATE -> presenterState.birthDate = value.toString()
            PersonalInfoViewController.Id.CHILD_COUNT -> presenterState.childCount = value as String
            PersonalInfoViewController.Id.CHILD_BIRTHDAY1 -> presenterState.childBirthdays?.set(0, value.toString())
            PersonalInfoViewController.Id.CHILD_BIRTHDAY2 -> presenterState.childBirthdays?.set(1, value.toString())
            PersonalInfoViewController.Id.CHILD_BIRTHDAY3 -> presenterState.childBirthdays?.set(2, value.toString())
            PersonalInfoViewController.Id.CHILD_BIRTHDAY4 -> presenterState.childBirthdays?.set(3, value.toString())
            PersonalInfoViewController.Id.CHILD_BIRTHDAY5 -> presenterState.childBirthdays?.set(4, value.toString())
            else -> {}
        }
        updateView()

    }

    /**
     * Rebuilds the whole view model on every call. While isDirty is false the validator returns
     * two empty sets, so no field is marked before the first submit.
     */
    fun updateView() {
        val validationResult = personalInfoValidator.validate(presenterState, userStorageService.isIBPlus())
        view?.update(personalInfoViewModelBuilder.build(presenterState, validationResult))
    }

    fun onUpdateClick() {
        // Set before validating so that this check and every later validation actually inspect the
        // fields; it stays true after the first click.
        presenterState.isDirty = true
        if (personalInfoValidator.validate(presenterState, userStorageService.isIBPlus()).isValid()) {
            showLoading()
            // The outcome arrives later through the listener callbacks below, each of which hides
            // the loading state.
            userManager.updatePersonalData(presenterState, this)
        } else {
            view?.showToast(
                localizationUtils.get(R.string.alert_title_service_error),
                localizationUtils.get(R.string.alert_message_error_passenger_form),
                true
            )
        }
        // Runs in both branches so that invalid fields are marked now that isDirty is true.
        updateView()
        view?.clearFocus()
    }

    /**
     * Success callback from UpdateCustomerListener; it sets the same two UserState flags as
     * onUpdatePersonalDataSuccess before closing the screen.
     */
    override fun onUpdateSuccess(v: Void?) {
        view?.hideLoading()
        userState.requireUpdateCustomerComplete = true
        userState.generalDataUpdated = true
        finish()
    }

    override fun onUpdatePersonalDataSuccess() {
        userState.requireUpdateCustomerComplete = true
        userState.generalDataUpdated = true
        view?.hideLoading()
        finish()
    }

    /**
     * On failure the screen stays open with the edited state, so the user can correct the fields
     * and retry.
     */
    override fun onUpdatePersonalDataFailed(errors: DefaultErrorResponse?) {
        view?.hideLoading()
        view?.showError(errors)
    }

    /**
     * HTTP client errors of any subtype also hide the loading state and show the error, leaving
     * the screen open.
     */
    override fun <T : HttpClientError> onGenericError(error: T) {
        view?.hideLoading()
        view?.showError(error)
    }

    override fun onUpdateFailed(error: DefaultErrorResponse) {
        view?.hideLoading()
        view?.showError(error)
    }

    /**
     * Guards the non-null assertion in afterAttach.
     */
    override fun hasRequiredState(): Boolean {
        return userState.personalData != null
    }
}
