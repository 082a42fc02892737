/*
 * Shows a list of models as a vertical stack of item views, each built from one model by a
 * caller-supplied factory. The setList variants replace all children and keep the list, and each
 * child gets selection and click callbacks that capture its own model, so a registered listener
 * gets the model the touched view was built from. The iteration helpers pair child i with
 * models.get(i), which matches because the setList methods add children in list order.
 */
package com.quanorex.core.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.quanorex.core.ui.base.ItemView;
import com.quanorex.core.ui.callbacks.OnElementClicked;
import com.quanorex.core.ui.callbacks.OnElementSelectedListener;
import com.quanorex.core.utils.ItemViewFactory;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action2;
import rx.functions.Func1;

public class CollectionView<M> extends LinearLayoutCompat {
    private OnElementClicked<M> onElementClickedListener;
    private OnElementSelectedListener<M> onElementSelectedListenerListener;
    private List<M> models;
    private boolean singleSelectable = false;

    public CollectionView(Context context) {
        super(context);
        init();
    }

    public CollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        setOrientation(VERTICAL);
    }

    /**
     * Removes every existing child first, so calling it again rebuilds the list rather than
     * appending; the passed list itself is stored and later returned by getModels.
     */
    public <V extends ItemView> void setList(List<M> models, ItemViewFactory<M, V> factoryFunction) {
        this.models = models;
        removeAllViews();

        for (M model : models) {
            V view = factoryFunction.create(model);
            // The lambda captures this iteration's model and view, so each child reports its own
            // pair; the selected argument is not used.
            view.setOnSelectedListener(selected -> {
                onSelected(model, view);
            });
            view.setOnClickListener(clickedView -> {
                onElementClicked(model, clickedView);
            });

            addView(view);
        }
    }

    public <V extends ItemView> void setListWithDividers(List<M> models, ItemViewFactory<M, V> factoryFunction) {
        this.models = models;
        removeAllViews();

        for (int i = 0; i < models.size(); i++) {
            M model = models.get(i);
            V view = factoryFunction.create(model);
            view.setOnSelectedListener(selected -> {
                onSelected(model, view);
            });
            view.setOnClickListener(clickedView -> {
                onElementClicked(model, clickedView);
            });

            // Only the last item gets no divider: with three models, indices 0 and 1 get
            // SHOW_DIVIDER_MIDDLE and index 2 gets SHOW_DIVIDER_NONE.
            view.setShowDividers((i < models.size() - 1) ? LinearLayout.SHOW_DIVIDER_MIDDLE : LinearLayout.SHOW_DIVIDER_NONE);
            addView(view);
        }
    }

    /**
     * Same as the two-argument setList, plus a hook run on each new view after the standard
     * listeners are set and before it is added, so a click listener set by the hook replaces the
     * one that forwards to onElementClicked; the hook's return value is ignored.
     */
    public <V extends ItemView> void setList(List<M> models, ItemViewFactory<M, V> factoryFunction, Func1<V, Void> itemViewListeners) {
        this.models = models;
        removeAllViews();

        for (M model : models) {
            V view = factoryFunction.create(model);
            view.setOnSelectedListener(selected -> {
                onSelected(model, view);
            });
            view.setOnClickListener(clickedView -> {
                onElementClicked(model, clickedView);
            });
            itemViewListeners.call(view);
            addView(view);
        }
    }

    /**
     * Clicks are dropped when no listener is registered.
     */
    private void onElementClicked(M model, View view) {
        if (onElementClickedListener != null) {
            onElementClickedListener.onElementClicked(model, view);
        }
    }

    private void onSelected(M model, View selectedView) {
        if (singleSelectable) {
            if (selectedView.isSelected()) {
                unselectAllExcept(selectedView);
            }
        }
        if (onElementSelectedListenerListener != null) {
            onElementSelectedListenerListener.onElementSelected(model, selectedView);
        }
    }

    public void setOnElementClicked(OnElementClicked<M> onElementClicked) {
        this.onElementClickedListener = onElementClicked;
    }

    public void onElementSelected(OnElementSelectedListener<M> onElementSelectedListener) {
        this.onElementSelectedListenerListener = onElementSelectedListener;
    }

    /**
     * Applies the state to each child and does not call super, so this layout's own selected flag
     * is left unchanged.
     */
    @Override
    public void setSelected(boolean selected) {

        for (int i = 0; i < this.getChildCount(); i++) {
            this.getChildAt(i).setSelected(selected);
        }
    }

    /**
     * Before any setList call this returns a new empty list each time, so adding to it has no
     * effect on the view.
     */
    public List<M> getModels() {
        return models == null ? new ArrayList<>() : models;
    }

    /**
     * Assumes child i was built from models.get(i); views added to this layout by other means
     * break that pairing.
     */
    public void forEachView(Action2<View, M> action2) {
        for (int i = 0; i < this.getChildCount(); i++) {
            action2.call(this.getChildAt(i), models.get(i));
        }
    }

    /**
     * The cast holds for children created by the setList methods, since the factories return
     * ItemView subtypes.
     */
    public void forEachItemView(Action2<ItemView, M> action2) {
        for (int i = 0; i < this.getChildCount(); i++) {
            action2.call((ItemView) this.getChildAt(i), models.get(i));
        }
    }

    /**
     * Compares with equals, so the given view keeps its state and every other selected child is
     * cleared; children already unselected are not touched.
     */
    public void unselectAllExcept(View itemView) {
        forEachView((childView, model) -> {
            if (!itemView.equals(childView) && childView.isSelected()) {
                childView.setSelected(false);
            }
        });
    }
}
