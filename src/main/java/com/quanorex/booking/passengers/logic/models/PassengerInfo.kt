/*
 * Mutable form model for one passenger. Document and frequent-flyer details live in nested objects
 * that the set and update methods create on first write and then change in place. One secondary
 * constructor builds a passenger from separate values and the other copies a passenger. The two
 * updateWith overloads refill the fields from a user profile or a saved beneficiary. Equality and
 * hashing use only id.
 */
package com.quanorex.booking.passengers.logic.models

import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.checkin.models.FrequentFlyerType
import com.quanorex.checkin.models.Gender
import com.quanorex.core.models.Beneficiary
import com.quanorex.core.models.Title
import com.quanorex.core.models.UserInfo
import com.quanorex.core.services.trm.responses.entities.AdultSecurityInformation
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.core.services.trm.responses.entities.IdentificationDocumentType
import com.quanorex.core.utils.GenderAndTitleMapper
import com.quanorex.core.utils.Lists
import java.util.Locale
import org.joda.time.LocalDate

class PassengerInfo(
    val index: Int,
    val id: String,
    val passengerType: String
) {
    var name: String? = null
    var surname: String? = null  // In resident it is used only surname1
    var lastSurname: String? = null  // In resident it is used to store surname2
    var title: Title? = null
    var birthDate: LocalDate? = null
    var redressNumber: String? = null
    var frequentFlyer: FrequentFlyer? = null
    var municipalityCode: String? = null
    var guardianId: String? = null
    /**
     * Set only by the secondary constructors.
     */
    var isUser = false
        private set
    var isUserFlights = false
    var isEarnPoints = false
    var mandatoryDocument: IdentificationDocument? = null
    var beneficiary: Beneficiary? = null
    var isIBZero = false
    var gender: Gender? = null
    var communityCode: String? = null
    var largeFamilyNumber: String? = null

    /**
     * Name, a space, then surname: "Ana" and "Ruiz" give "Ana Ruiz". A null surname gives just
     * name. A null name with a surname gives "null Ruiz".
     */
    val displayName: String?
        get() = surname?.let { "$name $it" } ?: name

    /**
     * Creates the document on the first call. Later calls change only its type and keep the number
     * and resident number.
     */
    fun setDocumentType(identificationDocumentType: IdentificationDocumentType) {
        if (mandatoryDocument == null) {
            mandatoryDocument = IdentificationDocument(
                identificationDocumentType
            )
        } else {
            mandatoryDocument!!.type = identificationDocumentType
        }
    }

    /**
     * With no document yet, one is created with the NONE_CODE type so the number has a holder. A
     * later setDocumentType replaces only that type.
     */
    fun setDocumentNumber(value: String?) {
        if (mandatoryDocument == null) {
            mandatoryDocument = IdentificationDocument(
                IdentificationDocumentType(
                    IdentificationDocumentType.NONE_CODE,
                    ""
                )
            )
        }
        mandatoryDocument!!.number = value
    }

    /**
     * Unlike the other setters, this creates nothing, so the value is dropped unless
     * setDocumentType or setDocumentNumber ran first.
     */
    fun setResidentNumber(value: String?) {
        if (mandatoryDocument != null) {
            mandatoryDocument!!.residentNumber = value
        }
    }

    val frequentFlyerType: FrequentFlyerType?
        get() = frequentFlyer?.frequentFlyerType

    /**
     * With no FrequentFlyer yet, creates one with a null number. Otherwise it changes the existing
     * object in place.
     */
    fun updateFrequentFlyerType(company: FrequentFlyerType?) {
        if (frequentFlyer == null) {
            frequentFlyer = FrequentFlyer(company, null)
        } else {
            frequentFlyer!!.frequentFlyerType = company
        }
    }

    val frequentFlyerNumber: String?
        get() = frequentFlyer?.number

    /**
     * Counterpart of updateFrequentFlyerType for the number. A new FrequentFlyer starts with a
     * null type.
     */
    fun updateFrequentFlyerNumber(value: String?) {
        if (frequentFlyer == null) {
            frequentFlyer = FrequentFlyer(null, value)
        } else {
            frequentFlyer!!.number = value
        }
    }

    /**
     * Whatever the caller passes, isUserFlights always ends up true and isEarnPoints false.
     */
    constructor(
        index: Int,
        id: String,
        name: String?,
        surname: String?,
        lastSurname: String?,
        passengerType: String,
        frequentFlyer: FrequentFlyer?,
        title: Title?,
        birthDate: LocalDate?,
        redressNumber: String?,
        municipalityCode: String?,
        guardianId: String?,
        isUser: Boolean,
        docNumber: String?,
        docType: IdentificationDocumentType?,
        isIBZero: Boolean
    ) : this(
        index,
        id,
        passengerType
    ) {
        this.name = name
        this.surname = surname
        this.lastSurname = lastSurname
        this.frequentFlyer = frequentFlyer
        this.title = title
        this.birthDate = birthDate
        this.redressNumber = redressNumber
        this.municipalityCode = municipalityCode
        this.guardianId = guardianId
        this.isUser = isUser
        // Runs even for a null docNumber, so every passenger built here has a document. A given
        // docType then overwrites its NONE_CODE type.
        setDocumentNumber(docNumber)
        docType?.let { setDocumentType(it) }
        isUserFlights = true
        isEarnPoints = false
        this.isIBZero = isIBZero
    }

    /**
     * Leaves mandatoryDocument, beneficiary, isIBZero, gender, communityCode and largeFamilyNumber
     * at their defaults. municipalityCode and guardianId are reset to null.
     */
    constructor(otherPassenger: PassengerInfo) : this(
        otherPassenger.index,
        otherPassenger.id,
        otherPassenger.passengerType
    ) {
        name = otherPassenger.name
        surname = otherPassenger.surname
        lastSurname = otherPassenger.lastSurname
        // A new FrequentFlyer with the same type and number, so the update methods on either
        // passenger leave the other alone.
        frequentFlyer = otherPassenger.frequentFlyer?.let { FrequentFlyer(it.frequentFlyerType, it.number) }
        title = otherPassenger.title
        birthDate = otherPassenger.birthDate
        redressNumber = otherPassenger.redressNumber
        municipalityCode = null
        guardianId = null
        isUser = otherPassenger.isUser
        isUserFlights = otherPassenger.isUserFlights
        isEarnPoints = otherPassenger.isEarnPoints
    }

    /**
     * Only id counts, so two passengers with the same id but different data are equal in sets and
     * lookups.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as PassengerInfo
        return id == that.id
    }

    /**
     * Converts passengerType with valueOf and compares by identity, so the stored string must be a
     * name that valueOf accepts.
     */
    fun `is`(ofPassengerType: PassengerType): Boolean {
        return PassengerType.valueOf(passengerType) === ofPassengerType
    }

    /**
     * Overwrites name, title, birth date and frequent flyer. When twoSurnames is false, the full
     * surname goes into surname and lastSurname keeps its old value.
     */
    fun updateWith(
        userInfo: UserInfo,
        twoSurnames: Boolean,
        passengerSecurityInfo: AdultSecurityInformation?
    ) {
        name = userInfo.name
        if (twoSurnames) {
            surname = userInfo.surname
            lastSurname = userInfo.lastSurname
        } else {
            surname = userInfo.getFullSurname()
        }
        title = GenderAndTitleMapper.getTitleFromServiceGenderIndex(userInfo.gender)
        birthDate = userInfo.birthDate
        frequentFlyer = FrequentFlyer.from(userInfo.frequentFlyer)
        // The type comes from passengerSecurityInfo's document list. If there is no match or no
        // security info, the document is left as it was.
        var docType: IdentificationDocumentType? = null
        if (!userInfo.docType.isNullOrEmpty()) {
            // User doc type "4" maps to the DNI document, "6" to the NIE document
            docType = when (userInfo.docType) {
                "4" -> passengerSecurityInfo?.allMandatoryDocuments?.find { mandatoryDocument -> mandatoryDocument.type.isDNI }?.type
                "6" -> passengerSecurityInfo?.allMandatoryDocuments?.find { mandatoryDocument -> mandatoryDocument.type.isNIE }?.type
                else -> null
            }
        }
        if (docType != null) {
            setDocumentType(docType)
            // A profile number is written only when a matching type was found.
            if (!userInfo.docNumber.isNullOrEmpty()) {
                setDocumentNumber(userInfo.docNumber)
            }
        }
    }

    fun updateWith(
        beneficiary: Beneficiary,
        resident: Boolean,
        frequentFlyerTypes: List<FrequentFlyerType>
    ) {
        name = beneficiary.name
        // Resident: surname1 and surname2 fill surname and lastSurname. Otherwise fullSurname goes
        // into surname and lastSurname is cleared.
        surname = if (resident) beneficiary.surname1 else beneficiary.fullSurname
        lastSurname = if (resident) beneficiary.surname2 else null
        // Case-insensitive: "female" or "2" give MRS. Any other value, or null, gives null.
        title = when (beneficiary.title?.uppercase(Locale.ROOT)) {
            "1", "MR",
            "MALE" -> Title.MR
            "2", "MRS",
            "FEMALE" -> Title.MRS
            "3", "MS" -> Title.MS
            else -> null
        }
        birthDate = beneficiary.birthDate
        // A non-empty number turns on isEarnPoints. Otherwise both the frequent flyer and
        // isEarnPoints are cleared.
        if (beneficiary.frequentFlyer != null && beneficiary.frequentFlyer.number != null && beneficiary.frequentFlyer.number.length > 0) {
            isEarnPoints = true
            // Matches the airline to a known type by IATA code, ignoring case. With no match, a
            // new type is built from the airline code. A null airline leaves the type null.
            val frequentFlyerType = Lists.find<FrequentFlyerType>(
                frequentFlyerTypes
            ) { types ->
                types.iataCompanyCode.equals(
                    beneficiary.frequentFlyer.airline,
                    ignoreCase = true
                )
            } ?: beneficiary.frequentFlyer.airline?.let { FrequentFlyerType(it) }
            frequentFlyer = FrequentFlyer(frequentFlyerType,
                beneficiary.frequentFlyer.number
            )
        } else {
            frequentFlyer = null
            isEarnPoints = false
        }
    }
}
