/*
 * Shows one passenger in the seat map's passenger selector: name, type icon, chosen seat and its
 * price, with a selected look for the active passenger. The view-model constructor inflates the
 * layout and binds the fields through ButterKnife before setInfo fills them. setInfo may be called
 * again to refresh the same view.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanorex.android.R;
import com.quanorex.checkin.models.SeatSelection;
import com.quanorex.checkin.ui.viewModels.PassengerSeatMapViewModel;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.utils.AndroidUtils;

public class SeatMapPassengerSelectorItemView extends RelativeLayout {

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

    public SeatMapPassengerSelectorItemView(Context context,
                                            PassengerSeatMapViewModel passengerSeatMapViewModel) {
        super(context);
        // init must run before setInfo, since the bound fields stay null until the layout is
        // inflated and bound.
        init(null);
        setInfo(passengerSeatMapViewModel);
    }

    public void setInfo(PassengerSeatMapViewModel passengerSeatMapViewModel) {
        passengerNameView.setText(passengerSeatMapViewModel.getDisplayName());
        SeatSelection seatSelection = passengerSeatMapViewModel.getSeatSelection();
        // The seat text is empty unless both a selection and its seat exist, while the price only
        // needs a selection to be present.
        String seatText = (seatSelection != null && seatSelection.getSeat() != null)
                ? seatSelection.getSeat().toString() : "";
        String seatPrice = (seatSelection != null) ? seatSelection.getPrice() : "";
        seatTextView.setText(seatText);
        seatPriceTextView.setText(seatPrice);
        passengerTypeImage.setImageResource(passengerSeatMapViewModel.getPassengerImage());
        boolean isSelected = passengerSeatMapViewModel.isSelected();
        // Selection drives the background's selected state and then the container's height.
        passengerSelectorBackground.setSelected(isSelected);
        if (isSelected) {
            enlargeParentView();
        } else {
            shrinkParentView();
        }
    }

    public SeatMapPassengerSelectorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatMapPassengerSelectorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void init(AttributeSet attrs) {
        inflateAndBindView(R.layout.item_view_seat_map_passenger);
        // dispatchSetSelected marks every child of the container as selected, not the container
        // itself.
        passengerSelectorContainer.dispatchSetSelected(true);
    }

    protected void inflateAndBindView(int res) {
        // Inflating with this as the root attaches the layout's views as children here, and
        // ButterKnife then fills the annotated fields from them.
        View rootView = inflate(getContext(), res, this);
        ButterKnife.bind(this, rootView);
    }


    private void enlargeParentView () {
        // Container height is set to 50 dp through AndroidUtils.dpToPx, and requestLayout asks for
        // a new layout pass so the change shows.
        ViewGroup.LayoutParams params = passengerSelectorContainer.getLayoutParams();
        params.height = AndroidUtils.dpToPx(50, getContext());
        passengerSelectorContainer.setLayoutParams(params);
        requestLayout();
    }

    private void shrinkParentView () {
        ViewGroup.LayoutParams params = passengerSelectorContainer.getLayoutParams();
        params.height = AndroidUtils.dpToPx(50, getContext());
        passengerSelectorContainer.setLayoutParams(params);
        requestLayout();
    }

}
