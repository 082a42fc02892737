/*
 * Builds a BookingFlowConnectorImpl from a BookingState, a BookingManager and an
 * AncillariesManager, each taken from a provider stored at construction. get resolves all three
 * providers and passes them to newInstance. Callers that already hold the objects can call
 * newInstance directly and skip the providers.
 */
package com.quanorex.common.helpers;

import com.quanorex.booking.common.logic.BookingState;
import com.quanorex.booking.common.net.BookingManager;
import com.quanorex.common.ancillaries.net.AncillariesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingFlowConnectorImpl_Factory implements Factory<BookingFlowConnectorImpl> {
	private final Provider<BookingState> bookingStateProvider;

	private final Provider<BookingManager> bookingManagerProvider;

	private final Provider<AncillariesManager> ancillariesManagerProvider;

	public BookingFlowConnectorImpl_Factory(Provider<BookingState> bookingStateProvider,
			Provider<BookingManager> bookingManagerProvider,
			Provider<AncillariesManager> ancillariesManagerProvider) {
		this.bookingStateProvider = bookingStateProvider;
		this.bookingManagerProvider = bookingManagerProvider;
		this.ancillariesManagerProvider = ancillariesManagerProvider;
	}

	/**
	 * Every call resolves each provider again and builds a new connector, so this factory caches
	 * nothing itself.
	 */
	@Override
	public BookingFlowConnectorImpl get() {
		return newInstance(bookingStateProvider.get(), bookingManagerProvider.get(), ancillariesManagerProvider.get());
	}

	/**
	 * Returns a new factory on every call, unlike factories with no inputs that share one
	 * instance.
	 */
	public static BookingFlowConnectorImpl_Factory create(Provider<BookingState> bookingStateProvider,
			Provider<BookingManager> bookingManagerProvider,
			Provider<AncillariesManager> ancillariesManagerProvider) {
		return new BookingFlowConnectorImpl_Factory(
			bookingStateProvider, bookingManagerProvider, ancillariesManagerProvider);
	}

	/**
	 * The arguments go to the constructor in this fixed order. Because the three types differ,
	 * swapping two of them would not compile.
	 */
	public static BookingFlowConnectorImpl newInstance(BookingState bookingState,
			BookingManager bookingManager, AncillariesManager ancillariesManager) {
		return new BookingFlowConnectorImpl(bookingState, bookingManager, ancillariesManager);
	}
}
