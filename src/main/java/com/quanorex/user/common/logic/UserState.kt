package com.quanorex.user.common.logic

import android.graphics.Bitmap

import com.quanorex.android.common.common.Constants
import com.quanorex.android.domain.user.paymentmethods.entities.UserPaymentMethodData
import com.quanorex.common.biometric.BiometricAvailableFlowState
import com.quanorex.core.entities.Flow
import com.quanorex.core.models.Beneficiary
import com.quanorex.core.net.requests.GetBiometricDataRequest
import com.quanorex.core.net.responses.GetAllowedDocumentsResponse
import com.quanorex.core.net.responses.GetBiometricTokenResponse
import com.quanorex.core.net.responses.DictionaryLanguageResponse
import com.quanorex.core.net.responses.GetProfileCardsResponseV3
import com.quanorex.core.net.responses.GetTravelInfoResponse
import com.quanorex.core.net.responses.GetTravelPrefResponse
import com.quanorex.core.services.loc.responses.entities.Community
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.DocumentType
import com.quanorex.core.services.loc.responses.entities.PhoneCode
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.core.services.loc.responses.entities.config.Language
import com.quanorex.core.services.ppm.responses.GetCreditCardTypesResponse
import com.quanorex.core.services.trm.responses.GetDocumentsTypesAndFieldsResponse
import com.quanorex.core.services.trm.responses.entities.IdentificationDocument
import com.quanorex.flightStatus.common.net.service.GetBondsInfoResponse
import com.quanorex.flightStatus.common.net.service.MergeVoucherResponse
import com.quanorex.flightStatus.common.net.service.VoucherMergeRequest
import com.quanorex.user.common.net.responses.CustomerContactPhonesResponse
import com.quanorex.user.common.net.responses.MarketingPermissionsResponse
import com.quanorex.user.common.net.responses.MarketingPermissionsV3Response
import com.quanorex.user.documents.net.responses.TravelDocumentsResponse
import com.quanorex.user.info.logic.entities.AlternativeContactAPIModel
import com.quanorex.user.info.logic.entities.ContactDetailsAPIModel
import com.quanorex.user.info.logic.entities.DiscountsDataModel
import com.quanorex.user.invitations.domain.Invitation
import com.quanorex.user.personalInfo.logic.PersonalInfoPresenterState

import java.util.HashMap

import javax.inject.Inject

/**
 * Plain holder for user-profile data, built through its no-argument injectable constructor. It has
 * no methods, so every field stays null, false or empty until a caller assigns it. Readers of
 * nullable fields must handle the unset case.
 */
class UserState @Inject constructor() : BiometricAvailableFlowState {

    override var name: String? = null
    override var passengerSurname: String? = null
    override var barCode: String? = null
    override var biometricUserId: String? = null
    override var isCheckinFlow: Boolean = false
    override var enrollStatus: BiometricAvailableFlowState.EnrollStatus? = null
    override var errorStatus: BiometricAvailableFlowState.ErrorStatus? = null
    override var biometricBoardingSet: Boolean = false
    override var getTokenResponse: GetBiometricTokenResponse? = null
    override var biometricDataRequest: GetBiometricDataRequest? = null
    override var getAllowedDocumentsResponse: GetAllowedDocumentsResponse? = null

    var passwordUpdated = false
    /**
     * Differs from documentsTypes on the next line: this holds a plain list, while that one holds
     * a whole response object.
     */
    var documentTypes: List<DocumentType>? = null
    var documentsTypes: GetDocumentsTypesAndFieldsResponse? = null
    var caseLoginRegister: Constants.SocialNetwork.Case? = null
    var flowLoginRegister: Flow? = null
    var languageList: List<Language>? = null
    var countries: List<Country>? = null
    var languageCode: String? = null
    var userPaymentMethodData: UserPaymentMethodData? = null
    var communties: List<Community>? = null
    var dictionaryLanguages: List<DictionaryLanguageResponse.Language>? = null
    var phoneCodes: List<PhoneCode>? = null
    var identificationDocument: IdentificationDocument? = null
    var discounts: DiscountsDataModel? = null
    override var email: String? = null
    var userRegisterNumber: String? = null
    var userRegisterName: String? = null
    var contactDetails: ContactDetailsAPIModel? = null
    var alternativeContact: AlternativeContactAPIModel? = null
    var personalData: PersonalInfoPresenterState? = null
    /**
     * Nothing in this class ever resets these flags. Once set to true, a flag stays true until
     * some caller assigns false again.
     */
    var beneficiaryUpdated: Boolean = false
    var beneficiaryAdded: Boolean = false
    var beneficiaryRemoved: Boolean = false
    var generalDataUpdated: Boolean = false
    var contactDataUpdated: Boolean = false
    var addressDataUpdated: Boolean = false
    var contactPhones: CustomerContactPhonesResponse? = null
    var addressDataAdded: Boolean = false
    var requireUpdateCustomerComplete: Boolean = false
    var hasInvitationsToFamilyAccount = false
    var belongsToFamilyAccount = false
    var beneficiarySelected: Beneficiary? = null
    /**
     * True if large family data has been updated in profile
     */
    var largeFamilyDataUpdated: Boolean = false
    var largeFamilyDataAdded: Boolean = false
    var largeFamilyDataDeleted: Boolean = false
    /**
     * True if resident info data has been updated in profile
     */
    var residentInfoUpdated: Boolean = false
    var residentInfoDeleted: Boolean = false
    var residentInfoAdded: Boolean = false

    var listBonds: List<GetBondsInfoResponse.Bond>? = null
    var getTravelDocumentsResponse: List<TravelDocumentsResponse>? = null
    var actualDocumentSelected: TravelDocumentsResponse? = null
    var travelPreferencesResponse: GetTravelPrefResponse? = null
    var marketingPermissionsResponse: MarketingPermissionsResponse? = null
    var marketingPermissionsResponseV3: List<MarketingPermissionsV3Response>? = null
    var subscriptionUpdated: Boolean = false
    var getTravelInfoResponse: GetTravelInfoResponse? = null
    internal var mergeVoucherResponse: MergeVoucherResponse? = null
    internal var mergeRequest: VoucherMergeRequest? = null

    /**
     * Starts as an empty map, not null, so callers can read and write without a null check. A
     * lookup for a key never stored returns null. HashMap has no synchronization, so concurrent
     * writers need outside coordination.
     */
    var states: HashMap<String, List<State>> = hashMapOf()
    var profileCardToEdit: String? = null
    var profileCardStates: List<State>? = null
    /**
     * Defaults to an empty list, unlike the nullable lists around it, so it can be iterated before
     * any data is loaded.
     */
    var profileCardCountries: List<Country> = listOf()
    var profileCardsResponse: GetProfileCardsResponseV3? = null
    var profileCardTypes: HashMap<String, GetCreditCardTypesResponse> = hashMapOf()
    var invitations: List<Invitation> = listOf()

    /**
     * The bitmap stays in memory for as long as this instance is referenced.
     */
    var avatar: Bitmap? = null
}
