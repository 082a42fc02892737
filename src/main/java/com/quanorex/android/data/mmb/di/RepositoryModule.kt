/*
 * Dagger module that maps each domain repository interface to its data-layer implementation, so
 * consumers inject the interface and receive the implementation. No bodies are written, because
 * Dagger generates the wiring from the abstract signatures.
 */
package com.quanorex.android.data.mmb.di

import com.quanorex.android.data.mmb.flightchange.repository.FlightChangeAvailabilityRepositoryImpl
import com.quanorex.android.data.mmb.flightchange.repository.FlightChangeOrderRepositoryImpl
import com.quanorex.android.data.mmb.invoice.repository.InvoiceRepositoryImpl
import com.quanorex.android.data.mmb.viplounges.repository.VipLoungesRepositoryImpl
import com.quanorex.android.data.mmb.voluntaryrefund.repository.VoluntaryRefundRepositoryImpl
import com.quanorex.android.domain.mmb.flightchange.repository.FlightChangeAvailabilityRepository
import com.quanorex.android.domain.mmb.flightchange.repository.FlightChangeOrderRepository
import com.quanorex.android.domain.mmb.invoices.repository.InvoiceRepository
import com.quanorex.android.domain.mmb.viplounges.repository.VipLoungesRepository
import com.quanorex.android.domain.mmb.voluntaryrefund.repository.VoluntaryRefundRepository
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {

    @Binds
    abstract fun bindVoluntaryRefundRepository(
        repository: VoluntaryRefundRepositoryImpl
    ): VoluntaryRefundRepository

    @Binds
    abstract fun bindInvoiceRepository(
        repository: InvoiceRepositoryImpl
    ): InvoiceRepository

    /**
     * Binds FlightChangeOrderRepository only; availability has its own binding below, so the two
     * interfaces resolve independently.
     */
    @Binds
    abstract fun bindFlightChangeRepository(
        repository: FlightChangeOrderRepositoryImpl
    ): FlightChangeOrderRepository

    @Binds
    abstract fun bindAvailabilityRepository(
        repository: FlightChangeAvailabilityRepositoryImpl
    ): FlightChangeAvailabilityRepository

    /**
     * None of these bindings carries a scope annotation, so each instance's lifetime follows
     * whatever scope the implementation class declares.
     */
    @Binds
    abstract fun bindVipLoungesRepository(
        repository: VipLoungesRepositoryImpl
    ): VipLoungesRepository
}
