/*
 * Expects the BoardingPassFormatUnavailable case and hands its input PDF to the download sheet;
 * any other error makes the cast throw.
 */
package com.quanorex.trips.mmb.logic

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.error.IberiaError

internal suspend fun MMBPresenter.showBoardingPassPdfSheet(error: IberiaError) {
    view?.showPdfDownloadBottomSheet(
        (error as IberiaCommonError.CommonError.BoardingPassFormatUnavailable).inputPdf
    )
}
