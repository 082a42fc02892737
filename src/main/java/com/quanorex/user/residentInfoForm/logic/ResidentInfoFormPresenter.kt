/*
 * Runs the resident-discount form: it loads the user's saved resident community and municipality
 * into a ResidentInfoFormPresenterState, fetches the municipalities for that community, and
 * redraws the view from that state and its validation result after each change. Field edits go
 * through onFieldUpdated. Saving or deleting calls userManager.updateDiscounts with this presenter
 * as listener. onUpdateSuccess then writes the new discounts into userState, sets exactly one of
 * the added, deleted or updated flags, and finishes.
 */
package com.quanorex.user.residentInfoForm.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.CommonsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.cust.listeners.UpdateCustomerListener
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.common.UserInfoUtils
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.common.net.requests.builder.UpdateCustomerRequestBuilder
import com.quanorex.user.info.logic.entities.DiscountsDataModel
import com.quanorex.user.residentInfoForm.logic.viewModels.ResidentInfoFormViewModelBuilder
import com.quanorex.user.residentInfoForm.ui.ResidentInfoFormViewController
import com.quanorex.user.residentInfoForm.ui.ResidentInfoFormViewController.Id
import javax.inject.Inject

class ResidentInfoFormPresenter @Inject constructor(
    private val userState: UserState,
    private val userStorageService: UserStorageService,
    private val residentInfoFormViewModelBuilder: ResidentInfoFormViewModelBuilder,
    private val residentInfoFormValidator: ResidentInfoFormValidator,
    private val userManager: UserManager,
    private val commonsManager: CommonsManager,
    private val localizationUtils: LocalizationUtils,
    private val updateCustomerRequestBuilder: UpdateCustomerRequestBuilder,
    private val IBAnalyticsManager : IBAnalyticsManager
) : BasePresenter<ResidentInfoFormViewController>(), UpdateCustomerListener {

    /**
     * Builds the state on attach, so afterAttach must run before onFieldUpdated,
     * updateResidentInfoForm or deleteResidentInfoForm touch presenterState.
     */
    override fun afterAttach() {
        super.afterAttach()
        initPresenterAndUpdate()
        IBAnalyticsManager.sendViewEvent("informacion residentes")
    }

    /**
     * Accessing this before initPresenterAndUpdate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenterState: ResidentInfoFormPresenterState

    private fun initPresenterAndUpdate() {
        // With no saved resident discount, the community code defaults to 1 before being mapped. A
        // communityCode string that is not numeric makes toInt throw.
        val communityCodeInt = userState.discounts?.residentDiscount?.communityCode?.toInt() ?: 1
        val initialCommunity = UserInfoUtils.getCommunityCodeForResidentArea(communityCodeInt)
        val municipality = userState.discounts?.residentDiscount?.municipality?.code ?: ""

        presenterState = ResidentInfoFormPresenterState(
            municipality,
            community = initialCommunity
        ).also {
            // The not-null assertion depends on hasRequiredState, which requires
            // userState.communties to be set.
            it.communities = UserInfoUtils.getResidentCommunities(userState.communties!!)
        }

        // With an empty community there is nothing to fetch municipalities for, so the view is
        // drawn at once with an empty list.
        if (initialCommunity.isNotEmpty()) {
            showLoading()
            commonsManager.getMunicipalities(
                "ES",
                UserInfoUtils.getMunicipalityCodeFromCommunity(initialCommunity),
                success = {
                    hideLoading()
                    presenterState.municipalities = it
                    updateView()
                },
                failure = {
                    hideLoading()
                    showError()
                },
                listener = this
            )
        } else {
            updateView()
        }
    }

    /**
     * Validation runs on every redraw, so the view model always reflects the current field values.
     */
    private fun updateView() {
        view?.update(
            residentInfoFormViewModelBuilder.build(
                presenterState,
                residentInfoFormValidator.validate(presenterState)
            )
        )
    }

    fun updateResidentInfoForm() {
        // Marking the form dirty before validating lets later redraws reflect that a submit was
        // attempted.
        presenterState.formDirty = true
        val validateResult = residentInfoFormValidator.validate(presenterState)

        if (validateResult.isValid) {
            showLoading()
            // Clears any flag left by an earlier delete that failed, so onUpdateSuccess treats
            // this as an add or update.
            presenterState.deleteForm = false
            userManager.updateDiscounts(presenterState.buildRequest(userState.discounts!!), this)
        } else {
            view?.showToast(
                localizationUtils.get(R.string.alert_title_service_error),
                localizationUtils.get(R.string.alert_message_error_passenger_form),
                true
            )

            updateView()
        }
    }

    /**
     * A MUNICIPALITY or COMMUNITY field must be a String. A null or other value throws on the
     * cast.
     */
    fun onFieldUpdated(
        id: Id,
        field: Any?
    ) {
        when (id) {
            Id.MUNICIPALITY -> {
                presenterState.municipality = (field as String)
            }
            Id.COMMUNITY -> {
                // A different community invalidates the selected municipality
                if (presenterState.community != field) {
                    presenterState.municipality = ""
                }
                // The municipality list is refetched even when the same community is chosen again.
                val fieldString = (field as String)
                presenterState.community = fieldString
                showLoading()
                // The view is redrawn once below, before this returns, and again when the list
                // arrives.
                commonsManager.getMunicipalities(
                    "ES",
                    UserInfoUtils.getMunicipalityCodeFromCommunity(fieldString),
                    success = {
                        hideLoading()
                        presenterState.municipalities = it
                        updateView()
                    },
                    failure = {
                        hideLoading()
                        showError()
                    },
                    listener = this
                )
            }
        }

        updateView()
    }

    override fun onUpdateSuccess(data: Void?) {
        hideLoading()
        // The request is rebuilt from the state rather than taken from the server reply. On the
        // delete path it is replaced again below.
        userState.discounts = presenterState.buildRequest(userState.discounts!!)

        userState.requireUpdateCustomerComplete = true

        // newForm is checked before deleteForm, so only one flag is set per success.
        if (presenterState.newForm) {
            userState.residentInfoAdded = true
        } else if (presenterState.deleteForm) {
            userState.residentInfoDeleted = true

            // Keeps the family discount and empties the resident discount, matching what
            // deleteResidentInfoForm sent.
            userState.discounts = DiscountsDataModel(
                familyDiscount = userState.discounts?.familyDiscount,
                residentDiscount = DiscountsDataModel.ResidentDiscount(null, null)
            )
        } else {
            userState.residentInfoUpdated = true
        }

        finish()
    }

    override fun onUpdateFailed(error: DefaultErrorResponse) {
        hideLoading()
        view?.showError(error)
    }

    /**
     * Guards the not-null assertion on communties in initPresenterAndUpdate.
     */
    override fun hasRequiredState(): Boolean {
        return userState.communties != null
    }

    fun deleteResidentInfoForm() {
        showLoading()
        // onUpdateSuccess reads this flag to clear the resident discount locally and set
        // residentInfoDeleted.
        presenterState.deleteForm = true

        userManager.updateDiscounts(
            DiscountsDataModel(
                familyDiscount = userState.discounts?.familyDiscount,
                residentDiscount = DiscountsDataModel.ResidentDiscount(null, null)
            ),
            this
        )
    }
}
