/*
 * Builds a BookingFromExternalUrlConnectorImpl from a BookingState and a CommonsManager. get pulls
 * both from the stored providers and hands them to newInstance, which just calls the constructor.
 */
package com.quanorex.common.helpers;

import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.core.managers.CommonsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingFromExternalUrlConnectorImpl_Factory implements Factory<BookingFromExternalUrlConnectorImpl> {
	private final Provider<BookingState> bookingStateProvider;

	private final Provider<CommonsManager> commonsManagerProvider;

	public BookingFromExternalUrlConnectorImpl_Factory(Provider<BookingState> bookingStateProvider,
			Provider<CommonsManager> commonsManagerProvider) {
		this.bookingStateProvider = bookingStateProvider;
		this.commonsManagerProvider = commonsManagerProvider;
	}

	/**
	 * Each call resolves both providers and returns a new connector. Whether the state object is
	 * shared across connectors depends only on how its provider is bound.
	 */
	@Override
	public BookingFromExternalUrlConnectorImpl get() {
		return newInstance(bookingStateProvider.get(), commonsManagerProvider.get());
	}

	public static BookingFromExternalUrlConnectorImpl_Factory create(
			Provider<BookingState> bookingStateProvider, Provider<CommonsManager> commonsManagerProvider) {
		return new BookingFromExternalUrlConnectorImpl_Factory(bookingStateProvider, commonsManagerProvider);
	}

	/**
	 * This is usable without any providers, for example when a caller already holds a BookingState
	 * and a CommonsManager.
	 */
	public static BookingFromExternalUrlConnectorImpl newInstance(BookingState bookingState,
			CommonsManager commonsManager) {
		return new BookingFromExternalUrlConnectorImpl(bookingState, commonsManager);
	}
}
