/*
 * Dagger module that builds two singleton Room databases, each in its own file: saved bookings,
 * which needs a Moshi with orderItemsAdapter set first, and notifications.
 */
package com.quanorex.android.data.di

import android.content.Context
import androidx.room.Room
import com.quanorex.android.data.datasource.notification.NotificationDatabase
import com.quanorex.android.data.datasource.order.LocalBookingsDatabase
import com.quanorex.android.data.core.helpers.orderItemsAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class DataBaseModule {

    @Provides
    @Singleton
    fun provideLocalBookingsDatabase(
        @ApplicationContext context: Context,
        moshi: Moshi,
    ): LocalBookingsDatabase {
        // Moshi is set on the database class before Room builds it. Singleton, so this runs
        // once and one Room instance backs the "saved_bookings" file.
        LocalBookingsDatabase.moshi = moshi.newBuilder().add(orderItemsAdapter()).build()
        // The name is the database file on disk; renaming it opens a new, empty database instead
        // of the saved one.
        return Room.databaseBuilder(
            context,
            LocalBookingsDatabase::class.java,
            "saved_bookings"
        ).build()
    }

    @Provides
    @Singleton
    fun provideLocalNotificationDatabase(
        @ApplicationContext context: Context
    ): NotificationDatabase {
        // This is a separate file from saved_bookings, so the two databases are created and
        // versioned independently.
        return Room.databaseBuilder(context, NotificationDatabase::class.java, "savedNotifications")
            .build()
    }
}
