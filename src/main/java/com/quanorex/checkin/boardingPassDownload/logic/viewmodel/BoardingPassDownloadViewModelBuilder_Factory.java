/*
 * Dagger factory producing BoardingPassDownloadViewModelBuilder instances from localization, date
 * and remote configuration dependencies. create stores the three providers, and get pulls one
 * value from each and passes them in constructor order to newInstance, which can also be called
 * directly when the dependencies are already available.
 */
package com.quanorex.checkin.boardingPassDownload.logic.viewmodel;

import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.core.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BoardingPassDownloadViewModelBuilder_Factory implements Factory<BoardingPassDownloadViewModelBuilder> {
  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  /**
   * Private, so instances come only through create.
   */
  private BoardingPassDownloadViewModelBuilder_Factory(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider) {
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
  }

  @Override
  public BoardingPassDownloadViewModelBuilder get() {
    // Nothing is cached here, so every get returns a new builder.
    return newInstance(localizationUtilsProvider.get(), dateUtilsProvider.get(), remoteConfigurationProvider.get());
  }

  public static BoardingPassDownloadViewModelBuilder_Factory create(
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<DateUtils> dateUtilsProvider, Provider<RemoteConfiguration> remoteConfigurationProvider) {
    return new BoardingPassDownloadViewModelBuilder_Factory(localizationUtilsProvider, dateUtilsProvider, remoteConfigurationProvider);
  }

  /**
   * Argument order follows the builder's constructor: localization, date, then remote
   * configuration; the three types differ, so a mismatched order would not compile.
   */
  public static BoardingPassDownloadViewModelBuilder newInstance(
      LocalizationUtils localizationUtils, DateUtils dateUtils, RemoteConfiguration remoteConfiguration) {
    return new BoardingPassDownloadViewModelBuilder(localizationUtils, dateUtils, remoteConfiguration);
  }
}
