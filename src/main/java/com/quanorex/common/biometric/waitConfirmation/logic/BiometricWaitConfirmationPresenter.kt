/*
 * Turns the shared biometric enrollment status into this screen's image, two texts and single
 * bottom button, and decides what the screen's two taps do. Every choice reads enrollStatus from
 * biometricAvailableFlowState, which other code also holds and which this presenter writes itself
 * once a data request succeeds. The screen is drawn as soon as it attaches, and again from each
 * request callback. A tap on the bottom button either navigates home or, while WAITING, sends the
 * stored biometricDataRequest through userManager and shows a spinner until a callback answers.
 */
package com.quanorex.common.biometric.waitConfirmation.logic

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.common.biometric.BiometricAvailableFlowState
import com.quanorex.common.biometric.waitConfirmation.ui.BiometricWaitConfirmationViewController
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.managers.UserManager
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.viewModels.FieldViewModel

import javax.inject.Inject

class BiometricWaitConfirmationPresenter @Inject constructor(
    val localizationUtils: LocalizationUtils,
    private val biometricAvailableFlowState: BiometricAvailableFlowState,
    private val userManager: UserManager
) : BasePresenter<BiometricWaitConfirmationViewController>() {


    override fun afterAttach() {
        super.afterAttach()
        updateView()
    }

    /**
     * Because of the safe call, buildViewModel runs only when a view is attached, so nothing is
     * built or drawn while the presenter is detached.
     */
    private fun updateView() {
        getView()?.update(buildViewModel())
    }

    /**
     * Each of the four when blocks reads enrollStatus on its own and covers every enum value plus
     * null, with null treated like NONE. For example, WAITING gives the clock image, an "update"
     * button with the refresh icon and the in-progress texts, while ERROR gives the info image, a
     * "return" button and the not-available texts.
     */
    private fun buildViewModel() = BiometricWaitConfirmationViewModel(
        image = when (biometricAvailableFlowState.enrollStatus) {
            BiometricAvailableFlowState.EnrollStatus.ENROLLED -> localizationUtils.getDrawableByName("ic_tick_green")
            BiometricAvailableFlowState.EnrollStatus.WAITING -> localizationUtils.getDrawableByName("ic_clock_black")
            BiometricAvailableFlowState.EnrollStatus.ERROR -> localizationUtils.getDrawableByName("ic_info_black")
            BiometricAvailableFlowState.EnrollStatus.NONE, null -> localizationUtils.getDrawableByName("ic_info_black")
            BiometricAvailableFlowState.EnrollStatus.NO_NFC -> localizationUtils.getDrawableByName("ic_info_black")
        },
        bottom = BottomControlsViewModel(
        when (biometricAvailableFlowState.enrollStatus) {
            // ENROLLED, ERROR and NO_NFC get the "return" button, and WAITING, NONE and null get
            // "update". The id only labels the field, because onBottomClicked picks its action
            // from enrollStatus and not from this id.
            BiometricAvailableFlowState.EnrollStatus.ENROLLED -> FieldViewModel(
                id = "return",
                hint = localizationUtils.get(R.string.button_go_to_home),
                value = localizationUtils.getDrawableByName("ic_user_not_logged"),
                true, true, true, false
            )
            BiometricAvailableFlowState.EnrollStatus.WAITING -> FieldViewModel(
                id = "update",
                hint = localizationUtils.get(R.string.button_update),
                value = localizationUtils.getDrawableByName("ic_refresh"),
                true, true, true, false
            )
            BiometricAvailableFlowState.EnrollStatus.ERROR -> FieldViewModel(
                id = "return",
                hint = localizationUtils.get(R.string.button_go_to_home),
                value = localizationUtils.getDrawableByName("ic_user_not_logged"),
                true, true, true, false
            )
            // NONE and null show the same refresh button as WAITING, but onBottomClicked sends
            // those two states home rather than sending a request.
            BiometricAvailableFlowState.EnrollStatus.NONE, null -> FieldViewModel(
                id = "update",
                hint = localizationUtils.get(R.string.button_update),
                value = localizationUtils.getDrawableByName("ic_refresh"),
                true, true, true, false
            )
            BiometricAvailableFlowState.EnrollStatus.NO_NFC -> FieldViewModel(
                id = "return",
                hint = localizationUtils.get(R.string.button_go_to_home),
                value = localizationUtils.getDrawableByName("ic_user_not_logged"),
                true, true, true, false
            )

        }, null, null),
        statusText = when (biometricAvailableFlowState.enrollStatus) {
            // Only ENROLLED and WAITING have their own status string, and ERROR, NONE, null and
            // NO_NFC share the not-available one. The description texts below follow the same
            // grouping.
            BiometricAvailableFlowState.EnrollStatus.ENROLLED -> localizationUtils.get(R.string.label_bioenrol_status_activate)
            BiometricAvailableFlowState.EnrollStatus.WAITING -> localizationUtils.get(R.string.label_biocki_status_inprogress)
            BiometricAvailableFlowState.EnrollStatus.ERROR -> localizationUtils.get(R.string.label_bioenrol_status_notavailable)
            BiometricAvailableFlowState.EnrollStatus.NONE, null -> localizationUtils.get(R.string.label_bioenrol_status_notavailable)
            BiometricAvailableFlowState.EnrollStatus.NO_NFC -> localizationUtils.get(R.string.label_bioenrol_status_notavailable)
        },
        text = when (biometricAvailableFlowState.enrollStatus) {
            BiometricAvailableFlowState.EnrollStatus.ENROLLED -> localizationUtils.get(R.string.label_bioenrol_status_activate_desc)
            BiometricAvailableFlowState.EnrollStatus.WAITING -> localizationUtils.get(R.string.label_biocki_status_inprogress_desc)
            BiometricAvailableFlowState.EnrollStatus.ERROR -> localizationUtils.get(R.string.label_biometric_notavailable_desc)
            BiometricAvailableFlowState.EnrollStatus.NONE, null -> localizationUtils.get(R.string.label_biometric_notavailable_desc)
            BiometricAvailableFlowState.EnrollStatus.NO_NFC -> localizationUtils.get(R.string.label_biometric_notavailable_desc)
        }

    )

    /**
     * Runs when the description text is tapped. ENROLLED, WAITING, ERROR, NONE and null all lead
     * home.
     */
    fun onUnregister() {
        when (biometricAvailableFlowState.enrollStatus) {
            BiometricAvailableFlowState.EnrollStatus.ENROLLED -> getView()?.navigateToHome()
            BiometricAvailableFlowState.EnrollStatus.WAITING -> getView()?.navigateToHome()
            BiometricAvailableFlowState.EnrollStatus.ERROR -> getView()?.navigateToHome()
            BiometricAvailableFlowState.EnrollStatus.NONE, null -> getView()?.navigateToHome()
            BiometricAvailableFlowState.EnrollStatus.NO_NFC -> TODO()
        }
    }

    /**
     * Only WAITING sends a request. ENROLLED, ERROR, NONE and NO_NFC go home.
     */
    fun onBottomClicked() {
        when (biometricAvailableFlowState.enrollStatus) {
            BiometricAvailableFlowState.EnrollStatus.ENROLLED -> getView()?.navigateToHome()
            BiometricAvailableFlowState.EnrollStatus.WAITING -> {
                // The spinner goes up before the request is checked, so every path below has to
                // hide it again.
                showLoading()
                // The request object comes from the shared flow state. When it is null, the elvis
                // branch hides the spinner at once and nothing is sent.
                biometricAvailableFlowState.biometricDataRequest?.let {
                    userManager.getBiometricData(
                        it,
                        { biometricDataResponse ->
                            biometricAvailableFlowState.apply {
                                // The response body is not read: success alone marks the shared
                                // state ENROLLED. Setting it before updateView makes the redraw
                                // show the tick and the "return" button, so the next tap goes
                                // home.
                                enrollStatus = BiometricAvailableFlowState.EnrollStatus.ENROLLED
                            }
                            updateView()
                            hideLoading()
                            // The analytics event is logged only while a view with a context is
                            // attached, and it carries an empty Bundle.
                            getView()?.context?.let { context ->
                                FirebaseAnalytics.getInstance(context)
                            }
                                ?.logEvent("BIO_user_confirmation_biopass_OK", Bundle())
                        },
                        { error ->
                            getView()?.context?.let { context ->
                                FirebaseAnalytics.getInstance(context)
                            }
                                ?.logEvent("BIO_user_confirmation_biopass_KO", Bundle())
                            // On failure enrollStatus stays WAITING, so the redraw shows the same
                            // screen and the user can tap update again.
                            hideLoading()
                            updateView()
                        }
                    )
                } ?: hideLoading()
            }
            BiometricAvailableFlowState.EnrollStatus.ERROR -> getView()?.navigateToHome()
            BiometricAvailableFlowState.EnrollStatus.NONE, null -> getView()?.navigateToHome()
            BiometricAvailableFlowState.EnrollStatus.NO_NFC -> getView()?.navigateToHome()
        }
    }

    /**
     * Always reports its required state as present, whatever enrollStatus holds.
     */
    override fun hasRequiredState() = true
}
