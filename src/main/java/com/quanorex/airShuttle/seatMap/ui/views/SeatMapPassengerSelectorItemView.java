/*
 * One page of the passenger pager, showing one passenger's name, type icon, chosen seat and price.
 * The view-model constructor inflates the layout and binds the six fields through ButterKnife
 * (init), then fills them (setInfo). setInfo can be called again to refresh the same view.
 * Selection is shown by the background's selected state and by setting the container height.
 */
package com.quanorex.airShuttle.seatMap.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanorex.android.R;
import com.quanorex.checkin.models.SeatSelection;
import com.quanorex.checkin.ui.viewModels.PassengerSeatMapViewModel;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.utils.AndroidUtils;

public class SeatMapPassengerSelectorItemView extends RelativeLayout
{

    @BindView(R.id.passengerTypeImage)
    ImageView passengerTypeImage;

    @BindView(R.id.passengerNameView)
    CustomTextView passengerNameView;

    @BindView(R.id.passengerSelectorContainer)
    RelativeLayout passengerSelectorContainer;

    @BindView(R.id.passengerSelectorBackground)
    LinearLayout passengerSelectorBackground;

    @BindView(R.id.seatTextView)
    CustomTextView seatTextView;

    @BindView(R.id.seatPriceTextView)
    CustomTextView seatPriceTextView;


    /**
     * Only this constructor inflates and binds the layout, so the view fields are filled before
     * setInfo reads them.
     */
    public SeatMapPassengerSelectorItemView(Context context, PassengerSeatMapViewModel passengerSeatMapViewModel) {

        super(context);
        // init ignores its argument, so null is passed.
        init(null);

        setInfo(passengerSeatMapViewModel);

    }

    public void setInfo(PassengerSeatMapViewModel passengerSeatMapViewModel) {

        passengerNameView.setText(passengerSeatMapViewModel.getDisplayName());

        SeatSelection seatSelection = passengerSeatMapViewModel.getSeatSelection();

        // The seat text falls back to an empty string when there is no selection or the selection
        // has no seat yet.
        String seatText = seatSelection != null && seatSelection.getSeat() != null ? seatSelection.getSeat().toString() : "";
        // The price is empty only when there is no selection at all; otherwise it is whatever the
        // selection holds.
        String price = seatSelection != null ? seatSelection.getPrice() : "";

        seatTextView.setText(seatText);
        seatPriceTextView.setText(price);

        passengerTypeImage.setImageResource(passengerSeatMapViewModel.getPassengerImage());

        boolean isSelected = passengerSeatMapViewModel.isSelected();
        // The selected state lets a state-list background on this container tell the current
        // passenger apart.
        passengerSelectorBackground.setSelected(isSelected);

        // The height update runs after the texts are set, so requestLayout measures the new
        // content too.
        if (isSelected)
            enlargeParentView();
        else
            shrinkParentView();

    }

    public SeatMapPassengerSelectorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatMapPassengerSelectorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void init(AttributeSet attrs) {

        inflateAndBindView(R.layout.item_view_seat_map_passenger);
        // dispatchSetSelected marks every child of the container as selected, which is not the
        // same as calling setSelected on the container itself.
        passengerSelectorContainer.dispatchSetSelected(true);

    }

    protected void inflateAndBindView(@LayoutRes int layout) {

        // Inflates with this view as the root, so the layout's views become children of this
        // RelativeLayout.
        View rootView = inflate(getContext(), layout, this);
        // ButterKnife.bind fills the @BindView fields from the inflated views and must run before
        // any field is used.
        ButterKnife.bind(this, rootView);

    }

    private void enlargeParentView() {

        ViewGroup.LayoutParams params = passengerSelectorContainer.getLayoutParams();
        // 50 dp is converted to pixels for the current display density before it is stored in the
        // params.
        params.height = AndroidUtils.dpToPx(50, getContext());

        // setLayoutParams is needed for the new height to apply; changing the params object alone
        // does not trigger a layout pass.
        passengerSelectorContainer.setLayoutParams(params);

        requestLayout();

    }

    private void shrinkParentView() {

        ViewGroup.LayoutParams params = passengerSelectorContainer.getLayoutParams();
        // The height is set the same way as in enlargeParentView: 50 dp converted to pixels.
        params.height = AndroidUtils.dpToPx(50, getContext());

        passengerSelectorContainer.setLayoutParams(params);

        requestLayout();

    }


}
