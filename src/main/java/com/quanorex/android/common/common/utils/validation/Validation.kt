package com.quanorex.android.common.common.utils.validation

/**
 * Sealed so getErrorString, hasErrorMsg and getErrorComposableString cover every case with no else
 * branch; a new subclass must be added to each.
 */
sealed class Validation {
    object SuccessFullValidation : Validation()

    object Untouched : Validation()
    object EmptyValue : Validation()
    object EmptyValueWithMessage : Validation()
    object EmailFormatError : Validation()
    object NumberNotAdmitted : Validation()
    object PhoneNumberNotAdmittedValue : Validation()
    object SpecialCharacterNotAdmitted : Validation()
    object PasswordSpecialCharacterNotAdmitted : Validation()
    object PasswordMinimalRequirement : Validation()
    object NameAndSurnameRequired : Validation()
    object DoubleSurnameRequired : Validation()
    object DocumentNumberFormatError : Validation()
    object DNINumberFormatError : Validation()
    object NIEFormatError : Validation()
    object DNI_NIEError : Validation()
    object FrequentFlyerFormatError : Validation()
    object FamilyAccountIbClubNumberFormatError : Validation()
    object FamilyAccountIbClubNumberSameNumberError : Validation()
    object FamilyAccountIbClubNumberAnotherAirlineError : Validation()
    object InvitationCodeFormatError : Validation()
    object PassportErrorExpirationDate : Validation()
    object InvalidPattern : Validation()
    object AgeRequirementNotMet : Validation()
    data class MinLengthRequired(val lengthRange: String) : Validation()
    data class MaxLengthRequired(val lengthRange: String) : Validation()
    data class BidToLow(val amount: String) : Validation()
    data class BidToHigh(val amount: String) : Validation()
}
