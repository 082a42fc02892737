/*
 * Dagger module that binds each domain repository interface to its data-layer implementation, so
 * the domain layer depends only on the interfaces while Dagger supplies the concrete classes. The
 * parameter type is what Dagger constructs, and the return type is the key consumers inject;
 * method and parameter names play no part. As with the data-source bindings, these add no scope,
 * and a missing or duplicated binding for any injected interface fails at compile time.
 */
package com.quanorex.android.data.di

import com.quanorex.android.data.core.repository.AuthRepositoryImpl
import com.quanorex.android.data.core.utils.locale.LocaleInfoDataSource
import com.quanorex.android.data.repository.DataRepositoryImpl
import com.quanorex.android.data.repository.GoogleGeoLocationRepository
import com.quanorex.android.data.repository.analytics.AnalyticsRepositoryImpl
import com.quanorex.android.data.repository.availability.AvailabilityRepositoryImpl
import com.quanorex.android.data.repository.baggageTracking.BaggageTrackingRepositoryImpl
import com.quanorex.android.data.repository.calendar.CalendarRepositoryImpl
import com.quanorex.android.data.repository.customer.CustomerRepositoryImpl
import com.quanorex.android.data.repository.customer.HomeRepositoryImpl
import com.quanorex.android.data.repository.customer.IberiaPassRepositoryImpl
import com.quanorex.android.data.repository.endpoint.EndpointRepositoryImpl
import com.quanorex.android.data.repository.file.IberiaFileRepository
import com.quanorex.android.data.repository.launch.LaunchRepositoryImpl
import com.quanorex.android.data.repository.location.LocationRepositoryImpl
import com.quanorex.android.data.repository.notification.NotificationRepositoryImpl
import com.quanorex.android.data.repository.order.OrderRepositoryImpl
import com.quanorex.android.data.repository.points.PointsRepositoryImpl
import com.quanorex.android.data.repository.preferences.PreferencesRepositoryImpl
import com.quanorex.android.data.repository.seat.SeatMapRepositoryImpl
import com.quanorex.android.data.repository.security.SecurityRepositoryImpl
import com.quanorex.android.data.repository.survey.SurveyRepositoryImpl
import com.quanorex.android.domain.common.repository.analytics.AnalyticsRepository
import com.quanorex.android.domain.common.repository.availability.AvailabilityRepository
import com.quanorex.android.domain.common.repository.baggageTracking.BaggageTrackingRepository
import com.quanorex.android.domain.common.repository.calendar.CalendarRepository
import com.quanorex.android.domain.common.repository.customer.CustomerRepository
import com.quanorex.android.domain.common.repository.customer.HomeRepository
import com.quanorex.android.domain.common.repository.customer.IberiaPassRepository
import com.quanorex.android.domain.common.repository.data.DataRepository
import com.quanorex.android.domain.common.repository.endpoints.EndpointsRepository
import com.quanorex.android.domain.common.repository.file.FileRepository
import com.quanorex.android.domain.common.repository.geolocation.GeoLocationRepository
import com.quanorex.android.domain.common.repository.launch.LaunchRepository
import com.quanorex.android.domain.common.repository.locale.LocaleInfo
import com.quanorex.android.domain.common.repository.location.LocationRepository
import com.quanorex.android.domain.common.repository.login.AuthRepository
import com.quanorex.android.domain.common.repository.notification.NotificationRepository
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.common.repository.points.PointsRepository
import com.quanorex.android.domain.common.repository.preferences.PreferencesRepository
import com.quanorex.android.domain.common.repository.seat.SeatMapRepository
import com.quanorex.android.domain.common.repository.security.SecurityRepository
import com.quanorex.android.domain.common.repository.survey.SurveyRepository
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {

    @Binds
    abstract fun bindPreferencesRepository(repository: PreferencesRepositoryImpl): PreferencesRepository

    /**
     * This implementation does not follow the Impl naming; FileRepository consumers get
     * IberiaFileRepository.
     */
    @Binds
    abstract fun bindFileRepository(repository: IberiaFileRepository): FileRepository

    @Binds
    abstract fun bindSeatMapRepository(repository: SeatMapRepositoryImpl): SeatMapRepository

    @Binds
    abstract fun bindEndpointsRepository(repository: EndpointRepositoryImpl): EndpointsRepository

    @Binds
    abstract fun bindPointsRepository(repository: PointsRepositoryImpl): PointsRepository

    /**
     * AuthRepositoryImpl lives in data.core.repository, unlike the implementations imported from
     * data.repository.
     */
    @Binds
    abstract fun bindAuthRepository(repository: AuthRepositoryImpl): AuthRepository

    /**
     * Geolocation goes through GoogleGeoLocationRepository; another provider would need only a
     * different parameter type here.
     */
    @Binds
    abstract fun bindGeoLocationRepository(repository: GoogleGeoLocationRepository): GeoLocationRepository

    /**
     * The internal bindings, here and for customer, Iberia pass and calendar, limit Kotlin
     * visibility only; the bindings are still in the graph.
     */
    @Binds
    internal abstract fun bindLocationRepository(repository: LocationRepositoryImpl): LocationRepository

    @Binds
    internal abstract fun bindCustomerRepository(repository: CustomerRepositoryImpl): CustomerRepository

    @Binds
    abstract fun bindOrderRepository(repository: OrderRepositoryImpl): OrderRepository

    @Binds
    abstract fun bindHomeRepository(repository: HomeRepositoryImpl): HomeRepository

    @Binds
    internal abstract fun bindIberiaPassRepository(repository: IberiaPassRepositoryImpl): IberiaPassRepository

    @Binds
    abstract fun bindLaunchRepository(repository: LaunchRepositoryImpl): LaunchRepository

    @Binds
    abstract fun bindNotificationRepository(repository: NotificationRepositoryImpl): NotificationRepository

    @Binds
    internal abstract fun bindCalendarRepository(repository: CalendarRepositoryImpl): CalendarRepository

    @Binds
    abstract fun bindAvailabilityRepository(repository: AvailabilityRepositoryImpl): AvailabilityRepository

    /**
     * DataRepositoryImpl comes from the data.repository package root, not a feature subpackage.
     */
    @Binds
    abstract fun bindDataRepository(repository: DataRepositoryImpl): DataRepository

    /**
     * Security is bound at both layers; its data-source binding sits in DataSourcesModule.
     */
    @Binds
    abstract fun bindSecurityRepository(repository: SecurityRepositoryImpl): SecurityRepository

    @Binds
    abstract fun bindSurveyRepository(repository: SurveyRepositoryImpl): SurveyRepository

    /**
     * Baggage tracking is likewise bound at both layers: this repository here, and
     * BaggageTrackingRemoteDataSource in DataSourcesModule.
     */
    @Binds
    abstract fun bindBaggageTrackingRepository(repository: BaggageTrackingRepositoryImpl): BaggageTrackingRepository

    /**
     * Binds LocaleInfoDataSource, a data-source class rather than a repository, as LocaleInfo;
     * anything injecting LocaleInfo receives it.
     */
    @Binds
    abstract fun bindUserRepository(localeInfo: LocaleInfoDataSource): LocaleInfo

    /**
     * Calls made through the domain AnalyticsRepository interface land in AnalyticsRepositoryImpl.
     */
    @Binds
    abstract fun bindAnalyticsRepository(analyticsRepository: AnalyticsRepositoryImpl): AnalyticsRepository
}
