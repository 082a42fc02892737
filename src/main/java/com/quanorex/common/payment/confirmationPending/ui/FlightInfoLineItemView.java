/*
 * Shows one booking info line as a title and a value side by side. bind sets both texts and then
 * shrinks the value text to fit half the row.
 */
package com.quanorex.common.payment.confirmationPending.ui;

import android.content.Context;

import butterknife.BindView;

import com.quanorex.android.R;
import com.quanorex.common.payment.confirmationPending.logic.viewModels.BookingInfoLineViewModel;
import com.quanorex.core.ui.base.ImpItemView;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.utils.AndroidUtils;

public class FlightInfoLineItemView extends ImpItemView<BookingInfoLineViewModel> {

    @BindView(R.id.titleView)
    CustomTextView titleView;

    @BindView(R.id.valueView)
    CustomTextView valueView;

    public FlightInfoLineItemView(Context context) {
        super(context);
    }

    @Override
    public void bind(BookingInfoLineViewModel data) {
        titleView.setText(data.getTitle());
        valueView.setText(data.getValue());

        // Deferred with post so the width is read after the row has gone through layout; read
        // immediately, getWidth can still be 0 for a freshly inflated view.
        post(()-> {
            // For a 641 px row, the division gives 320.5 and the cast truncates it to 320 px.
            int largestWidth = (int)((double)getWidth()/(double)2); //50% width
            int largestSizeDp = AndroidUtils.dpToPx(largestWidth, getContext());
            AndroidUtils.fitTextViewToWidth(valueView, largestWidth);
        });
    }

    @Override
    public int getResource() {
        return R.layout.item_view_flight_info_line;
    }

    @Override
    protected int orientation() {
        // horizontal
        return 0;
    }

}
