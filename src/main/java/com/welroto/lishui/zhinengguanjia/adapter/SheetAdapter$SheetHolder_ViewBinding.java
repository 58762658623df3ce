/*
 * Binds the three SheetHolder view fields from a row's view by id, and clears them again on
 * unbind.
 */
package com.welroto.lishui.zhinengguanjia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welroto.lishui.zhinengguanjia.R;

public class SheetAdapter$SheetHolder_ViewBinding implements Unbinder {
  private SheetAdapter.SheetHolder target;

  @UiThread
  public SheetAdapter$SheetHolder_ViewBinding(SheetAdapter.SheetHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view is of another
    // type; the string names the field for that error.
    target.task_name = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'task_name'", TextView.class);
    target.task_time = Utils.findRequiredViewAsType(source, R.id.task_time, "field 'task_time'", TextView.class);
    target.task_statistics = Utils.findRequiredView(source, R.id.task_statistics, "field 'task_statistics'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SheetAdapter.SheetHolder target = this.target;
    // unbind may run only once: target is nulled just below, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.task_name = null;
    target.task_time = null;
    target.task_statistics = null;
  }
}
