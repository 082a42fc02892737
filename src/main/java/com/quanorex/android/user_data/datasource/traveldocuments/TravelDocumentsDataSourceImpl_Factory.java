/*
 * Creates TravelDocumentsDataSourceImpl instances for Dagger from three providers: two travel
 * document services and a remote error handler. create captures the providers once. Each get call
 * reads all three in constructor order and passes the values to newInstance, which calls the
 * constructor directly.
 */
package com.quanorex.android.user_data.datasource.traveldocuments;

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler;
import com.quanorex.android.user_data.services.traveldocuments.MyTravelDocumentsService;
import com.quanorex.android.user_data.services.traveldocuments.TravelDocumentsService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TravelDocumentsDataSourceImpl_Factory implements Factory<TravelDocumentsDataSourceImpl> {
  private final Provider<TravelDocumentsService> travelDocumentsServiceProvider;

  /**
   * Kept apart from travelDocumentsServiceProvider because the constructor takes both service
   * types as separate arguments.
   */
  private final Provider<MyTravelDocumentsService> myTravelDocumentsServiceProvider;

  private final Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider;

  private TravelDocumentsDataSourceImpl_Factory(
      Provider<TravelDocumentsService> travelDocumentsServiceProvider,
      Provider<MyTravelDocumentsService> myTravelDocumentsServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    this.travelDocumentsServiceProvider = travelDocumentsServiceProvider;
    this.myTravelDocumentsServiceProvider = myTravelDocumentsServiceProvider;
    this.remoteDataSourceErrorHandlerProvider = remoteDataSourceErrorHandlerProvider;
  }

  @Override
  public TravelDocumentsDataSourceImpl get() {
    // Java evaluates arguments left to right, so if one provider throws, the later ones are not
    // queried and no data source is built.
    return newInstance(travelDocumentsServiceProvider.get(), myTravelDocumentsServiceProvider.get(), remoteDataSourceErrorHandlerProvider.get());
  }

  public static TravelDocumentsDataSourceImpl_Factory create(
      Provider<TravelDocumentsService> travelDocumentsServiceProvider,
      Provider<MyTravelDocumentsService> myTravelDocumentsServiceProvider,
      Provider<RemoteDataSourceErrorHandler> remoteDataSourceErrorHandlerProvider) {
    return new TravelDocumentsDataSourceImpl_Factory(travelDocumentsServiceProvider, myTravelDocumentsServiceProvider, remoteDataSourceErrorHandlerProvider);
  }

  /**
   * Takes ready instances rather than providers, so the constructor can be reached without going
   * through get; the argument order must match the constructor's.
   */
  public static TravelDocumentsDataSourceImpl newInstance(TravelDocumentsService travelDocumentsService,
      MyTravelDocumentsService myTravelDocumentsService,
      RemoteDataSourceErrorHandler remoteDataSourceErrorHandler) {
    return new TravelDocumentsDataSourceImpl(travelDocumentsService, myTravelDocumentsService, remoteDataSourceErrorHandler);
  }
}
