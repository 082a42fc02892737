/*
 * Declares the Dagger subcomponent that injects the biometric flow screens and the account
 * screens: login, registration, credential recovery, profile data, documents, stored cards,
 * beneficiaries, invitations, subscriptions and transactions. Its graph combines UserModule with
 * whatever the creating parent component exposes. An activity passes itself to its inject
 * overload, and Dagger's generated code fills its @Inject members. Objects bound with @UserScope
 * are built once per UserComponent instance and are shared by every activity injected through that
 * instance.
 */
package com.quanorex.core.di.components

import com.quanorex.common.biometric.BiometricCheckActivity
import com.quanorex.common.biometric.biometricFlowError.ui.BiometricFlowErrorActivity
import com.quanorex.common.biometric.biometricRegistration.ui.BiometricRegistrationFormActivity
import com.quanorex.common.biometric.waitConfirmation.ui.BiometricWaitConfirmationActivity
import com.quanorex.core.di.modules.UserModule
import com.quanorex.core.di.scopes.UserScope
import com.quanorex.user.addressInfo.ui.AddressInfoActivity
import com.quanorex.user.assignEmail.ui.AssignEmailToFFActivity
import com.quanorex.user.assignFF.ui.LoginWithFFActivity
import com.quanorex.user.beneficiaries.ui.BeneficiariesActivity
import com.quanorex.user.beneficiaries.ui.BeneficiaryFormActivity
import com.quanorex.user.biometric.ui.BiometricRegisterActivity
import com.quanorex.user.blockedUser.BlockedUserActivity
import com.quanorex.user.changepass.ui.ChangePassActivity
import com.quanorex.user.check_your_inbox.ui.CheckYourInboxActivity
import com.quanorex.user.contactData.ui.ContactInfoActivity
import com.quanorex.user.customercontactphones.ui.CustomerContactPhonesActivity
import com.quanorex.user.documents.ui.DocumentDetailActivity
import com.quanorex.user.documents.ui.DocumentsActivity
import com.quanorex.user.forgotpass.ui.ForgotPassActivity
import com.quanorex.user.forgotten_password.ui.ForgottenPasswordActivity
import com.quanorex.user.forgotten_username.ui.ForgottenUsernameActivity
import com.quanorex.user.info.ui.UserInfoActivity
import com.quanorex.user.invitations.ui.InvitationDetailsActivity
import com.quanorex.user.invitations.ui.InvitationSentActivity
import com.quanorex.user.invitations.ui.InvitationsActivity
import com.quanorex.user.invitations.ui.NewInvitationActivity
import com.quanorex.user.invitations.ui.ResendInvitationActivity
import com.quanorex.user.largeFamilyForm.ui.LargeFamilyInfoFormActivity
import com.quanorex.user.login.ui.LoginActivity
import com.quanorex.user.main.ui.ProfileMainActivity
import com.quanorex.user.personalInfo.ui.PersonalInfoActivity
import com.quanorex.user.profilecard.ui.ProfileCardActivity
import com.quanorex.user.register.ui.EnrollmentActivity
import com.quanorex.user.register.ui.RegisterActivity
import com.quanorex.user.registercomplete.ui.RegisterCompleteActivity
import com.quanorex.user.residentInfoForm.ui.ResidentInfoFormActivity
import com.quanorex.user.storedcardform.ui.StoredCardFormActivity
import com.quanorex.user.storedcards.ui.StoredCardsActivity
import com.quanorex.user.subscriptions.ui.SubscriptionsActivity
import com.quanorex.user.transactions.ui.TransactionsActivity

import dagger.Subcomponent

@UserScope
@Subcomponent(modules = [UserModule::class])
interface UserComponent {
    //-- BIOMETRIC --------------------------------------------------------------------------
    fun inject(biometricWaitConfirmationActivity: BiometricWaitConfirmationActivity)
    /**
     * These biometric screens live outside the user package yet use this graph, so each dependency
     * they request must be bound in UserModule or the parent.
     */
    fun inject(biometricFlowErrorActivity: BiometricFlowErrorActivity)
    fun inject(biometricCheckActivity: BiometricCheckActivity)
    fun inject(biometricRegistrationFormActivity: BiometricRegistrationFormActivity)
    //---------------------------------------------------------------------------------------

    //-- USER ------------------------------------------------------------------------------
    fun inject(addressInfoActivity: AddressInfoActivity)
    fun inject(assignEmailToFFActivity: AssignEmailToFFActivity)
    /**
     * The parameter name does not match its type. Dagger keys only on the type, so this overload
     * injects LoginWithFFActivity.
     */
    fun inject(assignFFToEmailActivity: LoginWithFFActivity)
    fun inject(beneficiariesActivity: BeneficiariesActivity)
    fun inject(beneficiaryFormActivity: BeneficiaryFormActivity)
    fun inject(biometricRegisterActivity: BiometricRegisterActivity)
    fun inject(blockedUserActivity: BlockedUserActivity)
    fun inject(changePassActivity: ChangePassActivity)
    fun inject(checkYourInboxActivity: CheckYourInboxActivity)
    fun inject(contactInfoActivity: ContactInfoActivity)
    fun inject(customerContactPhonesActivity: CustomerContactPhonesActivity)
    fun inject(documentDetailActivity: DocumentDetailActivity)
    fun inject(userDocumentsActivity: DocumentsActivity)
    fun inject(forgotPassActivity: ForgotPassActivity)
    /**
     * ForgotPassActivity and ForgottenPasswordActivity are distinct classes and need separate
     * overloads. Even if one extended the other, the supertype overload would set only the
     * supertype's members.
     */
    fun inject(forgottenPasswordActivity: ForgottenPasswordActivity)
    fun inject(forgottenUsernameActivity: ForgottenUsernameActivity)
    fun inject(userInfoActivity: UserInfoActivity)
    fun inject(invitationDetailsActivity: InvitationDetailsActivity)
    fun inject(invitationSentActivity: InvitationSentActivity)
    fun inject(invitationsActivity: InvitationsActivity)
    fun inject(newInvitationActivity: NewInvitationActivity)
    fun inject(invitationResendActivity: ResendInvitationActivity)
    fun inject(largeFamilyInfoFormActivity: LargeFamilyInfoFormActivity)
    fun inject(loginActivity: LoginActivity)
    fun inject(profileMainActivity: ProfileMainActivity)
    fun inject(personalInfoActivity: PersonalInfoActivity)
    fun inject(profileCardActivity: ProfileCardActivity)
    fun inject(enrollmentActivity: EnrollmentActivity)
    /**
     * EnrollmentActivity and RegisterActivity share a package but are separate injection targets,
     * each receiving only the members its own class hierarchy declares.
     */
    fun inject(registerActivity: RegisterActivity)
    fun inject(registerCompleteActivity: RegisterCompleteActivity)
    fun inject(residentInfoFormActivity: ResidentInfoFormActivity)
    fun inject(storedCardFormActivity: StoredCardFormActivity)
    fun inject(storedCardsActivity: StoredCardsActivity)
    fun inject(subscriptionsActivity: SubscriptionsActivity)
    /**
     * Every listed activity is checked at compile time. One request that neither UserModule nor
     * the parent graph can satisfy breaks the build for the whole component.
     */
    fun inject(transactionsActivity: TransactionsActivity)
    //---------------------------------------------------------------------------------------
}
