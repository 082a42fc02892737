package com.quanorex.user.contactData.logic

import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.cust.listeners.UpdateCustomerListener
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.common.net.requests.builder.UpdateCustomerRequestBuilder
import com.quanorex.user.contactData.logic.viewModels.ContactInfoViewModelBuilder
import com.quanorex.user.contactData.ui.ContactInfoViewController
import com.quanorex.user.info.logic.entities.AlternativeContactAPIModel
import javax.inject.Inject

/**
 * Edits the alternative contact (email and phone) of the logged user and saves it with an update
 * of the member data.
 */
class ContactInfoPresenter @Inject constructor(
    private val userState: UserState,
    private val userStorageService: UserStorageService,
    private val contactInfoViewModelBuilder: ContactInfoViewModelBuilder,
    private val contactInfoValidator: ContactInfoValidator,
    private val userManager: UserManager,
    private val localizationUtils: LocalizationUtils,
    private val updateCustomerRequestBuilder: UpdateCustomerRequestBuilder,
    private val iBAnalyticsManager: IBAnalyticsManager
) : BasePresenter<ContactInfoViewController>(), UpdateCustomerListener {

    /**
     * Set in afterAttach from the stored alternative contact; reading it before then throws.
     */
    lateinit var presenterState: ContactInfoPresenterState

    override fun afterAttach() {
        super.afterAttach()
        presenterState = userState.alternativeContact?.bindToDataModel() ?: ContactInfoPresenterState()
        updateView()
        iBAnalyticsManager.sendViewEvent("contacto alternativo")
    }

    fun onFieldUpdated(id: ContactInfoViewController.Id, value: String) {
        when (id) {
            ContactInfoViewController.Id.EMAIL -> presenterState.email = value
            ContactInfoViewController.Id.PHONE_PREFIX -> presenterState.phonePrefix = value
            ContactInfoViewController.Id.PHONE -> presenterState.phoneNumber = value
        }
        updateView()
    }

    /**
     * Marks the form as submitted; only a valid form is sent, otherwise the errors are shown.
     */
    fun updateContactInfo() {
        presenterState.formDirty = true
        if (contactInfoValidator.validate(presenterState).isValid) {
            showLoading()
            userManager.updateMemberData(
                updateCustomerRequestBuilder.buildPhoneAndMail(
                    presenterState.email,
                    presenterState.phonePrefix,
                    presenterState.phoneNumber
                ), this
            )
        } else {
            updateView()
        }
    }

    private fun updateView() {
        view?.update(
            contactInfoViewModelBuilder.build(
                presenterState,
                contactInfoValidator.validate(presenterState),
                userState.phoneCodes.orEmpty()
            )
        )
    }

    // UpdateCustomerListener

    override fun onUpdateSuccess(v: Void?) {
        // The saved values are kept in userState so the user-info screen shows them on return.
        userState.alternativeContact = AlternativeContactAPIModel(
            email = presenterState.email,
            phone = AlternativeContactAPIModel.Phone(
                prefix = presenterState.phonePrefix,
                number = presenterState.phoneNumber
            )
        )
        userState.contactDataUpdated = true
        hideLoading()
        finish()
    }

    override fun onUpdateFailed(error: DefaultErrorResponse) {
        hideLoading()
        view?.showError(error)
    }

    /**
     * The phone prefix picker needs the phone codes loaded before this screen opens.
     */
    override fun hasRequiredState(): Boolean = userState.phoneCodes != null
}
