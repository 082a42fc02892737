/*
 * Gives the rest of the app one entry point for remote user, member, associate, travel, security
 * and programme requests, spread across many injected service objects. Each public method follows
 * the same path: it asks one service for a call object and gives the caller's success and failure
 * callbacks to the shared CallbackSplitter. It then enqueues the result, so the method returns
 * nothing and the outcome reaches the caller only through those callbacks. Methods come in
 * families with IBP-style and Zero-style variants, which reach different services and differ in
 * whether a member id and the programme id are passed. No method depends on another having run
 * first, and the only shared state is the set of final service references.
 */
package com.quanorex.core.daos;

import com.quanorex.android.domain.user.traveldocuments.entities.SaveTravelDocumentRequest;
import com.quanorex.android.user_data.dto.credentials.ResetPasswordRequest;
import com.quanorex.core.net.callbacks.FailureCallback;
import com.quanorex.core.net.callbacks.FailureCallbackImpl;
import com.quanorex.core.net.callbacks.SuccessCallback;
import com.quanorex.common.payment.common.net.request.SaveCreditCardRequestV3;
import com.quanorex.core.net.requests.DeleteAccountRequest;
import com.quanorex.core.net.requests.NewsletterRequest;
import com.quanorex.core.net.requests.SaveAssociateRequest;
import com.quanorex.core.net.requests.SaveAssociateZeroRequest;
import com.quanorex.core.net.requests.SaveTravelInfoRequest;
import com.quanorex.core.net.requests.SelectedLanguageRequest;
import com.quanorex.core.net.requests.UpdatePersonalDataIBPRequest;
import com.quanorex.core.net.requests.UpdatePersonalDataZeroRequest;
import com.quanorex.core.net.responses.DictionaryLanguageResponse;
import com.quanorex.core.net.responses.GetPersonalDataIBPResponse;
import com.quanorex.core.net.responses.GetPersonalDataZeroResponse;
import com.quanorex.core.net.responses.GetProfileCardsResponse;
import com.quanorex.core.net.responses.GetProfileCardsResponseV3;
import com.quanorex.core.net.responses.GetTravelInfoResponse;
import com.quanorex.core.net.responses.GetTravelPrefResponse;
import com.quanorex.core.net.responses.RetrieveAssociateResponse;
import com.quanorex.core.net.responses.RetrieveAssociateZeroResponse;
import com.quanorex.core.net.responses.RetrieveAssociatesResponse;
import com.quanorex.core.net.responses.RetrieveAssociatesZeroResponse;
import com.quanorex.core.net.responses.RetrieveMembersV2Response;
import com.quanorex.core.net.responses.SelectedLanguageResponse;
import com.quanorex.core.net.services.APIService;
import com.quanorex.core.net.services.CustomerSecurityService;
import com.quanorex.core.net.services.GLPService;
import com.quanorex.core.net.services.UserServiceV1;
import com.quanorex.core.net.services.UserServiceV1WithSalesforce;
import com.quanorex.core.net.services.UserServiceV2;
import com.quanorex.core.net.services.UserServiceV2WithSalesforce;
import com.quanorex.core.net.services.UserServiceV3;
import com.quanorex.core.net.services.UserServiceV3WithoutLanguage;
import com.quanorex.core.services.agl.members.AssociateMemberService;
import com.quanorex.core.services.agl.members.MembersServiceV1;
import com.quanorex.core.services.agl.members.MembersServiceV2;
import com.quanorex.core.services.agl.members.responses.ProgressTrackersResponse;
import com.quanorex.core.services.agl.programmes.ProgrammesV1Service;
import com.quanorex.core.services.agl.programmes.ProgrammesV2Service;
import com.quanorex.core.services.agl.programmes.ProgrammesV4Service;
import com.quanorex.core.services.cim.CustomerInteractionManagementService;
import com.quanorex.core.services.cim.requests.CustomerIdentifierRequest;
import com.quanorex.core.services.cim.responses.CustomerIdentifierResponse;
import com.quanorex.core.services.prlm.acm.AccountService;
import com.quanorex.core.services.prlm.asm.AssociateService;
import com.quanorex.core.services.prlm.ivm.InvitationsService;
import com.quanorex.core.services.prlm.mbm.MemberServiceV2;
import com.quanorex.core.services.cust.requests.RegisterCustomerRequest;
import com.quanorex.core.services.cust.responses.RegisterCustomerResponse;
import com.quanorex.core.services.prlm.mbm.requests.EnrollmentRequestV2;
import com.quanorex.core.services.prlm.mbm.requests.EnrollmentRequestZero;
import com.quanorex.core.services.prlm.mbm.requests.UpdaterRequest;
import com.quanorex.core.services.prlm.mbm.responses.EnrollmentResponseV2;
import com.quanorex.core.services.prlm.mbm.responses.EnrollmentResponseZero;
import com.quanorex.core.services.prlm.mbm.responses.UpgradeResponse;
import com.quanorex.core.services.prlm.pc.CalculatePointsService;
import com.quanorex.core.services.prlm.pc.requests.CalculatePointsRequest;
import com.quanorex.core.services.prlm.pc.responses.CalculationResultsResponse;
import com.quanorex.core.services.pzmm.mbm.ZeroMemberService;
import com.quanorex.core.services.pzmm.mbm.ZeroMemberServiceWithoutSF;
import com.quanorex.core.services.pzmm.mbm.requests.UpgradeRequest;
import com.quanorex.core.services.pzmm.mbm.responses.ContactDeatailZeroResponse;
import com.quanorex.core.services.trm.responses.GetDocumentsTypesAndFieldsResponse;
import com.quanorex.core.utils.CallbackSplitter;
import com.quanorex.flightStatus.common.net.service.GetBondsInfoResponse;
import com.quanorex.user.aviosNotAnnotated.net.requests.SendAviosNotAnnotatedRequest;
import com.quanorex.user.claims.net.responses.RetrieveClaimsResponse;
import com.quanorex.user.common.net.requests.ChangePinRequest;
import com.quanorex.user.common.net.requests.ChangePinRequestV2;
import com.quanorex.user.common.net.requests.GeneratePassbookRequest;
import com.quanorex.user.common.net.requests.ResetPinRequest;
import com.quanorex.user.common.net.requests.SecurityProfileDataResponse;
import com.quanorex.user.common.net.requests.SocialNetworkStatusResponse;
import com.quanorex.user.common.net.requests.UpdateCustomerRequest;
import com.quanorex.user.common.net.responses.MarketingPermissionsV3Response;
import com.quanorex.user.documents.net.responses.TravelDocumentsResponse;
import com.quanorex.user.forgotten_password.net.requests.builders.RequestPasswordChangeRequest;
import com.quanorex.user.forgotten_password.net.requests.builders.RequestPasswordChangeRequestV3;
import com.quanorex.user.forgotten_username.net.requests.RecoverUserNameRequest;
import com.quanorex.user.info.logic.entities.AlternativeContactAPIModel;
import com.quanorex.user.info.logic.entities.ContactDetailsAPIModel;
import com.quanorex.user.info.logic.entities.DiscountsDataModel;
import com.quanorex.user.invitations.net.requests.CancelInvitationRequest;
import com.quanorex.user.invitations.net.requests.ResendInvitationRequest;
import com.quanorex.user.invitations.net.requests.SendInvitationRequest;
import com.quanorex.user.preferred_airport.domain.DictionaryAirports;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

