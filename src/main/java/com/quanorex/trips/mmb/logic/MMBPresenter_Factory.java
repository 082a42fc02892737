/*
 * Builds MMBPresenter instances for Dagger by holding one provider per constructor dependency, 27
 * in all. These cover trip state and network access, boarding-pass and check-in use cases, file
 * and PDF handling, invoices, ancillaries, voluntary changes and refunds, analytics and remote
 * configuration. The static create method stores the providers without resolving them. Each get()
 * call then resolves all 27 in a fixed order and passes them to newInstance, which calls the
 * presenter constructor. The argument lists in create, get and newInstance all follow that
 * constructor's parameter order, so they have to change together.
 */
package com.quanorex.trips.mmb.logic;

import com.quanorex.android.common.common.storage.ParameterService;
import com.quanorex.android.common.common.utils.EncodingUtils;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.domain.common.useCases.ancillary.GetAncillarySummaryUseCase;
import com.quanorex.android.domain.common.useCases.baggageTracking.GetBaggageTrackingInfoUseCase;
import com.quanorex.android.domain.common.useCases.boardingpass.DownloadBoardingPassUseCase;
import com.quanorex.android.domain.common.useCases.boardingpass.GetAcceptedSegmentsUseCase;
import com.quanorex.android.domain.common.useCases.boardingpass.GetBoardingPassPrintedDocumentUseCase;
import com.quanorex.android.domain.common.useCases.checkin.DeleteCheckinSessionUseCase;
import com.quanorex.android.domain.common.useCases.file.SaveFileAsPdfUseCase;
import com.quanorex.android.domain.common.useCases.order.bookingname.GetBookingNameUseCase;
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration;
import com.quanorex.android.domain.mmb.ancillaries.usecases.GetAncillariesDataForMMBUseCase;
import com.quanorex.android.domain.mmb.flightchange.usecases.GetVoluntaryChangesLogUseCase;
import com.quanorex.android.domain.mmb.invoices.usecases.GetInvoiceDetailsUseCase;
import com.quanorex.android.domain.mmb.voluntaryrefund.usecases.GetVoluntaryRefundInfoUseCase;
import com.quanorex.android.features.mmb.features.viplounges.invitations.VipLoungesInvitationsAnalytics;
import com.quanorex.common.viewModels.CalendarEventsBuilder;
import com.quanorex.core.analytics.IBAnalyticsManager;
import com.quanorex.core.net.remoteconfig.RemoteConfigurationService;
import com.quanorex.core.storage.FileStorageService;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.FileUtils;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.common.net.TripsManager;
import com.quanorex.trips.mmb.logic.viewmodel.MMBViewModelBuilder;
import com.quanorex.trips.mmb.logic.viewmodel.PurchasedBookingPriceBreakdownViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MMBPresenter_Factory implements Factory<MMBPresenter> {
  // Every field keeps a provider unresolved until get() runs, so building the factory creates none
  // of the presenter's dependencies. The field order matches the MMBPresenter constructor
  // parameter order used in get() and newInstance.
  private final Provider<TripsState> tripsStateProvider;

  private final Provider<TripsManager> tripsManagerProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<MMBViewModelBuilder> mmbViewModelBuilderProvider;

  private final Provider<CalendarEventsBuilder> calendarEventsBuilderProvider;

  // One of two analytics dependencies. VipLoungesInvitationsAnalytics, near the end of the list,
  // is a separate type with its own provider, so the presenter receives both objects.
  private final Provider<IBAnalyticsManager> ibAnalyticsManagerProvider;

  // The boarding-pass download, accepted-segments and check-in session use cases sit together
  // here. GetBoardingPassPrintedDocumentUseCase arrives much later, so list position does not
  // follow topic.
  private final Provider<DownloadBoardingPassUseCase> downloadBoardingPassUseCaseProvider;

  private final Provider<GetAcceptedSegmentsUseCase> getAcceptedSegmentsUseCaseProvider;

  private final Provider<DeleteCheckinSessionUseCase> deleteCheckinSessionUseCaseProvider;

  private final Provider<EncodingUtils> encodingUtilsProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<FileStorageService> fileStorageServiceProvider;

  // Unlike its neighbours, this field name drops the Get prefix and Info suffix of its type,
  // GetBaggageTrackingInfoUseCase. Search for this dependency by type rather than by field name.
  private final Provider<GetBaggageTrackingInfoUseCase> baggageTrackingUseCaseProvider;

  private final Provider<GetInvoiceDetailsUseCase> getInvoiceDetailsUseCaseProvider;

  private final Provider<GetBookingNameUseCase> getBookingNameUseCaseProvider;

  // RemoteConfiguration and the RemoteConfigurationService held in the last field are different
  // types with separate providers. The presenter gets both, and neither one stands in for the
  // other.
  private final Provider<RemoteConfiguration> remoteConfigurationProvider;

  private final Provider<ParameterService> parameterServiceProvider;

  private final Provider<GetVoluntaryChangesLogUseCase> getVoluntaryChangesLogUseCaseProvider;

  private final Provider<GetAncillariesDataForMMBUseCase> getAncillariesDataForMMBUseCaseProvider;

  private final Provider<GetAncillarySummaryUseCase> getAncillarySummaryUseCaseProvider;

  private final Provider<GetVoluntaryRefundInfoUseCase> getVoluntaryRefundInfoUseCaseProvider;

  private final Provider<GetBoardingPassPrintedDocumentUseCase> getBoardingPassPrintedDocumentUseCaseProvider;

  private final Provider<PurchasedBookingPriceBreakdownViewModelBuilder> purchasedBookingPriceBreakdownViewModelBuilderProvider;

  // Works next to FileUtils and FileStorageService, which appear far earlier in the list. These
  // three are separate dependencies, each with its own provider.
  private final Provider<SaveFileAsPdfUseCase> saveFileAsPdfUseCaseProvider;

  private final Provider<VipLoungesInvitationsAnalytics> vipLoungesInvitationsAnalyticsProvider;

  // Last constructor argument. A dependency added to MMBPresenter needs a field, a constructor
  // parameter with its assignment, and a matching slot in create, get and newInstance, at the same
  // position in each.
  private final Provider<RemoteConfigurationService> remoteConfigurationServiceProvider;

  // Private, so create is the only way to obtain a factory. It copies the 27 references without
  // null checks, so a null provider shows up only when get() calls it.
  private MMBPresenter_Factory(Provider<TripsState> tripsStateProvider,
      Provider<TripsManager> tripsManagerProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<MMBViewModelBuilder> mmbViewModelBuilderProvider,
      Provider<CalendarEventsBuilder> calendarEventsBuilderProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<DownloadBoardingPassUseCase> downloadBoardingPassUseCaseProvider,
      Provider<GetAcceptedSegmentsUseCase> getAcceptedSegmentsUseCaseProvider,
      Provider<DeleteCheckinSessionUseCase> deleteCheckinSessionUseCaseProvider,
      Provider<EncodingUtils> encodingUtilsProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<FileStorageService> fileStorageServiceProvider,
      Provider<GetBaggageTrackingInfoUseCase> baggageTrackingUseCaseProvider,
      Provider<GetInvoiceDetailsUseCase> getInvoiceDetailsUseCaseProvider,
      Provider<GetBookingNameUseCase> getBookingNameUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetVoluntaryChangesLogUseCase> getVoluntaryChangesLogUseCaseProvider,
      Provider<GetAncillariesDataForMMBUseCase> getAncillariesDataForMMBUseCaseProvider,
      Provider<GetAncillarySummaryUseCase> getAncillarySummaryUseCaseProvider,
      Provider<GetVoluntaryRefundInfoUseCase> getVoluntaryRefundInfoUseCaseProvider,
      Provider<GetBoardingPassPrintedDocumentUseCase> getBoardingPassPrintedDocumentUseCaseProvider,
      Provider<PurchasedBookingPriceBreakdownViewModelBuilder> purchasedBookingPriceBreakdownViewModelBuilderProvider,
      Provider<SaveFileAsPdfUseCase> saveFileAsPdfUseCaseProvider,
      Provider<VipLoungesInvitationsAnalytics> vipLoungesInvitationsAnalyticsProvider,
      Provider<RemoteConfigurationService> remoteConfigurationServiceProvider) {
    // There is one assignment per final field, matching the parameter list. Dropping one leaves a
    // final field unassigned, which Java rejects.
    this.tripsStateProvider = tripsStateProvider;
    this.tripsManagerProvider = tripsManagerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.mmbViewModelBuilderProvider = mmbViewModelBuilderProvider;
    this.calendarEventsBuilderProvider = calendarEventsBuilderProvider;
    this.ibAnalyticsManagerProvider = ibAnalyticsManagerProvider;
    this.downloadBoardingPassUseCaseProvider = downloadBoardingPassUseCaseProvider;
    this.getAcceptedSegmentsUseCaseProvider = getAcceptedSegmentsUseCaseProvider;
    this.deleteCheckinSessionUseCaseProvider = deleteCheckinSessionUseCaseProvider;
    this.encodingUtilsProvider = encodingUtilsProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.fileStorageServiceProvider = fileStorageServiceProvider;
    this.baggageTrackingUseCaseProvider = baggageTrackingUseCaseProvider;
    this.getInvoiceDetailsUseCaseProvider = getInvoiceDetailsUseCaseProvider;
    this.getBookingNameUseCaseProvider = getBookingNameUseCaseProvider;
    this.remoteConfigurationProvider = remoteConfigurationProvider;
    this.parameterServiceProvider = parameterServiceProvider;
    this.getVoluntaryChangesLogUseCaseProvider = getVoluntaryChangesLogUseCaseProvider;
    this.getAncillariesDataForMMBUseCaseProvider = getAncillariesDataForMMBUseCaseProvider;
    this.getAncillarySummaryUseCaseProvider = getAncillarySummaryUseCaseProvider;
    this.getVoluntaryRefundInfoUseCaseProvider = getVoluntaryRefundInfoUseCaseProvider;
    this.getBoardingPassPrintedDocumentUseCaseProvider = getBoardingPassPrintedDocumentUseCaseProvider;
    this.purchasedBookingPriceBreakdownViewModelBuilderProvider = purchasedBookingPriceBreakdownViewModelBuilderProvider;
    this.saveFileAsPdfUseCaseProvider = saveFileAsPdfUseCaseProvider;
    this.vipLoungesInvitationsAnalyticsProvider = vipLoungesInvitationsAnalyticsProvider;
    this.remoteConfigurationServiceProvider = remoteConfigurationServiceProvider;
  }

  // Each call resolves every provider again and builds a new MMBPresenter through newInstance, so
  // two calls never return the same presenter object. Whether the dependencies are shared depends
  // on how each provider is scoped. Java evaluates the arguments left to right. If the tenth
  // provider, deleteCheckinSessionUseCaseProvider, throws, the first nine have already been
  // called, the remaining seventeen are not, and no presenter is built.
  @Override
  public MMBPresenter get() {
    return newInstance(tripsStateProvider.get(), tripsManagerProvider.get(), dateUtilsProvider.get(), localizationUtilsProvider.get(), mmbViewModelBuilderProvider.get(), calendarEventsBuilderProvider.get(), ibAnalyticsManagerProvider.get(), downloadBoardingPassUseCaseProvider.get(), getAcceptedSegmentsUseCaseProvider.get(), deleteCheckinSessionUseCaseProvider.get(), encodingUtilsProvider.get(), fileUtilsProvider.get(), fileStorageServiceProvider.get(), baggageTrackingUseCaseProvider.get(), getInvoiceDetailsUseCaseProvider.get(), getBookingNameUseCaseProvider.get(), remoteConfigurationProvider.get(), parameterServiceProvider.get(), getVoluntaryChangesLogUseCaseProvider.get(), getAncillariesDataForMMBUseCaseProvider.get(), getAncillarySummaryUseCaseProvider.get(), getVoluntaryRefundInfoUseCaseProvider.get(), getBoardingPassPrintedDocumentUseCaseProvider.get(), purchasedBookingPriceBreakdownViewModelBuilderProvider.get(), saveFileAsPdfUseCaseProvider.get(), vipLoungesInvitationsAnalyticsProvider.get(), remoteConfigurationServiceProvider.get());
  }

  // Public entry point that wraps the given providers in a new factory. Nothing is cached, so
  // calling it twice gives two independent factories that share the same provider references.
  public static MMBPresenter_Factory create(Provider<TripsState> tripsStateProvider,
      Provider<TripsManager> tripsManagerProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<MMBViewModelBuilder> mmbViewModelBuilderProvider,
      Provider<CalendarEventsBuilder> calendarEventsBuilderProvider,
      Provider<IBAnalyticsManager> ibAnalyticsManagerProvider,
      Provider<DownloadBoardingPassUseCase> downloadBoardingPassUseCaseProvider,
      Provider<GetAcceptedSegmentsUseCase> getAcceptedSegmentsUseCaseProvider,
      Provider<DeleteCheckinSessionUseCase> deleteCheckinSessionUseCaseProvider,
      Provider<EncodingUtils> encodingUtilsProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<FileStorageService> fileStorageServiceProvider,
      Provider<GetBaggageTrackingInfoUseCase> baggageTrackingUseCaseProvider,
      Provider<GetInvoiceDetailsUseCase> getInvoiceDetailsUseCaseProvider,
      Provider<GetBookingNameUseCase> getBookingNameUseCaseProvider,
      Provider<RemoteConfiguration> remoteConfigurationProvider,
      Provider<ParameterService> parameterServiceProvider,
      Provider<GetVoluntaryChangesLogUseCase> getVoluntaryChangesLogUseCaseProvider,
      Provider<GetAncillariesDataForMMBUseCase> getAncillariesDataForMMBUseCaseProvider,
      Provider<GetAncillarySummaryUseCase> getAncillarySummaryUseCaseProvider,
      Provider<GetVoluntaryRefundInfoUseCase> getVoluntaryRefundInfoUseCaseProvider,
      Provider<GetBoardingPassPrintedDocumentUseCase> getBoardingPassPrintedDocumentUseCaseProvider,
      Provider<PurchasedBookingPriceBreakdownViewModelBuilder> purchasedBookingPriceBreakdownViewModelBuilderProvider,
      Provider<SaveFileAsPdfUseCase> saveFileAsPdfUseCaseProvider,
      Provider<VipLoungesInvitationsAnalytics> vipLoungesInvitationsAnalyticsProvider,
      Provider<RemoteConfigurationService> remoteConfigurationServiceProvider) {
    return new MMBPresenter_Factory(tripsStateProvider, tripsManagerProvider, dateUtilsProvider, localizationUtilsProvider, mmbViewModelBuilderProvider, calendarEventsBuilderProvider, ibAnalyticsManagerProvider, downloadBoardingPassUseCaseProvider, getAcceptedSegmentsUseCaseProvider, deleteCheckinSessionUseCaseProvider, encodingUtilsProvider, fileUtilsProvider, fileStorageServiceProvider, baggageTrackingUseCaseProvider, getInvoiceDetailsUseCaseProvider, getBookingNameUseCaseProvider, remoteConfigurationProvider, parameterServiceProvider, getVoluntaryChangesLogUseCaseProvider, getAncillariesDataForMMBUseCaseProvider, getAncillarySummaryUseCaseProvider, getVoluntaryRefundInfoUseCaseProvider, getBoardingPassPrintedDocumentUseCaseProvider, purchasedBookingPriceBreakdownViewModelBuilderProvider, saveFileAsPdfUseCaseProvider, vipLoungesInvitationsAnalyticsProvider, remoteConfigurationServiceProvider);
  }

  // Builds a presenter straight from already-resolved objects, without providers. get() delegates
  // here, so the constructor call exists in one place.
  public static MMBPresenter newInstance(TripsState tripsState, TripsManager tripsManager,
      DateUtils dateUtils, LocalizationUtils localizationUtils,
      MMBViewModelBuilder mmbViewModelBuilder, CalendarEventsBuilder calendarEventsBuilder,
      IBAnalyticsManager ibAnalyticsManager,
      DownloadBoardingPassUseCase downloadBoardingPassUseCase,
      GetAcceptedSegmentsUseCase getAcceptedSegmentsUseCase,
      DeleteCheckinSessionUseCase deleteCheckinSessionUseCase, EncodingUtils encodingUtils,
      FileUtils fileUtils, FileStorageService fileStorageService,
      GetBaggageTrackingInfoUseCase baggageTrackingUseCase,
      GetInvoiceDetailsUseCase getInvoiceDetailsUseCase,
      GetBookingNameUseCase getBookingNameUseCase, RemoteConfiguration remoteConfiguration,
      ParameterService parameterService,
      GetVoluntaryChangesLogUseCase getVoluntaryChangesLogUseCase,
      GetAncillariesDataForMMBUseCase getAncillariesDataForMMBUseCase,
      GetAncillarySummaryUseCase getAncillarySummaryUseCase,
      GetVoluntaryRefundInfoUseCase getVoluntaryRefundInfoUseCase,
      GetBoardingPassPrintedDocumentUseCase getBoardingPassPrintedDocumentUseCase,
      PurchasedBookingPriceBreakdownViewModelBuilder purchasedBookingPriceBreakdownViewModelBuilder,
      SaveFileAsPdfUseCase saveFileAsPdfUseCase,
      VipLoungesInvitationsAnalytics vipLoungesInvitationsAnalytics,
      RemoteConfigurationService remoteConfigurationService) {
    // Each argument must sit at the position of the matching MMBPresenter constructor parameter.
    // The compiler checks only that each type is assignable, so keep the positions aligned when
    // the constructor changes.
    return new MMBPresenter(tripsState, tripsManager, dateUtils, localizationUtils, mmbViewModelBuilder, calendarEventsBuilder, ibAnalyticsManager, downloadBoardingPassUseCase, getAcceptedSegmentsUseCase, deleteCheckinSessionUseCase, encodingUtils, fileUtils, fileStorageService, baggageTrackingUseCase, getInvoiceDetailsUseCase, getBookingNameUseCase, remoteConfiguration, parameterService, getVoluntaryChangesLogUseCase, getAncillariesDataForMMBUseCase, getAncillarySummaryUseCase, getVoluntaryRefundInfoUseCase, getBoardingPassPrintedDocumentUseCase, purchasedBookingPriceBreakdownViewModelBuilder, saveFileAsPdfUseCase, vipLoungesInvitationsAnalytics, remoteConfigurationService);
  }
}
