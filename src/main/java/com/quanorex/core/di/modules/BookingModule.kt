/*
 * Wires the booking flow into Dagger: shared interfaces used by the summary, price breakdown,
 * seat, ancillary and payment screens are pointed at booking-specific implementations, and several
 * presenters are built by hand from their dependencies. BookingState answers for both the
 * ancillaries state and the payment state, and BookingManager answers for the payment manager and
 * the check-in-and-seat manager, so those screens work against booking data. No method here has a
 * scope annotation, so Dagger calls each one again for every injection; whether objects are shared
 * depends on how the injected types themselves are scoped.
 */
package com.quanorex.core.di.modules

import com.quanorex.android.common.remoteconfig.RemoteConfiguration
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.domain.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.android.domain.useCases.ancillary.DeleteAncillaryUseCase
import com.quanorex.android.domain.common.useCases.points.GetPointsSummaryUseCase
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.booking.common.net.BookingManager
import com.quanorex.booking.covid.logic.Covid19InfoPresenter
import com.quanorex.booking.summary.logic.BaseSummaryPresenter
import com.quanorex.booking.summary.logic.BookingSummaryPresenter
import com.quanorex.checkin.net.CheckinManager
import com.quanorex.checkin.seat.seatmap.logic.presenters.BookingSeatMapPresenter
import com.quanorex.checkin.seat.seatmap.logic.presenters.SeatMapBasePresenter
import com.quanorex.checkin.seat.selector.logic.presenters.BaseSeatSelectorPresenter
import com.quanorex.checkin.seat.selector.logic.presenters.BookingSeatSelectorPresenter
import com.quanorex.common.ancillaries.CheckinAndSeatManager
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.ancillaryList.logic.AncillaryListPresenter
import com.quanorex.common.ancillaries.ancillaryList.logic.SummaryPointsInfoBuilder
import com.quanorex.common.ancillaries.ancillaryList.logic.viewModels.builders.AncillaryListViewModelBuilder
import com.quanorex.common.ancillaries.baggage.logic.builders.BaggageViewModelBuilder
import com.quanorex.common.ancillaries.baggage.logic.presenters.BaggagePresenter
import com.quanorex.common.ancillaries.flexibility.logic.BookingFlexibilitySelectionPresenter
import com.quanorex.common.ancillaries.flexibility.logic.FlexibilitySelectionPresenter
import com.quanorex.common.ancillaries.insurance.logic.BookingInsurancePresenter
import com.quanorex.common.ancillaries.insurance.logic.InsuranceHolderInfoPresenter
import com.quanorex.common.ancillaries.insurance.logic.InsuranceHolderValidator
import com.quanorex.common.ancillaries.insurance.logic.InsurancePresenter
import com.quanorex.common.ancillaries.insurance.logic.InsuranceValidator
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceHolderInfoViewModelBuilder
import com.quanorex.common.ancillaries.insurance.logic.viewmodel.InsuranceViewModelBuilder
import com.quanorex.common.ancillaries.net.AncillariesManager
import com.quanorex.common.ancillaries.priorityboarding.logic.builders.PriorityBoardingViewModelBuilder
import com.quanorex.common.ancillaries.priorityboarding.logic.presenter.PriorityBoardingPresenter
import com.quanorex.common.ancillaries.specialmeals.logic.builders.SpecialMealsViewModelBuilder
import com.quanorex.common.ancillaries.specialmeals.logic.presenter.SpecialMealPresenter
import com.quanorex.common.ancillaries.specialmeals.logic.presenter.SpecialMealsPickerPresenter
import com.quanorex.common.payment.common.logic.SuitableForPaymentManager
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.common.priceBreakdown.logic.BookingPriceBreakdownPresenter
import com.quanorex.common.priceBreakdown.logic.PriceBreakdownPresenter
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.analytics.IBAnalyticsManagerHelper
import com.quanorex.core.managers.UserManager
import com.quanorex.core.services.ass.requests.builders.PutAncillariesRequestBuilder
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.CurrencyUtils
import dagger.Module
import dagger.Provides

@Module
class BookingModule {
	
