/*
 * Holds the fully qualified class name that serves as the lazy key of BindsModule's view-model map
 * binding.
 */
package com.quanorex.android.presentation.screens.notification;

public final class IberiaNotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IberiaNotificationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quanorex.android.presentation.screens.notification.IberiaNotificationViewModel";
}
