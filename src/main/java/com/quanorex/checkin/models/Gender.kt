/*
 * Passenger gender, parsed case-insensitively from personal-info values and mapped to the numeric,
 * boolean and text forms that requests need.
 */
package com.quanorex.checkin.models

enum class Gender {
    MALE, FEMALE, NONE;

    companion object {

        fun valueFromPersonalInfo(value: String?): Gender {
            return when (value?.uppercase()) {
                "1", "MR", "MALE" -> MALE
                "2", "MS", "MRS", "FEMALE" -> FEMALE
                else -> NONE
            }
        }

        /**
         * Matches exact uppercase names only, so "male" gives an empty string.
         */
        fun typeGenres(value: String): String {
            return when {
                value == "MALE" -> "Mr"
                value == "FEMALE" -> "Mrs"
                else -> ""
            }
        }

    }

    /**
     * FEMALE and NONE both give 3, so this form cannot tell them apart.
     */
    fun numericValue(): Int = when (this) {
        MALE -> 2
        else -> 3
    }

    fun booleanValue(): Boolean? = when (this) {
        MALE -> true
        FEMALE -> false
        NONE -> null
    }

    fun forRequest(): String? = when (this) {
        MALE -> "Male"
        FEMALE -> "Female"
        NONE -> null
    }
}
