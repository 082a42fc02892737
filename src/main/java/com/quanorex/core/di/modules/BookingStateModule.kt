/*
 * Supplies the BookingState kept in StateStore and builds one with the user storage service only
 * when none is stored. On later calls the injected service goes unused.
 */
package com.quanorex.core.di.modules

import com.quanorex.booking.common.logic.BookingState
import com.quanorex.common.StateStore
import com.quanorex.core.storage.UserStorageService

import dagger.Module
import dagger.Provides

@Module
class BookingStateModule {

    @Provides
    fun providesState(userStorageService: UserStorageService): BookingState {
        val oldState = StateStore.bookingState
        if(oldState != null) {
            return oldState
        }
        val newState = BookingState(userStorageService)
        StateStore.bookingState = newState
        return newState
    }
}
