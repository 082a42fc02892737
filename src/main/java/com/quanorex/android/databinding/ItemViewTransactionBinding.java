/*
 * Gives typed, non-null access to the views of the transaction row layout, either by inflating
 * that layout or by taking a root view that is already inflated. Both inflate methods end in bind,
 * which looks up every required child by resource ID before the private constructor stores them in
 * public final fields, so a binding object never exists with a view missing. The first absent ID
 * in lookup order stops bind and is reported by resource name in a NullPointerException. getRoot
 * and llItemTransactions return one and the same LinearLayout, the root itself.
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

/**
 * A view binding for the {@code item_view_transaction.xml} file.
 */
public final class ItemViewTransactionBinding implements ViewBinding {

    /**
     * Root of the row. bind casts the view it is given to LinearLayout, so a root of any other
     * class fails with ClassCastException and no binding is built.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field from here down refers to a live view inside the tree under rootView and is
     * set once by the constructor. bind has already rejected nulls, so callers can use these
     * fields without null checks, and any change made through them shows on the bound row.
     */
    @NonNull
    public final ImageView dottedBarTransaction;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionAvios;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionBase;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionBonus;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionCabin;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionDate;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionDescription;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionElite;

    /**
     * Held as a LinearLayout, unlike the text view itemTransactionElite. The view with this ID in
     * the layout must be a LinearLayout or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout itemTransactionEliteContainer;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionEnhancement;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionFrequent;

    @NonNull
    public final ImageView itemTransactionIcon;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionMinimum;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionPartner;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionPromotional;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionRegistration;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionStandard;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionTier;

    @NonNull
    public final com.quanorex.core.ui.views.CustomTextView itemTransactionType;

    @NonNull
    public final ImageView itemTransactionsMoreInfo;

    /**
     * llItemMoreData and the llItemTransaction containers below are LinearLayouts found beneath
     * the root. They are separate views from the CustomTextView fields with similar names.
     */
    @NonNull
    public final LinearLayout llItemMoreData;

    @NonNull
    public final LinearLayout llItemTransactionBase;

    @NonNull
    public final LinearLayout llItemTransactionBonus;

    @NonNull
    public final LinearLayout llItemTransactionCabin;

    @NonNull
    public final LinearLayout llItemTransactionEnhancement;

    @NonNull
    public final LinearLayout llItemTransactionFrequent;

    @NonNull
    public final LinearLayout llItemTransactionMinimum;

    @NonNull
    public final LinearLayout llItemTransactionPromotional;

    @NonNull
    public final LinearLayout llItemTransactionRegistration;

    @NonNull
    public final LinearLayout llItemTransactionStandard;

    @NonNull
    public final LinearLayout llItemTransactionTier;

    /**
     * Not found by ID: bind assigns the root view itself here, so this is the same object as
     * rootView and as the result of getRoot.
     */
    @NonNull
    public final LinearLayout llItemTransactions;

