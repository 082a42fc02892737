/*
 * Gives fragments shared error, loading, toast and link-opening behaviour on top of
 * BaseFragmentViewController. Every showError overload leads, directly or through another
 * overload, into the protected showError(IberiaDialog). That method hides the loading dialog,
 * dismisses the current alert and stores the new dialog as the single tracked alertDialog. The
 * loading dialog is created by the first showLoading call and reused after that. Subclasses supply
 * a presenter, and its onDetach is called when the fragment detaches.
 */
package com.quanorex.core.ui.base

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.quanorex.IberiaApp
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.data.core.HttpClientError
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.net.models.DefaultErrorResponse
import com.quanorex.core.net.utils.HttpClientErrorPrinter
import com.quanorex.core.presenters.BaseFragmentPresenter
import com.quanorex.core.ui.dialogs.IberiaDialog
import com.quanorex.core.ui.dialogs.IberiaToast
import com.quanorex.core.ui.views.LoadingDialog
import com.quanorex.core.utils.IberiaDialogViewModel
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.NetworkUtils
import com.quanorex.core.utils.ToastViewModel
import timber.log.Timber

/**
 * Base fragment class that provides basic functionalities.
 */

abstract class BaseFragment : Fragment(), BaseFragmentViewController {

    private val app get() = (requireContext().applicationContext as IberiaApp)
    /**
     * Created by the first showLoading call and kept afterwards; later calls only show it again,
     * so the text from showLoading(text) is fixed by whichever call created the dialog.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Only the most recent error dialog is tracked, and the next showError dismisses it before
     * replacing it.
     */
    private var alertDialog: IberiaDialog? = null

    abstract fun getPresenter(): BaseFragmentPresenter<*>?

    override fun showError() {
        showError(null, null, null)
    }

    override fun showError(error: String?) {
        showError(null, error, null)
    }

    override fun showError(stringRes: Int) {
        showError(getString(stringRes))
    }

    override fun showError(error: String?, onClickListener: ((IberiaDialog?) -> Unit)?) {
        showError(null, error, onClickListener)
    }

    override fun showError(error: HttpClientError?, onClickListener: ((IberiaDialog?) -> Unit)?) {
        // A new HttpClientErrorPrinter renders the error as text on each call; the text is then
        // shown like a plain message with the given listener.
        showError(HttpClientErrorPrinter(LocalizationUtils(context), NetworkUtils(context, Gson())).printError(error), onClickListener)
    }

    override fun showError(title: String?, message: String?) {
        // The accept action here is hideError, which dismisses the same tracked dialog that the
        // default accept action would.
        showError(title, message) { hideError() }
    }

    override fun showError(title: String?, error: String?, onClickListener: ((IberiaDialog) -> Unit)?) {
        showError(title, error, onClickListener, null)
    }

    override fun showError(title: String?, error: String?, onAccept: ((IberiaDialog) -> Unit)?, onReject: ((IberiaDialog) -> Unit)?) {
        // A null title becomes the generic info title, while an empty non-null title is kept as it
        // is. A null or empty message becomes the generic error text, so showError() ends up here
        // with both defaults.
        val dialogTitle = title ?: getString(R.string.alert_title_info)
        val dialogError = if (error.isNullOrEmpty()) getString(R.string.alert_message_generic_error) else error
        showError(createError(dialogTitle, dialogError, onAccept, onReject))
    }

    private fun createError(title: String, message: String, onAccept: ((IberiaDialog) -> Unit)?, onCancel: ((IberiaDialog) -> Unit)?): IberiaDialog {
        val positiveButtonText = getString(R.string.button_accept)
        // A cancel button appears only when a reject callback is supplied; otherwise the dialog
        // has just the accept button.
        val negativeButtonText = if (onCancel != null) getString(R.string.button_cancel) else null
        return createError(title, message, onAccept, onCancel, positiveButtonText, negativeButtonText)
    }

