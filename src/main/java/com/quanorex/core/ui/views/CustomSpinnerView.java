/*
 * A spinner over a list of items shown by their toString text, with an optional hint row before
 * the items. When the hint row is present, withHint is true and each adapter position is one more
 * than the list index, which getSelectedItem and getItemPosition account for. The list can stay
 * absent until the first tap, when it is fetched from an async or sync provider and the dropdown
 * is then opened. Until a list exists, a default value can be shown as a single entry and is
 * returned as the selection.
 */
package com.quanorex.core.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.quanorex.android.R;
import com.quanorex.core.ui.adapters.HintAdapter;
import com.quanorex.core.ui.callbacks.AsyncListProvider;
import com.quanorex.core.ui.callbacks.OnElementSelectedListener;
import com.quanorex.core.ui.callbacks.OnViewChangedListener;
import com.quanorex.core.ui.callbacks.SyncListProvider;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@Deprecated
public class CustomSpinnerView<S> extends AppCompatSpinner {
    /**
     * Null means not yet loaded or cleared, which makes the next tap fetch the items from a
     * provider.
     */
    private List<S> list;
    private ArrayAdapter<String> adapter;
    private HintAdapter<String> hintAdapter;

    /**
     * True when position 0 holds the hint row, shifting item positions by one.
     */
    private boolean withHint = false;
    private boolean valid = true;
    private OnViewChangedListener onViewChangedListener;
    private OnElementSelectedListener<S> onElementSelectedListener;
    private SyncListProvider<S> syncListProvider;
    private AsyncListProvider<S> asyncListProvider;
    private String hintElement;
    private S defaultValue;

    public CustomSpinnerView(Context context) {
        super(context);
        init();
    }

