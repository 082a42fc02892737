/*
 * Custom AlertDialog that fills its own layout from an IberiaDialogViewModel. The constructor
 * inflates alert_dialog, binds the views through ButterKnife, and then lets setInfo copy the
 * title, message, image and buttons from the model. onCreate later sets the window width to 300
 * dp. When the model supplies a listener for a button, that listener receives the dialog and the
 * dialog does not dismiss itself, so a listener that wants the dialog closed must call dismiss.
 * showDialog builds and shows the dialog in one call, but does nothing while the activity is
 * finishing.
 */
package com.quanorex.core.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.utils.IberiaDialogViewModel;

public class IberiaDialog extends AlertDialog {

    /**
     * These fields are package-visible so the generated IberiaDialog_ViewBinding can assign them;
     * alertTitle's id comes from activitystarter.R, not from the app's R.
     */
    @BindView(activitystarter.R.id.alertTitle)
    CustomTextView alertTitle;
    @BindView(R.id.alertMessage)
    CustomTextView alertMessage;
    @BindView(R.id.negativeButton)
    CustomTextView negativeButton;
    @BindView(R.id.negativeButtonDivider)
    View negativeButtonDivider;
    @BindView(R.id.positiveButton)
    CustomTextView positiveButton;
    @BindView(R.id.alertImage)
    ImageView alertImage;

    /**
     * Kept so that onPositiveButtonClick can reach the positive listener after setInfo has run.
     */
    private IberiaDialogViewModel iberiaDialogViewModel;

    public static void showDialog(Context context, IberiaDialogViewModel iberiaDialogViewModel) {
        // The cast requires an Activity context; any other Context type throws ClassCastException
        // here.
        if(!((Activity)context).isFinishing()) {
            IberiaDialog newDialog = new IberiaDialog(context, iberiaDialogViewModel);
            newDialog.show();
        }
    }

    public IberiaDialog(Context context, IberiaDialogViewModel iberiaDialogViewModel) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);

        /*Bind views*/
        ButterKnife.bind(this, view);
        // Binding has to come before setInfo, which writes into the bound fields; otherwise those
        // fields would still be null.
        setView(view);

        setInfo(iberiaDialogViewModel);

        // Behavior
        setCancelable(iberiaDialogViewModel.isCancelable());
        // A touch outside the dialog never cancels it, even when the model makes it cancelable;
        // only the back key follows isCancelable.
        setCanceledOnTouchOutside(false);
        // The transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width is set in dp
        int width = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getContext().getResources().getDisplayMetrics());
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void setInfo(IberiaDialogViewModel iberiaDialogViewModel) {
        this.iberiaDialogViewModel = iberiaDialogViewModel;
        // A null title hides the title view entirely instead of leaving an empty line.
        if (iberiaDialogViewModel.getTitle() != null) {
            alertTitle.setText(iberiaDialogViewModel.getTitle());
        } else {
            alertTitle.setVisibility(View.GONE);
        }
        alertMessage.setText(cleanHTML(iberiaDialogViewModel.getMessage()));
        positiveButton.setText(iberiaDialogViewModel.getPositiveButtonText());
        positiveButton.setOnClickListener(this::onPositiveButtonClick);
        // Any image id above -1 shows the image, so the model marks "no image" with -1 or lower;
        // otherwise alertImage keeps the visibility from its layout.
        if (iberiaDialogViewModel.getImage() > -1) {
            alertImage.setVisibility(View.VISIBLE);
            alertImage.setImageResource(iberiaDialogViewModel.getImage());
        }

        if (iberiaDialogViewModel.shouldShowNegativeButton()) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButtonDivider.setVisibility(View.VISIBLE);
            negativeButton.setText(iberiaDialogViewModel.getNegativeButtonText());
            // The negative listener receives this dialog; the dialog stays open unless that
            // listener dismisses it.
            negativeButton.setOnClickListener(v -> iberiaDialogViewModel.getOnNegativeActionClickListener().call(this));
        }
    }

    protected void onPositiveButtonClick(View view) {
        // With no model or no positive listener, a tap on the positive button simply closes the
        // dialog.
        if (iberiaDialogViewModel != null && iberiaDialogViewModel.getOnPositiveActionClickListener() != null) {
            iberiaDialogViewModel.getOnPositiveActionClickListener().call(this);
        } else {
            dismiss();
        }
    }

    /**
     * Null becomes an empty string. List items become "*" followed by a break, and newlines become
     * <br /> so that Html.fromHtml keeps them instead of folding them into spaces. For example,
     * "<li>A</li><li>B</li>" becomes "*A<br />*B<br />", which shows "*A" and "*B" on separate
     * lines.
     */
    private Spanned cleanHTML(String html) {
        String newHtml = html != null ? html : "";
        newHtml = newHtml.replace("<li>", "*");
        newHtml = newHtml.replace("</li>", "<br />");
        newHtml = newHtml.replace("\n", "<br />");
        return Html.fromHtml(newHtml);
    }

}
