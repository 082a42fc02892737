/*
 * Translates companion relationship categories to and from request text; each string
 * getValueForRequest returns parses back to the same category in getFromString.
 */
package com.quanorex.android.domain.user.companions.entities

enum class Relationships {
    SPOUSE,
    CHILDREN,
    PARENTS,
    BROTHERS_SISTERS,
    OTHERS;

    companion object {
        /**
         * Null falls to the else branch and is sent as Others.
         */
        fun getValueForRequest(value: Relationships?, isFemale: Boolean): String {
            return when (value) {
                SPOUSE -> "Spouse"
                CHILDREN -> "Sons"
                PARENTS -> "Parents"
                BROTHERS_SISTERS -> "Siblings"
                OTHERS -> "Others"
                else -> "Others"
            }
        }

        /**
         * Singular and gendered labels fold into one category, e.g. Mother and Father give
         * PARENTS; null or unlisted text gives OTHERS.
         */
        fun getFromString(value: String?): Relationships {
            return when (value) {
                "Spouse" -> SPOUSE
                "Husband" -> SPOUSE
                "Son" -> CHILDREN
                "Sons" -> CHILDREN
                "Parents" -> PARENTS
                "Mother" -> PARENTS
                "Father" -> PARENTS
                "Siblings" -> BROTHERS_SISTERS
                "Sister" -> BROTHERS_SISTERS
                "Brother" -> BROTHERS_SISTERS
                else -> OTHERS
            }
        }
    }
}
