/*
 * Builds the input lists for two registration forms and turns a filled-in form into a domain
 * request model. Each field's id is the name of a CompleteRegisterFields entry, and the create
 * methods read answers back with getValueOf under those same names, so ids and lookups stay in
 * step. The eight-field form feeds createEnrollmentModel. The four-field upgrade form feeds
 * createUpgradeZeroModel, whose caller passes in the password and country instead.
 */
package com.quanorex.android.features.user.features.signin.register

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.getValueOf
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.member.EnrollmentModel
import com.quanorex.android.domain.common.entities.member.UpgradeZeroModel
import com.quanorex.android.domain.common.entities.user.UserLocale
import java.time.LocalDate

object IberiaRegisterUiMapper {
    // Only the name fields and the promotions switch are needed for the upgrade flow
    fun buildUpgradeToPlusForm(): List<FormInputModel> = CompleteRegisterFields.entries
        .mapNotNull {
            // Entries are visited in declaration order, and the else branch drops EMAIL, PASSWORD,
            // OVER_18 and TERMS_AND_COND. The result is NAME, FIRST_SURNAME, LAST_SURNAME and
            // PROMOTIONS, in that order, and any enum entry added later is silently left out.
            when (it) {
                CompleteRegisterFields.NAME -> FormInputModel.InputTextModel(
                    hint = UiText.StringResource(R.string.hint_name),
                    id = CompleteRegisterFields.NAME.name,
                )

                CompleteRegisterFields.FIRST_SURNAME -> FormInputModel.InputTextModel(
                    hint = UiText.StringResource(R.string.hint_first_surname),
                    id = CompleteRegisterFields.FIRST_SURNAME.name,
                )

                CompleteRegisterFields.LAST_SURNAME -> FormInputModel.InputTextModel(
                    hint = UiText.StringResource(R.string.hint_last_surname_optional),
                    id = CompleteRegisterFields.LAST_SURNAME.name,
                )

                CompleteRegisterFields.PROMOTIONS -> FormInputModel.InputSwitchModel(
                    hint = UiText.StringResource(R.string.label_register_promotions),
                    id = CompleteRegisterFields.PROMOTIONS.name,
                )
                else -> null
            }
        }

    fun buildRegisterPlusForm(): List<FormInputModel> = CompleteRegisterFields.entries
        .map {
            // The when has no else branch, so it must cover every entry: adding an enum value
            // stops compilation until a branch is added here. The returned list holds all eight
            // fields in enum order.
            when (it) {
                CompleteRegisterFields.EMAIL -> FormInputModel.InputTextModel(
                    hint = UiText.StringResource(R.string.hint_email),
                    id = CompleteRegisterFields.EMAIL.name,
                )

                CompleteRegisterFields.PASSWORD -> FormInputModel.InputTextModel(
                    hint = UiText.StringResource(R.string.hint_password),
                    id = CompleteRegisterFields.PASSWORD.name,
                )

                CompleteRegisterFields.NAME -> FormInputModel.InputTextModel(
                    hint = UiText.StringResource(R.string.hint_name),
                    id = CompleteRegisterFields.NAME.name,
                )

                CompleteRegisterFields.FIRST_SURNAME -> FormInputModel.InputTextModel(
                    hint = UiText.StringResource(R.string.hint_first_surname),
                    id = CompleteRegisterFields.FIRST_SURNAME.name,
                )

                CompleteRegisterFields.LAST_SURNAME -> FormInputModel.InputTextModel(
                    hint = UiText.StringResource(R.string.hint_last_surname_optional),
                    id = CompleteRegisterFields.LAST_SURNAME.name,
                )

                // OVER_18 and TERMS_AND_COND appear on the form, but createEnrollmentModel never
                // reads their values.
                CompleteRegisterFields.OVER_18 -> FormInputModel.InputSwitchModel(
                    hint = UiText.StringResource(R.string.label_over_18),
                    id = CompleteRegisterFields.OVER_18.name,
                )

                CompleteRegisterFields.TERMS_AND_COND -> FormInputModel.InputSwitchModel(
                    hint = UiText.StringResource(R.string.label_register_terms_and_conditions_v2),
                    id = CompleteRegisterFields.TERMS_AND_COND.name,
                )

                CompleteRegisterFields.PROMOTIONS -> FormInputModel.InputSwitchModel(
                    hint = UiText.StringResource(R.string.label_register_promotions),
                    id = CompleteRegisterFields.PROMOTIONS.name,
                )
            }
        }

    /**
     * Name parts go through orEmpty and trim, so a missing value becomes "" and "  Ana " becomes
     * "Ana". The email is not trimmed and is used twice: as person.email with an empty fallback,
     * and as username exactly as getValueOf returns it. The password is passed on as read.
     * PROMOTIONS uses String?.toBoolean, which is true only for "true" in any case; null or any
     * other text gives false.
     */
    fun createEnrollmentModel(
        registerInputForm: List<FormInputModel>,
        userLocale: UserLocale,
    ) = EnrollmentModel(
        marketingPermissions = registerInputForm.getValueOf(CompleteRegisterFields.PROMOTIONS.name).toBoolean(),
        person = EnrollmentModel.PersonModel(
            personName = EnrollmentModel.PersonModel.PersonNameModel(
                familyName = registerInputForm.getValueOf(CompleteRegisterFields.FIRST_SURNAME.name).orEmpty()
                    .trim(),
                firstName = registerInputForm.getValueOf(CompleteRegisterFields.NAME.name).orEmpty().trim(),
                secondFamilyName = registerInputForm.getValueOf(CompleteRegisterFields.LAST_SURNAME.name).orEmpty()
                    .trim(),
            ),
            countryOfResidence = userLocale.country,
            email = registerInputForm.getValueOf(CompleteRegisterFields.EMAIL.name).orEmpty(),
            enrolmentType = EnrollmentModel.PersonModel.EnrolmentType.NORMAL_ENROL,
            prefLanguage = userLocale.language,
        ),
        securityProfile = EnrollmentModel.SecurityProfileModel(
            username = registerInputForm.getValueOf(CompleteRegisterFields.EMAIL.name),
            password = registerInputForm.getValueOf(CompleteRegisterFields.PASSWORD.name),
        ),
        termsAndConditions = EnrollmentModel.TermsAndConditionsModel(
            version = "1.0",
            acceptedDate = LocalDate.now(),
        ),
    )

    /**
     * Reads only NAME, FIRST_SURNAME, LAST_SURNAME and PROMOTIONS, which are the fields
     * buildUpgradeToPlusForm produces, trimming them the same way as createEnrollmentModel. The
     * password comes from secret and the username is set to null. The country comes from the
     * country parameter, not from a UserLocale.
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
            securityProfileModel = EnrollmentModel.SecurityProfileModel(
                password = secret,
                username = null,
            ),
            termsAndConditionsModel = EnrollmentModel.TermsAndConditionsModel(
                version = "1.0",
                acceptedDate = LocalDate.now(),
            ),
            marketingPermissions = registerInputForm.getValueOf(CompleteRegisterFields.PROMOTIONS.name).toBoolean(),
            countryOfResidence = country,
        ),
    )

    /**
     * Declaration order sets the order of fields in both built forms. Each entry's name is used as
     * the form field id when building and as the lookup key when reading, so renaming an entry
     * changes both consistently.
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
