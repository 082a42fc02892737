/*
 * Function object that forwards a share title and message, unchanged, to viewModel.onShareClick.
 */
package com.quanorex.android.presentation.screens.search

private class ShareClickRef2(
    private val viewModel: SearchViewModel
) : (String, String) -> Unit {
    override fun invoke(title: String, message: String) {
        viewModel.onShareClick(title, message)
    }
}
