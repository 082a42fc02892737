/*
 * Contract for a slice-detail screen: render a MMBSliceDetailViewModel and open a given URL in a
 * web view.
 */
package com.quanorex.trips.mmbSliceDetail.ui

import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.trips.mmbSliceDetail.logic.viewmodel.MMBSliceDetailViewModel

interface MMBSegmentsDetailsViewController : BaseViewController {
    fun update(viewModel: MMBSliceDetailViewModel)
    fun navigateToWebView(url: String)
}