	/**
	 * Screens asking for the summary abstraction receive the booking version; the same pattern
	 * repeats below for price breakdown, seat selector and seat map.
	 */
	@Provides
	fun providesBookingSummary(bookingSummaryPresenter: BookingSummaryPresenter): BaseSummaryPresenter = bookingSummaryPresenter
	
	@Provides
	fun providesPriceBreakdown(bookingPriceBreakdownPresenter: BookingPriceBreakdownPresenter): PriceBreakdownPresenter =
		bookingPriceBreakdownPresenter
	
	/**
	 * Both state interfaces below resolve to BookingState, so ancillary and payment screens are
	 * given the same kind of state object.
	 */
	@Provides
	fun providesSuitableForAncillariesState(bookingState: BookingState): SuitableForAncillariesState = bookingState
	
	@Provides
	fun providesSuitableForPaymentState(bookingState: BookingState): SuitableForPaymentState = bookingState
	
	@Provides
	fun providesSuitableForPaymentManager(bookingManager: BookingManager): SuitableForPaymentManager = bookingManager
	
	/**
	 * Binds CheckinAndSeatManager, not AncillariesManager, to BookingManager; AncillariesManager
	 * is injected separately into the presenters below.
	 */
	@Provides
	fun providesAncillariesManager(bookingManager: BookingManager): CheckinAndSeatManager = bookingManager
	
	@Provides
	fun providesBookingSeatSelectorPresenter(bookingSeatSelectorPresenter: BookingSeatSelectorPresenter):
			BaseSeatSelectorPresenter = bookingSeatSelectorPresenter
	
	@Provides
	fun provideBookingSeatMapPresenter(bookingSeatMapPresenter: BookingSeatMapPresenter): SeatMapBasePresenter =
		bookingSeatMapPresenter
	
	/**
	 * Builds the list presenter by hand from thirteen dependencies; the arguments are positional,
	 * so their order must be kept in step with the AncillaryListPresenter constructor whenever
	 * either side changes. Both suitableForPaymentManager and bookingManager come from a
	 * BookingManager binding, the first through the provider above.
	 */
	@Provides
	fun providesAncillariesListPresenterAncillaryListPresenter(
		state: BookingState,
		ancillaryListViewModelBuilder: AncillaryListViewModelBuilder,
		ancillariesManager: AncillariesManager,
		userStorageService: UserStorageService,
		checkinManager: CheckinManager,
		localizationUtils: LocalizationUtils,
		suitableForPaymentManager: SuitableForPaymentManager,
		manager: IBAnalyticsManager,
		currencyUtils: CurrencyUtils,
		getPointsSummaryUseCase: GetPointsSummaryUseCase,
		summaryPointsInfoBuilder: SummaryPointsInfoBuilder,
		bookingManager: BookingManager,
		remoteConfiguration: RemoteConfiguration
	): AncillaryListPresenter = AncillaryListPresenter(
		state,
		ancillaryListViewModelBuilder,
		ancillariesManager,
		userStorageService,
		checkinManager,
		localizationUtils,
		suitableForPaymentManager,
		manager,
		currencyUtils,
		getPointsSummaryUseCase,
		summaryPointsInfoBuilder,
		bookingManager,
		remoteConfiguration
	)
	
	/**
	 * The PutAncillariesRequestBuilder parameter is named for baggage here, but it is the same
	 * injected type that the priority boarding and special meal presenters receive.
	 */
	@Provides
	fun providesBaggagePresenter(
		state: BookingState,
		baggageViewModelBuilder: BaggageViewModelBuilder,
		putBaggageNewRequestBuilder: PutAncillariesRequestBuilder,
		ancillariesManager: AncillariesManager,
		manager: IBAnalyticsManager,
		helper: IBAnalyticsManagerHelper,
		addAncillaryUseCase: AddAncillaryUseCase
	): BaggagePresenter =
		BaggagePresenter(
			state,
			baggageViewModelBuilder,
			putBaggageNewRequestBuilder,
			ancillariesManager,
			manager,
			helper,
			addAncillaryUseCase
		)
	
