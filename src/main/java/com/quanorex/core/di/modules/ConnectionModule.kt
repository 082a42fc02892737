/*
 * Supplies the connection manager as IConnectionManager. It is built on the application context,
 * and @Singleton makes Dagger create a single ConnectionManager per component.
 */
package com.quanorex.core.di.modules

import android.content.Context
import com.quanorex.android.common.common.connection.IConnectionManager
import com.quanorex.core.net.utils.ConnectionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class ConnectionModule {

    @Singleton
    @Provides
    fun provideConnectionManager(@ApplicationContext context: Context) : IConnectionManager {
        return ConnectionManager(context)
    }
}
