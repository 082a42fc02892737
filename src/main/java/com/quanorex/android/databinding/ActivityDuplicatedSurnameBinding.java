/*
 * Binds the activity_duplicated_surname layout, rooted in a LinearLayout, to four typed fields:
 * two text input layouts, a text view and a submit button. inflate builds the tree and hands its
 * root to bind, and bind may also be called directly on an existing tree. Each child is looked up
 * in field order, and the object is created only once all four are present.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.ui.views.CustomTextButton;
import com.quanorex.core.ui.views.CustomTextView;

public final class ActivityDuplicatedSurnameBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CustomEditTextLayout duplicatedSurnameInputName;
    public final CustomEditTextLayout duplicatedSurnameInputSurname;
    public final CustomTextView duplicatedSurnameMessage;
    public final CustomTextButton duplicatedSurnameSubmitBtn;

    /**
     * Reachable only through bind, so every field is non-null once an instance exists.
     */
    private ActivityDuplicatedSurnameBinding(LinearLayout linearLayout, CustomEditTextLayout customEditTextLayout, CustomEditTextLayout customEditTextLayout2, CustomTextView customTextView, CustomTextButton customTextButton) {
        this.rootView = linearLayout;
        this.duplicatedSurnameInputName = customEditTextLayout;
        this.duplicatedSurnameInputSurname = customEditTextLayout2;
        this.duplicatedSurnameMessage = customTextView;
        this.duplicatedSurnameSubmitBtn = customTextButton;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDuplicatedSurnameBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityDuplicatedSurnameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params; attaching is done separately so that the
        // inflated root, not the parent, reaches bind.
        View inflate = layoutInflater.inflate(R.layout.activity_duplicated_surname, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityDuplicatedSurnameBinding bind(View view) {
        // i is advanced before each lookup so the exception reports whichever id failed first. A
        // layout missing both the message view and the button reports duplicatedSurnameMessage,
        // because that lookup comes first.
        int i = R.id.duplicatedSurnameInputName;
        CustomEditTextLayout customEditTextLayout = (CustomEditTextLayout) ViewBindings.findChildViewById(view, R.id.duplicatedSurnameInputName);
        if (customEditTextLayout != null) {
            i = R.id.duplicatedSurnameInputSurname;
            CustomEditTextLayout customEditTextLayout2 = (CustomEditTextLayout) ViewBindings.findChildViewById(view, R.id.duplicatedSurnameInputSurname);
            if (customEditTextLayout2 != null) {
                i = R.id.duplicatedSurnameMessage;
                CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(view, R.id.duplicatedSurnameMessage);
                if (customTextView != null) {
                    i = R.id.duplicatedSurnameSubmitBtn;
                    CustomTextButton customTextButton = (CustomTextButton) ViewBindings.findChildViewById(view, R.id.duplicatedSurnameSubmitBtn);
                    if (customTextButton != null) {
                        // Casting the root to LinearLayout throws ClassCastException if the layout
                        // root is another view type.
                        return new ActivityDuplicatedSurnameBinding((LinearLayout) view, customEditTextLayout, customEditTextLayout2, customTextView, customTextButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
