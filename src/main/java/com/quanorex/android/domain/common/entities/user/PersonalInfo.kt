/*
 * Holds a user's personal, contact and residence details as immutable data classes, with nested
 * types for residence, alarms and country of issue. Every PersonalInfo field has a default, so an
 * empty instance can be built and then changed through copy.
 */
package com.quanorex.android.domain.common.entities.user

import java.time.LocalDate

/**
 * Children's birthdays are stored as strings, while birthDate is a LocalDate, so the two need
 * different handling.
 */
data class PersonalInfo(
    val ibPlusNumber: String? = null,
    val title: String? = null,
    val name: String? = null,
    val surname1: String? = null,
    val surname2: String? = "",
    val documentType: String? = null,
    val documentId: String? = null,
    val nationality: String? = null,
    val countryOfIssue: CountryOfIssue? = null,
    val gender: String? = null,
    val birthDate: LocalDate? = null,
    val maritalStatus: String? = null,
    val contactPhone: String? = null,
    val contactPrefix: String? = null,
    val contactEmail: String? = null,
    val language: String? = null,
    val communicationLanguage: String? = null,
    val communicationPreference: String? = null,
    val residence: Residence? = null,
    val alarms: List<Alarm> = ArrayList(),
    val socialNetworks: List<Any> = ArrayList(),
    val status: Status? = null,
    val childrenNumber: Int = 0,
    val childrensBirthday: List<String>? = listOf()
) {

    /**
     * Unlike PersonalInfo, this class has no defaults, so all eleven fields must be passed, even
     * when they are null.
     */
    data class Residence(
        val address: String?,
        val number: String?,
        val addressExtra: String?,
        val numberExtra: String?,
        val postalCode: String?,
        val town: String?,
        val state: String?,
        val region: String?,
        val country: String?,
        val phone: String?,
        val fax: String?
    )

    data class Alarm(
        val number: Int = 0,
        val params: List<String> = emptyList()
    )

    data class CountryOfIssue(
        val type: String?,
        val identifier: String?
    )
}
