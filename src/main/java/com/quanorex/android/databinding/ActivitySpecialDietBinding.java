/*
 * Binds an inflated special-diet layout whose root is a ScrollView and exposes its option
 * container, fourteen radio buttons and their radio group as final fields. Both inflate overloads
 * end in bind, which looks up every child by id and only then calls the private constructor. A
 * binding therefore either holds every view or is never created, and bind throws naming the first
 * absent view. The object keeps no state beyond these references.
 */
package com.quanorex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanorex.android.R;

public final class ActivitySpecialDietBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which is the only way callers reach the root through
     * this object.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Looked up first in bind, so if it is absent the error names it even when other views are
     * missing too.
     */
    @NonNull
    public final LinearLayoutCompat optionsChairSpecialNeeds;

    /**
     * The numbered buttons are declared, passed and looked up in lexical name order (1, 10 to 14,
     * then 2 to 9), not numeric order.
     */
    @NonNull
    public final RadioButton rbOption1;

    @NonNull
    public final RadioButton rbOption10;

    @NonNull
    public final RadioButton rbOption11;

    @NonNull
    public final RadioButton rbOption12;

    @NonNull
    public final RadioButton rbOption13;

    @NonNull
    public final RadioButton rbOption14;

    @NonNull
    public final RadioButton rbOption2;

    @NonNull
    public final RadioButton rbOption3;

    @NonNull
    public final RadioButton rbOption4;

    @NonNull
    public final RadioButton rbOption5;

    @NonNull
    public final RadioButton rbOption6;

    @NonNull
    public final RadioButton rbOption7;

    @NonNull
    public final RadioButton rbOption8;

    @NonNull
    public final RadioButton rbOption9;

    /**
     * Looked up separately from the buttons; bind only checks that each id exists under the root,
     * not which parent holds it.
     */
    @NonNull
    public final RadioGroup rgOptionsSpecialDiet;

    /**
     * Private, so instances come only from bind after every lookup has passed; the sixteen child
     * arguments are positional and fifteen of them are RadioButtons, so swapping two would compile
     * and silently mislabel fields.
     */
    private ActivitySpecialDietBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayoutCompat optionsChairSpecialNeeds, @NonNull RadioButton rbOption1,
            @NonNull RadioButton rbOption10, @NonNull RadioButton rbOption11,
            @NonNull RadioButton rbOption12, @NonNull RadioButton rbOption13,
            @NonNull RadioButton rbOption14, @NonNull RadioButton rbOption2,
            @NonNull RadioButton rbOption3, @NonNull RadioButton rbOption4,
            @NonNull RadioButton rbOption5, @NonNull RadioButton rbOption6,
            @NonNull RadioButton rbOption7, @NonNull RadioButton rbOption8,
            @NonNull RadioButton rbOption9, @NonNull RadioGroup rgOptionsSpecialDiet) {
        this.rootView = rootView;
        this.optionsChairSpecialNeeds = optionsChairSpecialNeeds;
        this.rbOption1 = rbOption1;
        this.rbOption10 = rbOption10;
        this.rbOption11 = rbOption11;
        this.rbOption12 = rbOption12;
        this.rbOption13 = rbOption13;
        this.rbOption14 = rbOption14;
        this.rbOption2 = rbOption2;
        this.rbOption3 = rbOption3;
        this.rbOption4 = rbOption4;
        this.rbOption5 = rbOption5;
        this.rbOption6 = rbOption6;
        this.rbOption7 = rbOption7;
        this.rbOption8 = rbOption8;
        this.rbOption9 = rbOption9;
        this.rgOptionsSpecialDiet = rgOptionsSpecialDiet;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView, so callers can use scroll methods
     * without a cast.
     */
    @NonNull

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no layout params from a container, and the caller must
     * attach the returned root itself.
     */
    @NonNull

    public static ActivitySpecialDietBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static ActivitySpecialDietBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent even though attachment is false here so the inflater can derive the root's
        // layout params from it, while this method decides about attaching.
        View root = inflater.inflate(R.layout.activity_special_diet, parent, false);
        // parent must be non-null when attachToParent is true, since it is dereferenced here; the
        // root is added before bind runs, so a failed lookup leaves it already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root whose descendants carry the expected ids; the ScrollView cast comes only
     * after all lookups succeed, so a wrong root type fails with ClassCastException, not the
     * missing-view message.
     */
    @NonNull

    public static ActivitySpecialDietBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id, reported below.
        int id;
        missingId: {
            id = R.id.optionsChairSpecialNeeds;
            LinearLayoutCompat optionsChairSpecialNeeds = ViewBindings.findChildViewById(rootView, id);
            if (optionsChairSpecialNeeds == null) {
                break missingId;
            }

            // Example: if rbOption3 and rbOption7 are both absent, the lookups for the container,
            // rbOption1, rbOption10 to rbOption14 and rbOption2 pass, the rbOption3 check breaks
            // out first, and only rbOption3 is reported.
            id = R.id.rbOption1;
            RadioButton rbOption1 = ViewBindings.findChildViewById(rootView, id);
            if (rbOption1 == null) {
                break missingId;
            }

            id = R.id.rbOption10;
            RadioButton rbOption10 = ViewBindings.findChildViewById(rootView, id);
            if (rbOption10 == null) {
                break missingId;
            }

            id = R.id.rbOption11;
            RadioButton rbOption11 = ViewBindings.findChildViewById(rootView, id);
            if (rbOption11 == null) {
                break missingId;
            }

            id = R.id.rbOption12;
            RadioButton rbOption12 = ViewBindings.findChildViewById(rootView, id);
            if (rbOption12 == null) {
                break missingId;
            }

            id = R.id.rbOption13;
            RadioButton rbOption13 = ViewBindings.findChildViewById(rootView, id);
            if (rbOption13 == null) {
                break missingId;
            }

            id = R.id.rbOption14;
            RadioButton rbOption14 = ViewBindings.findChildViewById(rootView, id);
            if (rbOption14 == null) {
                break missingId;
            }

            id = R.id.rbOption2;
            RadioButton rbOption2 = ViewBindings.findChildViewById(rootView, id);
            if (rbOption2 == null) {
                break missingId;
            }

            id = R.id.rbOption3;
            RadioButton rbOption3 = ViewBindings.findChildViewById(rootView, id);
            if (rbOption3 == null) {
                break missingId;
            }

            id = R.id.rbOption4;
            RadioButton rbOption4 = ViewBindings.findChildViewById(rootView, id);
            if (rbOption4 == null) {
                break missingId;
            }

            id = R.id.rbOption5;
            RadioButton rbOption5 = ViewBindings.findChildViewById(rootView, id);
            if (rbOption5 == null) {
                break missingId;
            }

            id = R.id.rbOption6;
            RadioButton rbOption6 = ViewBindings.findChildViewById(rootView, id);
            if (rbOption6 == null) {
                break missingId;
            }

            id = R.id.rbOption7;
            RadioButton rbOption7 = ViewBindings.findChildViewById(rootView, id);
            if (rbOption7 == null) {
                break missingId;
            }

            id = R.id.rbOption8;
            RadioButton rbOption8 = ViewBindings.findChildViewById(rootView, id);
            if (rbOption8 == null) {
                break missingId;
            }

            id = R.id.rbOption9;
            RadioButton rbOption9 = ViewBindings.findChildViewById(rootView, id);
            if (rbOption9 == null) {
                break missingId;
            }

            id = R.id.rgOptionsSpecialDiet;
            RadioGroup rgOptionsSpecialDiet = ViewBindings.findChildViewById(rootView, id);
            if (rgOptionsSpecialDiet == null) {
                break missingId;
            }

            return new ActivitySpecialDietBinding((ScrollView) rootView, optionsChairSpecialNeeds,
                    rbOption1, rbOption10, rbOption11, rbOption12, rbOption13, rbOption14, rbOption2,
                    rbOption3, rbOption4, rbOption5, rbOption6, rbOption7, rbOption8, rbOption9,
                    rgOptionsSpecialDiet);
        }
        // id still holds the value assigned just before the failed lookup, so the name resolved
        // here is the missing view's, in the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so a mismatched layout crashes the
        // caller unless it catches this.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
