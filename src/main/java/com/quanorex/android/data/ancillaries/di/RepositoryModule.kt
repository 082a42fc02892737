/*
 * Dagger module that maps the two domain repository interfaces to their data-layer
 * implementations, so callers depend only on the interfaces.
 */
package com.quanorex.android.data.ancillaries.di

import com.quanorex.android.data.ancillaries.repository.AncillariesRepositoryImpl
import com.quanorex.android.data.ancillaries.repository.allianz.AllianzHolderRepositoryImpl
import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.common.repository.ancillaries.allianz.AllianzHolderRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
@Suppress("UNUSED")
abstract class RepositoryModule {

    /**
     * Unscoped binding: each injection uses whatever scope the implementation class itself
     * declares.
     */
    @Binds
    abstract fun bindAncillariesRepository(repository: AncillariesRepositoryImpl): AncillariesRepository

    @Binds
    @Singleton
    abstract fun bindAllianzHolderRepository(repository: AllianzHolderRepositoryImpl): AllianzHolderRepository
}
