package com.quanorex.core.services.loc.responses.entities

import kotlinx.serialization.Serializable

@Serializable
data class City(
        val code: String?,
        val description: String?,
        val country: Country?,
        val timezone: String?,
){
        /**
         * Throws NullPointerException when country is null.
         */
        val countryCode: String
                get() = country!!.code


        /**
         * Example: description "Madrid" and code "MAD" give "Madrid(MAD)", with no space before
         * the parenthesis.
         */
        val label: String
                get() = "$description($code)"

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as City

                if (code != other.code) return false

                return true
        }

        override fun hashCode(): Int {
                // Gives 0 when code is null. Only code is used, matching equals, so two cities with
                // the same code are equal whatever their description, country or timezone.
                return code?.hashCode() ?: 0
        }
}