/**
 * After construction the object holds no changing state: each field is final and set once in the
 * constructor, and no method writes to any of them.
 */
public class UserDao {

    /**
     * Programme identifier passed as an explicit argument to associateMemberService,
     * programmesV1Service, programmesV2Service, membersV1Service and membersV2Service. Changing it
     * changes getAssociate, deleteAssociate, getListAirport, the programmesV2Service password and
     * user-name calls, cancelInvitation, sendAvioNotNoted and getProgressTrackers at once.
     */
    private static final String IBP_PROGRAMME_ID = "IBP";

    private final UserServiceV1 userServiceV1;
    private final UserServiceV2 userServiceV2;
    private final UserServiceV3 userServiceV3;
    private final CustomerSecurityService customerSecurityService;
    private final UserServiceV3WithoutLanguage userServiceV3WithoutLanguage;
    private final UserServiceV1WithSalesforce userServiceV1WithSalesforce;
    private final AssociateService associateService;
    private final AssociateMemberService associateMemberService;
    private final ProgrammesV1Service programmesV1Service;
    private final ProgrammesV2Service programmesV2Service;
    private final CustomerInteractionManagementService customerInteractionManagementService;
    /**
     * Used by every request method to turn the caller's separate success and failure callbacks
     * into the single object that enqueue accepts.
     */
    private final CallbackSplitter callbackSplitter;
    private final APIService apiService;
    private final InvitationsService invitationsService;
    private final MemberServiceV2 memberServiceV2;
    private final ZeroMemberService zeroMemberService;
    private final ZeroMemberServiceWithoutSF zeroMemberServiceWithoutSF;
    private final MembersServiceV1 membersV1Service;
    private final MembersServiceV2 membersV2Service;
    private final CalculatePointsService calculatePointsService;

    /**
     * The injector calls this; it only copies service references into fields and calls nothing on
     * them, so creating a UserDao sends no requests.
     */
    @Inject
    public UserDao(
        UserServiceV1 userServiceV1,
        UserServiceV2 userServiceV2,
        UserServiceV3 userServiceV3,
        CustomerSecurityService customerSecurityServiceV3,
        UserServiceV3WithoutLanguage userServiceV3WithoutLanguage,
        UserServiceV1WithSalesforce userServiceV1WithSalesforce,
        UserServiceV2WithSalesforce userServiceV2WithSalesforce,
        GLPService glpService,
        AssociateService associateService,
        AssociateMemberService associateMemberService,
        APIService apiService,
        MemberServiceV2 memberServiceV2,
        ZeroMemberService zeroMemberService,
        ZeroMemberServiceWithoutSF zeroMemberServiceWithoutSF,
        ProgrammesV1Service programmesV1Service,
        ProgrammesV2Service programmesV2Service,
        ProgrammesV4Service programmesV4Service,
        InvitationsService invitationsService,
        MembersServiceV1 membersV1Service,
        MembersServiceV2 membersV2Service,
        CalculatePointsService calculatePointsService,
        CustomerInteractionManagementService customerInteractionManagementService,
        AccountService accountService,
        CallbackSplitter callbackSplitter) {
        this.userServiceV1 = userServiceV1;
        this.userServiceV2 = userServiceV2;
        this.userServiceV3 = userServiceV3;
        // The parameter named customerSecurityServiceV3 fills the field customerSecurityService,
        // which only the social-network and security-profile methods use.
        this.customerSecurityService = customerSecurityServiceV3;
        this.userServiceV3WithoutLanguage = userServiceV3WithoutLanguage;
        this.userServiceV1WithSalesforce = userServiceV1WithSalesforce;
        this.associateService = associateService;
        this.associateMemberService = associateMemberService;
        this.programmesV1Service = programmesV1Service;
        this.programmesV2Service = programmesV2Service;
        this.customerInteractionManagementService = customerInteractionManagementService;
        this.callbackSplitter = callbackSplitter;
        this.apiService = apiService;
        this.invitationsService = invitationsService;
        this.memberServiceV2 = memberServiceV2;
        this.zeroMemberService = zeroMemberService;
        this.zeroMemberServiceWithoutSF = zeroMemberServiceWithoutSF;
        this.membersV1Service = membersV1Service;
        this.membersV2Service = membersV2Service;
        this.calculatePointsService = calculatePointsService;
    }

    /**
     * Reads the stored profile cards from userServiceV2; on success the caller receives a
     * GetProfileCardsResponse, the older shape compared with getUserProfileCardsV3.
     */
    public void getUserProfileCards(
        SuccessCallback<GetProfileCardsResponse> onGetUserProfileSuccess,
        FailureCallback onRequestFailure) {
        userServiceV2.getProfileCards().enqueue(
            callbackSplitter.split(onGetUserProfileSuccess, onRequestFailure));
    }

    /**
     * The V3 read goes through userServiceV3WithoutLanguage rather than userServiceV3, while the
     * V3 delete, save and update card calls use userServiceV3. Callers choose this method or
     * getUserProfileCards by the response type they expect.
     */
    public void getUserProfileCardsV3(
        SuccessCallback<GetProfileCardsResponseV3> onGetUserProfileSuccess,
        FailureCallback onRequestFailure) {
        userServiceV3WithoutLanguage.getProfileCards().enqueue(
            callbackSplitter.split(onGetUserProfileSuccess, onRequestFailure));
    }

