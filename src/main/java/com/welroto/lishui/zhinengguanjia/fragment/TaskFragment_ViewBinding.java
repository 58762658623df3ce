/*
 * Binds TaskFragment's list, tab group and search box from its layout by resource id, throwing if
 * any view is missing, and sends clicks on the search icon, filtered for rapid repeats, to
 * searchTask. unbind clears those fields and the icon's click listener; calling it a second time
 * throws IllegalStateException.
 */
package com.welroto.lishui.zhinengguanjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welroto.lishui.zhinengguanjia.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  /**
   * Holds the search icon view so unbind can detach its listener.
   */
  private View view2131231057;

  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    target.task_recycle = Utils.findRequiredViewAsType(source, R.id.task_recycle, "field 'task_recycle'", RecyclerView.class);
    target.my_change_radio = Utils.findRequiredViewAsType(source, R.id.my_change_radio, "field 'my_change_radio'", RadioGroup.class);
    target.search_task = Utils.findRequiredViewAsType(source, R.id.search_task, "field 'search_task'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_task_iv, "method 'searchTask'");
    view2131231057 = view;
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
    TaskFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.task_recycle = null;
    target.my_change_radio = null;
    target.search_task = null;

    // Detaching the listener stops the view from holding the fragment through the anonymous class.
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
  }
}
