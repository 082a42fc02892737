/*
 * A Dagger module that binds the domain repository interfaces for boarding pass, check-in, flight
 * availability and passenger acceptance to their data-layer implementations. Domain code asks only
 * for the interface. Changing which class backs a repository therefore means editing only the
 * parameter type of the matching @Binds method. These bindings carry no scope annotation, so any
 * scoping comes from the implementation classes themselves.
 */
package com.quanorex.android.data.checkin.di

import com.quanorex.android.data.checkin.boardingpass.repository.BoardingPassRepositoryImpl
import com.quanorex.android.data.checkin.checkin.repository.CheckInRepositoryImpl
import com.quanorex.android.data.checkin.passengeracceptance.repository.PassengerAcceptanceRepositoryImpl
import com.quanorex.android.data.checkin.waitinglist.repository.FlightAvailabilityRepositoryImpl
import com.quanorex.android.domain.common.repository.availability.FlightAvailabilityRepository
import com.quanorex.android.domain.common.repository.boardingpass.BoardingPassRepository
import com.quanorex.android.domain.common.repository.checkin.CheckInRepository
import com.quanorex.android.domain.common.repository.passengeracceptance.PassengerAcceptanceRepository
import dagger.Binds
import dagger.Module

@Module
internal abstract class RepositoryModule {

    @Binds
    abstract fun bindBoardingPassRepository(
        repository: BoardingPassRepositoryImpl
    ): BoardingPassRepository

    @Binds
    abstract fun bindCheckInRepository(
        repository: CheckInRepositoryImpl
    ): CheckInRepository

    @Binds
    abstract fun bindFlightAvailabilityRepository(
        repository: FlightAvailabilityRepositoryImpl
    ): FlightAvailabilityRepository

    @Binds
    abstract fun bindPassengerAcceptanceRepository(
        repository: PassengerAcceptanceRepositoryImpl
    ): PassengerAcceptanceRepository

}
