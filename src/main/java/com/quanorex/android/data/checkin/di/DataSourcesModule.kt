/*
 * A Dagger module that binds each check-in data-source interface to its concrete implementation,
 * so consumers inject only the interface. Each @Binds method is abstract and has no body: Dagger
 * constructs the implementation through its own injection and exposes it under the interface type,
 * for the check-in, flight availability and boarding pass sources.
 */
package com.quanorex.android.data.checkin.di

import com.quanorex.android.data.checkin.boardingpass.datasource.BoardingPassRemoteDataSource
import com.quanorex.android.data.checkin.boardingpass.datasource.BoardingPassRemoteDataSourceImpl
import com.quanorex.android.data.checkin.checkin.datasource.CheckInRemoteDataSource
import com.quanorex.android.data.checkin.checkin.datasource.CheckInRemoteDataSourceImpl
import com.quanorex.android.data.checkin.waitinglist.datasource.FlightAvailabilityDataSource
import com.quanorex.android.data.checkin.waitinglist.datasource.FlightAvailabilityDataSourceImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class DataSourcesModule {

    @Binds
    abstract fun bindCheckInDataSource(
        dataSource: CheckInRemoteDataSourceImpl
    ): CheckInRemoteDataSource

    @Binds
    abstract fun bindFlightAvailabilityDataSource(
        dataSource: FlightAvailabilityDataSourceImpl
    ): FlightAvailabilityDataSource

    @Binds
    abstract fun bindBoardingPassDataSource(
        dataSource: BoardingPassRemoteDataSourceImpl
    ): BoardingPassRemoteDataSource

}
