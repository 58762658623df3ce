/*
 * The fragment counterpart of MvpBaseActivity. Setup happens in onCreateView and teardown in
 * onDestroyView, so the bindings and the presenter live with the view, not with the fragment. It
 * adds the same toast, loading and network helpers, plus a startActivity that puts one extra into
 * the intent.
 */
package com.welroto.lishui.zhinengguanjia.mvpbase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welroto.lishui.zhinengguanjia.pubClass;

import java.io.Serializable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout, binds the views, attaches the presenter, then calls initData.
 */
public abstract class MvpBaseFragment<P extends BasePresenter, V> extends Fragment {

    protected P presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(initLayout(), container, false);
        // Binds against the inflated view, since the fragment has no window of its own.
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is made each time the view is recreated, for example when the fragment
        // comes back from the back stack.
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView((BaseViewInter) this);
        }
        // Fragment.getView() is still null here, so initData must reach views through the bound
        // fields.
        initData();
        return view;
    }

    protected abstract P getPresenter();

    protected abstract int initLayout();

    protected abstract void initData();

    public void showToast(String msg) {
        // getActivity is null once the fragment is detached, so this must be called while the
        // fragment is attached.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        pubClass.showPD(getActivity());
    }

    public void endLoading() {
        pubClass.hidPD();
    }

    public boolean isNetworkConnected(Context context) {
        return MvpBaseActivity.isNetworkConnected(context);
    }

    public void startActivity(Activity activity, Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }

    /**
     * Hands value on as the extra key: a String as text, anything else as a Serializable bean.
     */
    public void startActivity(Activity activity, Class<?> cls, String key, Object value) {
        Intent intent = new Intent(activity, cls);
        if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else {
            // A value that is neither a String nor Serializable throws ClassCastException. A null
            // value also lands here and is put as a null extra.
            intent.putExtra(key, (Serializable) value);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Runs on every view teardown, matching the bind in onCreateView, so the next onCreateView
        // starts with a fresh binding.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
