/*
 * Wraps viewModel.onShareClick as a two-string callback taking a title, then a message.
 */
package com.quanorex.android.presentation.screens.search

private class ShareClickRef1(
    private val viewModel: SearchViewModel
) : (String, String) -> Unit {
    override fun invoke(title: String, message: String) {
        viewModel.onShareClick(title, message)
    }
}
