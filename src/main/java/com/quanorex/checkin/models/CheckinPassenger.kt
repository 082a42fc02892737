/*
 * Check-in passenger whose flags come from plain string codes: type decides adult, child or
 * infant, the status code decides checkability, and the requiredInformation list decides which
 * data must be filled. Gender is held as a raw string and parsed into the Gender enum on read,
 * while setGender stores the enum's name, so a value set here reads back. Equality and hashing use
 * only id, so two passengers with the same id collide in sets and maps whatever their other fields
 * are.
 */
package com.quanorex.checkin.models

import com.quanorex.checkin.common.logic.viewModels.CheckinPassengerViewModel

/**
 * Model to represent the passenger object in Checkin module
 */
class CheckinPassenger(
    val id: String,
    val name: String,
    val surname: String,
    val title: String?,
    private var gender: String? = null,
    val type: String,
    var frequentFlyer: FrequentFlyer?,
    val isResident: Boolean,
    val requiredInformation: List<String>,
    val status: PassengerStatus?,
    val infant: Infant?,
    val optionalInformation: List<String>
) {
    val isAdult: Boolean
        get() = type == "ADULT"

    val isChild: Boolean
        get() = type == "CHILD"

    val isInfant: Boolean
        get() = type == "INFANT"

    val isStatusAllowed: Boolean
        get() = status?.isAllowed ?: false

    fun hasRequiredInfo(): Boolean {
        return requiredInformation.isNotEmpty()
    }

    fun canFillApis(): Boolean {
        // canFillApis and mustFillApis test the same "API" code and always agree.
        return requiredInformation.contains("API")
    }

    fun mustFillApis(): Boolean {
        return requiredInformation.contains("API")
    }

    fun mustOnlyFillGender(): Boolean {
        // True for ["GENDER"], but false for ["GENDER", "API"].
        return requiredInformation.contains("GENDER") && !requiredInformation.contains("API")
    }

    val isCheckable: Boolean
        get() = status?.code == "CHECKABLE"

    fun hasInfant(): Boolean {
        return infant != null
    }

    val infantName: String?
        get() {
            // hasInfant has just confirmed that infant is non-null, so the !! cannot throw here.
            return if (hasInfant()) infant!!.displayName else null
        }

    val displayName: String
        get() = "$name $surname"

    val reason: String?
        get() = status?.reason?.message

    // Unknown gender values are treated as missing
    fun getGender(): Gender? {
        return gender?.let {
            try {
                // valueOf needs an exact match with a constant name, case included.
                Gender.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    fun setGender(gender: Gender) {
        this.gender = gender.name
    }

    fun shouldOnlyFillGender(): Boolean {
        // Same test as mustOnlyFillGender.
        return requiredInformation.contains("GENDER") && !requiredInformation.contains("API")
    }

    /**
     * @param checkinPassengerViewModel get another vm
     * @return check if vm has same id as model
     */
    fun `is`(checkinPassengerViewModel: CheckinPassengerViewModel): Boolean {
        return id == checkinPassengerViewModel.id
    }

    /**
     * @param other other passenger
     * @return if passenger is same
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as CheckinPassenger
        return id == that.id
    }

    override fun hashCode(): Int {
        // Consistent with equals, which also compares only id.
        return id.hashCode()
    }
}
