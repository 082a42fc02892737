/*
 * Connects ShareDialog's fields and click handlers to views found under a root view, and undoes
 * that connection on unbind. The constructor looks up each required view by id, casts the three
 * rows to LinearLayout and stores them in the dialog's package-visible fields. It also attaches
 * debounced click listeners that forward to the dialog's handlers and keeps its own references to
 * those rows so unbind can detach them.
 */
package com.quanorex.checkin.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorex.android.R;

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    private View passbookView;
    private View galleryView;
    private View pdfView;

    public ShareDialog_ViewBinding(ShareDialog target) {
        // Uses the dialog window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView throw with this description when the id is missing or of
        // the wrong type, so the field is never left silently null.
        view = Utils.findRequiredView(source, R.id.shareBoardingPassbook, "field 'shareBoardingPassbook' and method 'onPassbookClick'");
        target.shareBoardingPassbook = Utils.castView(view, R.id.shareBoardingPassbook, "field 'shareBoardingPassbook'", LinearLayout.class);
        passbookView = view;
        // DebouncingOnClickListener drops clicks that follow a previous one too closely, so a
        // quick double tap triggers the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPassbookClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.shareBoardingImage, "field 'shareBoardingImage' and method 'onGalleryClick'");
        target.shareBoardingImage = Utils.castView(view, R.id.shareBoardingImage, "field 'shareBoardingImage'", LinearLayout.class);
        galleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGalleryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.shareBoardingPdf, "field 'shareBoardingPdf' and method 'onPdfClick'");
        target.shareBoardingPdf = Utils.castView(view, R.id.shareBoardingPdf, "field 'shareBoardingPdf'", LinearLayout.class);
        pdfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPdfClick();
            }
        });
        // Dividers get no click listener, so no reference to them is kept for unbind.
        target.shareBoardingDivider1 = Utils.findRequiredView(source, R.id.shareBoardingDivider1, "field 'shareBoardingDivider1'");
        target.shareBoardingDivider2 = Utils.findRequiredView(source, R.id.shareBoardingDivider2, "field 'shareBoardingDivider2'");
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.shareBoardingPassbook = null;
        target.shareBoardingImage = null;
        target.shareBoardingPdf = null;
        target.shareBoardingDivider1 = null;
        target.shareBoardingDivider2 = null;

        // Listeners are removed through the saved references because the dialog's fields were
        // already set to null above.
        passbookView.setOnClickListener(null);
        passbookView = null;
        galleryView.setOnClickListener(null);
        galleryView = null;
        pdfView.setOnClickListener(null);
        pdfView = null;
    }
}
