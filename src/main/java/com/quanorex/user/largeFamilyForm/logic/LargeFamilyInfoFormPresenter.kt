/*
 * Drives the large-family discount form. On attach it seeds a LargeFamilyInfoFormPresenterState
 * from the user's stored family discount, renders it and sends a view event. Each field edit
 * writes into that state and re-renders with a fresh validation result; a valid submit sends the
 * full discounts through UserManager, with this presenter as the listener. Deleting sends a
 * discount whose family part is empty and keeps the resident part. The success callback writes the
 * new discounts back into UserState and sets one flag for add, delete or update before finishing.
 */
package com.quanorex.user.largeFamilyForm.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.managers.UserManager
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.cust.listeners.UpdateCustomerListener
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.common.net.requests.builder.UpdateCustomerRequestBuilder
import com.quanorex.user.info.logic.entities.DiscountsDataModel
import com.quanorex.user.largeFamilyForm.logic.viewModels.LargeFamilyInfoFormViewModelBuilder
import com.quanorex.user.largeFamilyForm.ui.LargeFamilyInfoFormViewController
import com.quanorex.user.largeFamilyForm.ui.LargeFamilyInfoFormViewController.Id
import javax.inject.Inject

class LargeFamilyInfoFormPresenter @Inject constructor(private val userState: UserState,
                                                       private val userStorageService: UserStorageService,
                                                       private val LargeFamilyInfoFormViewModelBuilder: LargeFamilyInfoFormViewModelBuilder,
                                                       private val LargeFamilyInfoFormValidator: LargeFamilyInfoFormValidator,
                                                       private val userManager: UserManager,
                                                       private val localizationUtils: LocalizationUtils,
                                                       private val updateCustomerRequestBuilder: UpdateCustomerRequestBuilder,
                                                       private val IBAnalyticsManager: IBAnalyticsManager): BasePresenter<LargeFamilyInfoFormViewController>(),
    UpdateCustomerListener {
    /**
     * Created in afterAttach, so any method that reads it before attach throws on the lateinit
     * field.
     */
    private lateinit var presenterState: LargeFamilyInfoFormPresenterState

    override fun afterAttach() {
        super.afterAttach()
        initPresenter()
        updateView()
        IBAnalyticsManager.sendViewEvent("mis pasajeros frecuentes agregar")
    }

    private fun initPresenter(){
        // Missing discounts or fields become empty strings; when all three are empty, the state
        // marks itself as a new form.
        val familyDiscount = userState.discounts?.familyDiscount
        val familyType = familyDiscount?.familyType ?: ""
        val docNumber = familyDiscount?.documentNumber ?: ""
        val community = familyDiscount?.communityCode?.value ?: ""
        presenterState = LargeFamilyInfoFormPresenterState(familyType, docNumber, community)
    }

    /**
     * Rendering asserts that communities are loaded; hasRequiredState checks this together with
     * discounts.
     */
    private fun updateView(){
        getView()?.let { view ->
            view.update(
                    LargeFamilyInfoFormViewModelBuilder.build( presenterState,
                        LargeFamilyInfoFormValidator.validate( presenterState ), userState.communties!! )
            )
        }
    }

    fun updateLargeFamilyInfoForm(){
        // Set before validating, so that on the invalid path updateView renders the state with the
        // form marked dirty.
        presenterState.formDirty = true
        if(LargeFamilyInfoFormValidator.validate( presenterState ).isValid){
            showLoading()
            // Clears the flag left by an earlier failed delete, whatever error path it took.
            presenterState.deleteForm = false
            userManager.updateDiscounts(presenterState.buildRequest(userState.discounts!!,userState.communties!!), this)
        }else{
            getView()?.showToast(localizationUtils.get(R.string.alert_title_service_error),
                    localizationUtils.get(R.string.alert_message_error_passenger_form),
                    true)
            updateView()
        }
    }

    fun onFieldUpdated( id: LargeFamilyInfoFormViewController.Id, value: Any? ){
        when( id ) {
            // Each cast assumes the field sends a String; a null or any other type throws here.
            Id.TYPE -> presenterState.type = value as String
            Id.DOCNUMBER -> presenterState.docNumber = value as String
            Id.COMMUNITY -> presenterState.community = value as String
        }
        updateView()
    }

    override fun onUpdateSuccess(empty: Void?) {
        hideLoading()
        // This runs even after a delete; the delete branch below then replaces it with an empty
        // family discount.
        userState.discounts = presenterState.buildRequest(userState.discounts!!, userState.communties!!)
        userState.requireUpdateCustomerComplete = true
        // newForm is checked first, so it takes precedence over deleteForm when both are true.
        when {
            presenterState.newForm -> userState.largeFamilyDataAdded = true
            presenterState.deleteForm -> {
                val discounts = userState.discounts
                val residentData = discounts?.residentDiscount
                val familyData = DiscountsDataModel.FamilyDiscount(null, null, null)
                userState.discounts = DiscountsDataModel(familyDiscount = familyData, residentDiscount = residentData)
                userState.largeFamilyDataDeleted = true
            }
            else -> userState.largeFamilyDataUpdated = true
        }
        finish()
    }

    override fun onUpdateFailed(error: DefaultErrorResponse) {
        hideLoading()
        getView()?.showError(error)
    }

    /**
     * Both values are dereferenced with !! in updateView, in the submit path and in
     * onUpdateSuccess.
     */
    override fun hasRequiredState(): Boolean {
        return userState.communties != null && userState.discounts != null
    }

    /**
     * Skips validation and sends a family discount whose code, number and type are all null,
     * together with the current resident discount.
     */
    fun deleteLargeFamilyInfo() {
        showLoading()
        this.presenterState.deleteForm = true
        val discounts = this.userState.discounts
        val residentData = discounts?.residentDiscount
        val familyData = DiscountsDataModel.FamilyDiscount(null, null, null)
        this.userManager.updateDiscounts(DiscountsDataModel(familyDiscount = familyData, residentDiscount = residentData), this)
    }
}
