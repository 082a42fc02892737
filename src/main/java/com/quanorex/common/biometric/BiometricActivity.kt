/*
 * Runs the biometric verification workflow of the SDK for the user and token passed in as
 * arguments, then moves to the next screen according to the outcome. onCreate fills the @Arg
 * fields through ActivityStarter. It then either configures and launches the SDK or closes at once
 * when user or token is empty. navigateToSdk writes environment, session and workflow settings
 * into the SDK's shared singletons before wakeUpAssistant, so those assignments must come first.
 * The listener callbacks lead to onSdkFinished or onSDKError, which log a Firebase Analytics event
 * named after whether flow is CHECKIN and pick what follows.
 */
package com.quanorex.common.biometric

import activitystarter.ActivityStarter
import activitystarter.Arg
import activitystarter.MakeActivityStarter
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.quanorex.checkin.boardingPassDownload.ui.BoardingPassDownloadActivity
import com.quanorex.common.biometric.biometricFlowError.ui.BiometricFlowErrorActivityStarter
import com.quanorex.common.biometric.waitConfirmation.ui.BiometricWaitConfirmationActivity
import com.quanorex.core.entities.Flow
import com.quanorex.core.net.Environment
import com.zenmeto.sdk.BaseActivity
import com.zenmeto.sdk.capturer.entity.mrz.MRZTypes
import com.zenmeto.sdk.commons.entity.ObWorkflowError
import com.zenmeto.sdk.exceptions.StepNotHandledException
import com.zenmeto.sdk.exceptions.StepOutOfBoundsInWorkFlow
import com.zenmeto.sdk.exceptions.StepsNotFoundException
import com.zenmeto.sdk.listeners.ObWorkflowListener
import com.zenmeto.sdk.model.Session
import com.zenmeto.sdk.model.Workflow
import com.zenmeto.sdk.utils.EnvConfig

@MakeActivityStarter
class BiometricActivity : BaseActivity() {

    /**
     * lateinit: this is set only by ActivityStarter.fill in onCreate, and reading it earlier
     * throws.
     */
    @Arg
    lateinit var flow: Flow

    /**
     * With the empty defaults of user and token, a start without these arguments closes the
     * activity in onCreate without touching the SDK.
     */
    @Arg
    var user: String = ""

    @Arg
    var token: String = ""

