/*
 * Maps a domain `UpgradeZeroModel` to the upgrade request DTO. It copies the user's name,
 * credentials, terms acceptance, marketing permissions and country of residence. The security
 * profile and terms DTOs are the ones defined in `EnrollmentRequestDTO`.
 */
package com.quanorex.android.user_data.dto.member

import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.domain.common.entities.member.UpgradeZeroModel

/**
 * Holds no state, so `toDto` can be called from anywhere and depends only on its argument.
 */
object UpgradeZeroMapper {
    /**
     * Trims the name, first surname and second surname. A null second surname stays null, and a
     * null accepted date also stays null. A non-null date is formatted with
     * `YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED`. Username and password are copied untrimmed.
     */
    fun toDto(model: UpgradeZeroModel): UpgradeZeroRequestDTO = UpgradeZeroRequestDTO(
        user = UpgradeZeroRequestDTO.UserDTO(
            memberName = UpgradeZeroRequestDTO.UserDTO.MemberNameDTO(
                name = model.user.memberName.name.trim(),
                firstSurname = model.user.memberName.firstSurname.trim(),
                secondSurname = model.user.memberName.secondSurname?.trim()
            ),
            securityProfile = EnrollmentRequestDTO.SecurityProfileDTO(
                username = model.user.securityProfileModel.username,
                password = model.user.securityProfileModel.password
            ),
            termsAndConditions = EnrollmentRequestDTO.TermsAndConditionsDTO(
                version = model.user.termsAndConditionsModel.version,
                acceptedDate = model.user.termsAndConditionsModel.acceptedDate?.toSelectedFormat(
                    DateExtension.DateFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED
                )
            ),
            marketingPermissions = model.user.marketingPermissions,
            countryOfResidence = model.user.countryOfResidence
        )
    )
}
