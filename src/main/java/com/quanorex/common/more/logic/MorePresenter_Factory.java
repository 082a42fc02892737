/*
 * Builds a MorePresenter from eight dependencies held as providers. The providers are stored at
 * construction, and each get call resolves all of them and passes the results to newInstance.
 * newInstance calls the MorePresenter constructor in a fixed argument order. create and the public
 * constructor are interchangeable ways to get a factory. newInstance lets a caller build a
 * presenter from objects it already holds, without providers. Adding or removing a presenter
 * dependency means changing the fields, both constructors, create, get and newInstance together.
 */
package com.quanorex.common.more.logic;

import com.quanorex.android.common.utils.LocalizationUtils;
import com.quanorex.android.domain.useCases.preferences.GetCurrencyPreferenceUseCase;
import com.quanorex.common.more.logic.viewModels.builders.MoreViewModelBuilder;
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager;
import com.quanorex.core.analytics.DMPEventLogger;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.trips.common.net.TripsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MorePresenter_Factory implements Factory<MorePresenter> {
	/**
	 * There is one provider per constructor argument of MorePresenter, kept in the same order as
	 * that constructor's parameters.
	 */
	private final Provider<MoreViewModelBuilder> moreViewModelBuilderProvider;

	private final Provider<DMPEventLogger> dmpEventLoggerProvider;

	private final Provider<IBAnalyticsManager> iBAnalyticsManagerProvider;

	private final Provider<LocalizationUtils> localizationUtilsProvider;

	private final Provider<TripsManager> tripsManagerProvider;

	private final Provider<DateUtils> dateUtilsProvider;

	private final Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider;

	private final Provider<GetCurrencyPreferenceUseCase> getCurrencyPreferenceUseCaseProvider;

	public MorePresenter_Factory(Provider<MoreViewModelBuilder> moreViewModelBuilderProvider,
			Provider<DMPEventLogger> dmpEventLoggerProvider,
			Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
			Provider<LocalizationUtils> localizationUtilsProvider,
			Provider<TripsManager> tripsManagerProvider, Provider<DateUtils> dateUtilsProvider,
			Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider,
			Provider<GetCurrencyPreferenceUseCase> getCurrencyPreferenceUseCaseProvider) {
		this.moreViewModelBuilderProvider = moreViewModelBuilderProvider;
		this.dmpEventLoggerProvider = dmpEventLoggerProvider;
		this.iBAnalyticsManagerProvider = iBAnalyticsManagerProvider;
		this.localizationUtilsProvider = localizationUtilsProvider;
		this.tripsManagerProvider = tripsManagerProvider;
		this.dateUtilsProvider = dateUtilsProvider;
		this.completeBookingSearchCacheManagerProvider = completeBookingSearchCacheManagerProvider;
		this.getCurrencyPreferenceUseCaseProvider = getCurrencyPreferenceUseCaseProvider;
	}

	/**
	 * Each call makes a new MorePresenter and asks all eight providers again, so two presenters
	 * share an object only if its provider returns the same one. A provider that fails makes the
	 * whole get fail before any presenter is built.
	 */
	@Override
	public MorePresenter get() {
		return newInstance(moreViewModelBuilderProvider.get(), dmpEventLoggerProvider.get(),
				iBAnalyticsManagerProvider.get(), localizationUtilsProvider.get(), tripsManagerProvider.get(),
				dateUtilsProvider.get(), completeBookingSearchCacheManagerProvider.get(), getCurrencyPreferenceUseCaseProvider.get());
	}

	/**
	 * Returns a new factory each time. The eight providers must be passed in the order of the
	 * constructor's parameters.
	 */
	public static MorePresenter_Factory create(Provider<MoreViewModelBuilder> moreViewModelBuilderProvider,
			Provider<DMPEventLogger> dmpEventLoggerProvider,
			Provider<IBAnalyticsManager> iBAnalyticsManagerProvider,
			Provider<LocalizationUtils> localizationUtilsProvider,
			Provider<TripsManager> tripsManagerProvider, Provider<DateUtils> dateUtilsProvider,
			Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider,
			Provider<GetCurrencyPreferenceUseCase> getCurrencyPreferenceUseCaseProvider) {
		return new MorePresenter_Factory(moreViewModelBuilderProvider, dmpEventLoggerProvider,
			iBAnalyticsManagerProvider, localizationUtilsProvider, tripsManagerProvider, dateUtilsProvider,
			completeBookingSearchCacheManagerProvider, getCurrencyPreferenceUseCaseProvider);
	}

	/**
	 * The arguments are forwarded unchanged and in order. Every parameter has a different type, so
	 * passing them in the wrong order would not compile. Note that the analytics manager parameter
	 * is named IBAnalyticsManager, the same as its type.
	 */
	public static MorePresenter newInstance(MoreViewModelBuilder moreViewModelBuilder,
			DMPEventLogger dmpEventLogger, IBAnalyticsManager IBAnalyticsManager,
			LocalizationUtils localizationUtils, TripsManager tripsManager, DateUtils dateUtils,
			CompleteBookingSearchCacheManager completeBookingSearchCacheManager, GetCurrencyPreferenceUseCase getCurrencyPreferenceUseCase) {
		return new MorePresenter(moreViewModelBuilder, dmpEventLogger, IBAnalyticsManager,
				localizationUtils, tripsManager, dateUtils, completeBookingSearchCacheManager, getCurrencyPreferenceUseCase);
	}
}
