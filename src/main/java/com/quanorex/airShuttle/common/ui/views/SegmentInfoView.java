/*
 * A custom view that keeps all segment behaviour in BaseSegmentView; each of its three
 * constructors passes its arguments unchanged to the matching superclass constructor.
 */
package com.quanorex.airShuttle.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel;

public class SegmentInfoView extends BaseSegmentView {

    public SegmentInfoView(Context context) {
        super(context);
    }

    public SegmentInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calls the base bind and adds nothing, so all segment rendering comes from BaseSegmentView.
     */
    @Override
    public void bind(SegmentViewModel viewModel) {
        super.bind(viewModel);
    }
}
