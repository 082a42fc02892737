/*
 * Dagger module that binds CountDownInterface to a new MultiCountDownManager. @Singleton makes
 * every injection within the owning component share that one instance.
 */
package com.quanorex.android.common.common.di

import com.quanorex.android.common.common.utils.timer.CountDownInterface
import com.quanorex.android.common.common.utils.timer.MultiCountDownManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CommonModule {

    @Provides
    @Singleton
    fun provideCountDown(): CountDownInterface {
        return MultiCountDownManager()
    }
}
