/*
 * Gives Dagger five use-case objects, each constructed directly around an injected repository. Two
 * refund use cases share the voluntary refund repository type, and three invoice operations share
 * the invoice repository type. None of its provider methods has a scope annotation, so each
 * injection gets a newly constructed use case. It also provides GetVoluntaryRefundInfoUseCase,
 * which PresentationModule does not.
 */
package com.quanorex.android.features.mmb.di

import com.quanorex.android.domain.mmb.invoices.repository.InvoiceRepository
import com.quanorex.android.domain.mmb.invoices.usecases.GetInvoiceDetailsUseCase
import com.quanorex.android.domain.mmb.invoices.usecases.PostInvoiceDuplicateUseCase
import com.quanorex.android.domain.mmb.invoices.usecases.PostInvoiceIssueUseCase
import com.quanorex.android.domain.mmb.voluntaryrefund.repository.VoluntaryRefundRepository
import com.quanorex.android.domain.mmb.voluntaryrefund.usecases.GetVoluntaryRefundInfoUseCase
import com.quanorex.android.domain.mmb.voluntaryrefund.usecases.GetVoluntaryRefundUseCase
import dagger.Module
import dagger.Provides

@Module
class UseCasesModule {

    @Provides
    fun providesGetVoluntaryRefundUseCase(
        voluntaryRefundRepository: VoluntaryRefundRepository
    ): GetVoluntaryRefundUseCase {
        return GetVoluntaryRefundUseCase(voluntaryRefundRepository)
    }

    /**
     * This is built from the same repository type as the refund use case above, so both resolve
     * through one repository binding.
     */
    @Provides
    fun providesGetVoluntaryRefundInfoUseCase(
        voluntaryRefundRepository: VoluntaryRefundRepository
    ): GetVoluntaryRefundInfoUseCase {
        return GetVoluntaryRefundInfoUseCase(voluntaryRefundRepository)
    }

    @Provides
    fun providesGetInvoiceDetailsUseCase(
        invoiceRepository: InvoiceRepository
    ): GetInvoiceDetailsUseCase {
        return GetInvoiceDetailsUseCase(invoiceRepository)
    }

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
