/*
 * Supplies SaveBookingConnection objects to Dagger, pairing a CompleteBookingSearchCacheManager
 * with an AirShuttleManager. The constructor and create only store the providers. get() reads
 * them, takes one value from each and passes them to newInstance to build a new connection.
 */
package com.quanorex.booking.connector.airshuttle;

import com.quanorex.airShuttle.common.logic.net.AirShuttleManager;
import com.quanorex.common.search.logic.util.CompleteBookingSearchCacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveBookingConnection_Factory implements Factory<SaveBookingConnection> {
  private final Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider;

  private final Provider<AirShuttleManager> airShuttleManagerProvider;

  public SaveBookingConnection_Factory(
      Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider) {
    this.completeBookingSearchCacheManagerProvider = completeBookingSearchCacheManagerProvider;
    this.airShuttleManagerProvider = airShuttleManagerProvider;
  }

  @Override
  public SaveBookingConnection get() {
    // The cache manager comes first, then the air shuttle manager, matching newInstance and the
    // connection's constructor; each call yields a separate connection.
    return newInstance(completeBookingSearchCacheManagerProvider.get(), airShuttleManagerProvider.get());
  }

  public static SaveBookingConnection_Factory create(
      Provider<CompleteBookingSearchCacheManager> completeBookingSearchCacheManagerProvider,
      Provider<AirShuttleManager> airShuttleManagerProvider) {
    return new SaveBookingConnection_Factory(completeBookingSearchCacheManagerProvider, airShuttleManagerProvider);
  }

  public static SaveBookingConnection newInstance(
      CompleteBookingSearchCacheManager completeBookingSearchCacheManager,
      AirShuttleManager airShuttleManager) {
    // Direct construction path shared by get() and by callers that already hold both managers.
    return new SaveBookingConnection(completeBookingSearchCacheManager, airShuttleManager);
  }
}
