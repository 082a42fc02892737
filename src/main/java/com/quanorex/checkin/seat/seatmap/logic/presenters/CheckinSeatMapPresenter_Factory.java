/*
 * Dagger factory that produces CheckinSeatMapPresenter instances from nine providers, led by the
 * CheckinState provider. The constructor and create only keep the providers; get pulls one value
 * from each, in declaration order, and hands them to newInstance, which invokes the presenter
 * constructor. Every get therefore yields a new presenter built from whatever the bindings supply
 * at that moment. Unlike the booking and trips factories, the AncillariesManager comes seventh
 * here, after the analytics manager, matching this presenter's own constructor.
 */
package com.quanorex.checkin.seat.seatmap.logic.presenters;

import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.checkin.models.seatMap.SeatMapPricer;
import com.quanorex.checkin.models.seatMap.SeatSelectionHelper;
import com.quanorex.checkin.seat.seatmap.logic.state.SeatMapPresenterStateBuilder;
import com.quanorex.checkin.seat.seatmap.logic.viewModels.factories.SeatMapViewModelFactory;
import com.quanorex.common.ancillaries.net.AncillariesManager;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckinSeatMapPresenter_Factory implements Factory<CheckinSeatMapPresenter> {
    /**
     * Supplies the check-in state placed first in the presenter's constructor, in the slot where
     * the other seat-map factories take their own state type.
     */
    private final Provider<CheckinState> checkinStateProvider;

    private final Provider<SeatMapPresenterStateBuilder> seatMapPresenterStateBuilderProvider;

    private final Provider<SeatMapViewModelFactory> seatMapViewModelFactoryProvider;

    private final Provider<PutAncillariesRequestBuilder> putAncillariesRequestBuilderProvider;

    private final Provider<SeatSelectionHelper> seatSelectionHelperProvider;

    private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

    /**
     * Declared after the analytics provider, so the field, constructor, get and newInstance all
     * follow the same seventh-position order.
     */
    private final Provider<AncillariesManager> ancillariesManagerProvider;

    private final Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider;

    private final Provider<SeatMapPricer> pricerProvider;

    /**
     * Stores the providers without calling them, so any work the bindings do is postponed until
     * get.
     */
    public CheckinSeatMapPresenter_Factory(Provider<CheckinState> checkinStateProvider,
            Provider<SeatMapPresenterStateBuilder> seatMapPresenterStateBuilderProvider,
            Provider<SeatMapViewModelFactory> seatMapViewModelFactoryProvider,
            Provider<PutAncillariesRequestBuilder> putAncillariesRequestBuilderProvider,
            Provider<SeatSelectionHelper> seatSelectionHelperProvider,
            Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
            Provider<AncillariesManager> ancillariesManagerProvider,
            Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
            Provider<SeatMapPricer> pricerProvider) {
        this.checkinStateProvider = checkinStateProvider;
        this.seatMapPresenterStateBuilderProvider = seatMapPresenterStateBuilderProvider;
        this.seatMapViewModelFactoryProvider = seatMapViewModelFactoryProvider;
        this.putAncillariesRequestBuilderProvider = putAncillariesRequestBuilderProvider;
        this.seatSelectionHelperProvider = seatSelectionHelperProvider;
        this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
        this.ancillariesManagerProvider = ancillariesManagerProvider;
        this.addAncillaryUseCaseProvider = addAncillaryUseCaseProvider;
        this.pricerProvider = pricerProvider;
    }

    @Override
    public CheckinSeatMapPresenter get() {
        // Values are fetched left to right in the order newInstance expects; each parameter has
        // its own type, so a reordering here would fail to compile rather than send a dependency
        // to the wrong slot.
        return newInstance(checkinStateProvider.get(), seatMapPresenterStateBuilderProvider.get(), seatMapViewModelFactoryProvider.get(), putAncillariesRequestBuilderProvider.get(), seatSelectionHelperProvider.get(), iBAnalyticsManagerProvider.get(), ancillariesManagerProvider.get(), addAncillaryUseCaseProvider.get(), pricerProvider.get());
    }

    /**
     * Static way to obtain this factory; each call builds a new one around the given providers
     * rather than sharing an instance.
     */
    public static CheckinSeatMapPresenter_Factory create(
            Provider<CheckinState> checkinStateProvider,
            Provider<SeatMapPresenterStateBuilder> seatMapPresenterStateBuilderProvider,
            Provider<SeatMapViewModelFactory> seatMapViewModelFactoryProvider,
            Provider<PutAncillariesRequestBuilder> putAncillariesRequestBuilderProvider,
            Provider<SeatSelectionHelper> seatSelectionHelperProvider,
            Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
            Provider<AncillariesManager> ancillariesManagerProvider,
            Provider<AddAncillaryUseCase> addAncillaryUseCaseProvider,
            Provider<SeatMapPricer> pricerProvider) {
        return new CheckinSeatMapPresenter_Factory(checkinStateProvider, seatMapPresenterStateBuilderProvider, seatMapViewModelFactoryProvider, putAncillariesRequestBuilderProvider, seatSelectionHelperProvider, iBAnalyticsManagerProvider, ancillariesManagerProvider, addAncillaryUseCaseProvider, pricerProvider);
    }

    /**
     * Lets a caller that already holds all nine dependencies build the presenter without
     * providers; get goes through here as well.
     */
    public static CheckinSeatMapPresenter newInstance(CheckinState checkinState,
            SeatMapPresenterStateBuilder seatMapPresenterStateBuilder,
            SeatMapViewModelFactory seatMapViewModelFactory,
            PutAncillariesRequestBuilder putAncillariesRequestBuilder,
            SeatSelectionHelper seatSelectionHelper, IBAnalyticsManager iBAnalyticsManager,
            AncillariesManager ancillariesManager, AddAncillaryUseCase addAncillaryUseCase,
            SeatMapPricer pricer) {
        // Must list the arguments exactly as the CheckinSeatMapPresenter constructor declares
        // them.
        return new CheckinSeatMapPresenter(checkinState, seatMapPresenterStateBuilder, seatMapViewModelFactory, putAncillariesRequestBuilder, seatSelectionHelper, iBAnalyticsManager, ancillariesManager, addAncillaryUseCase, pricer);
    }
}
