/*
 * Shows a modal alert dialog with a title, a plain-text message and two text-view buttons for a
 * deep link. The constructor inflates the alert layout, binds its four views, fills in the texts
 * and swallows every key press. onCreate then fixes the window width. Callers attach click
 * handlers through setOnAcceptClick and setOnCancelClick, which also make each button visible.
 * Both setters touch fields bound in the constructor, so they work only after construction.
 */
package com.quanorex.checkin.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public class DeepLinkDialog extends AlertDialog  {

    @BindView(activitystarter.R.id.alertTitle)
    CustomTextView alertTitle;

    @BindView(R.id.alertMessage)
    CustomTextView alertMessage;

    @BindView(R.id.negativeButton)
    CustomTextView negativeButton;

    @BindView(R.id.positiveButton)
    CustomTextView positiveButton;


    public DeepLinkDialog(Context context, String message)  {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
        // Binding has to run before the setText calls below, because the four fields stay null
        // until ButterKnife fills them from the inflated view.
        ButterKnife.bind(this, view);

        alertTitle.setText(context.getString(R.string.alert_title_attention));
        // Html.fromHtml followed by toString strips the markup and keeps only the text, so
        // "<b>Open</b> link" is shown as "Open link" without bold.
        String msg = Html.fromHtml(message).toString();
        alertMessage.setText(msg);
        positiveButton.setText(R.string.button_open_browser);
        negativeButton.setText(R.string.button_cancel);

        setView(view);
        setOnKeyListener(this::onKeyPressed);

        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 300 dp to pixels for the current screen. At a density of 2.0 this gives 600 px,
        // and the height then wraps the content.
        int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getContext().getResources().getDisplayMetrics());
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Attaching the listener also forces the button visible, so a button that never gets a
     * listener keeps the visibility set in the layout.
     */
    public void setOnAcceptClick(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
        positiveButton.setVisibility(View.VISIBLE);
    }

    public void setOnCancelClick(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
    }

    // Consumes every key event so the dialog cannot be dismissed with the keyboard or back button
    private boolean onKeyPressed(DialogInterface dialogInterface, int code, KeyEvent keyEvent) {
        return true;
    }
}
