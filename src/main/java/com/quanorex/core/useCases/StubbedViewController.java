/*
 * Implements BaseViewController with every method doing nothing except getContext, which returns
 * null. It can be passed wherever a BaseViewController is required without causing loading,
 * navigation, dialogs or any other UI effect.
 */
package com.quanorex.core.useCases;

import android.content.Context;

import com.quanorex.android.data.core.HttpClientError;
import com.quanorex.core.entities.Flow;
import com.quanorex.core.net.models.DefaultErrorResponse;
import com.quanorex.core.ui.base.BaseViewController;
import com.quanorex.core.ui.dialogs.IberiaBottomDialogViewModel;
import com.quanorex.core.ui.dialogs.IberiaDialog;
import com.quanorex.core.utils.IberiaBigDialogViewModel;
import com.quanorex.core.utils.IberiaDialogViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.functions.Action0;
import rx.functions.Action1;

public class StubbedViewController implements BaseViewController {
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideError() {

    }

    @Override
    public void onRequiredDataNotFound() {

    }

    @Override
    public void navigateToHome() {

    }

    @Override
    public void navigateToNewHome() {

    }

    @Override
    public void navigateToNewHomeWithClearData() {

    }

    @Override
    public void navigateToIberiaPlusProfile() {

    }

    /**
     * Neither login overload navigates, and no result arrives for the request code.
     */
    @Override
    public void navigateToLogin(Flow flow) {

    }

    @Override
    public void navigateToLogin(Flow flow, int requestCode) {

    }

    /**
     * None of the finish or back methods ends anything, so callers keep running afterwards.
     */
    @Override
    public void finishAfter() {

    }

    /**
     * The runnable is dropped and never executed, so any step scheduled through it does not
     * happen.
     */
    @Override
    public void runAfter(Runnable runnable, int millis) {

    }

    @Override
    public void goBack() {

    }

    @Override
    public void finish() {

    }

    @Override
    public void finishAfterTransition() {

    }

    @Override
    public void showInvalidFormDialog() {

    }

    /**
     * Every showError overload discards its arguments; nothing is shown and nothing is logged.
     */
    @Override
    public void showError(String title, String error) {

    }

    @Override
    public void showError(int titleId) {

    }

    @Override
    public void showError(DefaultErrorResponse errors) {

    }

    @Override
    public void showError(HttpClientError clientError) {

    }

    @Override
    public void showServicesInMaintenanceModeDialog() {

    }

    @Override
    public void showSessionExpiredError() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showError(String error) {

    }

    /**
     * The onClick callback is never invoked, so flows that continue only after the dialog button
     * is pressed stop here.
     */
    @Override
    public void showErrorWithPositiveButton(String title, String error, String buttonMessage, Action1<IberiaDialog> onClick) {

    }

    @Override
    public void showToast(String title, String content, boolean isError) {

    }

    @Override
    public void openURLInWebview(String externalUri) {

    }

    @Override
    public void showSnackbar(String text) {

    }

    @Override
    public void hideSnackbar() {

    }

    /**
     * Callers that dereference this context get a NullPointerException.
     */
    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showLoading(String text) {

    }

    @Override
    public void showKeyboard() {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void navigateToStart() {

    }

    @Override
    public void setTitle(int title) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showLockedUserErrorAndNavigateToHome() {

    }

    @Override
    public void clearFocus() {

    }

    @Override
    public void openExternalUri(String externalUri) {

    }

    /**
     * None of the dialog callbacks passed to these overloads ever runs, whether accept, reject or
     * click.
     */
    @Override
    public void showError(String error, Action1<IberiaDialog> onClick) {

    }

    @Override
    public void showError(String title, String error, Action1<IberiaDialog> onClick) {

    }

    @Override
    public void showError(String title, String error, Action1<IberiaDialog> onAccept, Action1<IberiaDialog> onReject) {

    }

    @Override
    public void showError(HttpClientError clientError, Action1<IberiaDialog> onClickListener) {

    }

    /**
     * The action is never invoked, since no snackbar exists to trigger it.
     */
    @Override
    public void showEmptySnackbarWithAction(String messageText, Action0 action) {

    }

    @Override
    public void showBigAlert(String alertMessage) {

    }

    @Override
    public void showBigAlert(IberiaBigDialogViewModel iberiaBigDialog) {

    }

    @Override
    public void showError(IberiaDialogViewModel dialogViewModel) {

    }

    /**
     * function0 is never called, so logic passed in as the alert's continuation is skipped.
     */
    @Override
    public void showBottomAlert(IberiaBottomDialogViewModel dialogViewModel, Function0<Unit> function0) {

    }

    @Override
    public void showPasswordRecovery() {

    }

    /**
     * No call is placed; the number argument is ignored.
     */
    @Override
    public void callPhone(String phohe) {

    }
}
