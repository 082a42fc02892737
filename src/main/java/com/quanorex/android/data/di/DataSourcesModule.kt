/*
 * Dagger module that binds each data-source interface to its implementation, so consumers inject
 * the interface and Dagger builds the implementation. @Binds methods must be abstract, which is
 * why the module is an abstract class, and each implementation must itself be constructible by
 * Dagger. @Binds adds no scope, so whether one instance is shared depends on the implementation
 * class. A missing binding for an injected interface, or two bindings for the same one, fails at
 * compile time.
 */
package com.quanorex.android.data.di

import com.quanorex.android.data.core.datasource.cache.CacheDataSource
import com.quanorex.android.data.core.sharedPreferences.SharedPreferencesDataSource
import com.quanorex.android.data.core.sharedPreferences.SharedPreferencesDataSourceImpl
import com.quanorex.android.data.core.user.UserLocalDataSource
import com.quanorex.android.data.core.user.UserLocalDataSourceImpl
import com.quanorex.android.data.datasource.baggageTracking.BaggageTrackingRemoteDataSource
import com.quanorex.android.data.datasource.baggageTracking.BaggageTrackingRemoteDataSourceImpl
import com.quanorex.android.data.datasource.cache.DiskCacheDataSource
import com.quanorex.android.data.datasource.calendar.CalendarDataSource
import com.quanorex.android.data.datasource.calendar.CalendarDataSourceImpl
import com.quanorex.android.data.datasource.customer.HomeRemoteDataSource
import com.quanorex.android.data.datasource.customer.HomeRemoteDataSourceImpl
import com.quanorex.android.data.datasource.endpoints.EndpointRemoteDataSourceImpl
import com.quanorex.android.data.datasource.endpoints.EndpointsRemoteDataSource
import com.quanorex.android.data.datasource.location.LocationRemoteDataSource
import com.quanorex.android.data.datasource.location.LocationRemoteDataSourceImpl
import com.quanorex.android.data.datasource.order.OrderManagementRemoteDataSource
import com.quanorex.android.data.datasource.order.OrderManagementRemoteDataSourceImpl
import com.quanorex.android.data.datasource.points.PointsInfoDataSource
import com.quanorex.android.data.datasource.points.PointsInfoDataSourceImpl
import com.quanorex.android.data.datasource.seat.SeatMapRemoteDataSource
import com.quanorex.android.data.datasource.seat.SeatMapRemoteDataSourceImpl
import com.quanorex.android.data.datasource.security.SecurityRemoteDataSource
import com.quanorex.android.data.datasource.security.SecurityRemoteDataSourceImpl
import dagger.Binds
import dagger.Module

@Module
abstract class DataSourcesModule {

    @Binds
    abstract fun bindPointsInfoDataSource(dataSource: PointsInfoDataSourceImpl): PointsInfoDataSource

    @Binds
    abstract fun bindLocationRemoteDataSource(dataSourceImpl: LocationRemoteDataSourceImpl): LocationRemoteDataSource

    /**
     * Cache reads and writes go to the disk-backed implementation; swapping the cache only means
     * changing this parameter type.
     */
    @Binds
    abstract fun bindCacheDataSource(dataSourceImpl: DiskCacheDataSource): CacheDataSource

    @Binds
    abstract fun bindUserLocalDataSource(dataSourceImpl: UserLocalDataSourceImpl): UserLocalDataSource

    /**
     * Fully qualified because the imports take the data.core UserLocalDataSource types. This
     * datasource.user pair is a separate type, so both bindings coexist as distinct keys.
     */
    @Binds
    abstract fun bindOldUserLocalDataSource(dataSourceImpl: com.quanorex.android.data.datasource.user.UserLocalDataSourceImpl): com.quanorex.android.data.datasource.user.UserLocalDataSource

    /**
     * Same name clash as above: the datasource.sharedPreferences interface is a different key from
     * the imported data.core SharedPreferencesDataSource bound below.
     */
    @Binds
    abstract fun bindOldSharedPreferencesDataSource(dataSourceImpl: com.quanorex.android.data.datasource.sharedPreferences.SharedPreferencesDataSourceImpl): com.quanorex.android.data.datasource.sharedPreferences.SharedPreferencesDataSource

    @Binds
    abstract fun bindSeatMapRemoteDataSource(dataSourceImpl: SeatMapRemoteDataSourceImpl): SeatMapRemoteDataSource

    @Binds
    abstract fun bindSharedPreferencesDataSource(dataSourceImpl: SharedPreferencesDataSourceImpl): SharedPreferencesDataSource

    /**
     * The binding still works; internal only limits the method's Kotlin visibility.
     */
    @Binds
    internal abstract fun bindHomeRemoteDataSource(dataSourceImpl: HomeRemoteDataSourceImpl): HomeRemoteDataSource

    @Binds
    abstract fun bindOrderManagementRemoteDataSource(dataSourceImpl: OrderManagementRemoteDataSourceImpl): OrderManagementRemoteDataSource

    @Binds
    abstract fun bindCalendarDataSource(dataSourceImpl: CalendarDataSourceImpl): CalendarDataSource

    @Binds
    abstract fun bindSecurityRemoteDataSource(dataSourceImpl: SecurityRemoteDataSourceImpl): SecurityRemoteDataSource

    /**
     * The singular EndpointRemoteDataSourceImpl is bound to the plural EndpointsRemoteDataSource
     * interface.
     */
    @Binds
    abstract fun bindEndpointsRemoteDataSource(dataSourceImpl: EndpointRemoteDataSourceImpl): EndpointsRemoteDataSource

    @Binds
    abstract fun bindBaggageTrackingRemoteDataSource(dataSourceImpl: BaggageTrackingRemoteDataSourceImpl): BaggageTrackingRemoteDataSource
}
