/*
 * Builds customer update requests from values edited on screen, combined with the complete user
 * response held in user storage. UpdaterRequest builders cover terms acceptance, email, and email
 * with phone. UpdateCustomerRequest builders replace one of three blocks: children's birthdays,
 * large-family data or resident data. The other two blocks are copied from the stored response, so
 * one field can be edited while the stored values of the others are resent.
 */
package com.quanorex.user.common.net.requests.builder

import com.quanorex.core.entities.user.LargeFamilyData
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.prlm.mbm.requests.UpdaterRequest
import com.quanorex.core.storage.UserStorageService
import com.quanorex.user.common.net.requests.UpdateCustomerRequest
import com.quanorex.user.personalInfo.logic.PersonalInfoPresenterState
import com.quanorex.core.entities.user.ResidentInfo
import javax.inject.Inject

/**
 * The only shared state is userStorageService; every read goes through completeUserResponse with
 * safe calls, so when no response is stored the copied blocks become null or an empty list.
 */
class UpdateCustomerRequestBuilder @Inject constructor(
    private val userStorageService: UserStorageService
) {

    /**
     * Only the terms block is set; a null date is passed through as the accepted date.
     */
    fun buildTermsAndConditions(version: String, date: String?): UpdaterRequest {
        return UpdaterRequest(
            termsAndConditions = UpdaterRequest.TermsAndConditions(
                version = version,
                acceptedDate = date
            )
        )
    }

    /**
     * The email is always typed PERSONAL and sent with nationality ES.
     */
    fun buildMail(mail: String): UpdaterRequest {
        return UpdaterRequest(
            person = UpdaterRequest.Person(
                email = UpdaterRequest.Person.Email(
                    type = "PERSONAL",
                    email = mail,
                ),
                nationality = "ES"
            )
        )
    }

    fun buildChildrenBirthdayData(
        memberIdentifier: String,
        presenterState: PersonalInfoPresenterState,
    ): UpdateCustomerRequest {

        // The child count arrives as text, and "1" to "5" take that many leading birthdays. Any
        // other text, including null, gives an empty list. get(i) needs the list to hold at least
        // that many entries. If childBirthdays is null, each element is null and filterNotNull
        // below removes it.
        val listUpdate = when (presenterState.childCount) {
            "1" -> listOf(presenterState.childBirthdays?.get(0))
            "2" -> listOf(presenterState.childBirthdays?.get(0), presenterState.childBirthdays?.get(1))
            "3" -> listOf(
                presenterState.childBirthdays?.get(0),
                presenterState.childBirthdays?.get(1),
                presenterState.childBirthdays?.get(2)
            )
            "4" -> listOf(
                presenterState.childBirthdays?.get(0),
                presenterState.childBirthdays?.get(1),
                presenterState.childBirthdays?.get(2),
                presenterState.childBirthdays?.get(3)
            )
            "5" -> listOf(
                presenterState.childBirthdays?.get(0),
                presenterState.childBirthdays?.get(1),
                presenterState.childBirthdays?.get(2),
                presenterState.childBirthdays?.get(3),
                presenterState.childBirthdays?.get(4)
            )
            else -> emptyList()

        }

        // Birthdays are the edited block here; resident and large-family info are copied from
        // storage.
        return UpdateCustomerRequest(
            memberIdentifier, null, null, null, null, null,
            residentData = userStorageService.completeUserResponse?.residentInfo,
            largeFamilyData = userStorageService.completeUserResponse?.largeFamilyInfo,
            childrensBirthday = listUpdate.filterNotNull()
        )
    }

    fun buildPhoneAndMail(email: String, phonePrefix: String?, phoneNumber: String?): UpdaterRequest {
        // Without a stored address, a default home address in Spain is sent along
        return if (!userStorageService.completeUserResponse?.personalInfo?.residence?.address.isNullOrEmpty()) {
            UpdaterRequest(
                person = UpdaterRequest.Person(
                    email = UpdaterRequest.Person.Email(
                        type = "PERSONAL",
                        email = email
                    ),
                    phoneNumber = listOf(
                        UpdaterRequest.Person.PhoneNumber(
                            countryDiallingCode = if (phonePrefix?.contains("+") == true) phonePrefix.split("+")
                                .let {
                                    // For "+34", split gives ["", "34"], so "34" is sent; a prefix
                                    // without a plus, or null, is sent unchanged.
                                    it[1]
                                } else phonePrefix,
                            number = phoneNumber,
                            type = "PERSONAL",
                            deviceType = "MOBILE",
                            preferenceIndicator = true
                        )
                    )
                )
            )
        } else {
            // Identical to the branch above apart from the added postalAddresses entry with type
            // Home and country ES.
            UpdaterRequest(
                person = UpdaterRequest.Person(
                    postalAddresses = listOf(UpdaterRequest.Person.PostalAddress(type = "Home", country = "ES")),
                    email = UpdaterRequest.Person.Email(
                        type = "PERSONAL",
                        email = email
                    ),
                    phoneNumber = listOf(
                        UpdaterRequest.Person.PhoneNumber(
                            countryDiallingCode = if (phonePrefix?.contains("+") == true) phonePrefix.split("+")
                                .let {
                                    it[1]
                                } else phonePrefix,
                            number = phoneNumber,
                            type = "PERSONAL",
                            deviceType = "MOBILE",
                            preferenceIndicator = true
                        )
                    )
                )
            )
        }
    }

    /**
     * The community argument is stored as postCode. Resident info comes from storage, and
     * birthdays fall back to an empty list when none are stored.
     */
    fun buildLargeFamily(
        memberIdentifier: String,
        type: String?,
        docNumber: String?,
        community: String?,
    ): UpdateCustomerRequest = UpdateCustomerRequest(
        memberIdentifier, null, null, null, null, null,
        residentData = userStorageService.completeUserResponse?.residentInfo,
        largeFamilyData = LargeFamilyData(
            discountType = type,
            documentIdentifier = docNumber,
            postCode = community
        ),
        childrensBirthday = userStorageService.completeUserResponse?.personalInfo?.childrensBirthday ?: emptyList()
    )

    /**
     * Mirrors buildLargeFamily: the resident block is built from the arguments, and the
     * large-family block and birthdays are copied from storage.
     */
    fun buildResidentInfo(
        memberIdentifier: String,
        municipality: String?,
        resNumber: String?,
        area: Int?,
    ): UpdateCustomerRequest = UpdateCustomerRequest(
        memberIdentifier, null, null, null, null, null,
        residentData = ResidentInfo(
            area = area,
            municipalityCode = municipality,
            certificateNumber = resNumber
        ),
        largeFamilyData = userStorageService.completeUserResponse?.largeFamilyInfo,
        childrensBirthday = userStorageService.completeUserResponse?.personalInfo?.childrensBirthday ?: emptyList()
    )

    /**
     * Resolves a province description from either a numeric code or a name or code. Numbers below
     * ten get a leading zero, so "5" is looked up as "05" and "12" as "12".
     */
    private fun getProvincesPickerField(value: String?, provinces: List<State>): String {
        var description: String?
        if (value?.matches("-?\\d+(\\.\\d+)?".toRegex()) == true) {
            val paddedCode = if (value.toInt() in 0 until 10) "0$value" else value

            description = provinces.firstOrNull { it.code == paddedCode }?.description
        } else {
            // Text input is first matched against description or code to find the code, then the
            // description of that code is read.
            val code = provinces.firstOrNull { it.description == value || it.code == value }?.code

            description = provinces.firstOrNull { it.code == code }?.description
        }
        // An empty string is returned when value is null or no province matches.
        return description ?: ""
    }
}
