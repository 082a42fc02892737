/*
 * Supplies ChangeAvailabilityDatesUseCase objects to Dagger by resolving its eight dependencies
 * through Providers. The providers are stored at construction and read only when get is called, so
 * each get builds a new use case from whatever each provider returns at that moment. newInstance
 * bypasses the providers and takes ready values, while create is a static way to build the factory
 * itself.
 */
package com.quanorex.booking.availability.logic.useCases;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.booking.availability.logic.models.builders.AvailabilityModelBuilder;
import com.quanorex.booking.availability.logic.models.builders.UserSelectedAvailabilityBuilder;
import com.quanorex.booking.availability.logic.utils.SliceComparator;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.booking.search.logic.utils.RecentSearchBuilder;
import com.quanorex.core.services.avm.requests.builders.GetAvailabilityRequestBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeAvailabilityDatesUseCase_Factory
    implements Factory<ChangeAvailabilityDatesUseCase> {
  /**
   * One Provider per constructor parameter of the use case; none of them is read until get runs.
   */
  private final Provider<BookingState> bookingStateProvider;

  private final Provider<SliceComparator> sliceComparatorProvider;

  private final Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider;

  private final Provider<RecentSearchBuilder> recentSearchBuilderProvider;

  private final Provider<UserSelectedAvailabilityBuilder> userSelectedAvailabilityBuilderProvider;

  private final Provider<AvailabilityModelBuilder> availabilityModelBuilderProvider;

  private final Provider<BookingManager> bookingManagerProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency yet.
   */
  public ChangeAvailabilityDatesUseCase_Factory(
      Provider<BookingState> bookingStateProvider,
      Provider<SliceComparator> sliceComparatorProvider,
      Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider,
      Provider<RecentSearchBuilder> recentSearchBuilderProvider,
      Provider<UserSelectedAvailabilityBuilder> userSelectedAvailabilityBuilderProvider,
      Provider<AvailabilityModelBuilder> availabilityModelBuilderProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    this.bookingStateProvider = bookingStateProvider;
    this.sliceComparatorProvider = sliceComparatorProvider;
    this.getAvailabilityRequestBuilderProvider = getAvailabilityRequestBuilderProvider;
    this.recentSearchBuilderProvider = recentSearchBuilderProvider;
    this.userSelectedAvailabilityBuilderProvider = userSelectedAvailabilityBuilderProvider;
    this.availabilityModelBuilderProvider = availabilityModelBuilderProvider;
    this.bookingManagerProvider = bookingManagerProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
  }

  /**
   * Calls each provider once per invocation and passes the values in constructor order. Whether
   * two use cases share a dependency such as BookingState depends on what that provider returns,
   * not on this factory.
   */
  @Override
  public ChangeAvailabilityDatesUseCase get() {
    return newInstance(
        bookingStateProvider.get(),
        sliceComparatorProvider.get(),
        getAvailabilityRequestBuilderProvider.get(),
        recentSearchBuilderProvider.get(),
        userSelectedAvailabilityBuilderProvider.get(),
        availabilityModelBuilderProvider.get(),
        bookingManagerProvider.get(),
        localizationUtilsProvider.get());
  }

  /**
   * Same as calling the constructor; it does nothing beyond storing the providers.
   */
  public static ChangeAvailabilityDatesUseCase_Factory create(
      Provider<BookingState> bookingStateProvider,
      Provider<SliceComparator> sliceComparatorProvider,
      Provider<GetAvailabilityRequestBuilder> getAvailabilityRequestBuilderProvider,
      Provider<RecentSearchBuilder> recentSearchBuilderProvider,
      Provider<UserSelectedAvailabilityBuilder> userSelectedAvailabilityBuilderProvider,
      Provider<AvailabilityModelBuilder> availabilityModelBuilderProvider,
      Provider<BookingManager> bookingManagerProvider,
      Provider<LocalizationUtils> localizationUtilsProvider) {
    return new ChangeAvailabilityDatesUseCase_Factory(
        bookingStateProvider,
        sliceComparatorProvider,
        getAvailabilityRequestBuilderProvider,
        recentSearchBuilderProvider,
        userSelectedAvailabilityBuilderProvider,
        availabilityModelBuilderProvider,
        bookingManagerProvider,
        localizationUtilsProvider);
  }

  /**
   * Builds the use case directly from values already at hand; get routes through here after
   * resolving its providers, so both paths construct the object the same way.
   */
  public static ChangeAvailabilityDatesUseCase newInstance(
      BookingState bookingState,
      SliceComparator sliceComparator,
      GetAvailabilityRequestBuilder getAvailabilityRequestBuilder,
      RecentSearchBuilder recentSearchBuilder,
      UserSelectedAvailabilityBuilder userSelectedAvailabilityBuilder,
      AvailabilityModelBuilder availabilityModelBuilder,
      BookingManager bookingManager,
      LocalizationUtils localizationUtils) {
    return new ChangeAvailabilityDatesUseCase(
        bookingState,
        sliceComparator,
        getAvailabilityRequestBuilder,
        recentSearchBuilder,
        userSelectedAvailabilityBuilder,
        availabilityModelBuilder,
        bookingManager,
        localizationUtils);
  }
}