    /**
     * Private, so bind is the only way to build a binding. It stores each reference as given
     * without checks, relying on bind to pass only views it has found.
     */
    private ItemViewTransactionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView dottedBarTransaction,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionAvios,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionBase,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionBonus,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionCabin,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionDate,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionDescription,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionElite,
            @NonNull LinearLayout itemTransactionEliteContainer,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionEnhancement,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionFrequent,
            @NonNull ImageView itemTransactionIcon,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionMinimum,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionPartner,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionPromotional,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionRegistration,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionStandard,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionTier,
            @NonNull com.quanorex.core.ui.views.CustomTextView itemTransactionType,
            @NonNull ImageView itemTransactionsMoreInfo, @NonNull LinearLayout llItemMoreData,
            @NonNull LinearLayout llItemTransactionBase,
            @NonNull LinearLayout llItemTransactionBonus,
            @NonNull LinearLayout llItemTransactionCabin,
            @NonNull LinearLayout llItemTransactionEnhancement,
            @NonNull LinearLayout llItemTransactionFrequent,
            @NonNull LinearLayout llItemTransactionMinimum,
            @NonNull LinearLayout llItemTransactionPromotional,
            @NonNull LinearLayout llItemTransactionRegistration,
            @NonNull LinearLayout llItemTransactionStandard,
            @NonNull LinearLayout llItemTransactionTier,
            @NonNull LinearLayout llItemTransactions) {
        this.rootView = rootView;
        this.dottedBarTransaction = dottedBarTransaction;
        this.itemTransactionAvios = itemTransactionAvios;
        this.itemTransactionBase = itemTransactionBase;
        this.itemTransactionBonus = itemTransactionBonus;
        this.itemTransactionCabin = itemTransactionCabin;
        this.itemTransactionDate = itemTransactionDate;
        this.itemTransactionDescription = itemTransactionDescription;
        this.itemTransactionElite = itemTransactionElite;
        this.itemTransactionEliteContainer = itemTransactionEliteContainer;
        this.itemTransactionEnhancement = itemTransactionEnhancement;
        this.itemTransactionFrequent = itemTransactionFrequent;
        this.itemTransactionIcon = itemTransactionIcon;
        this.itemTransactionMinimum = itemTransactionMinimum;
        this.itemTransactionPartner = itemTransactionPartner;
        this.itemTransactionPromotional = itemTransactionPromotional;
        this.itemTransactionRegistration = itemTransactionRegistration;
        this.itemTransactionStandard = itemTransactionStandard;
        this.itemTransactionTier = itemTransactionTier;
        this.itemTransactionType = itemTransactionType;
        this.itemTransactionsMoreInfo = itemTransactionsMoreInfo;
        this.llItemMoreData = llItemMoreData;
        this.llItemTransactionBase = llItemTransactionBase;
        this.llItemTransactionBonus = llItemTransactionBonus;
        this.llItemTransactionCabin = llItemTransactionCabin;
        this.llItemTransactionEnhancement = llItemTransactionEnhancement;
        this.llItemTransactionFrequent = llItemTransactionFrequent;
        this.llItemTransactionMinimum = llItemTransactionMinimum;
        this.llItemTransactionPromotional = llItemTransactionPromotional;
        this.llItemTransactionRegistration = llItemTransactionRegistration;
        this.llItemTransactionStandard = llItemTransactionStandard;
        this.llItemTransactionTier = llItemTransactionTier;
        this.llItemTransactions = llItemTransactions;
    }

    /**
     * Returns the outermost view of the row, the same object passed to bind or produced by
     * inflate. A caller that inflated without attaching must add this view to a parent itself.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With no parent the inflater has nothing to build
     * LayoutParams from, so the root's layout_ attributes from the XML are ignored.
     */
    @NonNull
    public static ItemViewTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only so the inflater can build LayoutParams for the root, then adds the root to
     * parent itself when attachToParent is true. parent must be non-null whenever attachToParent
     * is true, because addView is called on it directly.
     */
    @NonNull
    public static ItemViewTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching, so it returns the layout root rather
        // than parent. bind needs that root, since it casts it to LinearLayout and searches
        // beneath it.
        View root = inflater.inflate(R.layout.item_view_transaction, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind then throws for a missing view, the
            // inflated root has already been added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order, writing the ID sought into id before every
     * lookup. A null result breaks out of the missingId block with id still holding that ID, so
     * only the first missing view in this order is reported. When all lookups succeed the block
     * returns, and the code after it runs only on failure.
     */
    @NonNull
    public static ItemViewTransactionBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as one jump target: every break lands on the error path after the
        // block, so no nested if is needed per view.
        missingId: {
            id = R.id.dottedBarTransaction;
            // findChildViewById searches the children of rootView and their descendants, and the
            // result type comes from the variable. A view with this ID but another class therefore
            // fails here with ClassCastException rather than the missing-view message.
            ImageView dottedBarTransaction = ViewBindings.findChildViewById(rootView, id);
            if (dottedBarTransaction == null) {
                break missingId;
            }

            // The same three steps repeat for each view below: set id, look up, break on null. A
            // view added to the layout and to this class needs all three, or the error message
            // would name the previous ID instead of the missing one.
            id = R.id.itemTransactionAvios;
            com.quanorex.core.ui.views.CustomTextView itemTransactionAvios = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionAvios == null) {
                break missingId;
            }

            id = R.id.itemTransactionBase;
            com.quanorex.core.ui.views.CustomTextView itemTransactionBase = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionBase == null) {
                break missingId;
            }

            id = R.id.itemTransactionBonus;
            com.quanorex.core.ui.views.CustomTextView itemTransactionBonus = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionBonus == null) {
                break missingId;
            }

            id = R.id.itemTransactionCabin;
            com.quanorex.core.ui.views.CustomTextView itemTransactionCabin = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionCabin == null) {
                break missingId;
            }

            id = R.id.itemTransactionDate;
            com.quanorex.core.ui.views.CustomTextView itemTransactionDate = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionDate == null) {
                break missingId;
            }

            id = R.id.itemTransactionDescription;
            com.quanorex.core.ui.views.CustomTextView itemTransactionDescription = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionDescription == null) {
                break missingId;
            }

            id = R.id.itemTransactionElite;
            com.quanorex.core.ui.views.CustomTextView itemTransactionElite = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionElite == null) {
                break missingId;
            }

            // Looked up as a LinearLayout, not a CustomTextView like its neighbours, so the
            // declared type here must agree with the field and the constructor parameter.
            id = R.id.itemTransactionEliteContainer;
            LinearLayout itemTransactionEliteContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionEliteContainer == null) {
                break missingId;
            }

            id = R.id.itemTransactionEnhancement;
            com.quanorex.core.ui.views.CustomTextView itemTransactionEnhancement = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionEnhancement == null) {
                break missingId;
            }

            id = R.id.itemTransactionFrequent;
            com.quanorex.core.ui.views.CustomTextView itemTransactionFrequent = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionFrequent == null) {
                break missingId;
            }

            id = R.id.itemTransactionIcon;
            ImageView itemTransactionIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionIcon == null) {
                break missingId;
            }

            id = R.id.itemTransactionMinimum;
            com.quanorex.core.ui.views.CustomTextView itemTransactionMinimum = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionMinimum == null) {
                break missingId;
            }

            id = R.id.itemTransactionPartner;
            com.quanorex.core.ui.views.CustomTextView itemTransactionPartner = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionPartner == null) {
                break missingId;
            }

            id = R.id.itemTransactionPromotional;
            com.quanorex.core.ui.views.CustomTextView itemTransactionPromotional = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionPromotional == null) {
                break missingId;
            }

            id = R.id.itemTransactionRegistration;
            com.quanorex.core.ui.views.CustomTextView itemTransactionRegistration = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionRegistration == null) {
                break missingId;
            }

            id = R.id.itemTransactionStandard;
            com.quanorex.core.ui.views.CustomTextView itemTransactionStandard = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionStandard == null) {
                break missingId;
            }

            id = R.id.itemTransactionTier;
            com.quanorex.core.ui.views.CustomTextView itemTransactionTier = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionTier == null) {
                break missingId;
            }

            id = R.id.itemTransactionType;
            com.quanorex.core.ui.views.CustomTextView itemTransactionType = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionType == null) {
                break missingId;
            }

            id = R.id.itemTransactionsMoreInfo;
            ImageView itemTransactionsMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (itemTransactionsMoreInfo == null) {
                break missingId;
            }

            // Lookup order only decides which ID the error names. If both llItemMoreData and
            // llItemTransactionTier were absent, the break happens here and the message names
            // llItemMoreData, since it is checked first.
            id = R.id.llItemMoreData;
            LinearLayout llItemMoreData = ViewBindings.findChildViewById(rootView, id);
            if (llItemMoreData == null) {
                break missingId;
            }

            id = R.id.llItemTransactionBase;
            LinearLayout llItemTransactionBase = ViewBindings.findChildViewById(rootView, id);
            if (llItemTransactionBase == null) {
                break missingId;
            }

            id = R.id.llItemTransactionBonus;
            LinearLayout llItemTransactionBonus = ViewBindings.findChildViewById(rootView, id);
            if (llItemTransactionBonus == null) {
                break missingId;
            }

            id = R.id.llItemTransactionCabin;
            LinearLayout llItemTransactionCabin = ViewBindings.findChildViewById(rootView, id);
            if (llItemTransactionCabin == null) {
                break missingId;
            }

            id = R.id.llItemTransactionEnhancement;
            LinearLayout llItemTransactionEnhancement = ViewBindings.findChildViewById(rootView, id);
            if (llItemTransactionEnhancement == null) {
                break missingId;
            }

            id = R.id.llItemTransactionFrequent;
            LinearLayout llItemTransactionFrequent = ViewBindings.findChildViewById(rootView, id);
            if (llItemTransactionFrequent == null) {
                break missingId;
            }

            id = R.id.llItemTransactionMinimum;
            LinearLayout llItemTransactionMinimum = ViewBindings.findChildViewById(rootView, id);
            if (llItemTransactionMinimum == null) {
                break missingId;
            }

            id = R.id.llItemTransactionPromotional;
            LinearLayout llItemTransactionPromotional = ViewBindings.findChildViewById(rootView, id);
            if (llItemTransactionPromotional == null) {
                break missingId;
            }

            id = R.id.llItemTransactionRegistration;
            LinearLayout llItemTransactionRegistration = ViewBindings.findChildViewById(rootView, id);
            if (llItemTransactionRegistration == null) {
                break missingId;
            }

            id = R.id.llItemTransactionStandard;
            LinearLayout llItemTransactionStandard = ViewBindings.findChildViewById(rootView, id);
            if (llItemTransactionStandard == null) {
                break missingId;
            }

            id = R.id.llItemTransactionTier;
            LinearLayout llItemTransactionTier = ViewBindings.findChildViewById(rootView, id);
            if (llItemTransactionTier == null) {
                break missingId;
            }

            // The root is reused instead of looked up, because findChildViewById only searches
            // beneath rootView and would never match the root's own ID. The cast throws
            // ClassCastException if rootView is not a LinearLayout.
            LinearLayout llItemTransactions = (LinearLayout) rootView;

            // Reached only when every lookup returned non-null. The arguments must follow the
            // constructor's parameter order exactly, because many parameters share a type and a
            // swap would still compile while binding fields to the wrong views.
            return new ItemViewTransactionBinding((LinearLayout) rootView, dottedBarTransaction,
                    itemTransactionAvios, itemTransactionBase, itemTransactionBonus,
                    itemTransactionCabin, itemTransactionDate, itemTransactionDescription,
                    itemTransactionElite, itemTransactionEliteContainer, itemTransactionEnhancement,
                    itemTransactionFrequent, itemTransactionIcon, itemTransactionMinimum,
                    itemTransactionPartner, itemTransactionPromotional, itemTransactionRegistration,
                    itemTransactionStandard, itemTransactionTier, itemTransactionType,
                    itemTransactionsMoreInfo, llItemMoreData, llItemTransactionBase,
                    llItemTransactionBonus, llItemTransactionCabin, llItemTransactionEnhancement,
                    llItemTransactionFrequent, llItemTransactionMinimum,
                    llItemTransactionPromotional, llItemTransactionRegistration,
                    llItemTransactionStandard, llItemTransactionTier, llItemTransactions);
        }
        // id still holds the ID whose lookup failed, and getResourceName turns it into the
        // package:type/entry form. For example, a missing date view gives a message ending in
        // :id/itemTransactionDate.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null keeps the @NonNull promise on bind and both
        // inflate methods, so a layout lacking a required view fails at binding time instead of at
        // first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