    /**
     * Success here is a Kotlin Function1 over Unit rather than a SuccessCallback, so the split
     * overload that accepts such a function wraps it. The card id is passed on unchecked, so a
     * null or unknown id is left to the service.
     */
    public void deleteProfileCard(
        String profileCardIdToDelete,
        Function1<Unit, Unit> onDeleteProfileCardSuccess,
        FailureCallback onDeleteProfileCardFailure) {
        userServiceV2
            .deleteProfileCard(profileCardIdToDelete)
            .enqueue(
                callbackSplitter.split(
                    onDeleteProfileCardSuccess,
                    onDeleteProfileCardFailure));
    }

    /**
     * Same shape as deleteProfileCard, but the call goes through userServiceV3, the service that
     * also saves and updates V3 cards.
     */
    public void deleteProfileCardV3(
        String profileCardIdToDelete,
        Function1<Unit, Unit> onDeleteProfileCardSuccess,
        FailureCallback onDeleteProfileCardFailure) {
        userServiceV3
            .deleteProfileCard(profileCardIdToDelete)
            .enqueue(
                callbackSplitter.split(
                    onDeleteProfileCardSuccess,
                    onDeleteProfileCardFailure));
    }

    /**
     * Updates an existing card: profileCardId picks the card and request carries the new data. It
     * uses the same SaveCreditCardRequestV3 type that saveProfileCardV3 sends for a new card, and
     * success carries no body.
     */
    public void updateProfileCardV3(
        String profileCardId,
        SaveCreditCardRequestV3 request,
        SuccessCallback<Void> onUpdateProfileCardSuccess,
        FailureCallback onUpdateProfileCardFailure) {
        userServiceV3
            .updateCreditCard(profileCardId, request)
            .enqueue(callbackSplitter.split(onUpdateProfileCardSuccess, onUpdateProfileCardFailure));
    }

    /**
     * Creates a card without any id argument; success is typed Void, so nothing that identifies
     * the new card reaches the caller through this method.
     */
    public void saveProfileCardV3(
        SaveCreditCardRequestV3 request,
        SuccessCallback<Void> onSaveProfileCardSuccess,
        FailureCallback onSaveProfileCardFailure) {
        userServiceV3
            .saveCreditCard(request)
            .enqueue(callbackSplitter.split(onSaveProfileCardSuccess, onSaveProfileCardFailure));
    }

    /**
     * Reads travel info from userServiceV2; saveTravelInfo and deleteTravelInfoDocument write to
     * the same service.
     */
    public void getTravelInfo(
        SuccessCallback<GetTravelInfoResponse> onGetTravelInfoResponse,
        FailureCallback onGetTravelInfoFailure) {
        userServiceV2.getTravelInfo().enqueue(
            callbackSplitter.split(
                onGetTravelInfoResponse,
                onGetTravelInfoFailure));
    }

    /**
     * Travel preferences are read from userServiceV1WithSalesforce, the service that also stores
     * them in saveTravelPrefs.
     */
    public void getTravelPrefs(
        SuccessCallback<GetTravelPrefResponse> onGetTravelPrefResponse,
        FailureCallback onGetTravelPrefsFailure) {
        userServiceV1WithSalesforce.getTravelPreferences().enqueue(
            callbackSplitter.split(
                onGetTravelPrefResponse,
                onGetTravelPrefsFailure));
    }

    /**
     * The request body is a GetTravelPrefResponse, the same type getTravelPrefs delivers, so a
     * fetched value can be edited and sent straight back.
     */
    public void saveTravelPrefs(
        GetTravelPrefResponse travelPrefRequest,
        SuccessCallback<Void> onSaveTravelPrefResponse,
        FailureCallback onSaveTravelPrefsFailure) {
        userServiceV1WithSalesforce.saveTravelPreferences(
            travelPrefRequest).enqueue(
            callbackSplitter.split(
                onSaveTravelPrefResponse,
                onSaveTravelPrefsFailure));
    }

    /**
     * Success delivers the document list itself rather than a wrapper response; an empty list
     * reaches the callback as it is.
     */
    public void getTravelDocuments(
        SuccessCallback<List<TravelDocumentsResponse>> onGetTravelDocumentsResponse,
        FailureCallback onGetTravelDocumentsFailure) {
        userServiceV1WithSalesforce.retrieveTravelDocuments().enqueue(
            callbackSplitter.split(
                onGetTravelDocumentsResponse,
                onGetTravelDocumentsFailure));
    }

    /**
     * Creates a travel document; unlike updateTravelDocuments, success here carries a
     * TravelDocumentsResponse instead of Void.
     */
    public void saveTravelDocuments(
        SaveTravelDocumentRequest saveTravelDocumentRequest,
        SuccessCallback<TravelDocumentsResponse> onSaveTravelDocumentResponse,
        FailureCallback onSaveTravelDocumentsFailure) {
        userServiceV1WithSalesforce.setTravelDocuments(
            saveTravelDocumentRequest).enqueue(
            callbackSplitter.split(
                onSaveTravelDocumentResponse,
                onSaveTravelDocumentsFailure));
    }

    /**
     * The document to remove is named only by documentIdentifier, which is passed on as given.
     */
    public void deleteTravelDocuments(
        String documentIdentifier,
        SuccessCallback<Void> onDeleteTravelDocumentResponse,
        FailureCallback onDeleteTravelDocumentsFailure) {
        userServiceV1WithSalesforce.deleteTravelDocuments(
            documentIdentifier).enqueue(
            callbackSplitter.split(
                onDeleteTravelDocumentResponse,
                onDeleteTravelDocumentsFailure));
    }

    /**
     * Replaces the document named by documentIdentifier with saveTravelDocumentRequest. Whatever
     * their names say, the callbacks report the outcome of this update call.
     */
    public void updateTravelDocuments(
        String documentIdentifier,
        SaveTravelDocumentRequest saveTravelDocumentRequest,
        SuccessCallback<Void> onDeleteTravelDocumentResponse,
        FailureCallback onDeleteTravelDocumentsFailure) {
        userServiceV1WithSalesforce.updateTravelDocuments(
            documentIdentifier,
            saveTravelDocumentRequest).enqueue(
            callbackSplitter.split(
                onDeleteTravelDocumentResponse,
                onDeleteTravelDocumentsFailure));
    }

    /**
     * Document types and their fields come from apiService, and this is the only method that uses
     * it.
     */
    public void getDocumentsTypesAndFields(
        SuccessCallback<GetDocumentsTypesAndFieldsResponse> onGetDocumentsTypesAndFieldsResponse,
        FailureCallback onGetDocumentsTypesAndFieldsFailure) {
        apiService.getDocumentTypes().enqueue(
            callbackSplitter.split(
                onGetDocumentsTypesAndFieldsResponse,
                onGetDocumentsTypesAndFieldsFailure));
    }