    private fun createError(title: String, message: String, onAccept: ((IberiaDialog) -> Unit)?, onCancel: ((IberiaDialog) -> Unit)?, positiveButtonText: String, negativeButtonText: String?): IberiaDialog {
        // Without an accept callback, the accept button dismisses the tracked alert.
        val dialogViewModel = IberiaDialogViewModel(
            title, message, positiveButtonText, negativeButtonText, onAccept ?: { hideAlert() }, onCancel, -1)
        return IberiaDialog(context, dialogViewModel)
    }

    /**
     * Order matters: the loading dialog is hidden and the old alert dismissed before the new
     * dialog is stored and shown, so two tracked alerts never stack.
     */
    protected fun showError(alertDialog: IberiaDialog) {
        hideLoading()
        hideAlert()
        this.alertDialog = alertDialog
        this.alertDialog?.show()
    }

    private fun hideAlert() {
        this.alertDialog?.dismiss()
    }

    override fun showLoading() {
        // An existing loading dialog is reused, and show is called only when it is not already
        // visible, so repeated calls never stack dialogs.
        when (loadingDialog) {
            null -> {
                loadingDialog = LoadingDialog(requireContext())
                loadingDialog?.setCancelable(false)
                loadingDialog?.show()
            }

          else -> {
                    if (loadingDialog?.isShowing == false) {
                        loadingDialog?.show()
                    }
                }
        }
    }

    override fun showLoading(text: String) {
        when (loadingDialog) {
            null -> {
                loadingDialog = LoadingDialog(requireContext(), text)
                loadingDialog?.setCancelable(false)
                loadingDialog?.show()
            }
           else ->{
                    if (loadingDialog?.isShowing == false) {
                        loadingDialog?.show()
                    }
                }
        }
    }

    override fun hideLoading() {
        // The reference is kept after dismissal so that the next showLoading can reuse the same
        // dialog.
        loadingDialog?.let {
            if (it.isShowing) {
                try {
                    //Catch exception of dialog not attached to a window.
                    loadingDialog?.dismiss()
                } catch (e: IllegalArgumentException) {
                    Timber.e(e, "fragment hideLoading trying to hide dialog not attached to window")
                }

            }
        }
    }

    override fun hideError() {
        hideAlert()
    }

    override fun showError(error: HttpClientError?) {
        showError(HttpClientErrorPrinter(LocalizationUtils(context), NetworkUtils(context, Gson())).printError(error))
    }

    override fun showError(errors: DefaultErrorResponse?) {

        val errorResponseSb = StringBuilder()
        // A null response is treated like one with no errors. Each reason is followed by a
        // newline: reasons "A" and "B" give "A\nB\n", which trim turns into "A\nB".
        val errorResponse = errors ?: DefaultErrorResponse(Lists.empty())
        errorResponse.errors?.forEach {
            val message = it.reason
            errorResponseSb.append(message)
                .append("\n")
        }

        // No reasons leaves the builder empty, which falls back to the generic error dialog.
        if (errorResponseSb.isEmpty()) {
            showError()
        } else {
            showError(errorResponseSb.toString().trim())
        }
    }

    override fun showError(dialogViewModel: IberiaDialogViewModel) {

        showError(IberiaDialog(context, dialogViewModel))
    }

    override fun showToast(title: String?, content: String?, isError: Boolean) {

        // The icon is the error drawable when isError is true and the tick drawable otherwise.
        val dialogViewModel = ToastViewModel(title, content, -1, if (isError) R.drawable.ic_error else R.drawable.ic_tick_red, false)

        val dialog = IberiaToast(requireContext(), dialogViewModel)
        dialog.show()
    }

    override fun openExternalUri(externalUri: String) {
        // Any app that handles ACTION_VIEW for the URI is launched, and the start goes through the
        // host activity cast to BaseActivity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(externalUri))
        (context as BaseActivity).startActivity(intent)
    }

    override fun openURLInWebview(url: String) {
        IberiaWebActivityStarter.start(context, url)
    }

    override fun onDetach() {
        super.onDetach()
        // The presenter is told after the framework's own onDetach, and only when getPresenter
        // returns non-null.
        getPresenter()?.onDetach()
    }
}
