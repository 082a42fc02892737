// Stand-in for the onboarding SDK's com.zenmeto.sdk.error.ErrorContract (not in the tree, not served): the
// error screen's view and presenter contracts, as ObErrorActivity uses them.
package com.zenmeto.sdk.error;

import com.zenmeto.sdk.commons.entity.ObErrorCode;
import com.zenmeto.sdk.error.entity.ErrorInfo;

public interface ErrorContract {
    interface ErrorView {
        void showErrorInfo(ErrorInfo errorInfo);
    }

    interface ErrorPresenter {
        void loadError(ObErrorCode errorCode);
    }
}
