/*
 * StorageService requests receive the injected FileStorageService itself. SessionStorageService is
 * @Singleton, so all injectees in the component share one session store.
 */
package com.quanorex.core.di.modules

import com.quanorex.android.common.common.storage.SessionStorageService
import com.quanorex.android.common.common.storage.StorageService
import com.quanorex.core.storage.FileStorageService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StorageModule {

    @Provides
    fun provideServiceStorage(fileStorageService: FileStorageService): StorageService {
        return fileStorageService
    }

    @Provides
    @Singleton
    fun provideSessionStorageService() : SessionStorageService {
        return SessionStorageService()
    }
}
