/*
 * Supplies the app's private SharedPreferences. The binding is unscoped, but Android caches one
 * instance per file name, so every injection shares the same data.
 */
package com.quanorex.android.data.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object DataProvidersModule {

    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("Preferences_Iberia", Context.MODE_PRIVATE)
}
