package com.quanorex.android.domain.user.companions.entities

enum class Gender {
    MALE,
    FEMALE,
    NONE;

    companion object {
        // Maps the gender or title codes of personal info, case-insensitively
        fun valueFromPersonalInfo(value: String?): Gender {
            // Null or unlisted values, including other numeric codes, fall back to NONE rather
            // than failing.
            return when (value?.uppercase()) {
                "1", "MR", "MAN", "MALE" -> MALE
                "2", "MS", "MRS", "WOMAN", "FEMALE" -> FEMALE
                else -> NONE
            }
        }
    }
}
