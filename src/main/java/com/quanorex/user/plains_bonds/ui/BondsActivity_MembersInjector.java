/*
 * Fills the injectable fields of a BondsActivity from six Dagger providers. create keeps the
 * providers. Each injectMembers call draws one value from every provider and writes them in order:
 * the four base-activity fields through BaseActivity_MembersInjector, then mPresenter, then
 * mAdapter. The presenter and the adapter are fetched by separate get calls, so nothing in this
 * class hands one to the other.
 */
package com.quanorex.user.plains_bonds.ui;

import com.quanorex.android.common.common.connection.IConnectionManager;
import com.quanorex.android.common.common.notification.IberiaNotificationManager;
import com.quanorex.core.storage.CacheService;
import com.quanorex.core.storage.UserStorageService;
import com.quanorex.core.ui.base.BaseActivity_MembersInjector;
import com.quanorex.user.bonds.logic.BondsPresenter;
import com.quanorex.user.bonds.logic.adapter.BondListAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BondsActivity_MembersInjector implements MembersInjector<BondsActivity> {
  // Providers are held instead of values, so every injectMembers call fetches fresh results from
  // get rather than reusing those of an earlier injection.
  private final Provider<UserStorageService> userStorageServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<IberiaNotificationManager> iberiaNotificationManagerProvider;

  private final Provider<IConnectionManager> connectionManagerProvider;

  private final Provider<BondsPresenter> mPresenterProvider;

  private final Provider<BondListAdapter> mAdapterProvider;

  // Private, so create is the only way in. No argument is null-checked, so a null provider
  // surfaces only when injectMembers calls get on it.
  private BondsActivity_MembersInjector(Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondsPresenter> mPresenterProvider, Provider<BondListAdapter> mAdapterProvider) {
    this.userStorageServiceProvider = userStorageServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.iberiaNotificationManagerProvider = iberiaNotificationManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public void injectMembers(BondsActivity instance) {
    // If any step here throws, the fields assigned before it stay set and the later ones,
    // including mAdapter, are left as they were.
    BaseActivity_MembersInjector.injectUserStorageService(instance, userStorageServiceProvider.get());
    BaseActivity_MembersInjector.injectCacheService(instance, cacheServiceProvider.get());
    BaseActivity_MembersInjector.injectIberiaNotificationManager(instance, iberiaNotificationManagerProvider.get());
    BaseActivity_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  // Static factory whose six providers go to the constructor unchanged and in the same order.
  public static MembersInjector<BondsActivity> create(
      Provider<UserStorageService> userStorageServiceProvider,
      Provider<CacheService> cacheServiceProvider,
      Provider<IberiaNotificationManager> iberiaNotificationManagerProvider,
      Provider<IConnectionManager> connectionManagerProvider,
      Provider<BondsPresenter> mPresenterProvider, Provider<BondListAdapter> mAdapterProvider) {
    return new BondsActivity_MembersInjector(userStorageServiceProvider, cacheServiceProvider, iberiaNotificationManagerProvider, connectionManagerProvider, mPresenterProvider, mAdapterProvider);
  }

  // Writes mPresenter directly, so that field must stay non-private and in reach of this package
  // for the class to compile. A null presenter is stored unchanged, and a null instance throws
  // NullPointerException.
  public static void injectMPresenter(BondsActivity instance, BondsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  // Same direct write for mAdapter. Because it is public and static, it can replace just the
  // adapter without touching the other five fields.
  public static void injectMAdapter(BondsActivity instance, BondListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
