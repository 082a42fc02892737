/*
 * Base for presenters attached to a parent presenter. The setters inject the parent, view and view
 * controller, and init stores the element, then calls onInit. Callers should set collaborators
 * before init if onInit relies on them.
 */
package com.quanorex.core.presenters;

import com.quanorex.core.ui.base.BaseView;
import com.quanorex.core.ui.base.BaseViewController;

public abstract class BaseChildPresenter<T, V extends BaseView, P extends BasePresenter> {

    protected T element;

    protected P parentPresenter;

    protected V view;

    protected BaseViewController viewController;

    /**
     * Final, so the element is always stored before onInit runs in any subclass.
     */
    public final void init(T element){
        this.element = element;
        onInit();
    }

    protected abstract void onInit();

    public abstract void onShown();

    public void setParentPresenter(P parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    public void setView(@SuppressWarnings("UnusedParameters") V view){
        this.view = view;
    }

    public void setViewController(BaseViewController viewController){
        this.viewController = viewController;
    }

}
