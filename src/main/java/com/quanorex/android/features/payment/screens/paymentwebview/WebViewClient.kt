/*
 * Connects the web view's navigation to the view model's return-URL check.
 */
package com.quanorex.android.features.payment.screens.paymentwebview

import android.webkit.WebResourceRequest
import android.webkit.WebView

internal class WebViewClient(var viewModel: PaymentWebviewViewModel) : android.webkit.WebViewClient() {

	/**
	 * Returning true stops the web view from loading the URL; a null request is checked as an
	 * empty string.
	 */
	override fun shouldOverrideUrlLoading(
		view: WebView?,
		request: WebResourceRequest?
	): Boolean =
		viewModel.shouldFinishWebView(request?.url?.toString() ?: "")
}
