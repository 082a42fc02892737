/*
 * Gives Dagger four use-case objects, each built directly around a repository that the dependency
 * graph must already supply. One refund lookup uses the voluntary refund repository, and three
 * invoice operations use the invoice repository. Dagger can inject any of these use cases only
 * once it can resolve the repository parameter of its method.
 */
package com.quanorex.android.features.mmb.di

import com.quanorex.android.domain.mmb.invoices.repository.InvoiceRepository
import com.quanorex.android.domain.mmb.invoices.usecases.GetInvoiceDetailsUseCase
import com.quanorex.android.domain.mmb.invoices.usecases.PostInvoiceDuplicateUseCase
import com.quanorex.android.domain.mmb.invoices.usecases.PostInvoiceIssueUseCase
import com.quanorex.android.domain.mmb.voluntaryrefund.repository.VoluntaryRefundRepository
import com.quanorex.android.domain.mmb.voluntaryrefund.usecases.GetVoluntaryRefundUseCase
import dagger.Module
import dagger.Provides

@Module
class PresentationModule {

    /**
     * This method has no scope annotation, so Dagger calls it and builds a new use case every time
     * one is injected.
     */
    @Provides
    fun providesGetVoluntaryRefundUseCase(
        voluntaryRefundRepository: VoluntaryRefundRepository
    ): GetVoluntaryRefundUseCase {
        return GetVoluntaryRefundUseCase(voluntaryRefundRepository)
    }

    @Provides
    fun providesGetInvoiceDetailsUseCase(
        invoiceRepository: InvoiceRepository
    ): GetInvoiceDetailsUseCase {
        return GetInvoiceDetailsUseCase(invoiceRepository)
    }

    /**
     * The three invoice providers differ only in which use case they wrap around the same
     * repository type.
     */
    @Provides
    fun providesPostInvoiceDuplicateUseCase(
        invoiceRepository: InvoiceRepository
    ): PostInvoiceDuplicateUseCase {
        return PostInvoiceDuplicateUseCase(invoiceRepository)
    }

    @Provides
    fun providesPostInvoiceIssueUseCase(
        invoiceRepository: InvoiceRepository
    ): PostInvoiceIssueUseCase {
        return PostInvoiceIssueUseCase(invoiceRepository)
    }
}
