/*
 * Supplies a BaggagePresenter by passing seven resolved dependencies into
 * BookingModule.providesBaggagePresenter. The factory keeps the module and one Provider per
 * dependency from construction. get resolves each Provider in parameter order and passes the
 * values to the static proxy, which calls the module and throws on a null result. The
 * request-builder Provider is typed PutAncillariesRequestBuilder, although its field is named
 * putBaggageNewRequestBuilderProvider.
 */
package com.quanorex.core.di.modules;

import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.common.ancillaries.baggage.logic.builders.BaggageViewModelBuilder;
import com.quanorex.common.ancillaries.baggage.logic.presenters.BaggagePresenter;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.analytics.IBAnalyticsManagerHelper;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory, a javax.inject.Provider subtype, so it can stand wherever a
 * Provider<BaggagePresenter> is required.
 */
public final class BookingModule_ProvidesBaggagePresenterFactory
    implements Factory<BaggagePresenter> {
  private final BookingModule module;

  private final Provider<BookingState> stateProvider;

  private final Provider<BaggageViewModelBuilder> baggageViewModelBuilderProvider;

  /**
   * Source of the PutAncillariesRequestBuilder, which is passed to the module third, after the
   * state and the view-model builder.
   */
  private final Provider<PutAncillariesRequestBuilder> putBaggageNewRequestBuilderProvider;

  private final Provider<AncillariesManager> ancillariesManagerProvider;

  private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

  private final Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider;

  private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

  public BookingModule_ProvidesBaggagePresenterFactory(
      BookingModule module,
      Provider<BookingState> stateProvider,
      Provider<BaggageViewModelBuilder> baggageViewModelBuilderProvider,
      Provider<PutAncillariesRequestBuilder> putBaggageNewRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    // Only references are stored and no Provider is called during construction, so building the
    // factory does not trigger any dependency resolution.
    this.module = module;
    this.stateProvider = stateProvider;
    this.baggageViewModelBuilderProvider = baggageViewModelBuilderProvider;
    this.putBaggageNewRequestBuilderProvider = putBaggageNewRequestBuilderProvider;
    this.ancillariesManagerProvider = ancillariesManagerProvider;
    this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
    this.iBAnalyticsManagerHelperProvider = iBAnalyticsManagerHelperProvider;
    this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
  }

  @Override
  public BaggagePresenter get() {
    // Arguments are evaluated left to right, so an exception from any Provider stops the remaining
    // ones from being queried and no presenter is created.
    return providesBaggagePresenter(
        module,
        stateProvider.get(),
        baggageViewModelBuilderProvider.get(),
        putBaggageNewRequestBuilderProvider.get(),
        ancillariesManagerProvider.get(),
        iBAnalyticsManagerProvider.get(),
        iBAnalyticsManagerHelperProvider.get(),
        addAncillaryUseCaseProvider.get());
  }

  public static BookingModule_ProvidesBaggagePresenterFactory create(
      BookingModule module,
      Provider<BookingState> stateProvider,
      Provider<BaggageViewModelBuilder> baggageViewModelBuilderProvider,
      Provider<PutAncillariesRequestBuilder> putBaggageNewRequestBuilderProvider,
      Provider<AncillariesManager> ancillariesManagerProvider,
      Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
      Provider<IBAnalyticsManagerHelper> iBAnalyticsManagerHelperProvider,
      Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider) {
    // Same wiring as the constructor, offered as a static method so callers need not name the
    // constructor.
    return new BookingModule_ProvidesBaggagePresenterFactory(
        module,
        stateProvider,
        baggageViewModelBuilderProvider,
        putBaggageNewRequestBuilderProvider,
        ancillariesManagerProvider,
        iBAnalyticsManagerProvider,
        iBAnalyticsManagerHelperProvider,
        addAncillaryUseCaseProvider);
  }

  /** Proxies {@link BookingModule#providesBaggagePresenter}. */
  public static BaggagePresenter providesBaggagePresenter(
      BookingModule instance,
      BookingState state,
      BaggageViewModelBuilder baggageViewModelBuilder,
      PutAncillariesRequestBuilder putBaggageNewRequestBuilder,
      AncillariesManager ancillariesManager,
      IBAnalyticsManager iBAnalyticsManager,
      IBAnalyticsManagerHelper iBAnalyticsManagerHelper,
      AddAncillaryUseCase addAncillaryUseCase) {
    // Returns the module's presenter unchanged when it is non-null; a null return throws a
    // NullPointerException instead of reaching the caller of get.
    return Preconditions.checkNotNullFromProvides(
        instance.providesBaggagePresenter(
            state,
            baggageViewModelBuilder,
            putBaggageNewRequestBuilder,
            ancillariesManager,
            iBAnalyticsManager,
            iBAnalyticsManagerHelper,
            addAncillaryUseCase));
  }
}
