/*
 * Supplies WalletService as a GoogleWalletService built on the application context. @Singleton
 * means the provider runs once per component.
 */
package com.quanorex.core.di.modules

import android.content.Context
import com.quanorex.android.common.common.wallet.WalletService
import com.quanorex.core.wallet.GoogleWalletService
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class WalletModule {
    @Singleton
    @Provides
    fun provideGoogleWalletService(@ApplicationContext context: Context): WalletService {
        val service = GoogleWalletService(context)
        // init() runs before the service is returned, so every injectee receives an already
        // initialized instance.
        service.init()
        return service
    }
}
