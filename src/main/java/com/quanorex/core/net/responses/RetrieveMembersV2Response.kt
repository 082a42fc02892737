/*
 * Models a member-retrieval response made of personal details, accounts with balances and
 * outstanding loans, and partners, and converts the personal details into a MemberDetailsResponse.
 * That conversion reads only memberPersonalDetails, so accounts, partners, languagePreference and
 * schemes are not carried into its result.
 */
package com.quanorex.core.net.responses

import com.quanorex.core.services.agl.programmes.responses.MemberDetailsResponse
import com.quanorex.core.services.agl.programmes.responses.PartnersResponse

data class RetrieveMembersV2Response(
        var memberPersonalDetails: MemberPersonalDetails?,
        var accounts: List<Accounts>,
        var partners: List<PartnersResponse.Partners>?
){
    /**
     * memberPersonalDetails must be non-null, as must its status, otherStatuses and profileStatus,
     * or the !! operators throw NullPointerException. A null enrolmentDate, identifier,
     * enrolmentChannel or lastModified becomes an empty string, termsAndConditions is passed
     * through even when null, and the link list is always empty.
     */
    fun getMemberDetailsResponse() : MemberDetailsResponse {
        return MemberDetailsResponse(
                memberPersonalDetails!!.enrolmentDate ?: "",
                memberPersonalDetails!!.termsAndConditions,
                MemberDetailsResponse.MemberIdentifier(memberPersonalDetails?.identifier ?: ""),
                memberPersonalDetails!!.person,
                memberPersonalDetails?.enrolmentChannel ?: "",
                memberPersonalDetails!!.status!!,
                memberPersonalDetails!!.lastModified ?: "",
                memberPersonalDetails!!.otherStatuses!!,
                memberPersonalDetails!!.profileStatus!!,
                emptyList<MemberDetailsResponse.Link>())
    }

    /**
     * Every field may be null; type and status are vals, while the rest can be replaced after
     * construction.
     */
    data class Accounts(
            val type: String?,
            val status: String?,
            var expiryDate: String?,
            var balance: Balance?,
            var lastActivityDate: String?,
            var outstandingLoan: OutstandingLoan?)

    data class Balance(
            val amount: String?,
            val currency: String?)

    data class OutstandingLoan(
            val amount: String?,
            val currency: String?)

    data class MemberPersonalDetails(
            val enrolmentDate: String?,
            val termsAndConditions: MemberDetailsResponse.TermsAndConditions?,
            var identifier: String?,
            var person: MemberDetailsResponse.Person,
            var enrolmentChannel: String?,
            var status: MemberDetailsResponse.Status?,
            var lastModified: String?,
            var languagePreference: String?,
            var profileStatus: String?,
            var otherStatuses: MemberDetailsResponse.OtherStatuses?,
            var schemes: List<Scheme>?)
    
    /**
     * schemeIdentifier and recognitionLevel are non-nullable, but every field inside
     * RecognitionLevel may be null.
     */
    data class Scheme(
            val schemeIdentifier: String,
            val recognitionLevel: RecognitionLevel) {
        data class RecognitionLevel(
                val recognitionLevelIdentifier: String?,
                val priority: Long?,
                val joinDate: String?,
                val expiryDate: String?)
    }
}
