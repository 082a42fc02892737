package com.quanorex.android.features.user.features.signin.register

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getValueOf
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.member.EnrollmentModel
import com.quanorex.android.domain.common.entities.member.UpgradeZeroModel
import com.quanorex.android.domain.common.entities.user.UserLocale
import java.time.LocalDate

/**
 * Builds the register forms and maps their values into request models. Every field is looked up by
 * its tag, which is always the name of its CompleteRegisterFields entry.
 */
object IberiaRegisterUiMapper {
    // Only the name fields and the promotions switch are needed for the upgrade flow
    fun buildUpgradeToPlusForm(): List<FormInputModel> = CompleteRegisterFields.entries
        .mapNotNull {
            when (it) {
                CompleteRegisterFields.NAME -> FormInputModel.InputTextModel(
                    label = UiText.StringResource(R.string.hint_name),
                    tag = CompleteRegisterFields.NAME.name,
                    required = true,
                )

                CompleteRegisterFields.FIRST_SURNAME -> FormInputModel.InputTextModel(
                    label = UiText.StringResource(R.string.hint_first_surname),
                    tag = CompleteRegisterFields.FIRST_SURNAME.name,
                    required = true,
                )

                CompleteRegisterFields.LAST_SURNAME -> FormInputModel.InputTextModel(
                    label = UiText.StringResource(R.string.hint_last_surname_optional),
                    tag = CompleteRegisterFields.LAST_SURNAME.name,
                    required = true,
                )

                CompleteRegisterFields.PROMOTIONS -> FormInputModel.InputSwitchModel(
                    label = UiText.StringResource(R.string.label_register_promotions),
                    tag = CompleteRegisterFields.PROMOTIONS.name,
                )
                else -> null
            }
        }

    fun buildRegisterPlusForm(): List<FormInputModel> = CompleteRegisterFields.entries
        .map {
            // This when has no else branch. Adding a CompleteRegisterFields entry stops the build
            // until a field is mapped for it here.
            when (it) {
                CompleteRegisterFields.EMAIL -> FormInputModel.InputTextModel(
                    label = UiText.StringResource(R.string.hint_email),
                    tag = CompleteRegisterFields.EMAIL.name,
                    required = true,
                )

                CompleteRegisterFields.PASSWORD -> FormInputModel.InputTextModel(
                    label = UiText.StringResource(R.string.hint_password),
                    tag = CompleteRegisterFields.PASSWORD.name,
                    required = true,
                )

                CompleteRegisterFields.NAME -> FormInputModel.InputTextModel(
                    label = UiText.StringResource(R.string.hint_name),
                    tag = CompleteRegisterFields.NAME.name,
                    required = true,
                )

                CompleteRegisterFields.FIRST_SURNAME -> FormInputModel.InputTextModel(
                    label = UiText.StringResource(R.string.hint_first_surname),
                    tag = CompleteRegisterFields.FIRST_SURNAME.name,
                    required = true,
                )

                CompleteRegisterFields.LAST_SURNAME -> FormInputModel.InputTextModel(
                    label = UiText.StringResource(R.string.hint_last_surname_optional),
                    tag = CompleteRegisterFields.LAST_SURNAME.name,
                    required = true,
                )

                CompleteRegisterFields.OVER_18 -> FormInputModel.InputSwitchModel(
                    label = UiText.StringResource(R.string.label_over_18),
                    tag = CompleteRegisterFields.OVER_18.name,
                )

                CompleteRegisterFields.TERMS_AND_COND -> FormInputModel.InputSwitchModel(
                    label = UiText.StringResource(R.string.label_register_terms_and_conditions_v2),
                    tag = CompleteRegisterFields.TERMS_AND_COND.name,
                )

                CompleteRegisterFields.PROMOTIONS -> FormInputModel.InputSwitchModel(
                    label = UiText.StringResource(R.string.label_register_promotions),
                    tag = CompleteRegisterFields.PROMOTIONS.name,
                )
            }
        }

    /**
     * Name fields are trimmed, and missing ones become empty strings. The email is not trimmed.
     * securityProfile takes the email and password exactly as looked up, without orEmpty. The
     * promotions opt-in is true only when the switch value reads "true", ignoring case.
     */
    fun createEnrollmentModel(
        registerInputForm: List<FormInputModel>,
        userLocale: UserLocale,
    ) = EnrollmentModel(
        optInPromotions = registerInputForm.getValueOf(CompleteRegisterFields.PROMOTIONS.name).toBoolean(),
        person = EnrollmentModel.PersonModel(
            person = EnrollmentModel.PersonModel.PersonNameModel(
                firstSurname = registerInputForm.getValueOf(CompleteRegisterFields.FIRST_SURNAME.name).orEmpty()
                    .trim(),
                name = registerInputForm.getValueOf(CompleteRegisterFields.NAME.name).orEmpty().trim(),
                secondSurname = registerInputForm.getValueOf(CompleteRegisterFields.LAST_SURNAME.name).orEmpty()
                    .trim(),
            ),
            countryCodeDialCode = userLocale.country,
            username = registerInputForm.getValueOf(CompleteRegisterFields.EMAIL.name).orEmpty(),
            enrolmentType = EnrollmentModel.PersonModel.EnrolmentType.NORMAL_ENROL,
            languageCode = userLocale.language,
        ),
        securityProfile = EnrollmentModel.SecurityProfileModel(
            username = registerInputForm.getValueOf(CompleteRegisterFields.EMAIL.name),
            secret = registerInputForm.getValueOf(CompleteRegisterFields.PASSWORD.name),
        ),
        termsAndConditions = EnrollmentModel.TermsAndConditionsModel(
            version = "1.0",
            acceptedDate = LocalDate.now(),
        ),
    )

    /**
     * The password and country come from the arguments, not from the form, and the username is
     * left null. The terms date is the device's current date in its default time zone, taken when
     * the model is built.
     */
    fun createUpgradeZeroModel(
        secret: String,
        country: String,
        registerInputForm: List<FormInputModel>,
    ) = UpgradeZeroModel(
        UpgradeZeroModel.UserZeroModel(
            memberName = UpgradeZeroModel.UserZeroModel.MemberNameModel(
                name = registerInputForm.getValueOf(CompleteRegisterFields.NAME.name).orEmpty().trim(),
                firstSurname = registerInputForm.getValueOf(CompleteRegisterFields.FIRST_SURNAME.name).orEmpty().trim(),
                secondSurname = registerInputForm.getValueOf(CompleteRegisterFields.LAST_SURNAME.name).orEmpty()
                    .trim(),
            ),
            securityProfile = EnrollmentModel.SecurityProfileModel(
                secret = secret,
                username = null,
            ),
            termsAndConditions = EnrollmentModel.TermsAndConditionsModel(
                version = "1.0",
                acceptedDate = LocalDate.now(),
            ),
            optInPromotions = registerInputForm.getValueOf(CompleteRegisterFields.PROMOTIONS.name).toBoolean(),
            countryCodeDialCode = country,
        ),
    )

    /**
     * Entry names double as form tags, so renaming an entry changes the key that getValueOf looks
     * up. Declaration order sets the order of the fields in both forms.
     */
    enum class CompleteRegisterFields {
        EMAIL,
        PASSWORD,
        NAME,
        FIRST_SURNAME,
        LAST_SURNAME,
        OVER_18,
        TERMS_AND_COND,
        PROMOTIONS,
    }
}