    /**
     * Writes travel info through userServiceV2 with a body-less success, the counterpart of
     * getTravelInfo.
     */
    public void saveTravelInfo(
        SaveTravelInfoRequest saveTravelInfoRequest,
        SuccessCallback<Void> onSaveTravelInfoResponse,
        FailureCallback onSaveTravelInfoFailure) {
        userServiceV2.saveTravelInfo(saveTravelInfoRequest).enqueue(
            callbackSplitter.split(
                onSaveTravelInfoResponse,
                onSaveTravelInfoFailure));
    }

    /**
     * A travel-info document is addressed by the pair code and countryCode, both passed on as
     * given; the same code under a different countryCode addresses a different entry.
     */
    public void deleteTravelInfoDocument(
        String code,
        String countryCode,
        SuccessCallback<Void> onDeleteTravelInfoDocumentResponse,
        FailureCallback onDeleteTravelInfoDocumentFailure) {
        userServiceV2.deleteTravelInfoDocument(
            code,
            countryCode).enqueue(
            callbackSplitter.split(
                onDeleteTravelInfoDocumentResponse,
                onDeleteTravelInfoDocumentFailure));
    }

    /**
     * IBP associates are listed, added and updated through associateService keyed by memberId.
     * getAssociate and deleteAssociate instead use associateMemberService and also pass
     * IBP_PROGRAMME_ID, so keep that split when adding calls.
     */
    public void retrieveAssociates(
        String memberId,
        SuccessCallback<RetrieveAssociatesResponse> success,
        FailureCallback failure) {
        associateService.retrieveAssociates(memberId).enqueue(
            callbackSplitter.split(
                success,
                failure));
    }

    /**
     * Adds an associate under memberId; success carries no body, so a caller needing the new
     * associate must list them again.
     */
    public void addAssociate(
        String memberId,
        SaveAssociateRequest saveAssociateRequest,
        SuccessCallback<Void> success,
        FailureCallback failure) {
        associateService.addAssociate(
            memberId,
            saveAssociateRequest).enqueue(
            callbackSplitter.split(
                success,
                failure));
    }

    /**
     * memberId and associateId together pick the associate to overwrite with saveAssociateRequest,
     * the same request type that addAssociate sends.
     */
    public void updateAssociate(
        String memberId,
        String associateId,
        SaveAssociateRequest saveAssociateRequest,
        SuccessCallback<Void> success,
        FailureCallback failure) {
        associateService.updateAssociate(
            memberId,
            associateId,
            saveAssociateRequest).enqueue(
            callbackSplitter.split(
                success,
                failure));
    }

    /**
     * Passes the programme id between the member id and the associate id, the order this service
     * call takes; the response is a single RetrieveAssociateResponse.
     */
    public void getAssociate(
        String memberId,
        String associateId,
        SuccessCallback<RetrieveAssociateResponse> success,
        FailureCallback failure) {
        associateMemberService.getAssociate(
            memberId,
            IBP_PROGRAMME_ID,
            associateId).enqueue(
            callbackSplitter.split(
                success,
                failure));
    }

    /**
     * Uses the same member, programme and associate argument order as getAssociate, with a
     * body-less success.
     */
    public void deleteAssociate(
        String memberId,
        String associateId,
        SuccessCallback<Void> success,
        FailureCallback failure) {
        associateMemberService.deleteAssociate(
            memberId,
            IBP_PROGRAMME_ID,
            associateId).enqueue(
            callbackSplitter.split(
                success,
                failure));
    }

    /**
     * Zero-family associate calls go to zeroMemberService and take no member id, so no argument
     * here says whose associates are listed.
     */
    public void retrieveAssociatesZero(
        SuccessCallback<RetrieveAssociatesZeroResponse> success,
        FailureCallback failure) {
        zeroMemberService.retrieveAssociates().enqueue(
            callbackSplitter.split(
                success,
                failure));
    }

    /**
     * Adds an associate with only the SaveAssociateZeroRequest body, with no member id and no
     * programme id.
     */
    public void addAssociateZero(
        SaveAssociateZeroRequest saveAssociateZeroRequest,
        SuccessCallback<Void> success,
        FailureCallback failure) {
        zeroMemberService.addAssociate(
            saveAssociateZeroRequest).enqueue(
            callbackSplitter.split(
                success,
                failure));
    }

    /**
     * associateId picks the Zero associate to overwrite with the request.
     */
    public void updateAssociateZero(
        String associateId,
        SaveAssociateZeroRequest saveAssociateRequest,
        SuccessCallback<Void> success,
        FailureCallback failure) {
        zeroMemberService.updateAssociate(
            associateId,
            saveAssociateRequest).enqueue(
            callbackSplitter.split(
                success,
                failure));
    }

    /**
     * Fetches one Zero associate by associateId alone.
     */
    public void getAssociateZero(
        String associateId,
        SuccessCallback<RetrieveAssociateZeroResponse> success,
        FailureCallback failure) {
        zeroMemberService.getAssociate(associateId).enqueue(
            callbackSplitter.split(
                success,
                failure));
    }

    /**
     * Removes one Zero associate by associateId alone; success carries no body.
     */
    public void deleteAssociateZero(
        String associateId,
        SuccessCallback<Void> success,
        FailureCallback failure) {
        zeroMemberService.deleteAssociate(associateId).enqueue(
            callbackSplitter.split(
                success,
                failure));
    }

    /**
     * The Salesforce token is forwarded as the only argument to getClaims; success delivers the
     * claims list directly, not a wrapper response.
     */
    public void retrieveClaims(
        String salesForceToken,
        SuccessCallback<List<RetrieveClaimsResponse.Claim>> onRetrieveClaimsSuccess,
        FailureCallback onRetrieveClaimsFailed) {
        userServiceV1
            .getClaims(
                salesForceToken)
            .enqueue(
                callbackSplitter.split(
                    onRetrieveClaimsSuccess,
                    onRetrieveClaimsFailed));
    }

    /**
     * Sends the newsletter request through userServiceV2; success carries no body.
     */
    public void putNewsletter(
        NewsletterRequest newsletterRequests,
        SuccessCallback<Void> putNewsletterSuccess,
        FailureCallback putNewsletterFailure) {
        userServiceV2.putNewsletter(
            newsletterRequests).enqueue(
            callbackSplitter.split(
                putNewsletterSuccess,
                putNewsletterFailure));
    }

