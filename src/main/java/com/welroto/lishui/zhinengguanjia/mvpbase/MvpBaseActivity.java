/*
 * A template for screens. onCreate runs the fixed setup sequence, and onDestroy undoes it by
 * unbinding views and detaching the presenter. Subclasses supply the layout id, the presenter and
 * the setup hooks. They also get helpers for toasts, the shared loading dialog, starting screens,
 * checking the network and drawing under the status bar.
 */
package com.welroto.lishui.zhinengguanjia.mvpbase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.pubClass;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds the views, attaches the presenter, then calls setToolBar, initData and initView in that order.
 */
public abstract class MvpBaseActivity<P extends BasePresenter, V> extends AppCompatActivity {

    /**
     * Null when getPresenter returns null, and every use here checks for that.
     */
    protected P presenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        // Must follow setContentView, because the binding looks its views up in the decor view.
        unbinder = ButterKnife.bind(this);
        presenter = getPresenter();
        if (presenter != null) {
            // The cast throws ClassCastException unless the subclass implements BaseViewInter. It
            // is skipped when there is no presenter.
            presenter.attachView((BaseViewInter) this);
        }
        // findViewById returns null for ids absent from this layout, and those nulls are passed on
        // as they are.
        setToolBar((TextView) findViewById(R.id.t_name), (TextView) findViewById(R.id.t_menu));
        // Views are bound and the presenter is attached before these hooks run, so both hooks may
        // use them.
        initData();
        initView();
    }

    protected abstract P getPresenter();

    protected abstract int initLayout();

    protected abstract void initData();

    protected abstract void initView();

    /**
     * Gets the two title views of the screen's toolbar, or null where the layout has none.
     */
    protected abstract void setToolBar(TextView t_name, TextView t_menu);

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        pubClass.showPD(this);
    }

    public void endLoading() {
        pubClass.hidPD();
    }

    public void finishActivity(Activity activity) {
        activity.finish();
    }

    public void startActivity(Context context, Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no network, and that counts as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Draws the content under a transparent status bar; top_view in the layout stands in its place.
     */
    public void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // insets fixed when system bars change.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist from API 21.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound fields. Detaching then makes getView return null, so later
        // presenter results cannot reach this screen through it.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
