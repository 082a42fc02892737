/*
 * Supplies MMBViewModelBuilder instances to Dagger from nine dependency providers. create stores
 * the providers without resolving any of them. get resolves all nine at call time, in declaration
 * order, and hands them to newInstance, which calls the MMBViewModelBuilder constructor.
 * newInstance can also be called directly with ready-made dependencies, which skips the providers
 * entirely.
 */
package com.quanorex.trips.mmb.logic.viewmodel;

import com.google.gson.Gson;
import com.quanorex.android.common.common.utils.LocalizationUtils;
import com.quanorex.android.features.mmb.features.viplounges.invitations.banner.VipLoungesInvitationsBuilder;
import com.quanorex.common.viewModels.SlicesListBuilder;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DateUtils;
import com.quanorex.core.utils.FileUtils;
import com.quanorex.trips.common.logic.TripsState;
import com.quanorex.trips.mmbSliceDetail.logic.viewmodel.MMBSliceDetailViewModelBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MMBViewModelBuilder_Factory implements Factory<MMBViewModelBuilder> {
  /**
   * Each Provider field stays unresolved until get runs, so dependencies are requested only when a
   * builder is actually built.
   */
  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocalizationUtils> localizationUtilsProvider;

  private final Provider<CurrencyUtils> currencyUtilsProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<TripsState> tripsStateProvider;

  private final Provider<SlicesListBuilder> slicesListBuilderProvider;

  private final Provider<MMBSliceDetailViewModelBuilder> mmbSliceDetailViewModelBuilderProvider;

  private final Provider<VipLoungesInvitationsBuilder> vipLoungesInvitationsBuilderProvider;

  /**
   * Private, so create is the only way in; create passes the providers straight through, so its
   * argument order must match this one.
   */
  private MMBViewModelBuilder_Factory(Provider<FileUtils> fileUtilsProvider,
      Provider<Gson> gsonProvider, Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<TripsState> tripsStateProvider, Provider<SlicesListBuilder> slicesListBuilderProvider,
      Provider<MMBSliceDetailViewModelBuilder> mmbSliceDetailViewModelBuilderProvider,
      Provider<VipLoungesInvitationsBuilder> vipLoungesInvitationsBuilderProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.gsonProvider = gsonProvider;
    this.localizationUtilsProvider = localizationUtilsProvider;
    this.currencyUtilsProvider = currencyUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.tripsStateProvider = tripsStateProvider;
    this.slicesListBuilderProvider = slicesListBuilderProvider;
    this.mmbSliceDetailViewModelBuilderProvider = mmbSliceDetailViewModelBuilderProvider;
    this.vipLoungesInvitationsBuilderProvider = vipLoungesInvitationsBuilderProvider;
  }

  @Override
  public MMBViewModelBuilder get() {
    // A new MMBViewModelBuilder is constructed on each call. Whether its dependencies are shared
    // objects depends on how each provider is bound, not on this class.
    return newInstance(
        fileUtilsProvider.get(),
        gsonProvider.get(),
        localizationUtilsProvider.get(),
        currencyUtilsProvider.get(),
        dateUtilsProvider.get(),
        tripsStateProvider.get(),
        slicesListBuilderProvider.get(),
        mmbSliceDetailViewModelBuilderProvider.get(),
        vipLoungesInvitationsBuilderProvider.get());
  }

  /**
   * Takes the same nine providers in the same order as the private constructor and forwards them
   * unchanged; nothing is resolved until get is called.
   */
  public static MMBViewModelBuilder_Factory create(Provider<FileUtils> fileUtilsProvider,
      Provider<Gson> gsonProvider, Provider<LocalizationUtils> localizationUtilsProvider,
      Provider<CurrencyUtils> currencyUtilsProvider, Provider<DateUtils> dateUtilsProvider,
      Provider<TripsState> tripsStateProvider, Provider<SlicesListBuilder> slicesListBuilderProvider,
      Provider<MMBSliceDetailViewModelBuilder> mmbSliceDetailViewModelBuilderProvider,
      Provider<VipLoungesInvitationsBuilder> vipLoungesInvitationsBuilderProvider) {
    return new MMBViewModelBuilder_Factory(fileUtilsProvider, gsonProvider, localizationUtilsProvider, currencyUtilsProvider, dateUtilsProvider, tripsStateProvider, slicesListBuilderProvider, mmbSliceDetailViewModelBuilderProvider, vipLoungesInvitationsBuilderProvider);
  }

  /**
   * Argument order must match MMBViewModelBuilder's constructor. Each of the nine parameters has a
   * distinct type, so a misordered call fails to compile rather than wiring the wrong object into
   * a slot.
   */
  public static MMBViewModelBuilder newInstance(FileUtils fileUtils, Gson gson,
      LocalizationUtils localizationUtils, CurrencyUtils currencyUtils, DateUtils dateUtils,
      TripsState tripsState, SlicesListBuilder slicesListBuilder,
      MMBSliceDetailViewModelBuilder mmbSliceDetailViewModelBuilder,
      VipLoungesInvitationsBuilder vipLoungesInvitationsBuilder) {
    return new MMBViewModelBuilder(fileUtils, gson, localizationUtils, currencyUtils, dateUtils, tripsState, slicesListBuilder, mmbSliceDetailViewModelBuilder, vipLoungesInvitationsBuilder);
  }
}