    /**
     * isSingleAttribute chooses the endpoint: false sends the request to getCustomerIdentifier and
     * true sends it to getCustomerIdentifierSingleAttribute. Both branches wrap the same two
     * callbacks, so the caller handles one CustomerIdentifierResponse type either way.
     */
    public void getCustomerIdentifier(CustomerIdentifierRequest customerIdentifierRequest,
                                      SuccessCallback<CustomerIdentifierResponse> onGetCustomerIdentifierSuccess,
                                      FailureCallback onGetProfileCardsFailure,
                                      boolean isSingleAttribute) {
        if (!isSingleAttribute) {
            customerInteractionManagementService.getCustomerIdentifier(
                    customerIdentifierRequest)
                    .enqueue(
                            callbackSplitter.split(
                                    onGetCustomerIdentifierSuccess,
                                    onGetProfileCardsFailure));
        } else {
            // Single-attribute branch; it sends the same CustomerIdentifierRequest object, and the
            // failure callback keeps its onGetProfileCardsFailure name here too.
            customerInteractionManagementService.getCustomerIdentifierSingleAttribute(
                    customerIdentifierRequest)
                    .enqueue(
                            callbackSplitter.split(
                                    onGetCustomerIdentifierSuccess,
                                    onGetProfileCardsFailure));

        }

    }

    /**
     * The upgrade goes through the Zero-family zeroMemberService via upgradeToIBPlus, and success
     * delivers an UpgradeResponse.
     */
    public void upgrade(
        UpgradeRequest request,
        SuccessCallback<UpgradeResponse> onUpgradeSuccess,
        FailureCallback onUpgradeFailed) {
        zeroMemberService.upgradeToIBPlus(request)
            .enqueue(
                callbackSplitter.split(
                    onUpgradeSuccess,
                    onUpgradeFailed));
    }

    /**
     * Takes FailureCallbackImpl rather than FailureCallback, so callers must pass that type; many
     * methods below through updatePreferedLanguage, plus changePassword and changePasswordV2, do
     * the same.
     */
    public void resetPin(
        ResetPinRequest request,
        SuccessCallback<Void> onResetPinSuccess,
        FailureCallbackImpl onResetPinFailed) {

        userServiceV2.resetPin(
            request
        ).enqueue(
            callbackSplitter.split(
                onResetPinSuccess,
                onResetPinFailed));
    }

    /**
     * Requests the airport dictionary for the IBP programme in a two-letter language code taken
     * from the device default locale.
     */
    public void getListAirport(
        SuccessCallback<DictionaryAirports> onRequestgetListAirportsSuccess,
        FailureCallbackImpl onGetListAirportFailed) {

        // Example: a default locale of "es_ES" becomes "es-ES" after the replacement, and
        // substring keeps "es". If the locale's string form is shorter than two characters,
        // substring throws StringIndexOutOfBoundsException before any request is made.
        String language = Locale.getDefault().toString().replace("_", "-")
                .substring(0, 2);
        // The programme id comes first and the language second in this call.
        programmesV1Service.getAirports(
            IBP_PROGRAMME_ID,
            language
        ).enqueue(
            callbackSplitter.split(
                onRequestgetListAirportsSuccess,
                onGetListAirportFailed
            )
        );
    }

    /**
     * Requests the language dictionary in the same two-letter code that getListAirport uses.
     */
    public void getListLanguages(
        SuccessCallback<DictionaryLanguageResponse> onRequestgetLanguagesSuccess,
        FailureCallbackImpl onGetLanguageFailed) {

        // Same derivation as in getListAirport, so both dictionaries are asked for in the same
        // language; keep the two in step if either one changes.
        String language = Locale.getDefault().toString().replace("_", "-")
                .substring(0, 2);
        // Unlike getAirports, getLanguages takes no programme id, only the language.
        programmesV1Service.getLanguages(
            language
        ).enqueue(
            callbackSplitter.split(
                onRequestgetLanguagesSuccess,
                onGetLanguageFailed
            )
        );
    }

    /**
     * Starts a password change through programmesV2Service for the IBP programme; success carries
     * no body.
     */
    public void requestPasswordChange(
        RequestPasswordChangeRequest request,
        SuccessCallback<Void> onRequestPasswordChangeSuccess,
        FailureCallbackImpl onRequestPasswordChangeFailed) {
        programmesV2Service.requestPasswordChange(
            IBP_PROGRAMME_ID,
            request
        ).enqueue(
            callbackSplitter.split(
                onRequestPasswordChangeSuccess,
                onRequestPasswordChangeFailed
            )
        );
    }

    /**
     * The V3 variant goes to userServiceV3.requestResetPassword with a different request type and
     * no programme id.
     */
    public void requestPasswordChangeV3(
        RequestPasswordChangeRequestV3 request,
        SuccessCallback<Void> onRequestPasswordChangeSuccess,
        FailureCallbackImpl onRequestPasswordChangeFailed) {
        userServiceV3.requestResetPassword(
            request
        ).enqueue(
            callbackSplitter.split(
                onRequestPasswordChangeSuccess,
                onRequestPasswordChangeFailed
            )
        );
    }

    /**
     * User-name recovery also goes through programmesV2Service with the IBP programme id ahead of
     * the request.
     */
    public void recoverUserName(
        RecoverUserNameRequest request,
        SuccessCallback<Void> onRecoverUserNameSuccess,
        FailureCallbackImpl onRecoverUserNameFailed) {
        programmesV2Service.recoverUserName(
            IBP_PROGRAMME_ID,
            request
        ).enqueue(
            callbackSplitter.split(
                onRecoverUserNameSuccess,
                onRecoverUserNameFailed
            )
        );
    }

    /**
     * memberIdentifier is passed after the programme id. The failure parameter is named
     * onRecoverUserNameFailed but receives this reset's failure.
     */
    public void resetPassword(
        String memberIdentifier,
        ResetPasswordRequest request,
        SuccessCallback<Void> onResetPasswordSuccess,
        FailureCallbackImpl onRecoverUserNameFailed) {
        programmesV2Service.resetPassword(
            IBP_PROGRAMME_ID,
            memberIdentifier,
            request
        ).enqueue(
            callbackSplitter.split(
                onResetPasswordSuccess,
                onRecoverUserNameFailed
            )
        );
    }

