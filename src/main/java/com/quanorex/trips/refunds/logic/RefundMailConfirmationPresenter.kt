/*
 * Drives the screen that collects an email before confirming a refund, switching texts and
 * requests between cash and voucher by tripsState.refundCashFlow. The view edits the email through
 * onMailUpdate and submits through onAcceptRefund. Each change rebuilds the whole view model from
 * email, dirty and the flow flag and pushes it to the attached view. A valid submission shows
 * loading and sends a confirm request for the current flowId. On success it stores the response in
 * tripsState and navigates; on failure it shows the error.
 */
package com.quanorex.trips.refunds.logic

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.orm.requests.ConfirmRefundRequest
import com.quanorex.core.services.orm.requests.EmailNotification
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.IdentityFormValidatorUtils
import com.quanorex.trips.common.logic.TripsState
import com.quanorex.trips.common.net.TripsManager
import com.quanorex.trips.refunds.logic.viewModels.RefundMailConfirmationViewModel
import com.quanorex.trips.refunds.ui.VoucherRefundMailConfirmationViewController
import javax.inject.Inject

class RefundMailConfirmationPresenter @Inject constructor(
        val tripsState: TripsState,
        val tripsManager: TripsManager,
        val identityFormValidatorUtils: IdentityFormValidatorUtils,
        val localizationUtils: LocalizationUtils
) : BasePresenter<VoucherRefundMailConfirmationViewController>(){

    /**
     * Latest email typed; build recomputes its validity every time, including for the initial
     * empty value.
     */
    var email : String = ""
    /**
     * Becomes true on the first accept attempt and never goes back; it is passed to the text field
     * model beside the validity flag.
     */
    var dirty : Boolean = false

    /**
     * Returns true unconditionally; build reads tripsState without further checks.
     */
    override fun hasRequiredState(): Boolean {
        return true
    }

    override fun afterAttach() {
        updateView()
    }

    private fun updateView(){
        view?.update(build())
    }

    private fun build(): RefundMailConfirmationViewModel {

        var subtitle = ""
        var description = ""
        // Example: with refundCashFlow true the model gets the cash subtitle, cash description,
        // refund icon and cash title, and isVoucherMode is false.
        val drawable: Int = if (tripsState.refundCashFlow) {
            subtitle = localizationUtils.get(R.string.label_alert_refund_cash)
            description = localizationUtils.get(R.string.label_alert_cash_refund_4)
            R.drawable.ic_refund_black
        } else{
            subtitle = localizationUtils.get(R.string.label_alert_refund)
            description = localizationUtils.get(R.string.label_alert_voucher_refund_4)
            R.drawable.ic_voucher_black
        }
        val title = if (tripsState.refundCashFlow) localizationUtils.get(R.string.title_refund_cash)
        else localizationUtils.get(R.string.tittle_voucher_refund)
        val isVoucherMode = !tripsState.refundCashFlow
        return RefundMailConfirmationViewModel(
                subtitle,
                description,
                drawable,
                title,
                isVoucherMode,
                TextFieldViewModelBuilder("")
                        .setDirty(dirty)
                        .setValue(email)
                        .setEnabled(true)
                        .setValid(identityFormValidatorUtils.validateEmail(email))
                        .build()
        )
    }

    fun onMailUpdate(email:String){
        this.email = email
        updateView()
    }

    fun onAcceptRefund(){
        // Set before validation, so the model rebuilt for a rejected email carries dirty = true.
        if(!dirty)dirty = true
        if(!identityFormValidatorUtils.validateEmail(email)){
            updateView()
            return
        }
        showLoading()

        if(tripsState.refundCashFlow){
            tripsManager.confirmCashRefund(
                    ConfirmRefundRequest(
                            flowId = tripsState.flowId,
                            emailNotification = EmailNotification(email = email))
                    ,{
                // Cash and voucher responses go into different tripsState fields, but both paths
                // call the same navigateToVoucherConfirmation.
                tripsState.confirmCashRefundResponse = it
                hideLoading()
                view!!.navigateToVoucherConfirmation()
            },{
                hideLoading()
                view!!.showError(it)
            },this)
        }else {
            tripsManager.confirmRefund(
                    ConfirmRefundRequest(
                            flowId = tripsState.flowId,
                            emailNotification = EmailNotification(email = email))
                    , {
                tripsState.calculateVoucherRefundResponse = it
                hideLoading()
                view!!.navigateToVoucherConfirmation()
            }, {
                hideLoading()
                view!!.showError(it)
            }, this)
        }
    }


}
