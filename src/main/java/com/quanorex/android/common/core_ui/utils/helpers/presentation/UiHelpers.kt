/*
 * Declares composition locals that hand composables analytics, wallet, parameter and connection
 * services. Each falls back to a no-op or cache-backed default when no provider above supplies
 * one.
 */
package com.quanorex.android.common.core_ui.utils.helpers.presentation

import androidx.compose.runtime.staticCompositionLocalOf
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.analytics.NoOpAnalyticsHelper
import com.quanorex.android.common.common.connection.IConnectionManager
import com.quanorex.android.common.common.connection.NoOpConnectionManager
import com.quanorex.android.common.common.storage.CacheParameterService
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.wallet.NoOpWalletService
import com.quanorex.android.common.common.wallet.WalletService

/**
 * Static locals recompose the whole provided subtree when their value changes, so they suit
 * services set once near the root.
 */
@Deprecated("Usar Analiticas desde ViewModel")
val LocalAnalyticsHelper =
    staticCompositionLocalOf<IBAnalyticsManagerInterface> { NoOpAnalyticsHelper() }
val localWalletSevice = staticCompositionLocalOf<WalletService> { NoOpWalletService() }
@Deprecated("No usar el local, usarlo con DI en el VieModel")
val localParameterService = staticCompositionLocalOf<ParameterService> { CacheParameterService() }
val LocalConnectionManager = staticCompositionLocalOf<IConnectionManager> { NoOpConnectionManager() }