    /**
     * Changes the PIN through userServiceV2 with no member or programme argument; changePassword
     * sends the same ChangePinRequest type elsewhere.
     */
    public void changePin(
        ChangePinRequest request,
        SuccessCallback<Void> onChangePassSuccess,
        FailureCallbackImpl onChangePassFailed) {

        userServiceV2.changePin(
            request
        ).enqueue(
            callbackSplitter.split(
                onChangePassSuccess,
                onChangePassFailed
            )
        );
    }

    /**
     * Sends the customer update through userServiceV2; success carries no body.
     */
    public void updateCustomer(
        UpdateCustomerRequest request,
        SuccessCallback<Void> onUpdateSuccess,
        FailureCallbackImpl onUpdateFailed) {

        userServiceV2.updateCustomer(
            request
        ).enqueue(
            callbackSplitter.split(
                onUpdateSuccess,
                onUpdateFailed
            )
        );
    }

    /**
     * The passbook arrives as a raw OkHttp ResponseBody, so the caller gets the content undecoded
     * and, under that type's contract, must close it after reading.
     */
    public void downloadProfileCardPassbook(
        GeneratePassbookRequest request,
        SuccessCallback<ResponseBody> onGenerationSuccess,
        FailureCallbackImpl onGenerationFailed) {

        userServiceV1.downloadProfileCardPassbook(
            request
        ).enqueue(
            callbackSplitter.split(
                onGenerationSuccess,
                onGenerationFailed
            )
        );
    }

    /**
     * Success delivers the list of MarketingPermissionsV3Response entries itself, which
     * updateMarketingPermissions accepts back unchanged in type.
     */
    public void getMarketingPermissions(
        SuccessCallback<List<MarketingPermissionsV3Response>> onGetMarketingPermissionsSuccess,
        FailureCallbackImpl onGetMarketingPermissionsFailed) {

        userServiceV3.getMarketingPermissions()
                .enqueue(callbackSplitter.split(
                        onGetMarketingPermissionsSuccess,
                        onGetMarketingPermissionsFailed));
    }
    /**
     * Sends the whole permission list back in one request, using the element type that
     * getMarketingPermissions delivers.
     */
    public void updateMarketingPermissions(
            List<MarketingPermissionsV3Response> request,
            SuccessCallback<Void> onUpdateSuccess,
            FailureCallbackImpl onUpdateFailed) {

        userServiceV3.updateMarketingPermissions(
            request
        ).enqueue(
            callbackSplitter.split(
                onUpdateSuccess,
                onUpdateFailed
            )
        );
    }

    /**
     * The callbacks keep update-style names but receive the current SelectedLanguageResponse from
     * userServiceV1WithSalesforce.
     */
    public void getPreferedLanguage(
        SuccessCallback<SelectedLanguageResponse> onUpdateSuccess,
        FailureCallbackImpl onUpdateFailed) {

        userServiceV1WithSalesforce
            .getPreferedLanguage()
            .enqueue(
                callbackSplitter.split(
                    onUpdateSuccess,
                    onUpdateFailed
                )
            );
    }

    /**
     * Writes the preferred language with a SelectedLanguageRequest; success carries no body.
     */
    public void updatePreferedLanguage(
        SelectedLanguageRequest request,
        SuccessCallback<Void> onUpdateSuccess,
        FailureCallbackImpl onUpdateFailed) {

        userServiceV1WithSalesforce.updatePreferedLanguage(
            request
        ).enqueue(
            callbackSplitter.split(
                onUpdateSuccess,
                onUpdateFailed
            )
        );
    }

    /**
     * Bonds info is read from userServiceV1WithSalesforce and delivered as a GetBondsInfoResponse.
     */
    public void retrieveBonds(
        SuccessCallback<GetBondsInfoResponse> onRetrieveBondsSuccess,
        FailureCallbackImpl onRetrieveBondsFailed) {

        userServiceV1WithSalesforce.retrieveBonds().enqueue(
            callbackSplitter.split(
                onRetrieveBondsSuccess,
                onRetrieveBondsFailed
            )
        );
    }

    /**
     * Reads the alternative contact as an AlternativeContactAPIModel, the same type that
     * updateAlternativeContact sends.
     */
    public void getAlternativeContact(
        SuccessCallback<AlternativeContactAPIModel> onAlternativeContactSuccess,
        FailureCallback onAlternativeContactFailure) {
        userServiceV1WithSalesforce.retrieveAlternativeContact().enqueue(
            callbackSplitter.split(
                onAlternativeContactSuccess,
                onAlternativeContactFailure
            )
        );
    }

    /**
     * Reads discounts as a DiscountsDataModel, the same type that updateDiscounts sends.
     */
    public void getDiscounts(
        SuccessCallback<DiscountsDataModel> onDiscountsSuccess,
        FailureCallback onDiscountsFailure) {

        userServiceV1WithSalesforce.retrieveDiscounts().enqueue(
            callbackSplitter.split(
                onDiscountsSuccess,
                onDiscountsFailure
            )
        );
    }

    /**
     * The request body is the same model getAlternativeContact delivers, so a fetched value can be
     * edited and returned.
     */
    public void updateAlternativeContact(
        AlternativeContactAPIModel request,
        SuccessCallback<Void> success,
        FailureCallback failure) {
        userServiceV1WithSalesforce.updateAlternativeContact(
            request
        ).enqueue(
            callbackSplitter.split(
                success,
                failure
            )
        );
    }

    /**
     * The request body is the same model getDiscounts delivers; success carries no body.
     */
    public void updateDiscounts(
        DiscountsDataModel request,
        SuccessCallback<Void> success,
        FailureCallback failure) {
        userServiceV1WithSalesforce.updateDiscounts(
            request
        ).enqueue(
            callbackSplitter.split(
                success,
                failure
            )
        );
    }

    public void getAvatar(
        SuccessCallback<ResponseBody> success,
        FailureCallback failure) {

        userServiceV1WithSalesforce.getAvatar(
            "*/*"
        ).enqueue(
            callbackSplitter.split(success,
                failure));
    }

    /**
     * Social-network status comes from customerSecurityService, which the security-profile and
     * disconnect methods share.
     */
    public void retrieveSocialNetworkStatus(
        SuccessCallback<SocialNetworkStatusResponse> onRetrieveRRSSStatusSuccess,
        FailureCallback onRetrieveRRSSStatusFailure) {
        customerSecurityService.retrieveSocialNetworkStatus().enqueue(
            callbackSplitter.split(onRetrieveRRSSStatusSuccess,
                onRetrieveRRSSStatusFailure));
    }

