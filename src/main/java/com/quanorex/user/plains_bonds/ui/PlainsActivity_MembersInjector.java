/*
 * Fills the injectable fields of a PlainsActivity from six Dagger providers. create stores the
 * providers. Each injectMembers call takes one value from every provider and writes them in a
 * fixed order: the four fields inherited from the base activity via BaseActivity_MembersInjector,
 * then mPresenter, and last adapter. Each value comes from its own get call, so the presenter and
 * the adapter are obtained independently of each other.
 */
package com.quanorex.user.plains_bonds.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.bonds.logic.adapter.PlainListAdapter;
import com.quanorex.user.plains_bonds.logic.PlainsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlainsActivity_MembersInjector implements MembersInjector<PlainsActivity> {
  // Providers are kept rather than values, so each injectMembers call queries get again instead of
  // reusing a value from an earlier injection.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<PlainsPresenter> mPresenterProvider;

  private final Provider<PlainListAdapter> adapterProvider;

  // Private, so create is the only way to build one. Nothing is null-checked, so a null provider
  // shows up only when injectMembers calls get on it.
  private PlainsActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<PlainsPresenter> mPresenterProvider, Provider<PlainListAdapter> adapterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(PlainsActivity instance) {
    // If a get or a write throws partway through, the fields written before it stay set and the
    // rest, down to adapter, stay unchanged.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  // Static factory that passes the six providers straight to the constructor in the same order.
  public static MembersInjector<PlainsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<PlainsPresenter> mPresenterProvider, Provider<PlainListAdapter> adapterProvider) {
    return new PlainsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider, adapterProvider);
  }

  // Assigns mPresenter directly, so that field must not be private, or this stops compiling. A
  // null value is stored as is, and a null instance throws NullPointerException.
  public static void injectMPresenter(PlainsActivity instance, PlainsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  // Writes adapter the same way. Being public and static, it can set just the adapter, with no
  // other field changed.
  public static void injectAdapter(PlainsActivity instance, PlainListAdapter adapter) {
    instance.adapter = adapter;
  }
}
