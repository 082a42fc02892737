/*
 * Binds the special-needs layout, a ScrollView root holding four checkbox fields, three chair
 * layouts, a Compose alert host, a radio group with three buttons and a save button. Both inflate
 * overloads funnel into bind, which resolves each id in turn and builds the object only when all
 * fourteen children exist. A failed lookup stops the sequence and throws with the first missing
 * id, so no partly filled binding is ever returned.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;
import com.quanorex.core.ui.fields.CheckboxField;
import com.quanorex.core.ui.views.CustomTextButton;

public final class ActivitySpecialNeedsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * CheckboxField is a project view type; bind only checks that a view with this id exists, and
     * a view of another class would fail on assignment rather than with the missing-view message.
     */
    @NonNull
    public final CheckboxField cbNeedsBlind;

    @NonNull
    public final CheckboxField cbNeedsChair;

    @NonNull
    public final CheckboxField cbNeedsDog;

    @NonNull
    public final CheckboxField cbNeedsHearingImpaired;

    /**
     * The three chair layouts are distinct lookups; bind imposes no relation between them and the
     * chair radio buttons.
     */
    @NonNull
    public final LinearLayout layoutChair1;

    @NonNull
    public final LinearLayout layoutChair2;

    @NonNull
    public final LinearLayout layoutChair3;

    /**
     * Held as a ComposeView so callers can set Compose content on it; bind only locates it and
     * sets no content.
     */
    @NonNull
    public final ComposeView messageAlert;

    /**
     * Typed as AppCompatRadioButton, so the layout must supply that class or a subclass for these
     * ids.
     */
    @NonNull
    public final AppCompatRadioButton rbOpt1;

    @NonNull
    public final AppCompatRadioButton rbOpt2;

    @NonNull
    public final AppCompatRadioButton rbOpt3;

    @NonNull
    public final RadioGroup rgOptionsChair;

    @NonNull
    public final CustomTextButton specialNeedsButtonSave;

    /**
     * Positional arguments follow the field order; several share a type, so reordering them would
     * compile yet swap views.
     */
    private ActivitySpecialNeedsBinding(@NonNull ScrollView rootView, @NonNull CheckboxField cbNeedsBlind,
            @NonNull CheckboxField cbNeedsChair, @NonNull CheckboxField cbNeedsDog,
            @NonNull CheckboxField cbNeedsHearingImpaired, @NonNull LinearLayout layoutChair1,
            @NonNull LinearLayout layoutChair2, @NonNull LinearLayout layoutChair3,
            @NonNull ComposeView messageAlert, @NonNull AppCompatRadioButton rbOpt1,
            @NonNull AppCompatRadioButton rbOpt2, @NonNull AppCompatRadioButton rbOpt3,
            @NonNull RadioGroup rgOptionsChair, @NonNull CustomTextButton specialNeedsButtonSave) {
        this.rootView = rootView;
        this.cbNeedsBlind = cbNeedsBlind;
        this.cbNeedsChair = cbNeedsChair;
        this.cbNeedsDog = cbNeedsDog;
        this.cbNeedsHearingImpaired = cbNeedsHearingImpaired;
        this.layoutChair1 = layoutChair1;
        this.layoutChair2 = layoutChair2;
        this.layoutChair3 = layoutChair3;
        this.messageAlert = messageAlert;
        this.rbOpt1 = rbOpt1;
        this.rbOpt2 = rbOpt2;
        this.rbOpt3 = rbOpt3;
        this.rgOptionsChair = rgOptionsChair;
        this.specialNeedsButtonSave = specialNeedsButtonSave;
    }

    /**
     * Covariant override that returns the ScrollView without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent, so the caller attaches the root and no container layout params are
     * applied.
     */
    @NonNull
    public static ActivitySpecialNeedsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpecialNeedsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attachment is done below so it happens
        // before the lookups.
        View root = inflater.inflate(R.layout.activity_special_needs, parent, false);
        // A true flag with a null parent throws here, before any view is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is checkbox fields, chair layouts, alert host, buttons, group, then save
     * button, and the first missing id in that order is the one reported.
     */
    @NonNull
    public static ActivitySpecialNeedsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id, reported below.
        int id;
        missingId: {
            id = R.id.cbNeedsBlind;
            CheckboxField cbNeedsBlind = ViewBindings.findChildViewById(rootView, id);
            if (cbNeedsBlind == null) {
                break missingId;
            }

            id = R.id.cbNeedsChair;
            CheckboxField cbNeedsChair = ViewBindings.findChildViewById(rootView, id);
            if (cbNeedsChair == null) {
                break missingId;
            }

            id = R.id.cbNeedsDog;
            CheckboxField cbNeedsDog = ViewBindings.findChildViewById(rootView, id);
            if (cbNeedsDog == null) {
                break missingId;
            }

            id = R.id.cbNeedsHearingImpaired;
            CheckboxField cbNeedsHearingImpaired = ViewBindings.findChildViewById(rootView, id);
            if (cbNeedsHearingImpaired == null) {
                break missingId;
            }

            // Example: if layoutChair2 is missing, the four checkbox fields and layoutChair1 are
            // found, the layoutChair2 check breaks out, and the message names layoutChair2 whether
            // or not later views exist.
            id = R.id.layoutChair1;
            LinearLayout layoutChair1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutChair1 == null) {
                break missingId;
            }

            id = R.id.layoutChair2;
            LinearLayout layoutChair2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutChair2 == null) {
                break missingId;
            }

            id = R.id.layoutChair3;
            LinearLayout layoutChair3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutChair3 == null) {
                break missingId;
            }

            id = R.id.messageAlert;
            ComposeView messageAlert = ViewBindings.findChildViewById(rootView, id);
            if (messageAlert == null) {
                break missingId;
            }

            id = R.id.rbOpt1;
            AppCompatRadioButton rbOpt1 = ViewBindings.findChildViewById(rootView, id);
            if (rbOpt1 == null) {
                break missingId;
            }

            id = R.id.rbOpt2;
            AppCompatRadioButton rbOpt2 = ViewBindings.findChildViewById(rootView, id);
            if (rbOpt2 == null) {
                break missingId;
            }

            id = R.id.rbOpt3;
            AppCompatRadioButton rbOpt3 = ViewBindings.findChildViewById(rootView, id);
            if (rbOpt3 == null) {
                break missingId;
            }

            id = R.id.rgOptionsChair;
            RadioGroup rgOptionsChair = ViewBindings.findChildViewById(rootView, id);
            if (rgOptionsChair == null) {
                break missingId;
            }

            id = R.id.specialNeedsButtonSave;
            CustomTextButton specialNeedsButtonSave = ViewBindings.findChildViewById(rootView, id);
            if (specialNeedsButtonSave == null) {
                break missingId;
            }

            // The cast to ScrollView is reached only when all lookups passed, so a root of another
            // type fails here with ClassCastException.
            return new ActivitySpecialNeedsBinding((ScrollView) rootView, cbNeedsBlind, cbNeedsChair,
                    cbNeedsDog, cbNeedsHearingImpaired, layoutChair1, layoutChair2, layoutChair3,
                    messageAlert, rbOpt1, rbOpt2, rbOpt3, rgOptionsChair, specialNeedsButtonSave);
        }
        // Resolves the id left in id by the failed step into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
