/*
 * Binds the information block layout. Its LinearLayout root also serves as
 * informationBlockContainer, and it has a custom text view child and a plain TextView child.
 * Inflation goes through bind, which looks up the two children and throws a NullPointerException
 * naming the first absent id; otherwise it returns the filled binding.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;

public final class ViewInformationBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind stores the root here rather than finding a
     * child. getRoot and this field therefore return the same view.
     */
    @NonNull
    public final LinearLayout informationBlockContainer;

    @NonNull
    public final CustomTextView informationBlockText;

    @NonNull
    public final TextView knowMore;

    private ViewInformationBlockBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout informationBlockContainer,
            @NonNull CustomTextView informationBlockText, @NonNull TextView knowMore) {
        this.rootView = rootView;
        this.informationBlockContainer = informationBlockContainer;
        this.informationBlockText = informationBlockText;
        this.knowMore = knowMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInformationBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInformationBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_information_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInformationBlockBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first one missing is reported by its resource id.
        int id;
        missingId: {
            // No lookup is needed because the root is the container itself. Only the two children
            // below can fail, so only their ids can appear in the exception message.
            LinearLayout informationBlockContainer = (LinearLayout) rootView;

            id = R.id.informationBlockText;
            CustomTextView informationBlockText = ViewBindings.findChildViewById(rootView, id);
            if (informationBlockText == null) {
                break missingId;
            }

            id = R.id.knowMore;
            // It is declared as a plain TextView, so any TextView subclass under this id in the
            // layout is accepted.
            TextView knowMore = ViewBindings.findChildViewById(rootView, id);
            if (knowMore == null) {
                break missingId;
            }

            return new ViewInformationBlockBinding((LinearLayout) rootView,
                    informationBlockContainer, informationBlockText, knowMore);
        }
        // The resource name gives the package, type and entry of the missing view, and concat
        // appends it to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
