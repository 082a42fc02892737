/*
 * Maps the presenter state and a ValidationResult onto a ChangePassViewModel. Most choices hinge
 * on isTempPassword. In temporary mode the screen gets a change title, an info top text, the
 * change button and a privacy bottom text; otherwise those texts are null. Field validity is read
 * from the ValidationResult, so ChangePassValidator should run on the same state before build.
 */
package com.quanorex.user.changepass.logic.viewmodel

import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.builders.ButtonFieldViewModelBuilder
import com.quanorex.core.ui.viewModels.builders.TextFieldViewModelBuilder
import com.quanorex.core.utils.ValidationResult
import com.quanorex.user.changepass.logic.ChangePassPresenterState
import com.quanorex.user.changepass.ui.ChangePassViewController
import javax.inject.Inject

class ChangePassViewModelBuilder @Inject constructor(
    private val localizationUtils: LocalizationUtils,
    private val userStorageService: UserStorageService
) {

    /**
     * isIBZero comes from the caller, while the credentials check reads storage. Together with
     * isTempPassword they decide current-PIN visibility, mirroring the condition under which
     * ChangePassValidator checks that field.
     */
    fun build(
        presenterState: ChangePassPresenterState,
        validation: ValidationResult<ChangePassViewController.Id>,
        isIBZero: Boolean
    ): ChangePassViewModel {

        val title = if (presenterState.isTempPassword) {
            localizationUtils.get(R.string.title_change_password)
        } else {
            localizationUtils.get(R.string.hint_password)
        }

        val topText = if (presenterState.isTempPassword) {
            localizationUtils.get(R.string.label_temporal_password_info_text)
        } else {
            null
        }

        // The previous email is shown read-only and always marked valid. It is visible only when
        // prevEmail passes StringUtils.isEmail.
        val preEmail = TextFieldViewModelBuilder("PREV_EMAIL")
            .setHint(localizationUtils.get(R.string.hint_email))
            .setValue(presenterState.prevEmail)
            .setValid(true)
            .setVisible(StringUtils.isEmail(presenterState.prevEmail))
            .setDirty(presenterState.isDirty)
            .setLength(40)
            .setEnabled(false)
            .setEraseIcon(true)
            .build()

        // Its length of 20 matches the validator's upper bound in 8..20. When the field is hidden,
        // the validator adds no CURRENT_PIN id, so the validity shown depends on how isValid
        // treats an id found in neither set.
        val currentPin = TextFieldViewModelBuilder("CURRENT_PIN")
            .setHint(localizationUtils.get(R.string.hint_current_password))
            .setValue(presenterState.currentPin)
            .setValid(validation.isValid(ChangePassViewController.Id.CURRENT_PIN))
            .setVisible(!presenterState.isTempPassword && !isIBZero &&
                userStorageService.areUserCredentialsPresent())
            .setDirty(presenterState.isDirty)
            .setLength(20)
            .setEraseIcon(true)
            .build()

        val newPin = TextFieldViewModelBuilder("NEW_PIN")
            .setHint(localizationUtils.get(R.string.hint_new_password))
            .setValue(presenterState.newPin)
            .setValid(validation.isValid(ChangePassViewController.Id.NEW_PIN))
            .setDirty(presenterState.isDirty)
            .setLength(20)
            .setEraseIcon(true)
            .build()

        // Shown only in temporary mode. The update control below receives !isTempPassword as its
        // fourth argument, so the two follow the mode in opposite ways.
        val changeButton = ButtonFieldViewModelBuilder()
            .setValue(localizationUtils.get(R.string.button_login))
            .setVisible(presenterState.isTempPassword)
            .build()

        val controlsViewModel = BottomControlsViewModel(
            FieldViewModel(
                "updatePass",
                localizationUtils.get(R.string.button_update),
                R.drawable.ic_reload,
                !presenterState.isTempPassword,
                true,
                true,
                false
            ),
            null,
            null
        )

        val privacyText = if (presenterState.isTempPassword) {
            localizationUtils.get(R.string.label_privacy_policy_temporal_password)
        } else {
            null
        }

        return ChangePassViewModel(
            title = title,
            topText = topText,
            preEmail = preEmail,
            currentPin = currentPin,
            newPin = newPin,
            changeButton = changeButton,
            updateControls = controlsViewModel,
            bottomText = privacyText
        )
    }
}
