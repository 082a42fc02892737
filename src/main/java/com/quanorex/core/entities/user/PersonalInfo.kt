/*
 * Holds personal and contact details as one immutable value, using Joda-Time's LocalDate for the
 * birth date and nested types for residence, alarms and status.
 */
package com.quanorex.core.entities.user

import org.joda.time.LocalDate

/**
 * Every property has a default, so an instance can be built with no arguments; most text fields
 * default to null, but surname2 defaults to an empty string and the lists start empty.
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
    val socialNetworks: List<Any?> = ArrayList(),
    val status: Status? = null,
    val childrenNumber: Int = 0,
    val childrensBirthday: List<String>? = emptyList(),
) {
    /**
     * Pairs a nullable type with a nullable identifier and has no defaults.
     */
    data class CountryOfIssue(
        val type: String?,
        val identifier: String?,
    )
}
