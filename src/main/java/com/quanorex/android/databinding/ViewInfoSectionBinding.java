/*
 * Binds the info section layout: under a LinearLayout root it exposes a SimpleCollectionView for
 * its elements, header and sub text labels, and an arrow image. The inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind resolves the four children by
 * id and either returns a filled instance or throws. The fields are final and set once in the
 * private constructor, so the references never change after bind returns.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.views.CustomTextView;
import com.quanorex.core.ui.views.collection.SimpleCollectionView;

public final class ViewInfoSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field is typed as the custom collection view, so the layout must declare that class for
     * this id. A different class there shows up as ClassCastException inside bind.
     */
    @NonNull
    public final SimpleCollectionView infoSectionElements;

    @NonNull
    public final CustomTextView infoSectionHeader;

    @NonNull
    public final ImageView infoSectionIconArrow;

    @NonNull
    public final CustomTextView infoSectionSubText;

    private ViewInfoSectionBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleCollectionView infoSectionElements,
            @NonNull CustomTextView infoSectionHeader, @NonNull ImageView infoSectionIconArrow,
            @NonNull CustomTextView infoSectionSubText) {
        this.rootView = rootView;
        this.infoSectionElements = infoSectionElements;
        this.infoSectionHeader = infoSectionHeader;
        this.infoSectionIconArrow = infoSectionIconArrow;
        this.infoSectionSubText = infoSectionSubText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only to build layout parameters for the root. Attaching is
        // done separately, so bind always receives the layout root itself.
        View root = inflater.inflate(R.layout.view_info_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInfoSectionBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first one missing is reported by its resource id.
        int id;
        missingId: {
            id = R.id.infoSectionElements;
            SimpleCollectionView infoSectionElements = ViewBindings.findChildViewById(rootView, id);
            if (infoSectionElements == null) {
                break missingId;
            }

            id = R.id.infoSectionHeader;
            CustomTextView infoSectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (infoSectionHeader == null) {
                break missingId;
            }

            id = R.id.infoSectionIconArrow;
            ImageView infoSectionIconArrow = ViewBindings.findChildViewById(rootView, id);
            if (infoSectionIconArrow == null) {
                break missingId;
            }

            id = R.id.infoSectionSubText;
            CustomTextView infoSectionSubText = ViewBindings.findChildViewById(rootView, id);
            if (infoSectionSubText == null) {
                break missingId;
            }

            // All four children are known to be non-null here. The cast requires the layout root
            // to be a LinearLayout.
            return new ViewInfoSectionBinding((LinearLayout) rootView, infoSectionElements,
                    infoSectionHeader, infoSectionIconArrow, infoSectionSubText);
        }
        // This line is reached only through a break, with id holding the failed lookup. Throwing
        // NullPointerException means a partly built binding is never returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