    /**
     * The callbacks keep RRSS-status names but receive a SecurityProfileDataResponse.
     */
    public void retrieveSecurityProfileData(
        SuccessCallback<SecurityProfileDataResponse> onRetrieveRRSSStatusSuccess,
        FailureCallback onRetrieveRRSSStatusFailure) {
        customerSecurityService.retrieveSecurityProfileData().enqueue(
            callbackSplitter.split(onRetrieveRRSSStatusSuccess,
                onRetrieveRRSSStatusFailure));
    }

    /**
     * The socialNetwork string is forwarded as given to pick which connection to remove.
     */
    public void disconnectSocialNetworkStatus(
        String socialNetwork,
        SuccessCallback<Void> onDosconnectRRSSSuccess,
        FailureCallback onDosconnectRRSSFailure) {
        customerSecurityService.disconnectSocialNetworkStatus(socialNetwork).enqueue(
            callbackSplitter.split(onDosconnectRRSSSuccess,
                onDosconnectRRSSFailure));
    }

    /**
     * The beneficiary is named only by beneficiaryNumber; success carries no body.
     */
    public void deleteBeneficiary(
        String beneficiaryNumber,
        SuccessCallback<Void> successCallback,
        FailureCallback failureCallback) {
        userServiceV2.deleteBeneficiary(
            beneficiaryNumber
        ).enqueue(
            callbackSplitter.split(
                successCallback,
                failureCallback
            )
        );
    }

    /**
     * Sends a ChangePinRequest to programmesV2Service.changePassword along with the IBP programme
     * id and memberIdentifier, whereas changePin sends the same type to userServiceV2 without
     * either.
     */
    public void changePassword(
        String memberIdentifier,
        ChangePinRequest request,
        SuccessCallback<Void> onChangePassSuccess,
        FailureCallbackImpl onChangePassFailed) {

        programmesV2Service.changePassword(
            IBP_PROGRAMME_ID,
            memberIdentifier,
            request
        ).enqueue(
            callbackSplitter.split(
                onChangePassSuccess,
                onChangePassFailed
            )
        );
    }

    /**
     * The Zero variant uses ChangePinRequestV2 and zeroMemberService, and passes no member or
     * programme id.
     */
    public void changePasswordV2(
        ChangePinRequestV2 request,
        SuccessCallback<Void> onChangePassSuccess,
        FailureCallbackImpl onChangePassFailed) {

        zeroMemberService.changePassword(
            request
        ).enqueue(
            callbackSplitter.split(
                onChangePassSuccess,
                onChangePassFailed
            )
        );
    }

    /**
     * memberNumber picks the member whose profile is updated from the UpdaterRequest.
     */
    public void updateMemberData(
        String memberNumber,
        UpdaterRequest request,
        SuccessCallback<Void> successCallback,
        FailureCallback failureCallback) {
        memberServiceV2.updateMemberDataProfile(memberNumber, request).enqueue(
            callbackSplitter.split(
                successCallback,
                failureCallback
            )
        );
    }

    /**
     * Reads IBP personal data from memberServiceV2; retrievePersonalDataZero is the Zero-family
     * counterpart.
     */
    public void retrievePersonalData(
        SuccessCallback<GetPersonalDataIBPResponse> successCallback,
        FailureCallback failureCallback) {
        memberServiceV2.getPersonalData().enqueue(
            callbackSplitter.split(
                successCallback,
                failureCallback
            )
        );
    }

    /**
     * Updates IBP personal data with an UpdatePersonalDataIBPRequest; success carries no body.
     */
    public void updatePersonalData(
        UpdatePersonalDataIBPRequest body,
        SuccessCallback<Void> successCallback,
        FailureCallback failureCallback) {
        memberServiceV2.updatePersonalData(body).enqueue(
            callbackSplitter.split(
                successCallback,
                failureCallback
            )
        );
    }

    /**
     * Reads contact details as a ContactDetailsAPIModel, the same type that updateContactDetails
     * sends.
     */
    public void retrieveContactDetails(
        SuccessCallback<ContactDetailsAPIModel> successCallback,
        FailureCallback failureCallback) {
        memberServiceV2.getContactDetails().enqueue(
            callbackSplitter.split(
                successCallback,
                failureCallback
            )
        );
    }

    /**
     * Sends the model through saveContactDetails, so a value fetched by retrieveContactDetails can
     * be edited and returned.
     */
    public void updateContactDetails(
        ContactDetailsAPIModel body,
        SuccessCallback<Void> successCallback,
        FailureCallback failureCallback) {
        memberServiceV2.saveContactDetails(body).enqueue(
            callbackSplitter.split(
                successCallback,
                failureCallback
            )
        );
    }

    /**
     * Zero-family personal data comes from zeroMemberService with no member argument.
     */
    public void retrievePersonalDataZero(
        SuccessCallback<GetPersonalDataZeroResponse> successCallback,
        FailureCallback failureCallback) {
        zeroMemberService.getPersonalData().enqueue(
            callbackSplitter.split(
                successCallback,
                failureCallback
            )
        );
    }

    /**
     * Updates Zero personal data with its own request type; success carries no body.
     */
    public void updatePersonalDataZero(
        UpdatePersonalDataZeroRequest body,
        SuccessCallback<Void> successCallback,
        FailureCallback failureCallback) {
        zeroMemberService.updatePersonalData(body).enqueue(
            callbackSplitter.split(
                successCallback,
                failureCallback
            )
        );
    }

    /**
     * Invitations are sent through invitationsService keyed by memberId.
     */
    public void sendInvitation(
        String memberId,
        SendInvitationRequest body,
        SuccessCallback<Void> successCallback,
        FailureCallback failureCallback) {
        invitationsService.sendInvitation(
            memberId,
            body
        ).enqueue(
            callbackSplitter.split(
                successCallback,
                failureCallback
            )
        );
    }

    /**
     * memberId and invitationId together pick the invitation to send again with the given body.
     */
    public void resendInvitation(
        String memberId,
        String invitationId,
        ResendInvitationRequest body,
        SuccessCallback<Void> successCallback,
        FailureCallback failureCallback) {
        invitationsService.resendInvitation(
            memberId,
            invitationId,
            body
        ).enqueue(
            callbackSplitter.split(
                successCallback,
                failureCallback
            )
        );
    }

