/*
 * Builds a CheckinDao from six injected dependencies. create stores one provider for each
 * dependency. Every get call then asks each provider for a value and hands the six values to
 * newInstance, which passes them to the CheckinDao constructor. The factory keeps no CheckinDao of
 * its own, so whether two get calls share any dependency instance is up to the providers.
 */
package com.quanorex.checkin.net;

import com.quanorex.android.common.common.utils.EncodingUtils;
import com.quanorex.checkin.net.services.BoardingPassService;
import com.quanorex.checkin.net.services.PassengerRecordService;
import com.quanorex.core.services.cism.SeatMapService;
import com.quanorex.core.services.pacc.PassengerAcceptanceService;
import com.quanorex.core.utils.CallbackSplitter;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds only the six providers, which are fixed at construction, so one factory can be asked for
 * any number of CheckinDao objects.
 */
public final class CheckinDao_Factory implements Factory<CheckinDao> {
  private final Provider<BoardingPassService> boardingPassServiceProvider;

  private final Provider<PassengerAcceptanceService> passengerAcceptanceServiceProvider;

  private final Provider<PassengerRecordService> passengerRecordServiceProvider;

  private final Provider<SeatMapService> seatMapServiceProvider;

  private final Provider<CallbackSplitter> callbackSplitterProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  /**
   * Private so that callers go through create, which takes the providers in the same order as the
   * constructor.
   */
  private CheckinDao_Factory(
      Provider<BoardingPassService> boardingPassServiceProvider,
      Provider<PassengerAcceptanceService> passengerAcceptanceServiceProvider,
      Provider<PassengerRecordService> passengerRecordServiceProvider,
      Provider<SeatMapService> seatMapServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<EncodingUtils> encodingUtilsProvider) {
    this.boardingPassServiceProvider = boardingPassServiceProvider;
    this.passengerAcceptanceServiceProvider = passengerAcceptanceServiceProvider;
    this.passengerRecordServiceProvider = passengerRecordServiceProvider;
    this.seatMapServiceProvider = seatMapServiceProvider;
    this.callbackSplitterProvider = callbackSplitterProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
  }

  @Override
  public CheckinDao get() {
    return newInstance(
        boardingPassServiceProvider.get(),
        passengerAcceptanceServiceProvider.get(),
        passengerRecordServiceProvider.get(),
        seatMapServiceProvider.get(),
        callbackSplitterProvider.get(),
        encodingUtilsProvider.get());
  }

  /**
   * Only wraps the providers; none is resolved here, so any failure in a provider shows up on the
   * first get rather than here.
   */
  public static CheckinDao_Factory create(
      Provider<BoardingPassService> boardingPassServiceProvider,
      Provider<PassengerAcceptanceService> passengerAcceptanceServiceProvider,
      Provider<PassengerRecordService> passengerRecordServiceProvider,
      Provider<SeatMapService> seatMapServiceProvider,
      Provider<CallbackSplitter> callbackSplitterProvider,
      Provider<EncodingUtils> encodingUtilsProvider) {
    return new CheckinDao_Factory(
        boardingPassServiceProvider,
        passengerAcceptanceServiceProvider,
        passengerRecordServiceProvider,
        seatMapServiceProvider,
        callbackSplitterProvider,
        encodingUtilsProvider);
  }

  /**
   * Builds a CheckinDao directly from ready values, without providers, for code that already holds
   * the dependencies.
   */
  public static CheckinDao newInstance(
      BoardingPassService boardingPassService,
      PassengerAcceptanceService passengerAcceptanceService,
      PassengerRecordService passengerRecordService,
      SeatMapService seatMapService,
      CallbackSplitter callbackSplitter,
      EncodingUtils encodingUtils) {
    return new CheckinDao(
        boardingPassService,
        passengerAcceptanceService,
        passengerRecordService,
        seatMapService,
        callbackSplitter,
        encodingUtils);
  }
}
