/*
 * Shows the biometric error screen for either the check-in or the user flow, using the shared
 * BiometricAvailableFlowState. Once attached, it clears that state's boarding flag and enrollment
 * status, builds localized texts and a one-button bottom bar, and sends them to the view. The same
 * isCheckinFlow flag then decides whether the button goes back or goes home and closes the screen.
 */
package com.quanorex.common.biometric.biometricFlowError.logic

import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.common.biometric.BiometricAvailableFlowState
import com.quanorex.common.biometric.BiometricAvailableFlowState.ErrorStatus
import com.quanorex.common.biometric.biometricFlowError.ui.BiometricFlowErrorViewController
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.viewModels.FieldViewModel

/**
 * Presenter for Biometric flow error.
 */
class BiometricFlowErrorPresenter(
    val localizationUtils: LocalizationUtils,
    private val biometricAvailableFlowState: BiometricAvailableFlowState
) : BasePresenter<BiometricFlowErrorViewController>() {

    override fun afterAttach() {
        // The base attach work runs first, and only then is the view model built and pushed.
        super.afterAttach()
        updateView()
    }

    /** Updates view */
    private fun updateView() {
        // These fields are cleared on the shared state each time the view is refreshed, before the
        // model is built. A detached (null) view still gets the reset but no update.
        biometricAvailableFlowState.biometricBoardingSet = false
        biometricAvailableFlowState.enrollStatus = BiometricAvailableFlowState.EnrollStatus.NONE
        view?.update(buildViewModel())
    }

    /** Builds the view model */
    private fun buildViewModel(): BiometricFlowErrorViewModel {
        // VALIDATION_ERROR, NONE and null all use the same title string. Only CONNECTION_ERROR
        // gets its own text; for example, CONNECTION_ERROR gives label_biocki_error3_desc.
        val errorText = when (biometricAvailableFlowState.errorStatus) {
            ErrorStatus.VALIDATION_ERROR -> localizationUtils.get(R.string.label_biocki_error2_title_2)
            ErrorStatus.CONNECTION_ERROR -> localizationUtils.get(R.string.label_biocki_error3_desc)
            ErrorStatus.NONE, null -> localizationUtils.get(R.string.label_biocki_error2_title_2)
        }
        // The check-in flow changes three things: the status text, the button label and the button
        // icon.
        val statusText = if (biometricAvailableFlowState.isCheckinFlow) {
            localizationUtils.get(R.string.label_biocki_error3)
        } else {
            localizationUtils.get(R.string.label_biocki_error2_title)
        }
        val mainText = localizationUtils.get(R.string.label_biometric_notavailable_desc)
        val returnCheckingText =
            if (biometricAvailableFlowState.isCheckinFlow) localizationUtils.get(R.string.label_check_in)
            else localizationUtils.get(R.string.button_bioenrol_status)
        // A single "return" option, with its label and icon chosen by the flow flag.
        val optionBottom = FieldViewModel(
            "return",
            returnCheckingText,
            localizationUtils.getDrawableByName(
                if (biometricAvailableFlowState.isCheckinFlow) "ic_check_in"
                else "ic_user_not_logged"
            ),
            true,
            true,
            true,
            false
        )
        // Only button1 is filled, which matches the one click handler that the activity wires up.
        val bottomControlsViewModel = BottomControlsViewModel(
            button1 = optionBottom,
            button2 = null, button3 = null,
        )
        // The arguments are positional: errorText fills mainText, statusText fills headText, and
        // the not-available description fills extraText.
        return BiometricFlowErrorViewModel(bottomControlsViewModel, errorText, statusText, mainText)
    }

    /** Handles clicks on bottom option */
    fun onBottomClicked() {
        // In check-in the view's own back handling is used. Otherwise home is opened before this
        // screen finishes.
        if (biometricAvailableFlowState.isCheckinFlow) {
            view?.goBack()
        } else {
            view?.navigateToHome()
            view?.finish()
        }
    }

    override fun hasRequiredState() = true
}