	@Provides
	@BookingQualifier
	fun providesFlexibilityPresenter(presenter: BookingFlexibilitySelectionPresenter):
			FlexibilitySelectionPresenter = presenter
	
	@Provides
	fun providesInsurancePresenter(presenter: BookingInsurancePresenter): InsurancePresenter = presenter
	
	/**
	 * Creates a new InsuranceHolderValidator around the same state on each call instead of
	 * injecting one, so the validator checks the BookingState this presenter was given.
	 */
	@Provides
	fun providesInsuranceHolderInfoPresenter(
		state: BookingState,
		insuranceHolderInfoViewModelBuilder: InsuranceHolderInfoViewModelBuilder,
		localizationUtils: LocalizationUtils,
	): InsuranceHolderInfoPresenter = InsuranceHolderInfoPresenter(
		state,
		insuranceHolderInfoViewModelBuilder,
		InsuranceHolderValidator(state),
		localizationUtils
	)
	
	/**
	 * Nine dependencies are passed through in declaration order. The request builder is named for
	 * special meals but is the PutAncillariesRequestBuilder binding. Both the delete and add use
	 * cases are supplied, while the baggage and special meal presenters get only the add use case.
	 */
	@Provides
	fun providePriorityBoardingPresenter(
		state: BookingState,
		priorityBoardingViewModelBuilder: PriorityBoardingViewModelBuilder,
		putSpecialMealsRequestBuilder: PutAncillariesRequestBuilder,
		ancillariesManager: AncillariesManager,
		manager: IBAnalyticsManager,
		helper: IBAnalyticsManagerHelper,
		localizationUtils: LocalizationUtils,
		deleteAncillaryUseCase: DeleteAncillaryUseCase,
		addAncillaryUseCase: AddAncillaryUseCase
	): PriorityBoardingPresenter = PriorityBoardingPresenter(
		state,
		priorityBoardingViewModelBuilder,
		putSpecialMealsRequestBuilder,
		ancillariesManager,
		manager,
		helper,
		localizationUtils,
		deleteAncillaryUseCase,
		addAncillaryUseCase
	)
	
	/**
	 * Same construction as the baggage presenter minus the analytics helper; the arguments are
	 * positional, so a reordering in SpecialMealPresenter needs a matching edit here.
	 */
	@Provides
	fun provideSpecialMealPresenter(
		state: BookingState,
		specialMealsViewModelBuilder: SpecialMealsViewModelBuilder,
		putSpecialMealsRequestBuilder: PutAncillariesRequestBuilder,
		ancillariesManager: AncillariesManager,
		manager: IBAnalyticsManager,
		addAncillaryUseCase: AddAncillaryUseCase
	): SpecialMealPresenter = SpecialMealPresenter(
		state,
		specialMealsViewModelBuilder,
		putSpecialMealsRequestBuilder,
		ancillariesManager,
		manager,
		addAncillaryUseCase
	)
	
	/**
	 * Unlike the other hand-built presenters, this one takes UserManager and gets no ancillaries
	 * manager or request builder.
	 */
	@Provides
	fun provideSpecialMealsPickerPresenter(
		state: BookingState,
		userManager: UserManager,
		localizationUtils: LocalizationUtils,
		manager: IBAnalyticsManager
	): SpecialMealsPickerPresenter = SpecialMealsPickerPresenter(
		state,
		userManager,
		localizationUtils,
		manager
	)
	
	/**
	 * The view model builder is constructed around BookingState here, so insurance view models are
	 * built from the booking state binding.
	 */
	@Provides
	fun provideInsuranceViewModelBuilder(
		localizationUtils: LocalizationUtils,
		currencyUtils: CurrencyUtils,
		state: BookingState
	): InsuranceViewModelBuilder = InsuranceViewModelBuilder(localizationUtils, currencyUtils, state)
	
	/**
	 * The return type is inferred as InsuranceValidator; a new validator is created around the
	 * supplied state for each injection.
	 */
	@Provides
	fun provideInsuranceValidator(
		state: BookingState
	) = InsuranceValidator(state)
	
	@Provides
	fun provideCovid19InfoPresenter(covid19InfoPresenter: Covid19InfoPresenter) = covid19InfoPresenter
	
}
