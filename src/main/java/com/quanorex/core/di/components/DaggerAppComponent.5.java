/*
 * Wires the user-profile screens to the objects they need. The outer component holds providers for
 * app-wide services, and its inner user component builds presenters, validators and view model
 * builders from them whenever asked, then hands each activity to a per-screen injection helper.
 * Most private get methods call constructors directly, so each call yields new objects, while a
 * single memoized UserState is shared by everything one user component builds. The inner
 * component's constructor must finish setting up the UserState provider before any get or inject
 * call, and the outer provider fields must be set before those calls read them. Control enters
 * through the inject overloads, one per activity type.
 */
package com.quanorex.core.di.components;

import com.quanorex.checkin.net.CheckinManager;
import com.quanorex.common.biometric.BiometricAvailableFlowState;
import com.quanorex.common.biometric.BiometricCheckPresenter;
import com.quanorex.common.biometric.biometricFlowError.logic.BiometricFlowErrorPresenter;
import com.quanorex.common.biometric.biometricRegistration.logic.BiometricRegisterFormPresenter;
import com.quanorex.common.biometric.biometricRegistration.logic.BiometricRegistrationFormValidator;
import com.quanorex.common.biometric.biometricRegistration.logic.viewModels.BiometricRegistrationFormViewModelBuilder;
import com.quanorex.common.biometric.waitConfirmation.logic.BiometricWaitConfirmationPresenter;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.di.modules.UserModule;
import com.quanorex.core.di.modules.UserModule_ProvidesBiometricAvailableFlowStateFactory;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.utils.FormValidatorUtils;
import com.quanorex.core.utils.LocalizationUtils;
import com.quanorex.core.utils.NetworkUtils;
import com.quanorex.user.addressInfo.logic.AddressInfoPresenter;
import com.quanorex.user.addressInfo.logic.AddressInfoValidator;
import com.quanorex.user.addressInfo.logic.viewmodel.AddressInfoViewModelBuilder;
import com.quanorex.user.addressInfo.ui.AddressInfoActivity;
import com.quanorex.user.assignEmail.logic.AssignEmailToFFPresenter;
import com.quanorex.user.assignEmail.ui.AssignEmailToFFActivity;
import com.quanorex.user.assignFF.logic.LoginWithFFPresenter;
import com.quanorex.user.assignFF.ui.LoginWithFFActivity;
import com.quanorex.user.beneficiaries.ui.BeneficiariesActivity;
import com.quanorex.user.beneficiaries.ui.BeneficiaryFormActivity;
import com.quanorex.user.biometric.logic.BiometricRegisterPresenter;
import com.quanorex.user.blockedUser.logic.BlockedUserPresenter;
import com.quanorex.user.blockedUser.logic.BlockedUserViewModelBuilder;
import com.quanorex.user.changepass.ui.ChangePassActivity;
import com.quanorex.user.common.logic.UserState;
import com.quanorex.user.common.logic.UserState_Factory;
import com.quanorex.user.contactData.ui.ContactInfoActivity;
import com.quanorex.user.customercontactphones.ui.CustomerContactPhonesActivity;
import com.quanorex.user.documents.ui.DocumentDetailActivity;
import com.quanorex.user.documents.ui.DocumentsActivity;
import com.quanorex.user.forgotpass.ui.ForgotPassActivity;
import com.quanorex.user.forgotten_password.logic.ForgottenPasswordPresenter;
import com.quanorex.user.forgotten_password.logic.ForgottenPasswordValidator;
import com.quanorex.user.forgotten_password.logic.view_model.ForgottenPasswordViewModelBuilder;
import com.quanorex.user.forgotten_password.net.requests.builders.RequestPasswordChangeRequestBuilder;
import com.quanorex.user.forgotten_password.net.requests.builders.RequestResetPasswordBuilder;
import com.quanorex.user.forgotten_username.logic.ForgottenUsernamePresenter;
import com.quanorex.user.forgotten_username.logic.view_model.ForgottenUsernameViewModelBuilder;
import com.quanorex.user.info.logic.UserInfoPresenter;
import com.quanorex.user.info.logic.viewModels.UserInfoViewModelBuilder;
import com.quanorex.user.info.ui.UserInfoActivity;
import com.quanorex.user.invitations.logic.InvitationDetailsPresenter;
import com.quanorex.user.invitations.logic.InvitationSentPresenter;
import com.quanorex.user.invitations.logic.InvitationsPresenter;
import com.quanorex.user.invitations.logic.NewInvitationPresenter;
import com.quanorex.user.invitations.logic.ResendInvitationPresenter;
import com.quanorex.user.invitations.logic.validators.NewInvitationValidator;
import com.quanorex.user.invitations.logic.viewmodel.InvitationDetailsViewModelBuilder;
import com.quanorex.user.invitations.logic.viewmodel.InvitationSentViewModelBuilder;
import com.quanorex.user.invitations.logic.viewmodel.InvitationsViewModelBuilder;
import com.quanorex.user.invitations.logic.viewmodel.NewInvitationViewModelBuilder;
import com.quanorex.user.invitations.logic.viewmodel.ResendInvitationViewModelBuilder;
import com.quanorex.user.invitations.net.requests.builders.ResendInvitationRequestBuilder;
import com.quanorex.user.invitations.net.requests.builders.RetrieveInvitationsRequestBuilder;
import com.quanorex.user.invitations.net.requests.builders.SendInvitationRequestBuilder;
import com.quanorex.user.invitations.ui.InvitationDetailsActivity;
import com.quanorex.user.invitations.ui.InvitationSentActivity;
import com.quanorex.user.invitations.ui.InvitationsActivity;
import com.quanorex.user.invitations.ui.NewInvitationActivity;
import com.quanorex.user.invitations.ui.ResendInvitationActivity;
import com.quanorex.user.largeFamilyForm.logic.LargeFamilyInfoFormPresenter;
import com.quanorex.user.largeFamilyForm.logic.LargeFamilyInfoFormValidator;
import com.quanorex.user.largeFamilyForm.logic.viewModels.LargeFamilyInfoFormViewModelBuilder;
import com.quanorex.user.largeFamilyForm.ui.LargeFamilyInfoFormActivity;
import com.quanorex.user.login.ui.LoginActivity;
import com.quanorex.user.main.ui.ProfileMainActivity;
import com.quanorex.user.personalInfo.logic.PersonalInfoPresenter;
import com.quanorex.user.personalInfo.logic.PersonalInfoValidator;
import com.quanorex.user.personalInfo.logic.viewmodel.PersonalInfoViewModelBuilder;
import com.quanorex.user.personalInfo.ui.PersonalInfoActivity;
import com.quanorex.user.profilecard.ui.ProfileCardActivity;
import com.quanorex.user.register.ui.EnrollmentActivity;
import com.quanorex.user.register.ui.RegisterActivity;
import com.quanorex.user.registercomplete.ui.RegisterCompleteActivity;
import com.quanorex.user.residentInfoForm.logic.ResidentInfoFormPresenter;
import com.quanorex.user.residentInfoForm.logic.ResidentInfoFormValidator;
import com.quanorex.user.residentInfoForm.logic.viewModels.ResidentInfoFormViewModelBuilder;
import com.quanorex.user.residentInfoForm.ui.ResidentInfoFormActivity;
import com.quanorex.user.storedcardform.ui.StoredCardFormActivity;
import com.quanorex.user.storedcards.ui.StoredCardsActivity;
import com.quanorex.user.subscriptions.ui.SubscriptionsActivity;
import com.quanorex.user.transactions.ui.TransactionsActivity;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Implements AppComponent; UserComponentImpl is a non-static inner class, so every user component
 * is bound to one DaggerAppComponent and reads that instance's provider fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers for app-wide services, read by UserComponentImpl's getters at the moment an object
   * is built rather than when the user component is constructed, so a provider still null at build
   * time fails with a NullPointerException only then.
   */
  private Provider<CheckinManager> checkinManagerProvider;
  private Provider<CommonsManager> commonsManagerProvider;
  private Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;
  private Provider<LocalizationUtils> localizationUtilsProvider;
  private Provider<NetworkUtils> networkUtilsProvider;

  // Builds the user screens' presenters and view model builders.
  private final class UserComponentImpl implements UserComponent {
    /**
     * Final and set once in the constructor; getBiometricAvailableFlowState passes it to the
     * module's provides method on every call.
     */
    private final UserModule userModule;

    /**
     * Memoizing provider assigned in initialize; it stays null until then, and the getters read it
     * without a null check.
     */
    private Provider<UserState> userStateProvider;

    /**
     * Both fields are set here, before any getter can run, because the getters read userModule and
     * userStateProvider unchecked.
     */
    private UserComponentImpl(UserModule userModuleParam) {
      this.userModule = userModuleParam;
      initialize(userModuleParam);
    }

    /**
     * This view model builder and several below take only localization utilities, fetched through
     * the outer provider on each call.
     */
    private ForgottenUsernameViewModelBuilder getForgottenUsernameViewModelBuilder() {
      return new ForgottenUsernameViewModelBuilder(localizationUtilsProvider.get());
    }

    private InvitationSentViewModelBuilder getInvitationSentViewModelBuilder() {
      return new InvitationSentViewModelBuilder(localizationUtilsProvider.get());
    }

    /**
     * Builds its view model builder inline, so each presenter gets its own builder instance and
     * none is shared between presenters.
     */
    private InvitationSentPresenter getInvitationSentPresenter() {
      return new InvitationSentPresenter(getInvitationSentViewModelBuilder());
    }

    private ResendInvitationViewModelBuilder getResendInvitationViewModelBuilder() {
      return new ResendInvitationViewModelBuilder(localizationUtilsProvider.get());
    }

    /**
     * The request builder is created with new here and again in getInvitationDetailsPresenter, so
     * the two presenters never share one ResendInvitationRequestBuilder.
     */
    private ResendInvitationPresenter getResendInvitationPresenter() {
      return new ResendInvitationPresenter(getUserManager(), getResendInvitationViewModelBuilder(), new ResendInvitationRequestBuilder());
    }

    /**
     * Reads the memoized UserState, so this builder sees the same UserState object as the
     * presenter and validator built with it.
     */
    private PersonalInfoViewModelBuilder getPersonalInfoViewModelBuilder() {
      return new PersonalInfoViewModelBuilder(localizationUtilsProvider.get(), getDateUtils(), userStateProvider.get(), getUserStorageService());
    }

    private LargeFamilyInfoFormViewModelBuilder getLargeFamilyInfoFormViewModelBuilder() {
      return new LargeFamilyInfoFormViewModelBuilder(localizationUtilsProvider.get());
    }

    private ResidentInfoFormViewModelBuilder getResidentInfoFormViewModelBuilder() {
      return new ResidentInfoFormViewModelBuilder(localizationUtilsProvider.get());
    }

    private UserInfoViewModelBuilder getUserInfoViewModelBuilder() {
      return new UserInfoViewModelBuilder(localizationUtilsProvider.get(), getUserStorageService());
    }

    /**
     * Combines the shared UserState, a freshly built view model builder, and the outer commons,
     * localization and analytics providers; the explicit DaggerAppComponent.this qualifier reads
     * the same field the unqualified form would.
     */
    private UserInfoPresenter getUserInfoPresenter() {
      return new UserInfoPresenter(userStateProvider.get(), getUserInfoViewModelBuilder(), DaggerAppComponent.this.commonsManagerProvider.get(), getUserStorageService(), localizationUtilsProvider.get(), iBAnalyticsManagerProvider.get());
    }

    private AddressInfoViewModelBuilder getAddressInfoViewModelBuilder() {
      return new AddressInfoViewModelBuilder(localizationUtilsProvider.get(), userStateProvider.get(), getUserStorageService());
    }

    /**
     * Gets a new FormValidatorUtils each time, alongside the shared UserState.
     */
    private PersonalInfoValidator getPersonalInfoValidator() {
      return new PersonalInfoValidator(userStateProvider.get(), new FormValidatorUtils());
    }

    private AddressInfoValidator getAddressInfoValidator() {
      return new AddressInfoValidator(userStateProvider.get(), getUserStorageService());
    }

    /**
     * One build calls userStateProvider.get() three times: directly, inside
     * getPersonalInfoViewModelBuilder and inside getPersonalInfoValidator. Because the provider is
     * wrapped by DoubleCheck, all three return the same UserState, so presenter, builder and
     * validator work on one state object. Arguments follow the constructor's parameter order;
     * swapping two of the same type would still compile.
     */
    private PersonalInfoPresenter getPersonalInfoPresenter() {
      return new PersonalInfoPresenter(userStateProvider.get(), getUserManager(), getUserStorageService(), getPersonalInfoViewModelBuilder(), getPersonalInfoValidator(), localizationUtilsProvider.get(), getUpdateCustomerRequestBuilder(), iBAnalyticsManagerProvider.get());
    }

    /**
     * Follows the same pattern as getPersonalInfoPresenter, adding the commons manager; the
     * address validator and view model builder built here each read the shared UserState too.
     */
    private AddressInfoPresenter getAddressInfoPresenter() {
      return new AddressInfoPresenter(userStateProvider.get(), getUserStorageService(), getUserManager(), localizationUtilsProvider.get(), DaggerAppComponent.this.commonsManagerProvider.get(), getAddressInfoViewModelBuilder(), getUpdateCustomerRequestBuilder(), getAddressInfoValidator(), iBAnalyticsManagerProvider.get());
    }

    /**
     * The validator is constructed with no arguments, unlike the personal and address validators,
     * which take the shared UserState.
     */
    private LargeFamilyInfoFormPresenter getLargeFamilyInfoFormPresenter() {
      return new LargeFamilyInfoFormPresenter(userStateProvider.get(), getUserStorageService(), getLargeFamilyInfoFormViewModelBuilder(), new LargeFamilyInfoFormValidator(), getUserManager(), localizationUtilsProvider.get(), getUpdateCustomerRequestBuilder(), iBAnalyticsManagerProvider.get());
    }

    /**
     * Same shape as the large-family presenter, plus the commons manager between the user manager
     * and localization utilities.
     */
    private ResidentInfoFormPresenter getResidentInfoFormPresenter() {
      return new ResidentInfoFormPresenter(userStateProvider.get(), getUserStorageService(), getResidentInfoFormViewModelBuilder(), new ResidentInfoFormValidator(), getUserManager(), DaggerAppComponent.this.commonsManagerProvider.get(), localizationUtilsProvider.get(), getUpdateCustomerRequestBuilder(), iBAnalyticsManagerProvider.get());
    }

    /**
     * The view model builder and request builder are created inline with no dependencies; only the
     * user manager comes from another getter.
     */
    private InvitationsPresenter getInvitationsPresenter() {
      return new InvitationsPresenter(getUserManager(), new InvitationsViewModelBuilder(), new RetrieveInvitationsRequestBuilder());
    }

    /**
     * Takes the date utilities returned by getDateUtils along with localization utilities.
     */
    private InvitationDetailsViewModelBuilder getInvitationDetailsViewModelBuilder() {
      return new InvitationDetailsViewModelBuilder(localizationUtilsProvider.get(), getDateUtils());
    }

    private InvitationDetailsPresenter getInvitationDetailsPresenter() {
      return new InvitationDetailsPresenter(getUserManager(), getInvitationDetailsViewModelBuilder(), new ResendInvitationRequestBuilder());
    }

    /**
     * Takes network utilities from the outer provider, the fingerprint utilities returned by
     * getFingerprintUtils, and the shared UserState.
     */
    private LoginWithFFPresenter getLoginWithFFPresenter() {
      return new LoginWithFFPresenter(localizationUtilsProvider.get(), getUserStorageService(), getUserManager(), getFingerprintUtils(), networkUtilsProvider.get(), userStateProvider.get());
    }

    /**
     * Creates its own FormValidatorUtils; getPersonalInfoValidator and
     * getBiometricRegistrationFormValidator also create their own, so no FormValidatorUtils
     * instance is shared.
     */
    private AssignEmailToFFPresenter getAssignEmailToFFPresenter() {
      return new AssignEmailToFFPresenter(new FormValidatorUtils(), localizationUtilsProvider.get(), getUpdateCustomerRequestBuilder(), getUserStorageService(), getUserManager());
    }

    private BlockedUserViewModelBuilder getBlockedUserViewModelBuilder() {
      return new BlockedUserViewModelBuilder(localizationUtilsProvider.get());
    }

    /**
     * Receives the same shared UserState that the biometric flow state is built from in
     * getBiometricAvailableFlowState.
     */
    private BiometricRegisterPresenter getBiometricRegisterPresenter() {
      return new BiometricRegisterPresenter(getUserManager(), userStateProvider.get(), getUserStorageService());
    }

    private BlockedUserPresenter getBlockedUserPresenter() {
      return new BlockedUserPresenter(getBlockedUserViewModelBuilder(), localizationUtilsProvider.get());
    }

    /**
     * Obtains its state through getBiometricAvailableFlowState, as do the three biometric
     * presenters below; each call goes back through the module with the same UserState.
     */
    private BiometricRegisterFormPresenter getBiometricRegisterFormPresenter() {
      return new BiometricRegisterFormPresenter(getBiometricAvailableFlowState(), new BiometricRegistrationFormViewModelBuilder(), getBiometricRegistrationFormValidator(), localizationUtilsProvider.get());
    }

    private BiometricWaitConfirmationPresenter getBiometricWaitConfirmationPresenter() {
      return new BiometricWaitConfirmationPresenter(localizationUtilsProvider.get(), getBiometricAvailableFlowState(), getUserManager());
    }

    private BiometricFlowErrorPresenter getBiometricFlowErrorPresenter() {
      return new BiometricFlowErrorPresenter(localizationUtilsProvider.get(), getBiometricAvailableFlowState());
    }

    /**
     * Built afresh for each form presenter, wrapping a new FormValidatorUtils.
     */
    private BiometricRegistrationFormValidator getBiometricRegistrationFormValidator() {
      return new BiometricRegistrationFormValidator(new FormValidatorUtils());
    }

    /**
     * Also takes the checkin manager from the outer component and the splitter returned by
     * getCallbackSplitter.
     */
    private BiometricCheckPresenter getBiometricCheckPresenter() {
      return new BiometricCheckPresenter(getBiometricAvailableFlowState(), getCallbackSplitter(), getUserManager(), checkinManagerProvider.get());
    }

    /**
     * Calls the module's static provides method on every call instead of caching, so whether the
     * four biometric presenters share one BiometricAvailableFlowState is decided by UserModule;
     * the argument is always this component's single UserState.
     */
    private BiometricAvailableFlowState getBiometricAvailableFlowState() {
      return UserModule_ProvidesBiometricAvailableFlowStateFactory.providesBiometricAvailableFlowState(userModule, userStateProvider.get());
    }

    private ForgottenPasswordViewModelBuilder getForgottenPasswordViewModelBuilder() {
      return new ForgottenPasswordViewModelBuilder(localizationUtilsProvider.get());
    }

    /**
     * Receives two separate request builders, one for the reset request and one for the password
     * change request, both newly constructed for each presenter.
     */
    private ForgottenPasswordPresenter getForgottenPasswordPresenter() {
      return new ForgottenPasswordPresenter(getUserManager(), new ForgottenPasswordValidator(), getForgottenPasswordViewModelBuilder(), new RequestResetPasswordBuilder(), new RequestPasswordChangeRequestBuilder(), getUserStorageService());
    }

    /**
     * Takes only the user manager and its own view model builder, which needs localization
     * utilities.
     */
    private ForgottenUsernamePresenter getForgottenUsernamePresenter() {
      return new ForgottenUsernamePresenter(getUserManager(), getForgottenUsernameViewModelBuilder());
    }

    /**
     * The view model builder, request builder and validator are all constructed inline with no
     * arguments; only the storage service and user manager come from getters.
     */
    private NewInvitationPresenter getNewInvitationPresenter() {
      return new NewInvitationPresenter(getUserStorageService(), getUserManager(), new NewInvitationViewModelBuilder(), new SendInvitationRequestBuilder(), new NewInvitationValidator());
    }

    /**
     * Runs once, from the constructor; its parameter is not read, since the module is already
     * stored in the field.
     */
    private void initialize(final UserModule userModuleParam) {
      // DoubleCheck.provider makes the first get() create the UserState and every later get()
      // return that same object, with creation guarded so concurrent first calls still end up with
      // one instance. Each component instance wraps its own provider, so the sharing holds within
      // one user component.
      this.userStateProvider = DoubleCheck.provider(UserState_Factory.create());
    }

    /**
     * Each inject overload is chosen at compile time from the argument's declared type and
     * forwards to the matching inject helper, so callers must hold the activity as its concrete
     * class for the right overload to be picked.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(ForgotPassActivity forgotPassActivity) {
      injectForgotPassActivity(forgotPassActivity);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
      injectRegisterActivity(registerActivity);
    }

    @Override
    public void inject(EnrollmentActivity enrollmentActivity) {
      injectEnrollmentActivity(enrollmentActivity);
    }

    @Override
    public void inject(StoredCardsActivity storedCardsActivity) {
      injectStoredCardsActivity(storedCardsActivity);
    }

    @Override
    public void inject(StoredCardFormActivity storedCardFormActivity) {
      injectStoredCardFormActivity(storedCardFormActivity);
    }

    @Override
    public void inject(DocumentDetailActivity documentDetailActivity) {
      injectDocumentDetailActivity(documentDetailActivity);
    }

    @Override
    public void inject(DocumentsActivity userDocumentsActivity) {
      injectDocumentsActivity(userDocumentsActivity);
    }

    @Override
    public void inject(ProfileCardActivity profileCardActivity) {
      injectProfileCardActivity(profileCardActivity);
    }

    @Override
    public void inject(RegisterCompleteActivity registerCompleteActivity) {
      injectRegisterCompleteActivity(registerCompleteActivity);
    }

    @Override
    public void inject(BeneficiariesActivity beneficiariesActivity) {
      injectBeneficiariesActivity(beneficiariesActivity);
    }

    @Override
    public void inject(ChangePassActivity changePassActivity) {
      injectChangePassActivity(changePassActivity);
    }

    @Override
    public void inject(TransactionsActivity transactionsActivity) {
      injectTransactionsActivity(transactionsActivity);
    }

    @Override
    public void inject(SubscriptionsActivity subscriptionsActivity) {
      injectSubscriptionsActivity(subscriptionsActivity);
    }

    @Override
    public void inject(CustomerContactPhonesActivity customerContactPhonesActivity) {
      injectCustomerContactPhonesActivity(customerContactPhonesActivity);
    }

    @Override
    public void inject(BeneficiaryFormActivity beneficiaryFormActivity) {
      injectBeneficiaryFormActivity(beneficiaryFormActivity);
    }

    @Override
    public void inject(ProfileMainActivity profileMainActivity) {
      injectProfileMainActivity(profileMainActivity);
    }

    @Override
    public void inject(ContactInfoActivity contactInfoActivity) {
      injectContactInfoActivity(contactInfoActivity);
    }

    /**
     * Delegates to injectUserInfoActivity; nothing in this overload touches the getters directly.
     */
    @Override
    public void inject(UserInfoActivity userInfoActivity) {
      injectUserInfoActivity(userInfoActivity);
    }

    @Override
    public void inject(PersonalInfoActivity personalInfoActivity) {
      injectPersonalInfoActivity(personalInfoActivity);
    }

    @Override
    public void inject(LargeFamilyInfoFormActivity largeFamilyInfoFormActivity) {
      injectLargeFamilyInfoFormActivity(largeFamilyInfoFormActivity);
    }

    @Override
    public void inject(AddressInfoActivity addressInfoActivity) {
      injectAddressInfoActivity(addressInfoActivity);
    }

    @Override
    public void inject(ResidentInfoFormActivity residentInfoFormActivity) {
      injectResidentInfoFormActivity(residentInfoFormActivity);
    }

    /**
     * Chosen by its parameter type, LoginWithFFActivity.
     */
    @Override
    public void inject(LoginWithFFActivity assignFFToEmailActivity) {
      injectLoginWithFFActivity(assignFFToEmailActivity);
    }

    @Override
    public void inject(AssignEmailToFFActivity assignEmailToFFActivity) {
      injectAssignEmailToFFActivity(assignEmailToFFActivity);
    }

    @Override
    public void inject(InvitationsActivity invitationsActivity) {
      injectInvitationsActivity(invitationsActivity);
    }

    @Override
    public void inject(InvitationDetailsActivity invitationDetailsActivity) {
      injectInvitationDetailsActivity(invitationDetailsActivity);
    }

    @Override
    public void inject(NewInvitationActivity newInvitationActivity) {
      injectNewInvitationActivity(newInvitationActivity);
    }

    @Override
    public void inject(InvitationSentActivity invitationSentActivity) {
      injectInvitationSentActivity(invitationSentActivity);
    }

    /**
     * Like every overload here it adds no logic of its own, so any change in what a resend screen
     * receives belongs in injectResendInvitationActivity.
     */
    @Override
    public void inject(ResendInvitationActivity invitationResendActivity) {
      injectResendInvitationActivity(invitationResendActivity);
    }
  }
}
