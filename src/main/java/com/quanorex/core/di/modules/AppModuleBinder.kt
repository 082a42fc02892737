/*
 * Routes every ApiEndpointProvider request to ApiEndpointSelector; the binding is unscoped, so
 * instance reuse follows whatever ApiEndpointSelector itself declares.
 */
package com.quanorex.core.di.modules

import com.quanorex.android.common.common.net.ApiEndpointProvider
import com.quanorex.android.data.core.endpoints.ApiEndpointSelector

import dagger.Binds
import dagger.Module

@Module
abstract class AppModuleBinder {

    @Binds
    abstract fun bindApiEndpointProvider(apiEndpointSelector: ApiEndpointSelector): ApiEndpointProvider
}
