/*
 * Butter Knife binding for the task detail screen. It finds six TextViews and the MapView in a
 * view tree and stores each on its activity field, failing if a view is missing or has another
 * type. unbind nulls the same seven fields.
 */
package com.welroto.lishui.zhinengguanjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.welroto.lishui.zhinengguanjia.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // With no view given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or wrongly typed view produces an error that
    // points to that field.
    target.task_state = Utils.findRequiredViewAsType(source, R.id.task_state, "field 'task_state'", TextView.class);
    target.task_name = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'task_name'", TextView.class);
    target.task_end_time = Utils.findRequiredViewAsType(source, R.id.task_end_time, "field 'task_end_time'", TextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_address = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shop_address'", TextView.class);
    target.execute_task = Utils.findRequiredViewAsType(source, R.id.execute_task, "field 'execute_task'", TextView.class);
    target.task_map = Utils.findRequiredViewAsType(source, R.id.task_map, "field 'task_map'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every bound view field is null. Code that still runs on the activity must not
    // touch them.
    target.task_state = null;
    target.task_name = null;
    target.task_end_time = null;
    target.shop_name = null;
    target.shop_address = null;
    target.execute_task = null;
    target.task_map = null;
  }
}
