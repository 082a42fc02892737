/*
 * Builds ManageDocumentsPresenter instances for Dagger from three providers: check-in state, a
 * document info view-model builder and the user manager. get resolves all three and passes them to
 * newInstance, which calls the presenter's constructor. Since only providers are stored, each get
 * returns a new presenter.
 */
package com.quanorex.checkin.apis.logic;

import com.quanorex.checkin.apis.logic.viewModels.builders.DocumentInfoViewModelBuilder;
import com.quanorex.checkin.models.CheckinState;
import com.quanorex.core.managers.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManageDocumentsPresenter_Factory implements Factory<ManageDocumentsPresenter> {
  private final Provider<CheckinState> checkinStateProvider;

  private final Provider<DocumentInfoViewModelBuilder> documentInfoViewModelBuilderProvider;

  private final Provider<UserManager> userManagerProvider;

  public ManageDocumentsPresenter_Factory(Provider<CheckinState> checkinStateProvider,
      Provider<DocumentInfoViewModelBuilder> documentInfoViewModelBuilderProvider,
      Provider<UserManager> userManagerProvider) {
    this.checkinStateProvider = checkinStateProvider;
    this.documentInfoViewModelBuilderProvider = documentInfoViewModelBuilderProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ManageDocumentsPresenter get() {
    // Values are requested in constructor order, so checkinState is resolved first and userManager
    // last.
    return newInstance(checkinStateProvider.get(), documentInfoViewModelBuilderProvider.get(), userManagerProvider.get());
  }

  public static ManageDocumentsPresenter_Factory create(
      Provider<CheckinState> checkinStateProvider,
      Provider<DocumentInfoViewModelBuilder> documentInfoViewModelBuilderProvider,
      Provider<UserManager> userManagerProvider) {
    return new ManageDocumentsPresenter_Factory(checkinStateProvider, documentInfoViewModelBuilderProvider, userManagerProvider);
  }

  // Lets a caller build the presenter from ready values; it creates a new instance on every call
  // with no caching.
  public static ManageDocumentsPresenter newInstance(CheckinState checkinState,
      DocumentInfoViewModelBuilder documentInfoViewModelBuilder, UserManager userManager) {
    return new ManageDocumentsPresenter(checkinState, documentInfoViewModelBuilder, userManager);
  }
}
