/*
 * AlertDialog that shows a title and a vertical RecyclerView of choices taken from an
 * IberiaListPickDialogViewModel. The constructor inflates alert_dialog_list_pick, binds the views,
 * and fills them in setInfo; onCreate sets the window width to 300 dp. A tap on a row passes the
 * matching Pair from the model's value list to the model's listener, then dismisses the dialog.
 * getCancelable controls only whether the cancel button appears; setCancelable is never called
 * here, so the dialog keeps AlertDialog's default cancel behaviour.
 */
package com.quanorex.core.ui.dialogs;

import activitystarter.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanorex.core.ui.adapters.ListPickRecyclerAdapter;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.utils.IberiaListPickDialogViewModel;

public class IberiaListPickDialog extends AlertDialog {

    @BindView(R.id.alertTitle)
    CustomTextView alertTitle;
    @BindView(com.quanorex.android.R.id.rvItems)
    RecyclerView rvItems;
    @BindView(com.quanorex.android.R.id.cancelButton)
    CustomTextButton cancelButton;

    /**
     * Adapter built in setInfo from the model's value list; it reports taps back by position.
     */
    private ListPickRecyclerAdapter rvAdapter;

    public static void showDialog(Context context, IberiaListPickDialogViewModel iberiaListPickDialogViewModel) {
        // As in IberiaDialog, this needs an Activity context and skips creating the dialog while
        // the activity is finishing.
        if (!((Activity)context).isFinishing()) {
            IberiaListPickDialog newDialog = new IberiaListPickDialog(context, iberiaListPickDialogViewModel);
            newDialog.show();
        }
    }

    public IberiaListPickDialog(Context context, IberiaListPickDialogViewModel iberiaListPickDialogViewModel) {
        super(context);

        View view = LayoutInflater.from(context).inflate(com.quanorex.android.R.layout.alert_dialog_list_pick, null);

        /*Bind views*/
        ButterKnife.bind(this, view);
        setView(view);

        setInfo(iberiaListPickDialogViewModel);

        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the RecyclerView that changes to its items do not change its own size.
        rvItems.setHasFixedSize(true);
        // Width is set in dp
        int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getContext().getResources().getDisplayMetrics());
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void setInfo(IberiaListPickDialogViewModel iberiaListPickDialogViewModel) {
        alertTitle.setText(iberiaListPickDialogViewModel.getTitle());

        rvAdapter = new ListPickRecyclerAdapter(iberiaListPickDialogViewModel.getValueList(), getContext(), position -> {
           // The position indexes the same list given to the adapter, so it picks the tapped row.
           // The raw cast needs each element to be a Pair, and the listener runs before the dialog
           // dismisses.
           iberiaListPickDialogViewModel.getOnItemSelectedListener().call((Pair) iberiaListPickDialogViewModel.getValueList().get(position));
           dismiss();
        });
        rvItems.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvItems.setAdapter(rvAdapter);

        // The cancel button appears only when the model is cancelable; otherwise it keeps the
        // visibility from its layout.
        if(iberiaListPickDialogViewModel.getCancelable()) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(v -> {
                dismiss();
            });
        }
    }
}