    /**
     * Cancelling goes to membersV1Service, not invitationsService, and puts the programme id
     * between memberId and invitationId.
     */
    public void cancelInvitation(
        String memberId,
        String invitationId,
        CancelInvitationRequest body,
        SuccessCallback<Void> successCallback,
        FailureCallback failureCallback) {
        membersV1Service.cancelInvitation(
            memberId,
            IBP_PROGRAMME_ID,
            invitationId,
            body
        ).enqueue(
            callbackSplitter.split(
                successCallback,
                failureCallback
            )
        );
    }

    /**
     * The programme id comes before memberId here, the opposite order from cancelInvitation on the
     * same service, so keep each call's argument order as it is.
     */
    public void sendAvioNotNoted(
        String memberId,
        SendAviosNotAnnotatedRequest body,
        SuccessCallback<Void> successCallback,
        FailureCallback failureCallback) {
        membersV1Service.sendAvioNotNoted(
            IBP_PROGRAMME_ID,
            memberId,
            body).enqueue(
            callbackSplitter.split(
                successCallback,
                failureCallback
            )
        );
    }

    /**
     * Success delivers the CalculationResultsResponse computed for the given request body.
     */
    public void calculatePoints(
        CalculatePointsRequest body,
        SuccessCallback<CalculationResultsResponse> onGenerationSuccess,
        FailureCallback onGenerationFailed) {
        calculatePointsService.calculatePoints(
            body
        ).enqueue(
            callbackSplitter.split(
                onGenerationSuccess,
                onGenerationFailed));
    }

    /**
     * Registration goes through userServiceV2 and delivers a RegisterCustomerResponse on success.
     */
    public void registerCustomer(
        RegisterCustomerRequest request,
        SuccessCallback<RegisterCustomerResponse> onRegisterCustomerSuccess,
        FailureCallback onRegisterCustomerFail) {
        userServiceV2.registerCustomer(request).enqueue(
            callbackSplitter.split(
                onRegisterCustomerSuccess,
                onRegisterCustomerFail));
    }

    /**
     * IBP enrolment goes through memberServiceV2.enrolment and delivers an EnrollmentResponseV2.
     */
    public void enrollmentv2(
        EnrollmentRequestV2 req,
        SuccessCallback<EnrollmentResponseV2> onGetAdditionalInfoSuccess,
        FailureCallback onGetAdditionalInfoFail) {

        memberServiceV2.enrolment(
            req
        ).enqueue(
            callbackSplitter.split(
                onGetAdditionalInfoSuccess,
                onGetAdditionalInfoFail
            )
        );
    }

    /**
     * Zero enrolment is the only method that uses zeroMemberServiceWithoutSF rather than
     * zeroMemberService.
     */
    public void enrollmentZero(
        EnrollmentRequestZero req,
        SuccessCallback<EnrollmentResponseZero> onGetAdditionalInfoSuccess,
        FailureCallback onGetAdditionalInfoFail) {

        zeroMemberServiceWithoutSF.enrollmentZero(
            req
        ).enqueue(
            callbackSplitter.split(
                onGetAdditionalInfoSuccess,
                onGetAdditionalInfoFail
            )
        );
    }

    /**
     * Reads Zero contact details as a ContactDeatailZeroResponse, the same type that
     * updateZeroContactDetails sends.
     */
    public void getZeroContactDetails(
        SuccessCallback<ContactDeatailZeroResponse> onGetContactDeatailZero,
        FailureCallback onGetContactDeatailZeroFailure) {
        zeroMemberService.getContactDetails().enqueue(
            callbackSplitter.split(
                onGetContactDeatailZero,
                onGetContactDeatailZeroFailure
            )
        );
    }

    /**
     * Sends the fetched contact-detail type straight back as the request body; success carries no
     * body.
     */
    public void updateZeroContactDetails(
        ContactDeatailZeroResponse contactDeatailZeroResponse,
        SuccessCallback<Void> onUpdateContactDetailZero,
        FailureCallback onUpdateContactDetailZeroFaliure) {
        zeroMemberService.updateContactDetails(
            contactDeatailZeroResponse
        ).enqueue(
            callbackSplitter.split(
                onUpdateContactDetailZero,
                onUpdateContactDetailZeroFaliure
            )
        );
    }

    /**
     * Progress trackers are requested with memberId, the IBP programme id and schemeId, in that
     * order.
     */
    public void getProgressTrackers(
        String memberId,
        String schemeId,
        SuccessCallback<ProgressTrackersResponse> onGetProgressTrackersSuccess,
        FailureCallback onGetProgressTrackersFailure) {
        membersV2Service.getProgressTrackers(
            memberId,
            IBP_PROGRAMME_ID,
            schemeId
        ).enqueue(
            callbackSplitter.split(
                onGetProgressTrackersSuccess,
                onGetProgressTrackersFailure
            )
        );
    }

    /**
     * marketingCompany may be null and is forwarded as given. The locale is sent in full, for
     * example "en_GB", unlike the two-letter code built in getListAirport.
     */
    public void retrieveMembersV2(
        String membershipNumber,
        @Nullable String marketingCompany,
        SuccessCallback<RetrieveMembersV2Response> onRetrieveMemberAccountsSuccess,
        FailureCallback onRetrieveMemberAccountsFailure) {
        memberServiceV2.retrieveMembersV2(
            membershipNumber,
            marketingCompany,
            Locale.getDefault().toString()
        ).enqueue(
            callbackSplitter.split(
                onRetrieveMemberAccountsSuccess,
                onRetrieveMemberAccountsFailure
            )
        );
    }

    /**
     * Deletes an IBP account through memberServiceV2; success carries no body.
     */
    public void deleteAccount(
        DeleteAccountRequest req,
        SuccessCallback<Void> onDeleteSuccess,
        FailureCallback onDeleteFail) {

        memberServiceV2.deleteAccount(
            req
        ).enqueue(
            callbackSplitter.split(
                onDeleteSuccess,
                onDeleteFail
            )
        );
    }

    /**
     * The Zero variant sends the same DeleteAccountRequest type to zeroMemberService.
     */
    public void deleteAccountZero(
        DeleteAccountRequest req,
        SuccessCallback<Void> onGetAdditionalInfoSuccess,
        FailureCallback onGetAdditionalInfoFail) {

        zeroMemberService.deleteAccount(
            req
        ).enqueue(
            callbackSplitter.split(
                onGetAdditionalInfoSuccess,
                onGetAdditionalInfoFail
            )
        );
    }

}
