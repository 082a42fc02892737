/*
 * Supplies PlainsPresenter instances for Dagger by combining seven dependencies: commons and
 * member data, user storage, dates, localization, analytics and a plains view-model builder. The
 * factory keeps one provider per dependency. get resolves them in a fixed order and passes them to
 * newInstance, which calls the presenter's constructor. Because the constructor is private, create
 * is the way the providers are wired in.
 */
package com.quanorex.user.plains_bonds.logic;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.user.member.MemberRepository;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.managers.CommonsManager;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.user.plains_bonds.logic.viewmodel.PlainsViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlainsPresenter_Factory implements Factory<PlainsPresenter> {
  private final Provider<CommonsManager> commonsManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<PlainsViewModelBuilder> mViewModelBuilderProvider;

  /**
   * Stores the providers without resolving them, so each dependency is only requested when get
   * runs.
   */
  private PlainsPresenter_Factory(Provider<CommonsManager> commonsManagerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<PlainsViewModelBuilder> mViewModelBuilderProvider) {
    this.commonsManagerProvider = commonsManagerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.mViewModelBuilderProvider = mViewModelBuilderProvider;
  }

  /**
   * Resolves every provider once per call, in parameter order, and returns a newly constructed
   * presenter; if any provider throws, the exception propagates and no presenter is built.
   */
  @Override
  public PlainsPresenter get() {
    return newInstance(commonsManagerProvider.get(), dateUtilsProvider.get(), localizationUtilsProvider.get(), memberRepositoryProvider.get(), userStorageServiceProvider.get(), iBAnalyticsManagerProvider.get(), mViewModelBuilderProvider.get());
  }

  /**
   * Parameter order here, in the constructor and in newInstance must match the presenter's
   * constructor. All seven dependency types are distinct, so a mix-up fails to compile rather than
   * passing a wrong value.
   */
  public static PlainsPresenter_Factory create(Provider<CommonsManager> commonsManagerProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<PlainsViewModelBuilder> mViewModelBuilderProvider) {
    return new PlainsPresenter_Factory(commonsManagerProvider, dateUtilsProvider, localizationUtilsProvider, memberRepositoryProvider, userStorageServiceProvider, iBAnalyticsManagerProvider, mViewModelBuilderProvider);
  }

  /**
   * Lets callers that already hold the seven dependencies build a presenter directly, without
   * going through providers.
   */
  public static PlainsPresenter newInstance(CommonsManager commonsManager, DateUtils dateUtils,
      LocalizationUtils localizationUtils, MemberRepository memberRepository,
      UserStorageService userStorageService, IBAnalyticsManager iBAnalyticsManager,
      PlainsViewModelBuilder mViewModelBuilder) {
    return new PlainsPresenter(commonsManager, dateUtils, localizationUtils, memberRepository, userStorageService, iBAnalyticsManager, mViewModelBuilder);
  }
}
