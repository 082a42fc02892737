package com.quanorex.core.di.modules

import android.content.Context
import com.quanorex.IberiaApp
import dagger.Module
import dagger.Provides
import java.util.Locale

@Module
class SystemModule {

    /**
     * The application context IberiaApp keeps from its onCreate.
     */
    @Provides
    fun provideContext(): Context = IberiaApp.context!!

    /**
     * Not cached: each call returns the default locale of that moment.
     */
    @Provides
    fun provideLocale(): Locale = Locale.getDefault()
}
