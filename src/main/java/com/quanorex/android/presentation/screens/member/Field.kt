/*
 * Tags each member form input with its value, so any field can travel as one sealed type.
 */
package com.quanorex.android.presentation.screens.member

sealed class Field {
    data class Email(val value: String): Field()
    data class Password(val value: String): Field()
    data class Name(val value: String): Field()
    data class Surname(val value: String): Field()
    data class SecondSurname(val value: String): Field()
    /**
     * These three carry Boolean flags, unlike the text fields around them.
     */
    data class TermsAndConditions(val value: Boolean): Field()
    data class Over18(val value: Boolean): Field()
    data class Promotions(val value: Boolean): Field()
    data class InvitationCode(val value: String): Field()
}
