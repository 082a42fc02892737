package com.quanorex.core.ui.base;

import android.content.Context;

import com.quanorex.android.data.core.HttpClientError;
import com.quanorex.core.entities.Flow;
import com.quanorex.core.net.models.DefaultErrorResponse;
import com.quanorex.core.ui.dialogs.IberiaBottomDialogViewModel;
import com.quanorex.core.ui.dialogs.IberiaDialog;
import com.quanorex.core.utils.IberiaBigDialogViewModel;
import com.quanorex.core.utils.IberiaDialogViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Basic methods available to the views that implement this interface.
 */
public interface BaseViewController {

    /**
     * Method called to open external uri.
     */
    void openExternalUri(String uri);

    /**
     * Method called to show a loading dialog.
     * Should be used with {@link BaseViewController#hideLoading()}
     */
    void showLoading();

    /**
     * Method called to show loading dialog with custom message
     * Should be used with {@link BaseViewController#hideLoading()}
     * @param message
     */
    void showLoading(String message);

    /**
     * Method called to hide showed loading dialog.
     */
    void hideLoading ();

    /**
     * Method called to show Toast
     */
    void showToast(String title, String message, boolean isError);

    /**
     * Method called to show a snackbar with no message and a single action
     * Should be used with {@link BaseViewController#hideSnackbar()}
     */
    void showEmptySnackbarWithAction(String messageText, Action0 action);

    /**
     * Method called to hide showed snackbar.
     */
    void hideSnackbar();

    /**
     * Method called to run after.
     */
    void runAfter(Runnable runnable, int milisecondsDelay);

    /**
     * Method called to open the url passed as parameter in the webview dialog
     */
    void openURLInWebview (String url);

    /**
     * Method called to open the url passed as paramater in custom tabs;
     *
     * @param url url
     */
    void openCustomTabs(String url);

    /**
     * Method called to show a generic error
     */
    void showError();

    /**
     * Display an error.
     */
    void showError(DefaultErrorResponse errorResponse);

    /**
     * Method called to show an error dialog
     */
    void showError(String title, String message);

    /**
     * Method called to show an error dialog
     * @param message Message of the dialog
     */
    void showError(String message);

    /**
     * Method called to show an error dialog
     * @param resourceID id of the string resource
     */
    void showError(int resourceID);

    /**
     * Method called to show an error dialog
     * @param httpClientError error object
     */
    void showError(HttpClientError httpClientError);

    /**
     * Method called to show an error dialog
     * @param httpClientError
     * @param goBackMethod
     */
    void showError(HttpClientError httpClientError, Action1<IberiaDialog> goBackMethod);

    /**
     * Method called to show an error dialog
     * @param iberiaDialogViewModel dialog view model object
     */
    void showError(IberiaDialogViewModel iberiaDialogViewModel);

    /**
     * Method called to show a big alert dialog
     */
    void showBigAlert(String message);

    /**
     * Method called to show a big error dialog
     * @param iberiaBigDialogViewModel
     */
    void showBigAlert(IberiaBigDialogViewModel iberiaBigDialogViewModel);

    /**
     * Method called when the data required doesn't exist
     */
    void onRequiredDataNotFound();

    /**
     * Methods below are not documented in this interface. Their names are the only stated
     * contract.
     */
    void showPasswordRecovery();

    void navigateToHome();

    void navigateToNewHome();

    void showInvalidFormDialog();

    /**
     * Title taken from a string resource id.
     */
    void setTitle (int titleResource);

    /**
     * Title taken as literal text.
     */
    void setTitle (String title);

    void hideError();

    void clearFocus();

    void hideKeyboard();

    Context getContext();

    void showLockedUserErrorAndNavigateToHome();

    void navigateToLogin ();

    void showSessionExpiredError();

    void goBack();

    /**
     * Login opened for a given flow. requestCode follows the Android convention for matching a
     * returned result.
     */
    void navigateToLogin(Flow flow, int requestCode);

    void navigateToIberiaPlusProfile();

    void finish();

    void finishAfter();

    void showServicesInMaintenanceModeDialog();

    /**
     * closeActionCallback is a Kotlin Function0<Unit>, so a Kotlin lambda can be passed directly.
     * Java callers must return Unit.INSTANCE.
     */
    void showBottomAlert(IberiaBottomDialogViewModel viewModel, Function0<Unit> closeActionCallback);

    /**
     * Error variants taking Action1<IberiaDialog> hand the shown dialog to the callback.
     */
    void showError(String title, String message, Action1<IberiaDialog> action);

    void showError(String message, Action1<IberiaDialog> action);

    /**
     * Two-button error. Each callback receives the dialog whose button was pressed.
     */
    void showError(String title, String message, String positiveMessage, String negativeMessage, Action1<IberiaDialog> positiveCallback, Action1<IberiaDialog> negativeCallback);

    void showError(String title, String message, Action1<IberiaDialog> onPositiveItemClickListener, Action1<IberiaDialog> onNegativeItemClickListener);

    void showErrorWithPositiveButton(String title, String error, String buttonMessage, Action1<IberiaDialog> onClick);

}