    @Arg
    var dni : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the user and token check, because it fills the @Arg fields from the
        // intent or the saved state.
        ActivityStarter.fill(this, savedInstanceState)
        if (user.isNotEmpty() && token.isNotEmpty()) {
            navigateToSdk()
        } else
            finish()
    }

    /**
     * finish() runs on every resume, including the first one after onCreate, so this activity ends
     * each time it comes to the foreground.
     */
    override fun onPostResume() {
        super.onPostResume()
        finish()
    }

    private fun navigateToSdk(){
        // Only PROD gets the first set of client and bearer values. Every other environment uses
        // the second set, which has an empty client.
        if (Environment.currentEnvironment == Environment.Environments.PROD) {
            EnvConfig.getInstance().environment = 1
            EnvConfig.getInstance().client = "CLIENT_ID_PLACEHOLDER"
            EnvConfig.getInstance().bearer = "PROD_BEARER_PLACEHOLDER"
            EnvConfig.getInstance().isBamEnabled = true
        } else {
            EnvConfig.getInstance().environment = 3
            EnvConfig.getInstance().client = ""
            EnvConfig.getInstance().bearer = "PRE_BEARER_PLACEHOLDER"
            EnvConfig.getInstance().isBamEnabled = true
        }
        // The SDK session is a shared singleton. user and token from the arguments are copied in,
        // and tokenAuth is set to empty.
        Session.get().saasIdentification.userId = user
        Session.get().saasIdentification.tokenDob = token
        Session.get().saasIdentification.tokenAuth = ""
        Session.get().setShowTorch(true)
        Session.get().isUploadAndCheck = true
        Session.get().facialAntispoofing = "passive"
        Session.get().showDniFrontStepDuration = 7
        Session.get().showDniFrontSuccessStepDuration = 3
        Session.get().showDniBackStepDuration = 7
        Session.get().showDniBackSuccessStepDuration = 3
        Session.get().videoTimeoutDuration = 30

        Session.get().workflow = Workflow(true, true, false, false, true, false, false, true, true)
        // The dni argument picks the document zone type: true sets TD1 and false sets TD3.
        if(dni){
            Session.get().mrzType = MRZTypes.TD1
        } else {
            Session.get().mrzType = MRZTypes.TD3
        }



        EnvConfig.getInstance().source = "app"


        // Each SDK start replaces the identifier list on the shared config with these three
        // entries.
        val identifiers = ArrayList<String>()
        identifiers.add("ESP")
        identifiers.add("GB")
        identifiers.add("FR")
        EnvConfig.getInstance().identifiers = identifiers

        // Every analytics event name here and below has a checkin variant for Flow.CHECKIN and a
        // user variant for any other flow.
        if(flow == Flow.CHECKIN){
            FirebaseAnalytics.getInstance(this).logEvent("BIO_checkin_SDK_init", Bundle())
        } else {
            FirebaseAnalytics.getInstance(this).logEvent("BIO_user_SDK_init", Bundle())
        }



            // Each of the three caught exceptions reaches onSDKError with a null error, which maps
            // to the flow error screen.
            try {
                Session.get().workflow.wakeUpAssistant(this, object : ObWorkflowListener {

                    override fun onWorkFlowFinish() {
                        onSdkFinished()
                    }

                    // finish() follows onSDKError, so the activity closes whichever branch was
                    // taken.
                    override fun onWorkFlowError(error: ObWorkflowError, message: String) {
                        onSDKError(error, message)
                        finish()
                    }
                })
            }
            catch (e : StepOutOfBoundsInWorkFlow){
                onSDKError(null, null)
            }
            catch (e : StepsNotFoundException){
                onSDKError(null, null)
            }
            catch (e : StepNotHandledException){
                onSDKError(null, null)
            }



    }

    /**
     * Logs the KO event first. YOUNGER_USER, the listed hardware, NFC, retry and workflow errors,
     * and null from the caught exceptions all open the flow error screen. USER_CANCEL_FLOW only
     * closes the activity, and any other error does nothing more here.
     */
    private fun onSDKError(error: ObWorkflowError?, message: String?) {
        if(flow == Flow.CHECKIN){
            FirebaseAnalytics.getInstance(this).logEvent("BIO_checkin_SDK_KO", Bundle())
        } else {
            FirebaseAnalytics.getInstance(this).logEvent("BIO_user_SDK_KO", Bundle())
        }
        when(error) {
            ObWorkflowError.YOUNGER_USER -> BiometricFlowErrorActivityStarter.start(this, flow)
            ObWorkflowError.USER_CANCEL_FLOW -> finish()
            ObWorkflowError.INVALID_HARDWARE, ObWorkflowError.NFC_NOT_AVAILABLE, ObWorkflowError.NFC_EMPTY_BAC, ObWorkflowError.NFC_PERMISSION_INVALID,
            ObWorkflowError.MAX_RETRIES_EXCEDEED, ObWorkflowError.UNKNOWN_ERROR_ON_FINISH_SDK, ObWorkflowError.WORKFLOW_INVALID, ObWorkflowError.WORKFLOW_NOT_STARTED,
            ObWorkflowError.WORKFLOW_NOT_FOUND, ObWorkflowError.STEP_OUT_OF_BOUNDS_IN_WORKFLOW, ObWorkflowError.STEP_NOT_HANDLED_EXCEPTION,  ObWorkflowError.STEP_NOT_FOUND_EXCEPTION,
            null ->
                 BiometricFlowErrorActivityStarter.start(this, flow)
            else -> {}
        }
    }

    /**
     * In the check-in flow, success opens the boarding pass download and passes flow as the "flow"
     * extra. Any other flow opens the wait-for-confirmation screen. Either way, this activity then
     * finishes.
     */
    private fun onSdkFinished() {
        if(flow == Flow.CHECKIN){
            FirebaseAnalytics.getInstance(this).logEvent("BIO_checkin_SDK_OK", Bundle())
            startActivity(Intent(this, BoardingPassDownloadActivity::class.java).putExtra("flow", flow))
        } else {
            FirebaseAnalytics.getInstance(this).logEvent("BIO_user_SDK_OK", Bundle())
            startActivity(Intent(this, BiometricWaitConfirmationActivity::class.java))
        }
        finish()
    }

    /**
     * The toolbar home button goes through onBackPressed, which closes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed() // For back button commportament
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Back only finishes the activity and does not call super.
     */
    override fun onBackPressed() {
        finish()
    }
}
