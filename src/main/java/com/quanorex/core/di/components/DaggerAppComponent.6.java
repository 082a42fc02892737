/*
 * Fills in the dependency fields of the user-area and biometric screens once those activities
 * already exist. The outer component holds the cache-service provider and the user-storage lookup.
 * The inner user component reaches both through its enclosing instance, so every injection draws
 * on the same shared sources. Each public inject method passes its activity to a private per-type
 * helper. Each helper first writes the two fields declared on the base activity, then the screen's
 * own presenter, plus a list adapter for the transactions and invitations screens, and returns the
 * same instance it was given.
 */
package com.quanorex.core.di.components;
import com.quanorex.common.biometric.BiometricCheckActivity;
import com.quanorex.common.biometric.biometricFlowError.ui.BiometricFlowErrorActivity;
import com.quanorex.common.biometric.biometricRegistration.ui.BiometricRegistrationFormActivity;
import com.quanorex.common.biometric.waitConfirmation.ui.BiometricWaitConfirmationActivity;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.addressInfo.ui.AddressInfoActivity;
import com.quanorex.user.addressInfo.ui.AddressInfoActivity_MembersInjector;
import com.quanorex.user.assignEmail.ui.AssignEmailToFFActivity;
import com.quanorex.user.assignEmail.ui.AssignEmailToFFActivity_MembersInjector;
import com.quanorex.user.assignFF.ui.LoginWithFFActivity;
import com.quanorex.user.assignFF.ui.LoginWithFFActivity_MembersInjector;
import com.quanorex.user.beneficiaries.ui.BeneficiariesActivity;
import com.quanorex.user.beneficiaries.ui.BeneficiariesActivity_MembersInjector;
import com.quanorex.user.beneficiaries.ui.BeneficiaryFormActivity;
import com.quanorex.user.beneficiaries.ui.BeneficiaryFormActivity_MembersInjector;
import com.quanorex.user.biometric.ui.BiometricRegisterActivity;
import com.quanorex.user.blockedUser.BlockedUserActivity;
import com.quanorex.user.blockedUser.BlockedUserActivity_MembersInjector;
import com.quanorex.user.changepass.ui.ChangePassActivity;
import com.quanorex.user.changepass.ui.ChangePassActivity_MembersInjector;
import com.quanorex.user.check_your_inbox.ui.CheckYourInboxActivity;
import com.quanorex.user.contactData.ui.ContactInfoActivity;
import com.quanorex.user.contactData.ui.ContactInfoActivity_MembersInjector;
import com.quanorex.user.customercontactphones.ui.CustomerContactPhonesActivity;
import com.quanorex.user.customercontactphones.ui.CustomerContactPhonesActivity_MembersInjector;
import com.quanorex.user.documents.ui.DocumentDetailActivity;
import com.quanorex.user.documents.ui.DocumentDetailActivity_MembersInjector;
import com.quanorex.user.documents.ui.DocumentsActivity;
import com.quanorex.user.documents.ui.DocumentsActivity_MembersInjector;
import com.quanorex.user.forgotpass.ui.ForgotPassActivity;
import com.quanorex.user.forgotpass.ui.ForgotPassActivity_MembersInjector;
import com.quanorex.user.forgotten_password.ui.ForgottenPasswordActivity;
import com.quanorex.user.forgotten_username.ui.ForgottenUsernameActivity;
import com.quanorex.user.info.ui.UserInfoActivity;
import com.quanorex.user.info.ui.UserInfoActivity_MembersInjector;
import com.quanorex.user.invitations.logic.adapter.InvitationListAdapter;
import com.quanorex.user.invitations.ui.InvitationDetailsActivity;
import com.quanorex.user.invitations.ui.InvitationDetailsActivity_MembersInjector;
import com.quanorex.user.invitations.ui.InvitationSentActivity;
import com.quanorex.user.invitations.ui.InvitationSentActivity_MembersInjector;
import com.quanorex.user.invitations.ui.InvitationsActivity;
import com.quanorex.user.invitations.ui.InvitationsActivity_MembersInjector;
import com.quanorex.user.invitations.ui.NewInvitationActivity;
import com.quanorex.user.invitations.ui.NewInvitationActivity_MembersInjector;
import com.quanorex.user.invitations.ui.ResendInvitationActivity;
import com.quanorex.user.invitations.ui.ResendInvitationActivity_MembersInjector;
import com.quanorex.user.largeFamilyForm.ui.LargeFamilyInfoFormActivity;
import com.quanorex.user.largeFamilyForm.ui.LargeFamilyInfoFormActivity_MembersInjector;
import com.quanorex.user.login.ui.LoginActivity;
import com.quanorex.user.login.ui.LoginActivity_MembersInjector;
import com.quanorex.user.main.ui.ProfileMainActivity;
import com.quanorex.user.main.ui.ProfileMainActivity_MembersInjector;
import com.quanorex.user.personalInfo.ui.PersonalInfoActivity;
import com.quanorex.user.personalInfo.ui.PersonalInfoActivity_MembersInjector;
import com.quanorex.user.profilecard.ui.ProfileCardActivity;
import com.quanorex.user.profilecard.ui.ProfileCardActivity_MembersInjector;
import com.quanorex.user.register.ui.EnrollmentActivity;
import com.quanorex.user.register.ui.EnrollmentActivity_MembersInjector;
import com.quanorex.user.register.ui.RegisterActivity;
import com.quanorex.user.register.ui.RegisterActivity_MembersInjector;
import com.quanorex.user.registercomplete.ui.RegisterCompleteActivity;
import com.quanorex.user.registercomplete.ui.RegisterCompleteActivity_MembersInjector;
import com.quanorex.user.residentInfoForm.ui.ResidentInfoFormActivity;
import com.quanorex.user.residentInfoForm.ui.ResidentInfoFormActivity_MembersInjector;
import com.quanorex.user.storedcardform.ui.StoredCardFormActivity;
import com.quanorex.user.storedcardform.ui.StoredCardFormActivity_MembersInjector;
import com.quanorex.user.storedcards.ui.StoredCardsActivity;
import com.quanorex.user.storedcards.ui.StoredCardsActivity_MembersInjector;
import com.quanorex.user.subscriptions.ui.SubscriptionsActivity;
import com.quanorex.user.subscriptions.ui.SubscriptionsActivity_MembersInjector;
import com.quanorex.user.transactions.ui.TransactionsActivity;
import com.quanorex.user.transactions.ui.TransactionsActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Owns the sources shared by the nested component, namely the cache-service provider and
 * getUserStorageService(). The nested class is not static, so each of its instances is bound to
 * exactly one instance of this class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every helper below calls get() on this field, so it must hold a provider before any inject
   * call runs; otherwise that call throws NullPointerException. Whether get() returns one shared
   * cache service or a new one each time depends on the provider, not on this class.
   */
  private Provider<CacheService> cacheServiceProvider;

  /**
   * Injector for the user screens. As an inner class it reads the outer component's state through
   * DaggerAppComponent.this instead of keeping copies, so a change to the outer provider field is
   * seen by later injections here.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * The blocked-user screen calls this with itself. It forwards to the private helper at the end
     * of this class, which sets the base fields and the blocked-user presenter.
     */
    @Override
    public void inject(BlockedUserActivity blockedUserActivity) {
      injectBlockedUserActivity(blockedUserActivity);
    }

    /**
     * Java picks among these inject overloads by the argument's declared type at compile time, so
     * the call site's static type, not the runtime class, decides which helper runs.
     */
    @Override
    public void inject(BiometricRegisterActivity biometricRegisterActivity) {
      injectBiometricRegisterActivity(biometricRegisterActivity);
    }

    /**
     * Forwards the biometric registration form screen to its own per-type helper; no field is set
     * in this method itself.
     */
    @Override
    public void inject(BiometricRegistrationFormActivity biometricRegistrationFormActivity) {
      injectBiometricRegistrationFormActivity(biometricRegistrationFormActivity);
    }

    /**
     * Same pattern for the screen that waits for biometric confirmation: a one-line delegation to
     * the matching helper.
     */
    @Override
    public void inject(BiometricWaitConfirmationActivity biometricWaitConfirmationActivity) {
      injectBiometricWaitConfirmationActivity(biometricWaitConfirmationActivity);
    }

    /**
     * Entry for the biometric flow error screen, handled entirely by its per-type helper.
     */
    @Override
    public void inject(BiometricFlowErrorActivity biometricFlowErrorActivity) {
      injectBiometricFlowErrorActivity(biometricFlowErrorActivity);
    }

    /**
     * Entry for the biometric check screen; the helper it calls does all of the field writing.
     */
    @Override
    public void inject(BiometricCheckActivity biometricCheckActivity) {
      injectBiometricCheckActivity(biometricCheckActivity);
    }

    /**
     * Entry for the forgotten-password screen, which has its own helper distinct from the
     * ForgotPassActivity helper further down.
     */
    @Override
    public void inject(ForgottenPasswordActivity forgottenPasswordActivity) {
      injectForgottenPasswordActivity(forgottenPasswordActivity);
    }

    /**
     * Entry for the forgotten-username screen, delegated in the same way.
     */
    @Override
    public void inject(ForgottenUsernameActivity forgottenUsernameActivity) {
      injectForgottenUsernameActivity(forgottenUsernameActivity);
    }

    /**
     * Entry for the check-your-inbox screen; like the others, it does nothing beyond forwarding
     * the instance.
     */
    @Override
    public void inject(CheckYourInboxActivity checkYourInboxActivity) {
      injectCheckYourInboxActivity(checkYourInboxActivity);
    }

    /**
     * Sets the login screen's fields in a fixed order: the user storage service and the cache
     * service go into fields declared on the base activity, then the login presenter goes into the
     * screen's own field. It returns the instance it received, not a copy.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // getUserStorageService() belongs to the outer component and is called again on each
      // injection; this class keeps no reference to its result.
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      // Calls get() once per injection. Two login screens end up sharing a cache object only if
      // the provider returns the same one each time.
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      // The presenter comes from this component's factory method, invoked once for each activity
      // that is injected.
      LoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      return instance;
    }

    /**
     * Password-reset screen: the two base fields are set first, then its presenter, in the same
     * order as the login helper.
     */
    private ForgotPassActivity injectForgotPassActivity(ForgotPassActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      ForgotPassActivity_MembersInjector.injectPresenter(instance, getForgotPassPresenter());
      return instance;
    }

    /**
     * Registration screen. Only the presenter differs from the login helper; the base fields come
     * from the same two shared sources.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      RegisterActivity_MembersInjector.injectPresenter(instance, getRegisterPresenter());
      return instance;
    }

    /**
     * Enrollment screen, wired with the same three field writes, using getEnrollmentPresenter()
     * for its presenter.
     */
    private EnrollmentActivity injectEnrollmentActivity(EnrollmentActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      EnrollmentActivity_MembersInjector.injectPresenter(instance, getEnrollmentPresenter());
      return instance;
    }

    /**
     * Stored-cards list screen. Unlike the transactions and invitations lists, it receives only a
     * presenter and no adapter from here.
     */
    private StoredCardsActivity injectStoredCardsActivity(StoredCardsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      StoredCardsActivity_MembersInjector.injectPresenter(instance, getStoredCardsPresenter());
      return instance;
    }

    /**
     * Stored-card form screen, with base fields plus the form presenter.
     */
    private StoredCardFormActivity injectStoredCardFormActivity(StoredCardFormActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      StoredCardFormActivity_MembersInjector.injectPresenter(instance, getStoredCardFormPresenter());
      return instance;
    }

    /**
     * Document detail screen. Its presenter factory is separate from the documents-list one, so
     * the list and the detail screen each get their own presenter.
     */
    private DocumentDetailActivity injectDocumentDetailActivity(DocumentDetailActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      DocumentDetailActivity_MembersInjector.injectPresenter(instance, getDocumentDetailPresenter());
      return instance;
    }

    /**
     * Documents list screen, wired with the base fields and the documents presenter.
     */
    private DocumentsActivity injectDocumentsActivity(DocumentsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      DocumentsActivity_MembersInjector.injectPresenter(instance, getDocumentsPresenter());
      return instance;
    }

    /**
     * Profile card screen, using the usual three writes.
     */
    private ProfileCardActivity injectProfileCardActivity(ProfileCardActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      ProfileCardActivity_MembersInjector.injectPresenter(instance, getProfileCardPresenter());
      return instance;
    }

    /**
     * Registration-complete screen. This helper sets fields only; nothing here moves data over
     * from the registration screen.
     */
    private RegisterCompleteActivity injectRegisterCompleteActivity(RegisterCompleteActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      RegisterCompleteActivity_MembersInjector.injectPresenter(instance, getRegisterCompletePresenter());
      return instance;
    }

    /**
     * Beneficiaries list screen, whose presenter comes from getBeneficiariesPresenter().
     */
    private BeneficiariesActivity injectBeneficiariesActivity(BeneficiariesActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      BeneficiariesActivity_MembersInjector.injectPresenter(instance, getBeneficiariesPresenter());
      return instance;
    }

    /**
     * Change-password screen, with base fields plus its presenter.
     */
    private ChangePassActivity injectChangePassActivity(ChangePassActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      ChangePassActivity_MembersInjector.injectPresenter(instance, getChangePassPresenter());
      return instance;
    }

    /**
     * Transactions screen. It is the only helper here that takes both a presenter and an adapter
     * from factory methods, giving it four field writes instead of three.
     */
    private TransactionsActivity injectTransactionsActivity(TransactionsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      TransactionsActivity_MembersInjector.injectPresenter(instance, getTransactionsPresenter());
      // The adapter is written after the presenter. Both are obtained independently, so this
      // helper creates no link between them.
      TransactionsActivity_MembersInjector.injectMAdapter(instance, getTransactionsListAdapter());
      return instance;
    }

    /**
     * Subscriptions screen, wired with the standard three writes.
     */
    private SubscriptionsActivity injectSubscriptionsActivity(SubscriptionsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      SubscriptionsActivity_MembersInjector.injectPresenter(instance, getSubscriptionsPresenter());
      return instance;
    }

    /**
     * Customer contact phones screen. The parameter wraps onto a second line only because of its
     * length; the body follows the same pattern.
     */
    private CustomerContactPhonesActivity injectCustomerContactPhonesActivity(
        CustomerContactPhonesActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      CustomerContactPhonesActivity_MembersInjector.injectPresenter(instance, getCustomerContactPhonesPresenter());
      return instance;
    }

    /**
     * Beneficiary form screen, wired separately from the beneficiaries list with its own
     * presenter.
     */
    private BeneficiaryFormActivity injectBeneficiaryFormActivity(BeneficiaryFormActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      BeneficiaryFormActivity_MembersInjector.injectPresenter(instance, getBeneficiaryFormPresenter());
      return instance;
    }

    /**
     * Main profile screen, with base fields plus the profile-main presenter.
     */
    private ProfileMainActivity injectProfileMainActivity(ProfileMainActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      ProfileMainActivity_MembersInjector.injectPresenter(instance, getProfileMainPresenter());
      return instance;
    }

    /**
     * Contact info screen, wired with the same three field writes.
     */
    private ContactInfoActivity injectContactInfoActivity(ContactInfoActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      ContactInfoActivity_MembersInjector.injectPresenter(instance, getContactInfoPresenter());
      return instance;
    }

    /**
     * User info screen; the presenter comes from getUserInfoPresenter().
     */
    private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      UserInfoActivity_MembersInjector.injectPresenter(instance, getUserInfoPresenter());
      return instance;
    }

    /**
     * Personal info screen, using the usual three writes.
     */
    private PersonalInfoActivity injectPersonalInfoActivity(PersonalInfoActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      PersonalInfoActivity_MembersInjector.injectPresenter(instance, getPersonalInfoPresenter());
      return instance;
    }

    /**
     * Large-family info form screen, whose presenter factory is specific to that form.
     */
    private LargeFamilyInfoFormActivity injectLargeFamilyInfoFormActivity(
        LargeFamilyInfoFormActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      LargeFamilyInfoFormActivity_MembersInjector.injectPresenter(instance, getLargeFamilyInfoFormPresenter());
      return instance;
    }

    /**
     * Address info screen, with base fields plus its presenter.
     */
    private AddressInfoActivity injectAddressInfoActivity(AddressInfoActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      AddressInfoActivity_MembersInjector.injectPresenter(instance, getAddressInfoPresenter());
      return instance;
    }

    /**
     * Resident info form screen, using the standard pattern.
     */
    private ResidentInfoFormActivity injectResidentInfoFormActivity(ResidentInfoFormActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      ResidentInfoFormActivity_MembersInjector.injectPresenter(instance, getResidentInfoFormPresenter());
      return instance;
    }

    /**
     * Screen for signing in through the FF flow, wired like the plain login screen but with its
     * own presenter factory.
     */
    private LoginWithFFActivity injectLoginWithFFActivity(LoginWithFFActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      LoginWithFFActivity_MembersInjector.injectPresenter(instance, getLoginWithFFPresenter());
      return instance;
    }

    /**
     * Screen that assigns an email within the FF flow, with base fields plus
     * getAssignEmailToFFPresenter().
     */
    private AssignEmailToFFActivity injectAssignEmailToFFActivity(AssignEmailToFFActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      AssignEmailToFFActivity_MembersInjector.injectPresenter(instance, getAssignEmailToFFPresenter());
      return instance;
    }

    /**
     * Invitations list screen. It and the other invitation screens write their presenter through
     * injectMPresenter rather than injectPresenter.
     */
    private InvitationsActivity injectInvitationsActivity(InvitationsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      InvitationsActivity_MembersInjector.injectMPresenter(instance, getInvitationsPresenter());
      // A new InvitationListAdapter is built directly on every call, so each invitations screen
      // instance gets its own adapter and no list state is shared between two instances.
      InvitationsActivity_MembersInjector.injectMAdapter(instance, new InvitationListAdapter());
      return instance;
    }

    /**
     * Invitation details screen. It receives a presenter only, with no adapter.
     */
    private InvitationDetailsActivity injectInvitationDetailsActivity(
        InvitationDetailsActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      InvitationDetailsActivity_MembersInjector.injectMPresenter(instance, getInvitationDetailsPresenter());
      return instance;
    }

    /**
     * New-invitation screen, wired through injectMPresenter like the rest of the invitation group.
     */
    private NewInvitationActivity injectNewInvitationActivity(NewInvitationActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      NewInvitationActivity_MembersInjector.injectMPresenter(instance, getNewInvitationPresenter());
      return instance;
    }

    /**
     * Invitation-sent confirmation screen, with the base fields plus its presenter.
     */
    private InvitationSentActivity injectInvitationSentActivity(InvitationSentActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      InvitationSentActivity_MembersInjector.injectMPresenter(instance, getInvitationSentPresenter());
      return instance;
    }

    /**
     * Resend-invitation screen, the last of the invitation helpers, following the same order.
     */
    private ResendInvitationActivity injectResendInvitationActivity(ResendInvitationActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      ResendInvitationActivity_MembersInjector.injectMPresenter(instance, getResendInvitationPresenter());
      return instance;
    }

    /**
     * Helper reached from the public inject at the top of this class. Like every helper here, it
     * sets the two base fields, then the presenter, and returns the same activity it was handed.
     */
    private BlockedUserActivity injectBlockedUserActivity(BlockedUserActivity instance) {
      BaseActivity_MembersInjector.injectUserStorageService(instance, DaggerAppComponent.this.getUserStorageService());
      BaseActivity_MembersInjector.injectCacheService(instance, DaggerAppComponent.this.cacheServiceProvider.get());
      BlockedUserActivity_MembersInjector.injectPresenter(instance, getBlockedUserPresenter());
      return instance;
    }
  }
}
