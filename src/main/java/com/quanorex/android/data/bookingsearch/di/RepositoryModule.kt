/*
 * Binds the two domain repository interfaces to their data-layer implementations, so Dagger can
 * inject either interface by its domain type.
 */
package com.quanorex.android.data.bookingsearch.di

import com.quanorex.android.data.bookingsearch.repository.availability.ItineraryRepositoryImpl
import com.quanorex.android.data.bookingsearch.repository.calendar.PriceCalendarRepositoryImpl
import com.quanorex.android.domain.booking.availability.repository.ItineraryRepository
import com.quanorex.android.domain.booking.pricecalendar.repository.PriceCalendarRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RepositoryModule {

	/**
	 * Scoped, so every injection of PriceCalendarRepository within the component shares one
	 * instance.
	 */
	@Singleton
	@Binds
	abstract fun bindPriceCalendarRepository(repo: PriceCalendarRepositoryImpl): PriceCalendarRepository

	/**
	 * Unscoped here, so the instance's lifetime follows whatever scope ItineraryRepositoryImpl
	 * declares itself.
	 */
	@Binds
	abstract fun bindItineraryRepository(repo: ItineraryRepositoryImpl): ItineraryRepository

}
