/*
 * Supplies UpsellingPresenter instances to Dagger. The ten dependency providers are handed in
 * once, through the constructor or create(), and kept in final fields. On each get() every
 * provider is asked for a value, and newInstance passes those values in the same order to the
 * presenter's constructor. newInstance can also be called directly with ready-made dependencies,
 * skipping the providers. The factory keeps nothing besides the providers, so one factory can
 * serve any number of get() calls.
 */
package com.quanorex.booking.upselling.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.booking.availability.logic.models.builders.AvailabilityModelBuilder;
import com.quanorex.booking.availability.logic.models.builders.UserSelectedAvailabilityBuilder;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.booking.upselling.logic.viewModels.builders.FareWarningDialogViewModelBuilder;
import com.quanorex.booking.upselling.logic.viewModels.builders.UpsellingViewModelBuilder;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.services.avm.requests.builders.GetFareRequestBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpsellingPresenter_Factory implements Factory<UpsellingPresenter> {
  /**
   * Each provider is stored unresolved and nothing is fetched from it until get() runs, so
   * building the factory creates none of the presenter's dependencies.
   */
  private final Provider<BookingState> bookingStateProvider;

  private final Provider<AvailabilityModelBuilder> availabilityModelBuilderProvider;

  private final Provider<UpsellingViewModelBuilder> upsellingViewModelBuilderProvider;

  private final Provider<UserSelectedAvailabilityBuilder> userSelectedAvailabilityBuilderProvider;

  private final Provider<GetFareRequestBuilder> getFareRequestBuilderProvider;

  private final Provider<FareWarningDialogViewModelBuilder> fareWarningDialogViewModelBuilderProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<BookingManager> bookingManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<DMPEventLogger> dmpEventLoggerProvider;

  /**
   * Only stores the providers and neither calls nor null-checks them, so a null provider shows up
   * later as a NullPointerException inside get().
   */
  public UpsellingPresenter_Factory(Provider<BookingState> bookingStateProvider,
      Provider<AvailabilityModelBuilder> availabilityModelBuilderProvider,
      Provider<UpsellingViewModelBuilder> upsellingViewModelBuilderProvider,
      Provider<UserSelectedAvailabilityBuilder> userSelectedAvailabilityBuilderProvider,
      Provider<GetFareRequestBuilder> getFareRequestBuilderProvider,
      Provider<FareWarningDialogViewModelBuilder> fareWarningDialogViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider) {
    this.bookingStateProvider = bookingStateProvider;
    this.availabilityModelBuilderProvider = availabilityModelBuilderProvider;
    this.upsellingViewModelBuilderProvider = upsellingViewModelBuilderProvider;
    this.userSelectedAvailabilityBuilderProvider = userSelectedAvailabilityBuilderProvider;
    this.getFareRequestBuilderProvider = getFareRequestBuilderProvider;
    this.fareWarningDialogViewModelBuilderProvider = fareWarningDialogViewModelBuilderProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.bookingManagerProvider = bookingManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.dmpEventLoggerProvider = dmpEventLoggerProvider;
  }

  /**
   * Builds a new UpsellingPresenter on every call from values fetched fresh from each provider.
   * Whether those values are shared between calls depends on how each provider is scoped, not on
   * this factory. For example, two get() calls give two distinct presenters even if both receive
   * the same BookingState instance.
   */
  @Override
  public UpsellingPresenter get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are never queried and no presenter is built.
    return newInstance(bookingStateProvider.get(), availabilityModelBuilderProvider.get(), upsellingViewModelBuilderProvider.get(), userSelectedAvailabilityBuilderProvider.get(), getFareRequestBuilderProvider.get(), fareWarningDialogViewModelBuilderProvider.get(), localizationUtilsProvider.get(), bookingManagerProvider.get(), iBAnalyticsManagerProvider.get(), dmpEventLoggerProvider.get());
  }

  /**
   * Wraps the ten providers in a new factory exactly as the constructor does. No instance is
   * cached, so each call returns a separate factory.
   */
  public static UpsellingPresenter_Factory create(Provider<BookingState> bookingStateProvider,
      Provider<AvailabilityModelBuilder> availabilityModelBuilderProvider,
      Provider<UpsellingViewModelBuilder> upsellingViewModelBuilderProvider,
      Provider<UserSelectedAvailabilityBuilder> userSelectedAvailabilityBuilderProvider,
      Provider<GetFareRequestBuilder> getFareRequestBuilderProvider,
      Provider<FareWarningDialogViewModelBuilder> fareWarningDialogViewModelBuilderProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<DMPEventLogger> dmpEventLoggerProvider) {
    return new UpsellingPresenter_Factory(bookingStateProvider, availabilityModelBuilderProvider, upsellingViewModelBuilderProvider, userSelectedAvailabilityBuilderProvider, getFareRequestBuilderProvider, fareWarningDialogViewModelBuilderProvider, localizationUtilsProvider, bookingManagerProvider, iBAnalyticsManagerProvider, dmpEventLoggerProvider);
  }

  /**
   * Builds the presenter directly from already-resolved dependencies, and get() also funnels
   * through here, so construction happens in one place. Arguments reach the constructor by
   * position, so when UpsellingPresenter's parameters change, this signature, the call in get()
   * and the constructor call below must change together.
   */
  public static UpsellingPresenter newInstance(BookingState bookingState,
      AvailabilityModelBuilder availabilityModelBuilder,
      UpsellingViewModelBuilder upsellingViewModelBuilder,
      UserSelectedAvailabilityBuilder userSelectedAvailabilityBuilder,
      GetFareRequestBuilder getFareRequestBuilder,
      FareWarningDialogViewModelBuilder fareWarningDialogViewModelBuilder,
      LocalizationUtils localizationUtils, BookingManager bookingManager,
      IBAnalyticsManager IBAnalyticsManager, DMPEventLogger dmpEventLogger) {
    return new UpsellingPresenter(bookingState, availabilityModelBuilder, upsellingViewModelBuilder, userSelectedAvailabilityBuilder, getFareRequestBuilder, fareWarningDialogViewModelBuilder, localizationUtils, bookingManager, IBAnalyticsManager, dmpEventLogger);
  }
}
