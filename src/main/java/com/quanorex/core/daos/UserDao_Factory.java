/*
 * Dagger factory that builds a UserDao from twenty-four injected services. These include several
 * versions of the user, member and programme services, account and invitation services, points
 * calculation, and a callback splitter. create takes one provider per dependency, and the
 * constructor stores each in a final field. get resolves every provider once per call and forwards
 * the values to newInstance in a fixed order. newInstance passes them straight to the UserDao
 * constructor. The factory holds only these providers, so each get yields a new UserDao unless the
 * surrounding binding is scoped.
 */
package com.quanorex.core.daos;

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
import com.quanorex.core.services.agl.programmes.ProgrammesV1Service;
import com.quanorex.core.services.agl.programmes.ProgrammesV2Service;
import com.quanorex.core.services.agl.programmes.ProgrammesV4Service;
import com.quanorex.core.services.cim.CustomerInteractionManagementService;
import com.quanorex.core.services.prlm.acm.AccountService;
import com.quanorex.core.services.prlm.asm.AssociateService;
import com.quanorex.core.services.prlm.ivm.InvitationsService;
import com.quanorex.core.services.prlm.mbm.MemberServiceV2;
import com.quanorex.core.services.prlm.pc.CalculatePointsService;
import com.quanorex.core.services.pzmm.mbm.ZeroMemberService;
import com.quanorex.core.services.pzmm.mbm.ZeroMemberServiceWithoutSF;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserDao_Factory implements Factory<UserDao> {
  /**
   * The three versioned user service providers are separate bindings, each supplying its own type.
   */
  private final Provider<UserServiceV1> userServiceV1Provider;

  private final Provider<UserServiceV2> userServiceV2Provider;

  private final Provider<UserServiceV3> userServiceV3Provider;

  /**
   * Typed as CustomerSecurityService even though its name ends in V3. The name is kept unchanged
   * in the create, newInstance and constructor parameters.
   */
  private final Provider<CustomerSecurityService> customerSecurityServiceV3Provider;

  private final Provider<UserServiceV3WithoutLanguage> userServiceV3WithoutLanguageProvider;

  /**
   * The WithSalesforce variants of the V1 and V2 user services are bound separately from the plain
   * V1 and V2 providers above.
   */
  private final Provider<UserServiceV1WithSalesforce> userServiceV1WithSalesforceProvider;

  private final Provider<UserServiceV2WithSalesforce> userServiceV2WithSalesforceProvider;

  private final Provider<GLPService> glpServiceProvider;

  private final Provider<AssociateService> associateServiceProvider;

  private final Provider<AssociateMemberService> associateMemberServiceProvider;

  private final Provider<APIService> apiServiceProvider;

  private final Provider<MemberServiceV2> memberServiceV2Provider;

  /**
   * The zero-member service comes in two bindings, with and without the WithoutSF suffix, each
   * with its own type.
   */
  private final Provider<ZeroMemberService> zeroMemberServiceProvider;

  private final Provider<ZeroMemberServiceWithoutSF> zeroMemberServiceWithoutSFProvider;

  /**
   * Programme services are injected in versions 1, 2 and 4 only, and each version has its own
   * provider.
   */
  private final Provider<ProgrammesV1Service> programmesV1ServiceProvider;

  private final Provider<ProgrammesV2Service> programmesV2ServiceProvider;

  private final Provider<ProgrammesV4Service> programmesV4ServiceProvider;

  private final Provider<InvitationsService> invitationsServiceProvider;

  /**
   * Its name reads membersV1 while its type is MembersServiceV1. The next field follows the same
   * pattern for version 2.
   */
  private final Provider<MembersServiceV1> membersV1ServiceProvider;

  private final Provider<MembersServiceV2> membersV2ServiceProvider;

  private final Provider<CalculatePointsService> calculatePointsServiceProvider;

  private final Provider<CustomerInteractionManagementService> customerInteractionManagementServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  /**
   * Last argument in every parameter list here, and passed last to the UserDao constructor.
   */
  private final Provider<CallbackSplitter> callbackSplitterProvider;

  /**
   * Private, so instances come only from create. Each argument is stored in the field of the same
   * name.
   */
  private UserDao_Factory(
      Provider<UserServiceV1> userServiceV1Provider,
      Provider<UserServiceV2> userServiceV2Provider,
      Provider<UserServiceV3> userServiceV3Provider,
      Provider<CustomerSecurityService> customerSecurityServiceV3Provider,
      Provider<UserServiceV3WithoutLanguage> userServiceV3WithoutLanguageProvider,
      Provider<UserServiceV1WithSalesforce> userServiceV1WithSalesforceProvider,
      Provider<UserServiceV2WithSalesforce> userServiceV2WithSalesforceProvider,
      Provider<GLPService> glpServiceProvider,
      Provider<AssociateService> associateServiceProvider,
      Provider<AssociateMemberService> associateMemberServiceProvider,
      Provider<APIService> apiServiceProvider,
      Provider<MemberServiceV2> memberServiceV2Provider,
      Provider<ZeroMemberService> zeroMemberServiceProvider,
      Provider<ZeroMemberServiceWithoutSF> zeroMemberServiceWithoutSFProvider,
      Provider<ProgrammesV1Service> programmesV1ServiceProvider,
      Provider<ProgrammesV2Service> programmesV2ServiceProvider,
      Provider<ProgrammesV4Service> programmesV4ServiceProvider,
      Provider<InvitationsService> invitationsServiceProvider,
      Provider<MembersServiceV1> membersV1ServiceProvider,
      Provider<MembersServiceV2> membersV2ServiceProvider,
      Provider<CalculatePointsService> calculatePointsServiceProvider,
      Provider<CustomerInteractionManagementService> customerInteractionManagementServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    this.userServiceV1Provider = userServiceV1Provider;
    this.userServiceV2Provider = userServiceV2Provider;
    this.userServiceV3Provider = userServiceV3Provider;
    this.customerSecurityServiceV3Provider = customerSecurityServiceV3Provider;
    this.userServiceV3WithoutLanguageProvider = userServiceV3WithoutLanguageProvider;
    this.userServiceV1WithSalesforceProvider = userServiceV1WithSalesforceProvider;
    this.userServiceV2WithSalesforceProvider = userServiceV2WithSalesforceProvider;
    this.glpServiceProvider = glpServiceProvider;
    this.associateServiceProvider = associateServiceProvider;
    this.associateMemberServiceProvider = associateMemberServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.memberServiceV2Provider = memberServiceV2Provider;
    this.zeroMemberServiceProvider = zeroMemberServiceProvider;
    this.zeroMemberServiceWithoutSFProvider = zeroMemberServiceWithoutSFProvider;
    this.programmesV1ServiceProvider = programmesV1ServiceProvider;
    this.programmesV2ServiceProvider = programmesV2ServiceProvider;
    this.programmesV4ServiceProvider = programmesV4ServiceProvider;
    this.invitationsServiceProvider = invitationsServiceProvider;
    this.membersV1ServiceProvider = membersV1ServiceProvider;
    this.membersV2ServiceProvider = membersV2ServiceProvider;
    this.calculatePointsServiceProvider = calculatePointsServiceProvider;
    this.customerInteractionManagementServiceProvider = customerInteractionManagementServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
  }

  @Override
  public UserDao get() {
    // The twenty-four providers are resolved left to right in constructor order. An exception from
    // any provider stops the call before a UserDao is built, and providers after it are not
    // called.
    return newInstance(userServiceV1Provider.get(), userServiceV2Provider.get(), userServiceV3Provider.get(), customerSecurityServiceV3Provider.get(), userServiceV3WithoutLanguageProvider.get(), userServiceV1WithSalesforceProvider.get(), userServiceV2WithSalesforceProvider.get(), glpServiceProvider.get(), associateServiceProvider.get(), associateMemberServiceProvider.get(), apiServiceProvider.get(), memberServiceV2Provider.get(), zeroMemberServiceProvider.get(), zeroMemberServiceWithoutSFProvider.get(), programmesV1ServiceProvider.get(), programmesV2ServiceProvider.get(), programmesV4ServiceProvider.get(), invitationsServiceProvider.get(), membersV1ServiceProvider.get(), membersV2ServiceProvider.get(), calculatePointsServiceProvider.get(), customerInteractionManagementServiceProvider.get(), accountServiceProvider.get(), callbackSplitterProvider.get());
  }

  /**
   * Takes the providers in exactly the order the private constructor expects and forwards them
   * unchanged.
   */
  public static UserDao_Factory create(
      Provider<UserServiceV1> userServiceV1Provider,
      Provider<UserServiceV2> userServiceV2Provider,
      Provider<UserServiceV3> userServiceV3Provider,
      Provider<CustomerSecurityService> customerSecurityServiceV3Provider,
      Provider<UserServiceV3WithoutLanguage> userServiceV3WithoutLanguageProvider,
      Provider<UserServiceV1WithSalesforce> userServiceV1WithSalesforceProvider,
      Provider<UserServiceV2WithSalesforce> userServiceV2WithSalesforceProvider,
      Provider<GLPService> glpServiceProvider,
      Provider<AssociateService> associateServiceProvider,
      Provider<AssociateMemberService> associateMemberServiceProvider,
      Provider<APIService> apiServiceProvider,
      Provider<MemberServiceV2> memberServiceV2Provider,
      Provider<ZeroMemberService> zeroMemberServiceProvider,
      Provider<ZeroMemberServiceWithoutSF> zeroMemberServiceWithoutSFProvider,
      Provider<ProgrammesV1Service> programmesV1ServiceProvider,
      Provider<ProgrammesV2Service> programmesV2ServiceProvider,
      Provider<ProgrammesV4Service> programmesV4ServiceProvider,
      Provider<InvitationsService> invitationsServiceProvider,
      Provider<MembersServiceV1> membersV1ServiceProvider,
      Provider<MembersServiceV2> membersV2ServiceProvider,
      Provider<CalculatePointsService> calculatePointsServiceProvider,
      Provider<CustomerInteractionManagementService> customerInteractionManagementServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider) {
    return new UserDao_Factory(userServiceV1Provider, userServiceV2Provider, userServiceV3Provider, customerSecurityServiceV3Provider, userServiceV3WithoutLanguageProvider, userServiceV1WithSalesforceProvider, userServiceV2WithSalesforceProvider, glpServiceProvider, associateServiceProvider, associateMemberServiceProvider, apiServiceProvider, memberServiceV2Provider, zeroMemberServiceProvider, zeroMemberServiceWithoutSFProvider, programmesV1ServiceProvider, programmesV2ServiceProvider, programmesV4ServiceProvider, invitationsServiceProvider, membersV1ServiceProvider, membersV2ServiceProvider, calculatePointsServiceProvider, customerInteractionManagementServiceProvider, accountServiceProvider, callbackSplitterProvider);
  }

  /**
   * Each parameter here has its own declared type. The order must still match the UserDao
   * constructor, because all twenty-four values are passed by position.
   */
  public static UserDao newInstance(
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
    return new UserDao(userServiceV1, userServiceV2, userServiceV3, customerSecurityServiceV3, userServiceV3WithoutLanguage, userServiceV1WithSalesforce, userServiceV2WithSalesforce, glpService, associateService, associateMemberService, apiService, memberServiceV2, zeroMemberService, zeroMemberServiceWithoutSF, programmesV1Service, programmesV2Service, programmesV4Service, invitationsService, membersV1Service, membersV2Service, calculatePointsService, customerInteractionManagementService, accountService, callbackSplitter);
  }
}
