/*
 * Dagger module that injects AncillariesRemoteDataSourceImpl wherever AncillariesRemoteDataSource
 * is requested; because it is abstract and uses @Binds, it never builds an instance itself.
 */
package com.quanorex.android.data.ancillaries.di

import com.quanorex.android.data.ancillaries.datasource.AncillariesRemoteDataSource
import com.quanorex.android.data.ancillaries.datasource.AncillariesRemoteDataSourceImpl
import dagger.Binds
import dagger.Module

@Module
abstract class DataSourcesModule {
    @Binds
    abstract fun bindAncillariesRemoteDataSource(dataSource: AncillariesRemoteDataSourceImpl):
            AncillariesRemoteDataSource
}