    public CustomSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the CustomSpinnerView styleable is read as the hint text.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomSpinnerView, 0, 0);
        hintElement = a.getString(0);
        a.recycle();
        init();
    }

    public CustomSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomSpinnerView, 0, 0);
        hintElement = a.getString(0);
        a.recycle();
        init();
    }

    //---------------------------------------------------------- Init

    private void init() {
        setFocusableInTouchMode(true);
        this.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CustomSpinnerView.this.onItemSelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A hint from XML gives a hint-only adapter at once, so the hint shows before any list is
        // loaded.
        if (hintElement != null) {
            setHint(hintElement, true);
            setPrompt(hintElement);
        }
    }

    //---------------------------------------------------------- Listeners

    private void onItemSelected() {
        // Nothing is reported before a list is loaded or when the hint row is chosen, since
        // getSelectedItem returns null then.
        if (list != null) {
            S selectedItem = this.getSelectedItem();

            if (selectedItem != null) {
                if (onElementSelectedListener != null) {
                    onElementSelectedListener.onElementSelected(selectedItem, this);
                }

                if (onViewChangedListener != null) {
                    onViewChangedListener.onViewChanged(this.getId());
                }
            }
        }
    }

    public void onElementSelected(OnElementSelectedListener<S> onElementSelectedListener) {
        this.onElementSelectedListener = onElementSelectedListener;
    }

    public void onChange(OnViewChangedListener onViewChangedListener) {
        this.onViewChangedListener = onViewChangedListener;
    }

    //---------------------------------------------------------- Adapter Set

    public void setList(List<S> list) {
        // Puts the items themselves in the adapter with no hint row, so positions equal list
        // indices.
        withHint = false;

        this.list = list;
        ArrayAdapter<S> adapter = new ArrayAdapter<>(getContext(), R.layout.view_spinner_item, list);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        setAdapter(adapter);
        // A default chosen before the list arrived is selected once the list is available.
        if (defaultValue != null) {
            setSelectedItem(defaultValue);
        }
    }

    public void setList(List<S> list, String hint) {
        this.list = list;
        withHint = true;

        // The hint is inserted at position 0 of the text list, and the current valid flag is
        // carried into the new adapter.
        List<String> stringList = toListString(list);
        stringList.add(0, hint);

        setHintAdapter(stringList, valid);
        if (defaultValue != null) {
            setSelectedItem(defaultValue);
        }
    }

    /**
     * Rebuilds the adapter as the hint followed by the current items, or the hint alone when no
     * list is loaded; withHint becomes true in both cases.
     */
    public void setHint(String hintElement, boolean valid) {
        this.hintElement = hintElement;
        this.valid = valid;
        withHint = true;

        List<String> stringList = new ArrayList<>();
        stringList.add(hintElement);

        if (list != null) {
            stringList.addAll(toListString(list));
        }

        setHintAdapter(stringList, valid);
        setPrompt(hintElement);
        hintAdapter.setValid(valid);
    }

    private void setNormalAdapter(List<String> list) {
        adapter = new ArrayAdapter<>(getContext(), R.layout.view_spinner_item, list);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    private void setHintAdapter(List<String> list, boolean valid) {
        hintAdapter = new HintAdapter<>(getContext(), R.layout.view_spinner_item, list, valid);
        hintAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        setAdapter(hintAdapter);
    }

    private void setDefault(S defaultValue) {
        this.defaultValue = defaultValue;

        if (this.list != null) {
            setSelectedItem(defaultValue);
        } else {
            // With no list yet, the default's text is shown as the only entry so the spinner
            // displays it.
            List<String> list = new ArrayList<>();
            list.add(defaultValue.toString());
            setNormalAdapter(list);
        }
    }

    //---------------------------------------------------------- Get Selected

    @Override
    public S getSelectedItem() {
        // Without a list, the default value, or null, stands in for the selection.
        if (list == null) {
            if (defaultValue != null) {
                return defaultValue;
            } else return null;
        }
        int index;

        // With a hint row, position 3 gives list.get(2), and position 0 gives index -1 and so
        // null.
        if (withHint) {
            index = super.getSelectedItemPosition() - 1;
        } else {
            index = super.getSelectedItemPosition();
        }

        if (index >= 0) {
            return list.get(index);
        } else return null;
    }

    public void setSelectedItem(S itemToBeSelected) {
        if (list == null) {
            setDefault(itemToBeSelected);
        } else {
            int position = getItemPosition(itemToBeSelected);
            // Anything not above position 0 selects position 0: with a hint row a missing item (-1
            // plus one) selects the hint; without one a missing item (-1) falls back to the first
            // item.
            if (position > 0) {
                setSelection(position);
            } else {
                setSelection(0);
            }
        }
    }

    protected List<String> toListString(List<S> list) {
        List<String> stringList = new ArrayList<>();

        for (S item : list) {
            stringList.add(item.toString());
        }

        return stringList;
    }

    /**
     * Adds one for the hint row; an item not in the list gives -1 without a hint row and 0 with
     * one.
     */
    protected int getItemPosition(S itemToBeSelected) {
        int i = list.indexOf(itemToBeSelected);
        return withHint ? i + 1 : i;
    }


    //---------------------------------------------------------- Click

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled spinner consumes every touch so it cannot open.
        if (!isEnabled()) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The first release without a list loads the items and returns at once, skipping the
            // keyboard hiding and the default touch handling below.
            if (list == null) {
                return getListFromProvider();
            } else {
                performClick();
            }
        }

        Context context = getContext();

        // Hides the soft keyboard of the focused view, only when the context is an Activity.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) context;
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }

        return super.onTouchEvent(event);
    }


    public boolean getListFromProvider() {
        // The async provider wins when both are set; the dropdown opens only after its callback
        // has delivered the items.
        if (asyncListProvider != null) {
            asyncListProvider.getItems(list -> {
                // The hint mode in force before loading decides whether the loaded list gets the
                // hint row.
                if (withHint) {
                    setList(list, hintElement);
                } else {
                    setList(list);
                }
                performClick();
            });
        } else if (syncListProvider != null) {
            List<S> items = syncListProvider.getItems();
            if (withHint) {
                setList(items, hintElement);
            } else {
                setList(items);
            }
            performClick();
        } else {
            // A tap with no loaded list and neither provider set ends here with an exception.
            Timber.wtf("CustomSpinnerView::no list provider given");
            throw new RuntimeException("No list provider given");
        }
        return true;
    }


    //---------------------------------------------------------- Utils

    public void setSyncListProvider(SyncListProvider<S> listProvider) {
        this.syncListProvider = listProvider;
    }

    public void setAsyncListProvider(AsyncListProvider<S> listProvider) {
        this.asyncListProvider = listProvider;
    }

    /**
     * Leaves only the hint row, so the next tap loads the items from a provider again.
     */
    public void clearList() {
        list = null;
        setHint(hintElement, valid);
    }

    /**
     * Marking invalid rebuilds the adapter at once; marking valid only stores the flag, which
     * takes effect at the next hint adapter rebuild.
     */
    public void setValid(boolean valid) {
        this.valid = valid;
        if (!valid) {
            setHint(hintElement, false);
        }
    }

    /**
     * Also drops the default, so getSelectedItem returns null afterwards.
     */
    public void clearSelection() {
        clearList();
        defaultValue = null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // On disabling, the current value's text becomes the hint row so the spinner keeps showing
        // it; this also replaces hintElement, which a later clearList or setValid(false) will
        // show.
        if (!enabled) {
            S selectedValue = getSelectedItem();
            if (selectedValue != null) {
                setHint(selectedValue.toString(), true);
            }
        }
    }


}
