/*
 * Connects MainFragment to its layout: the constructor looks up the list box, map view and banner
 * by id, assigns them to the fragment's fields, and sets debounced click listeners that call goAD,
 * moreTask and goSearch. unbind reverses that by nulling the fields and removing the listeners. It
 * may be called only once per binding.
 */
package com.welroto.lishui.zhinengguanjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.mapapi.map.MapView;
import com.welroto.lishui.zhinengguanjia.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * These fields keep the three clicked views so unbind can detach their listeners.
   */
  private View view2131230778;

  private View view2131230970;

  private View view2131231052;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    target.wait_work = Utils.findRequiredViewAsType(source, R.id.wait_work, "field 'wait_work'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    View view;
    // The banner is looked up once and used both as the ad_banner field and as the view whose
    // clicks call goAD.
    view = Utils.findRequiredView(source, R.id.ad_banner, "field 'ad_banner' and method 'goAD'");
    target.ad_banner = Utils.castView(view, R.id.ad_banner, "field 'ad_banner'", BGABanner.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAD();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_task, "method 'moreTask'");
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'goSearch'");
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wait_work = null;
    target.mapView = null;
    target.ad_banner = null;

    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
  }
}
