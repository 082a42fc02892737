/*
 * Dagger factory that builds a BookingSeatMapPresenter from nine providers, the first supplying
 * the SuitableForAncillariesState the presenter starts from. Creation is lazy: the constructor and
 * create only store the providers, and each call to get asks every provider for a value at that
 * moment, then passes the nine values to newInstance in a fixed order. newInstance in turn calls
 * the presenter constructor, so injected and hand-built presenters go through the same path. The
 * stored providers are the only state kept between calls.
 */
package com.quanorex.checkin.seat.seatmap.logic.presenters;

import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.checkin.models.seatMap.SeatMapPricer;
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper;
import com.quanorex.checkin.seat.seatmap.logic.state.SeatMapPresenterStateBuilder;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapViewModelFactory;
import com.quanorex.common.ancillaries.SuitableForAncillariesState;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingSeatMapPresenter_Factory implements Factory<BookingSeatMapPresenter> {
    /**
     * Source of the ancillary-eligibility state; this is the one slot where the check-in and trips
     * factories take a different type, CheckinState or TripsState.
     */
    private final Provider<SuitableForAncillariesState> hasAncillariesStateProvider;

    private final Provider<SeatMapPresenterStateBuilder> seatMapPresenterStateBuilderProvider;

    private final Provider<SeatMapViewModelFactory> seatMapViewModelFactoryProvider;

    private final Provider<AncillariesManager> ancillariesManagerProvider;

    private final Provider<PutAncillariesRequestBuilder> putAncillariesRequestBuilderProvider;

    private final Provider<SeatSelectionHelper> seatSelectionHelperProvider;

    private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

    private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

    private final Provider<SeatMapPricer> pricerProvider;

    /**
     * Each provider is kept as given and none is called here, so any work a binding does happens
     * only when get runs.
     */
    public BookingSeatMapPresenter_Factory(
            Provider<SuitableForAncillariesState> hasAncillariesStateProvider,
            Provider<SeatMapPresenterStateBuilder> seatMapPresenterStateBuilderProvider,
            Provider<SeatMapViewModelFactory> seatMapViewModelFactoryProvider,
            Provider<AncillariesManager> ancillariesManagerProvider,
            Provider<PutAncillariesRequestBuilder> putAncillariesRequestBuilderProvider,
            Provider<SeatSelectionHelper> seatSelectionHelperProvider,
            Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
            Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
            Provider<SeatMapPricer> pricerProvider) {
        this.hasAncillariesStateProvider = hasAncillariesStateProvider;
        this.seatMapPresenterStateBuilderProvider = seatMapPresenterStateBuilderProvider;
        this.seatMapViewModelFactoryProvider = seatMapViewModelFactoryProvider;
        this.ancillariesManagerProvider = ancillariesManagerProvider;
        this.putAncillariesRequestBuilderProvider = putAncillariesRequestBuilderProvider;
        this.seatSelectionHelperProvider = seatSelectionHelperProvider;
        this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
        this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
        this.pricerProvider = pricerProvider;
    }

    @Override
    public BookingSeatMapPresenter get() {
        // The nine provider calls run left to right in this order, and each get returns a new
        // presenter; because every parameter type is distinct, passing the values out of order
        // would not compile.
        return newInstance(hasAncillariesStateProvider.get(), seatMapPresenterStateBuilderProvider.get(), seatMapViewModelFactoryProvider.get(), ancillariesManagerProvider.get(), putAncillariesRequestBuilderProvider.get(), seatSelectionHelperProvider.get(), iBAnalyticsManagerProvider.get(), addAncillaryUseCaseProvider.get(), pricerProvider.get());
    }

    /**
     * Returns a new factory on every call, unlike PutSecurityRequestBuilder_Factory, whose create
     * reuses one held instance; the providers must be given in the same order as the constructor.
     */
    public static BookingSeatMapPresenter_Factory create(
            Provider<SuitableForAncillariesState> hasAncillariesStateProvider,
            Provider<SeatMapPresenterStateBuilder> seatMapPresenterStateBuilderProvider,
            Provider<SeatMapViewModelFactory> seatMapViewModelFactoryProvider,
            Provider<AncillariesManager> ancillariesManagerProvider,
            Provider<PutAncillariesRequestBuilder> putAncillariesRequestBuilderProvider,
            Provider<SeatSelectionHelper> seatSelectionHelperProvider,
            Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
            Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
            Provider<SeatMapPricer> pricerProvider) {
        return new BookingSeatMapPresenter_Factory(hasAncillariesStateProvider, seatMapPresenterStateBuilderProvider, seatMapViewModelFactoryProvider, ancillariesManagerProvider, putAncillariesRequestBuilderProvider, seatSelectionHelperProvider, iBAnalyticsManagerProvider, addAncillaryUseCaseProvider, pricerProvider);
    }

    /**
     * Constructs the presenter from values that are already resolved, without any provider, so a
     * caller that already holds all nine dependencies can build one directly.
     */
    public static BookingSeatMapPresenter newInstance(SuitableForAncillariesState hasAncillariesState,
            SeatMapPresenterStateBuilder seatMapPresenterStateBuilder,
            SeatMapViewModelFactory seatMapViewModelFactory, AncillariesManager ancillariesManager,
            PutAncillariesRequestBuilder putAncillariesRequestBuilder,
            SeatSelectionHelper seatSelectionHelper, IBAnalyticsManager iBAnalyticsManager,
            AddAncillaryUseCase addAncillaryUseCase, SeatMapPricer pricer) {
        // The argument order mirrors the presenter constructor; keep both in step whenever the
        // constructor's parameters change.
        return new BookingSeatMapPresenter(hasAncillariesState, seatMapPresenterStateBuilder, seatMapViewModelFactory, ancillariesManager, putAncillariesRequestBuilder, seatSelectionHelper, iBAnalyticsManager, addAncillaryUseCase, pricer);
    }
}
