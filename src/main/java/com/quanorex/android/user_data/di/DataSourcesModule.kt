/*
 * Dagger module that tells the graph which concrete class to supply for each member and user data
 * source interface, so consumers inject only the interface and Dagger builds the implementation.
 */
package com.quanorex.android.user_data.di

import com.quanorex.android.user_data.datasource.member.MembersLocalDataSource
import com.quanorex.android.user_data.datasource.member.MembersLocalDataSourceImpl
import com.quanorex.android.user_data.datasource.member.MembersRemoteDataSource
import com.quanorex.android.user_data.datasource.member.MembersRemoteDataSourceImpl
import com.quanorex.android.user_data.datasource.user.UserRemoteDataSource
import com.quanorex.android.user_data.datasource.user.UserRemoteDataSourceImpl

import dagger.Binds
import dagger.Module

@Module
abstract class DataSourcesModule {

    @Binds
    abstract fun bindMembersLocalDataSource(
        dataSource: MembersLocalDataSourceImpl,
    ): MembersLocalDataSource

    @Binds
    abstract fun bindMembersRemoteDataSource(
        dataSource: MembersRemoteDataSourceImpl,
    ): MembersRemoteDataSource

    @Binds
    abstract fun bindUserRemoteDataSource(
        dataSource: UserRemoteDataSourceImpl,
    ): UserRemoteDataSource
}
