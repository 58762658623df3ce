/*
 * Binds AssistMapFragment's four annotated view fields from the inflated layout and connects the
 * search_task_iv click to searchTask. unbind detaches that listener and nulls every bound field
 * and the target.
 */
package com.welroto.lishui.zhinengguanjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welroto.lishui.zhinengguanjia.R;

public class AssistMapFragment_ViewBinding implements Unbinder {
  private AssistMapFragment target;

  /**
   * Kept only so unbind can remove the listener from the search_task_iv view.
   */
  private View view2131231057;

  @UiThread
  public AssistMapFragment_ViewBinding(final AssistMapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    target.task_group = Utils.findRequiredViewAsType(source, R.id.task_group, "field 'task_group'", RadioGroup.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.search_task = Utils.findRequiredViewAsType(source, R.id.search_task, "field 'search_task'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_task_iv, "method 'searchTask'");
    view2131231057 = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so
    // one tap runs one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchTask();
      }
    });
  }

  /**
   * Only one call is allowed, because target is nulled first. A second call throws, so callers
   * must pair each binding with a single unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssistMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_ll = null;
    target.task_group = null;
    target.mapView = null;
    target.search_task = null;

    view2131231057.setOnClickListener(null);
    view2131231057 = null;
  }
}
