/*
 * Shows a fixed-width dialog that lists fare warnings as FareWarningItemView rows with a checked
 * state, and gates an accept button on them. bind fills the list and sets the button's first
 * state, and every row toggle then recomputes the button from the checked flags of all rows.
 * ButterKnife binds the fields in onCreate, which runs when the dialog is created or shown, so
 * bind and onAcceptClick need that to have happened first.
 */
package com.quanorex.booking.upselling.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanorex.android.R;
import com.quanorex.booking.upselling.logic.viewModels.FareWarningDialogViewModel;
import com.quanorex.booking.upselling.logic.viewModels.WarningViewModel;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.ImpCollectionView;
import com.quanorex.core.utils.Lists;

public class FareWarningDialogView extends AlertDialog{

    @BindView(R.id.warningsView)
    ImpCollectionView<FareWarningItemView, WarningViewModel> warningsView;
    @BindView(R.id.acceptButton)
    CustomTextView acceptButton;
    @BindView(R.id.dialogTitleView)
    CustomTextView dialogTitleView;
    @BindView(R.id.closeDialogButton)
    ImageView closeDialogButton;

    public FareWarningDialogView(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns back-button cancelling back on once created, while the constructor's setting still
        // keeps outside touches from closing the dialog.
        setCancelable(true);

        setContentView(R.layout.dialog_fare_warnings);

        ButterKnife.bind(this);

        dialogTitleView.setText(R.string.alert_title_fare_disclaimer);
        closeDialogButton.setVisibility(View.GONE);

        // Removes the default window background so only what the layout draws is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 300 dp converted to pixels for the screen density, e.g. 825 px at a density of 2.75; the
        // height then wraps the content.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getContext().getResources().getDisplayMetrics());

        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void bind (FareWarningDialogViewModel viewModel) {
        // The factory lambda builds one row per warning and hooks its check listener, so any
        // toggle re-evaluates the accept button.
        warningsView.setList(viewModel.getWarnings(), () -> {
            FareWarningItemView view = new FareWarningItemView(getContext());
            view.onCheckedListener(checked -> {
                updateButtonState();
            });
            return view;
        });

        // The first state comes from each warning's extra text being enabled, not from checkbox
        // state; it holds until the first toggle, after which updateButtonState decides from the
        // checkboxes.
        acceptButton.setEnabled(Lists.all(viewModel.getWarnings(), warning -> warning.getExtraText().getEnabled()));
    }

    private void updateButtonState() {
        // Maps each row to its checked flag, and Lists.all requires every flag to be true, e.g.
        // two of three rows checked gives false and disables the button.
        boolean all = Lists.all(warningsView.mapChild(FareWarningItemView::isChecked), Boolean::valueOf);

        acceptButton.setEnabled(all);
    }

    public void onAcceptClick(View.OnClickListener onClickListener) {
        acceptButton.setOnClickListener(onClickListener);
    }
}
