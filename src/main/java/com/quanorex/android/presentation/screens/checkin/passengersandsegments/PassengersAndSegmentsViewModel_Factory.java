/*
 * Builds PassengersAndSegmentsViewModel instances for the dependency graph. The factory keeps
 * eleven providers, one per constructor parameter. get() asks each provider for a value in turn
 * and hands all eleven to newInstance, which calls the constructor. The constructor is private, so
 * factories come only from create(), while newInstance builds the view model directly from values
 * a caller already has. No state is shared between calls beyond the providers themselves.
 */
package com.quanorex.android.presentation.screens.checkin.passengersandsegments;

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface;
import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.EncodingUtils;
import com.quanorex.android.domain.common.useCases.boardingpass.DownloadBoardingPassUseCase;
import com.quanorex.android.domain.common.useCases.boardingpass.GetAcceptedSegmentsUseCase;
import com.quanorex.android.domain.common.useCases.boardingpass.GetBoardingPassPrintedDocumentUseCase;
import com.quanorex.android.domain.common.useCases.checkin.DeleteCheckinSessionUseCase;
import com.quanorex.android.domain.common.useCases.checkin.GetDigitalBoardingUseCase;
import com.quanorex.android.domain.common.useCases.file.SaveFileAsPdfUseCase;
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase;
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassengersAndSegmentsViewModel_Factory implements Factory<PassengersAndSegmentsViewModel> {
  /**
   * Fields follow the view model's constructor parameter order, which keeps get(), create() and
   * newInstance readable side by side. Adding a dependency means a new field, a constructor
   * parameter, a create() parameter and an argument in both get() and newInstance.
   */
  private final Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider;

  private final Provider<GetDigitalBoardingUseCase> getDigitalBoardingUseCaseProvider;

  private final Provider<DownloadBoardingPassUseCase> downloadBoardingPassUseCaseProvider;

  private final Provider<GetAcceptedSegmentsUseCase> getAcceptedSegmentsUseCaseProvider;

  private final Provider<DeleteCheckinSessionUseCase> deleteCheckinSessionUseCaseProvider;

  /**
   * This is the same CheckinFlowConnector type the duplicated-surname factory receives. Whether
   * both screens see one object depends on how that binding is scoped.
   */
  private final Provider<CheckinFlowConnector> connectorProvider;

  /**
   * The field is typed by the interface, so the object supplied is whichever implementation the
   * graph binds to IBAnalyticsManagerInterface.
   */
  private final Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<GetBoardingPassPrintedDocumentUseCase> getBoardingPassPrintedDocumentUseCaseProvider;

  private final Provider<SaveFileAsPdfUseCase> saveFileAsPdfUseCaseProvider;

  /**
   * Callers reach this only through create(), which passes the providers through as given. Nothing
   * is resolved here, so building a factory does not build any dependency.
   */
  private PassengersAndSegmentsViewModel_Factory(
      Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider,
      Provider<GetDigitalBoardingUseCase> getDigitalBoardingUseCaseProvider,
      Provider<DownloadBoardingPassUseCase> downloadBoardingPassUseCaseProvider,
      Provider<GetAcceptedSegmentsUseCase> getAcceptedSegmentsUseCaseProvider,
      Provider<DeleteCheckinSessionUseCase> deleteCheckinSessionUseCaseProvider,
      Provider<CheckinFlowConnector> connectorProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetBoardingPassPrintedDocumentUseCase> getBoardingPassPrintedDocumentUseCaseProvider,
      Provider<SaveFileAsPdfUseCase> saveFileAsPdfUseCaseProvider) {
    this.getImportOrderUseCaseProvider = getImportOrderUseCaseProvider;
    this.getDigitalBoardingUseCaseProvider = getDigitalBoardingUseCaseProvider;
    this.downloadBoardingPassUseCaseProvider = downloadBoardingPassUseCaseProvider;
    this.getAcceptedSegmentsUseCaseProvider = getAcceptedSegmentsUseCaseProvider;
    this.deleteCheckinSessionUseCaseProvider = deleteCheckinSessionUseCaseProvider;
    this.connectorProvider = connectorProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.getBoardingPassPrintedDocumentUseCaseProvider = getBoardingPassPrintedDocumentUseCaseProvider;
    this.saveFileAsPdfUseCaseProvider = saveFileAsPdfUseCaseProvider;
  }

  @Override
  public PassengersAndSegmentsViewModel get() {
    // Each call resolves all eleven providers, left to right, and returns a new view model. If any
    // provider throws, no view model is created and the exception reaches the caller.
    return newInstance(getImportOrderUseCaseProvider.get(), getDigitalBoardingUseCaseProvider.get(), downloadBoardingPassUseCaseProvider.get(), getAcceptedSegmentsUseCaseProvider.get(), deleteCheckinSessionUseCaseProvider.get(), connectorProvider.get(), ibAnalyticsManagerProvider.get(), encodingUtilsProvider.get(), parameterServiceProvider.get(), getBoardingPassPrintedDocumentUseCaseProvider.get(), saveFileAsPdfUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call, and stores the providers as given, with no null check.
   */
  public static PassengersAndSegmentsViewModel_Factory create(
      Provider<GetImportOrderUseCase> getImportOrderUseCaseProvider,
      Provider<GetDigitalBoardingUseCase> getDigitalBoardingUseCaseProvider,
      Provider<DownloadBoardingPassUseCase> downloadBoardingPassUseCaseProvider,
      Provider<GetAcceptedSegmentsUseCase> getAcceptedSegmentsUseCaseProvider,
      Provider<DeleteCheckinSessionUseCase> deleteCheckinSessionUseCaseProvider,
      Provider<CheckinFlowConnector> connectorProvider,
      Provider<IBAnalyticsManagerInterface> ibAnalyticsManagerProvider,
      Provider<EncodingUtils> encodingUtilsProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetBoardingPassPrintedDocumentUseCase> getBoardingPassPrintedDocumentUseCaseProvider,
      Provider<SaveFileAsPdfUseCase> saveFileAsPdfUseCaseProvider) {
    return new PassengersAndSegmentsViewModel_Factory(getImportOrderUseCaseProvider, getDigitalBoardingUseCaseProvider, downloadBoardingPassUseCaseProvider, getAcceptedSegmentsUseCaseProvider, deleteCheckinSessionUseCaseProvider, connectorProvider, ibAnalyticsManagerProvider, encodingUtilsProvider, parameterServiceProvider, getBoardingPassPrintedDocumentUseCaseProvider, saveFileAsPdfUseCaseProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the same order, with no checks of its own.
   * A test can therefore build the view model from plain objects without any providers.
   */
  public static PassengersAndSegmentsViewModel newInstance(
      GetImportOrderUseCase getImportOrderUseCase, GetDigitalBoardingUseCase getDigitalBoardingUseCase,
      DownloadBoardingPassUseCase downloadBoardingPassUseCase,
      GetAcceptedSegmentsUseCase getAcceptedSegmentsUseCase,
      DeleteCheckinSessionUseCase deleteCheckinSessionUseCase,
      CheckinFlowConnector connector, IBAnalyticsManagerInterface ibAnalyticsManager,
      EncodingUtils encodingUtils, ParameterService parameterService,
      GetBoardingPassPrintedDocumentUseCase getBoardingPassPrintedDocumentUseCase,
      SaveFileAsPdfUseCase saveFileAsPdfUseCase) {
    return new PassengersAndSegmentsViewModel(getImportOrderUseCase, getDigitalBoardingUseCase, downloadBoardingPassUseCase, getAcceptedSegmentsUseCase, deleteCheckinSessionUseCase, connector, ibAnalyticsManager, encodingUtils, parameterService, getBoardingPassPrintedDocumentUseCase, saveFileAsPdfUseCase);
  }
}
