/*
 * Models the outcome of validating one input value: a single success object, fixed failure objects
 * with no data, and two length failures that carry the bound text shown to the user.
 */
package com.quanorex.android.common.utils.validation

sealed class Validation {
    object SuccessFullValidation : Validation()

    object EmptyValue : Validation()
    object EmailFormatError : Validation()
    object NumberNotAdmitted : Validation()
    object SpecialCharacterNotAdmitted : Validation()
    object NameAndSurnameRequired : Validation()
    object DoubleSurnameRequired : Validation()
    object DocumentNumberFormatError : Validation()
    object FrequentFlyerFormatError : Validation()
    data class MinLengthRequired(val lengthRange: String) : Validation()
    data class MaxLengthRequired(val lengthRange: String) : Validation()
}
