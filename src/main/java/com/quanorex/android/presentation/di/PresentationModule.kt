/*
 * Tells Dagger how to build domain use cases, each constructed around exactly one repository that
 * Dagger resolves by type from the graph. No provider here carries a scope annotation, so each
 * injection point gets a new use case object. That object wraps whatever repository instance the
 * corresponding binding yields.
 */
package com.quanorex.android.presentation.di

import com.quanorex.android.domain.common.repository.availability.FlightAvailabilityRepository
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.common.repository.points.PointsRepository
import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.common.useCases.availability.GetPassengerFreeInformationUseCase
import com.quanorex.android.domain.common.useCases.order.DeleteSavedOrderUseCase
import com.quanorex.android.domain.common.useCases.points.GetPointsInfoForFlightUseCase
import com.quanorex.android.domain.common.useCases.points.GetPointsSummaryUseCase
import com.quanorex.android.domain.common.useCases.preferences.GetCurrencyPreferenceUseCase
import com.quanorex.android.domain.common.useCases.user.CheckUserIsLoggedUseCase
import dagger.Module
import dagger.Provides

/**
 * Provide dependencies for Domain use cases
 */
@Module
internal class PresentationModule {

    @Provides
    fun provideCheckUserIsLoggedUseCase(repository: UserRepository): CheckUserIsLoggedUseCase {
        return CheckUserIsLoggedUseCase(repository)
    }

    @Provides
    fun provideDeleteSavedOrderUseCase(repository: OrderRepository): DeleteSavedOrderUseCase {
        return DeleteSavedOrderUseCase(repository)
    }

    /**
     * Dagger fails at compile time if the component offers no binding for
     * FlightAvailabilityRepository, so this provider can only be used where one exists.
     */
    @Provides
    fun provideGetPassengerFreeInformationUseCase(repository: FlightAvailabilityRepository): GetPassengerFreeInformationUseCase {
        return GetPassengerFreeInformationUseCase(repository)
    }

    @Provides
    fun providesGetCurrencyPreferenceUseCase(
        preferencesRepository: PreferencesRepository
    ): GetCurrencyPreferenceUseCase {
        return GetCurrencyPreferenceUseCase(preferencesRepository)
    }

    /**
     * Both points use cases below are built from the same PointsRepository binding. If that
     * binding is scoped, they share one repository instance; otherwise each gets its own.
     */
    @Provides
    fun providesGetPointsInfoForFlightUseCase(
        repository : PointsRepository
    ): GetPointsInfoForFlightUseCase {
        return GetPointsInfoForFlightUseCase(repository)
    }

    @Provides
    fun providesGetPointsSummaryUseCase(
        repository : PointsRepository
    ): GetPointsSummaryUseCase {
        return GetPointsSummaryUseCase(repository)
    }

}
