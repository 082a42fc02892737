/*
 * Turns a text input layout into a read-only picker field. Clicks, taps or focus on the inner edit
 * text open a separate picker activity instead of a keyboard, and the chosen item's label becomes
 * the field's text. Items come from the cached list; when that list is empty, they come from an
 * async provider, a sync provider or an items-needed callback, tried in that order. The list, the
 * preselected position and the selection callback go to PickerActivity through class-level setters
 * before it starts. The pick comes back through onItemSelected, which stores the value, refreshes
 * the text and notifies the registered listener.
 */
package com.quanorex.core.ui.fields;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quanorex.android.R;
import com.quanorex.android.common.common.Constants;
import com.quanorex.common.picker.PickerActivity;
import com.quanorex.common.picker.PickerActivityStarter;
import com.quanorex.core.models.PickerSelectable;
import com.quanorex.core.ui.callbacks.AsyncListProvider;
import com.quanorex.core.ui.callbacks.SyncListProvider;
import com.quanorex.core.ui.views.CustomEditTextLayout;
import com.quanorex.core.utils.AndroidUtils;
import com.quanorex.core.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import rx.functions.Action0;
import rx.functions.Action2;

@Deprecated
public class StatefulPickerTextField extends CustomEditTextLayout implements View.OnFocusChangeListener {

    /**
     * Current selection; null means nothing is selected and the edit text is empty.
     */
    private PickerSelectable value;
    /**
     * Cached picker items; while this is empty or null, a click asks the providers for items
     * instead of opening the picker straight away.
     */
    private List<PickerSelectable> valueList = new ArrayList<>();
    private Action2<PickerSelectable, Integer> onItemSelectedListener;
    /**
     * Called on a click only when the list is empty and neither provider is set; that click then
     * opens no picker.
     */
    private Action0 onItemNeededListener;
    private AsyncListProvider<PickerSelectable> asyncListProvider;
    private SyncListProvider<PickerSelectable> syncListProvider;

    public StatefulPickerTextField(Context context) {
        super(context, null);
        init();
    }

    public StatefulPickerTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatefulPickerTextField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        init();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // When the layout itself takes focus, it passes focus to the next view below it so
            // focus does not stay on this field; if there is no such view, the soft keyboard is
            // hidden instead.
            View next = this.focusSearch(View.FOCUS_DOWN);
            if (next != null) {
                next.requestFocus();
            } else {
                AndroidUtils.hideKeyboard(view);
            }
        }
    }

    protected void init() {
        setFocusableInTouchMode(true);
        // Lets the layout take focus before its edit text, which is what makes onFocusChange above
        // run and move focus along.
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // TYPE_NULL keeps the keyboard from editing the text, so the shown text is set by
        // updateView rather than typed.
        getEditText().setInputType(InputType.TYPE_NULL);
        getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                onClick();
            }
        });
        // Consuming ACTION_UP opens the picker on each tap, even when the edit text already has
        // focus and the focus listener above would not fire again.
        getEditText().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onClick();
                return true;
            }
            return false;
        });
        setOnFocusChangeListener(this);
        setOnClickListener(view -> onClick());
    }


    public void showPicker() {
        createAndShowPicker();
    }

    public void setAsyncListProvider(AsyncListProvider<PickerSelectable> listProvider) {
        this.asyncListProvider = listProvider;
    }

    /**
     * Swapping in a new empty list makes the next click fetch items from the providers again; the
     * current value and text stay as they are.
     */
    public void clearList() {
        this.valueList = new ArrayList<>();
    }

    public void setSyncListProvider(SyncListProvider<PickerSelectable> syncListProvider) {
        this.syncListProvider = syncListProvider;
    }

    private void onClick() {
        // A null list counts as empty here, the same as a list with no items.
        if (valueList != null && valueList.size() != 0) {
            // The list is already set.
            createAndShowPicker();
        } else {
            // The list is empty so we need to ask for it.
            if (asyncListProvider != null) {
                // The async result replaces the cached list and opens the picker from inside the
                // callback; an empty result still opens the picker with no items.
                asyncListProvider.getItems(items -> {
                    setValueList(items);
                    createAndShowPicker();
                });
            } else if (syncListProvider != null) {
                setValueList(syncListProvider.getItems());
                createAndShowPicker();
            } else if (onItemNeededListener != null) {
                // No picker is opened on this path; a later click opens it once items have been
                // set.
                onItemNeededListener.call();
            }
        }
    }

    private void createAndShowPicker() {
        // The title is the layout's hint, or the generic select-button text when no hint is set.
        String title = getTextInputLayout().getHint() != null ? getTextInputLayout().getHint().toString() : getContext().getString(R.string.button_select);

        // These three class-level setters run before startWithFlags, so the picker's state is in
        // place when it launches.
        PickerActivity.setList(valueList);
        // Preselects the first item equal to the current value, and passes -1 when there is no
        // value.
        PickerActivity.setSelectedItemPosition(value != null ? Lists.indexOf(valueList, s -> s.equals(value)) : -1);
        PickerActivity.setOnItemSelectedListener(this::onItemSelected);
        // Search turns on once the list has at least
        // Constants.MINIMUM_ELEMENTS_TO_SHOW_SEARCH_ON_PICKER items. FLAG_ACTIVITY_NEW_TASK lets
        // the start succeed when getContext() is not an Activity.
        PickerActivityStarter.startWithFlags(getContext(), title, valueList.size() >= Constants.MINIMUM_ELEMENTS_TO_SHOW_SEARCH_ON_PICKER, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Returns Unit so this method reference fits the Kotlin function type the picker's listener
     * setter takes.
     */
    private Unit onItemSelected(PickerSelectable item, int position) {
        // An item whose id is "NONE" clears the selection, yet the listener below still receives
        // that item and its position.
        value = "NONE".equals(item.getId()) ? null : item;
        updateView();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.call(item, position);
        }
        return Unit.INSTANCE;
    }

    private void updateView() {
        if (value != null) {
            getEditText().setText(value.getLabel());
        } else {
            getEditText().setText(null);
        }
    }

    /**
     * Registers the outside selection listener; a later call replaces the earlier one.
     */
    public void onItemSelected(Action2<PickerSelectable, Integer> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void onItemsNeeded(Action0 onItemNeededListener) {
        this.onItemNeededListener = onItemNeededListener;
    }

    /**
     * Stores the given list itself, not a copy, and leaves the current value and shown text
     * untouched.
     */
    public void setValueList(List<PickerSelectable> valueList) {
        this.valueList = valueList;
    }

    /**
     * Sets the selection directly, without checking that it is in the list.
     */
    public void setValue(PickerSelectable value) {
        this.value = value;
        updateView();
    }

    /**
     * Selects the first cached item whose original reference equals the given object. Null clears
     * the selection. An empty list or no match leaves the current value unchanged, so the list has
     * to be set before this call.
     */
    public void setValueWithReference(Object value) {
        if (value == null) {
            this.value = null;
            updateView();
            return;
        }
        if (!valueList.isEmpty()) {
            PickerSelectable pickerSelectable = Lists.find(valueList, inputSelectable -> inputSelectable.getOriginalReference().equals(value));
            if (pickerSelectable != null) {
                this.value = pickerSelectable;
                updateView();
            }
        }
    }

    public PickerSelectable getValue() {
        return value;
    }

    /**
     * Both getters return null when nothing is selected.
     */
    public Object getValueOriginalReference() {
        return (value != null) ? value.getOriginalReference() : null;
    }

    public String getValueId() {
        return (value != null) ? value.getId() : null;
    }
}
