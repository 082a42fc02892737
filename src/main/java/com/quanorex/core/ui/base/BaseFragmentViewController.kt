/*
 * Defines the display operations a fragment offers. These include a family of showError overloads
 * for a string resource, plain text, a title with a message, an HTTP client error, a server error
 * response or a ready dialog model. Some overloads also take accept and reject callbacks. The
 * contract also covers showing and hiding loading, toasts and opening links externally or in a web
 * view.
 */
package com.quanorex.core.ui.base

import com.quanorex.android.data.core.HttpClientError
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.ui.dialogs.IberiaDialog
import com.quanorex.core.utils.IberiaDialogViewModel

interface BaseFragmentViewController {

    fun showError()

    fun showError(error : String?)

    fun showError(stringRes : Int)

    fun showError(error : String?, onClickListener: ((IberiaDialog?) -> Unit)?)

    fun showError(error : HttpClientError?, onClickListener: ((IberiaDialog?) -> Unit)?)

    fun showError(title : String?, message : String?)

    fun showError(title : String?, error : String?, onClickListener: ((IberiaDialog) -> Unit)?)

    fun showError(title : String?, error : String?, onAccept: ((IberiaDialog) -> Unit)?, onReject: ((IberiaDialog) -> Unit)?)

    fun showError(error : HttpClientError?)

    fun showError(errors: DefaultErrorResponse?)

    fun showError(dialogViewModel: IberiaDialogViewModel)

    /**
     * isError defaults to false, so callers get the non-error style unless they ask for the error
     * style.
     */
    fun showToast(title : String?, content : String?, isError : Boolean = false)

    fun showLoading()

    fun showLoading(text : String)

    fun hideLoading()

    fun hideError()

    fun openExternalUri(externalUri : String)

    fun openURLInWebview(url: String)
}
