/*
 * Binds AssistMainFragment's annotated view fields from the inflated layout, and connects the
 * more_task and search_ll clicks to moreTask and goSearch. The clicked views are kept so that
 * unbind can detach their listeners and null every bound field.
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

public class AssistMainFragment_ViewBinding implements Unbinder {
  private AssistMainFragment target;

  /**
   * Kept only so unbind can remove the listener from the more_task view.
   */
  private View view2131230970;

  private View view2131231052;

  @UiThread
  public AssistMainFragment_ViewBinding(final AssistMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.wait_work = Utils.findRequiredViewAsType(source, R.id.wait_work, "field 'wait_work'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ad_banner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'ad_banner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.more_task, "method 'moreTask'");
    view2131230970 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so moreTask is not run twice by a double tap.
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

  /**
   * Only one call is allowed, because target is nulled on the first call. The fields are nulled so
   * the fragment no longer holds views after its view is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssistMainFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wait_work = null;
    target.mapView = null;
    target.ad_banner = null;

    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
  }
}
