// Stand-in for the onboarding SDK's com.zenmeto.sdk.error.presenter.ErrorPresenterImpl (not in the tree, not
// served): hands the error screen the error's name as title, no description lines and a button that goes
// back to the start of the flow.
package com.zenmeto.sdk.error.presenter;

import android.content.Context;

import com.zenmeto.sdk.commons.entity.ObErrorCode;
import com.zenmeto.sdk.error.ErrorContract;
import com.zenmeto.sdk.error.entity.ErrorAction;
import com.zenmeto.sdk.error.entity.ErrorDescription;
import com.zenmeto.sdk.error.entity.ErrorInfo;

import java.util.ArrayList;

public class ErrorPresenterImpl implements ErrorContract.ErrorPresenter {
    private final Context context;
    private final ErrorContract.ErrorView view;

    public ErrorPresenterImpl(Context context, ErrorContract.ErrorView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadError(ObErrorCode errorCode) {
        String title = errorCode != null ? errorCode.name() : "";
        view.showErrorInfo(new ErrorInfo(title, new ArrayList<ErrorDescription>(),
                context.getString(android.R.string.ok), ErrorAction.GO_INIT));
    }
}
