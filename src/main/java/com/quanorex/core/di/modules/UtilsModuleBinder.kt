/*
 * Provides a single DynamicLinkUtils per component, created with its no-argument constructor on
 * first request.
 */
package com.quanorex.core.di.modules

import com.android.core.utils.DynamicLinkUtils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UtilsModuleBinder {

    @Singleton
    @Provides
    fun providesDynamicLinkUtils(): DynamicLinkUtils {
        return DynamicLinkUtils()
    }
}
