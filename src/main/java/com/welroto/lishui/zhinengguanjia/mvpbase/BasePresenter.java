/*
 * A base presenter that creates its model in the constructor and tracks one view at a time between
 * attachView and detachView.
 */
package com.welroto.lishui.zhinengguanjia.mvpbase;

import java.lang.ref.WeakReference;

/**
 * Holds the model it creates and the attached view weakly, so a closed screen is not kept alive.
 */
public abstract class BasePresenter<V extends BaseViewInter, M extends BaseModelInter> {

    protected M model;
    private WeakReference<V> view;

    public BasePresenter() {
        // getModel runs from the base constructor before subclass field initialisers, so it must
        // not depend on those fields.
        model = getModel();
    }

    protected abstract M getModel();

    public void attachView(V view) {
        this.view = new WeakReference<>(view);
    }

    public void detachView() {
        if (view != null) {
            view.clear();
            view = null;
        }
    }

    public boolean isViewAttached() {
        return view != null && view.get() != null;
    }

    /**
     * Returns null both before attachView and once the view has been collected, so callers must
     * check for null or call isViewAttached first.
     */
    public V getView() {
        return view == null ? null : view.get();
    }
}
