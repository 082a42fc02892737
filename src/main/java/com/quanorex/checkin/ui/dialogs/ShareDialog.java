/*
 * Builds an alert dialog with up to three ways to share a boarding pass, showing only the rows
 * whose format is in the list it is given. The constructor inflates the layout, binds its views
 * through ButterKnife and sets their visibility. Each row's click handler then runs an optional
 * row action and after that the shared selection callback with the matching SharingFormat.
 */
package com.quanorex.checkin.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanorex.android.R;
import com.quanorex.checkin.models.boardingPasses.SharingFormat;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class ShareDialog extends AlertDialog {

    @BindView(R.id.shareBoardingPassbook)
    LinearLayout shareBoardingPassbook;

    @BindView(R.id.shareBoardingImage)
    LinearLayout shareBoardingImage;

    @BindView(R.id.shareBoardingPdf)
    LinearLayout shareBoardingPdf;

    @BindView(R.id.shareBoardingDivider1)
    View shareBoardingDivider1;

    @BindView(R.id.shareBoardingDivider2)
    View shareBoardingDivider2;

    private Action1<SharingFormat> onSharingMethodSelectedListener;
    private Action0 onPassbookClickListener;
    private Action0 onPdfClickListener;
    private Action0 onGalleryClickListener;


    /**
     * The list must not be null, because contains is called on it directly; rows for formats not
     * in the list keep the visibility set in the layout.
     */
    public ShareDialog(Context context, List<SharingFormat> sharingFormatList) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.alert_share, null);
        setView(view);
        // Binding must follow inflation and come before the visibility checks below, which
        // dereference the bound fields.
        ButterKnife.bind(this, view);

        if (sharingFormatList.contains(SharingFormat.QR)) {
            shareBoardingImage.setVisibility(View.VISIBLE);
            shareBoardingDivider1.setVisibility(View.VISIBLE);
        }

        if (sharingFormatList.contains(SharingFormat.PDF)) {
            shareBoardingPdf.setVisibility(View.VISIBLE);
            shareBoardingDivider2.setVisibility(View.VISIBLE);
        }

        // Divider1 is left visible only when both QR and PASSBOOK are listed: with [QR, PDF] it is
        // set VISIBLE above and then GONE here.
        if (sharingFormatList.contains(SharingFormat.PASSBOOK)) {
            shareBoardingPassbook.setVisibility(View.VISIBLE);
        } else {
            shareBoardingDivider1.setVisibility(View.GONE);
        }
    }

    /**
     * Each handler runs its row action first and then the selection callback; a null one is
     * skipped.
     */
    @OnClick(R.id.shareBoardingPassbook)
    protected void onPassbookClick() {
        if (onPassbookClickListener != null) {
            onPassbookClickListener.call();
        }
        if (onSharingMethodSelectedListener != null) {
            onSharingMethodSelectedListener.call(SharingFormat.PASSBOOK);
        }
    }

    @OnClick(R.id.shareBoardingImage)
    protected void onGalleryClick() {
        if (onGalleryClickListener != null) {
            onGalleryClickListener.call();
        }
        if (onSharingMethodSelectedListener != null) {
            onSharingMethodSelectedListener.call(SharingFormat.QR);
        }
    }

    @OnClick(R.id.shareBoardingPdf)
    protected void onPdfClick() {
        if (onPdfClickListener != null) {
            onPdfClickListener.call();
        }
        if (onSharingMethodSelectedListener != null) {
            onSharingMethodSelectedListener.call(SharingFormat.PDF);
        }
    }



    /**
     * Replaces any earlier callback; passing null stops selection reports.
     */
    public void onSharingMethodSelected(Action1<SharingFormat> onSharingMethodSelectedListener) {
        this.onSharingMethodSelectedListener = onSharingMethodSelectedListener;
    }
}
