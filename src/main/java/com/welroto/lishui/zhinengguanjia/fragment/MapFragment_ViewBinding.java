/*
 * Connects a MapFragment to its layout: the constructor looks up four required views by resource
 * id, casts each to its expected type and stores it in the fragment's fields, then routes clicks
 * on the search icon to searchTask. unbind is meant to run once when the views go away; it clears
 * those fields and the click listener, and a second call throws IllegalStateException.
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

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  /**
   * Holds the search icon view so unbind can remove its click listener later.
   */
  private View view2131231057;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    target.search_ll = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'search_ll'", LinearLayout.class);
    target.task_group = Utils.findRequiredViewAsType(source, R.id.task_group, "field 'task_group'", RadioGroup.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.search_task = Utils.findRequiredViewAsType(source, R.id.search_task, "field 'search_task'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_task_iv, "method 'searchTask'");
    view2131231057 = view;
    // DebouncingOnClickListener filters rapid repeated taps before passing the click on to
    // searchTask.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchTask();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_ll = null;
    target.task_group = null;
    target.mapView = null;
    target.search_task = null;

    // Removing the listener means the view no longer refers to the fragment through the anonymous
    // class.
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
  }
}
