/*
 * Gives the voucher screen a view model that only holds the AppNavigator supplied by Hilt and
 * exposes it publicly.
 */
package com.quanorex.android.presentation.screens.voucher

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.quanorex.android.common.navigation.AppNavigator
import javax.inject.Inject

@HiltViewModel
class VoucherViewModel @Inject constructor(val navigator: AppNavigator) : ViewModel() {

}
