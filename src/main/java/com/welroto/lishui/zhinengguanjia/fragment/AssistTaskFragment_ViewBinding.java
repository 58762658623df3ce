/*
 * Binds AssistTaskFragment's views and clicks: the constructor looks up each required view in
 * source, stores it in the fragment's fields and attaches debounced click listeners. These
 * listeners call jump_welroto and searchTask. unbind reverses this by nulling the fields and
 * detaching both listeners, and it may run only once.
 */
package com.welroto.lishui.zhinengguanjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welroto.lishui.zhinengguanjia.R;

public class AssistTaskFragment_ViewBinding implements Unbinder {
  private AssistTaskFragment target;

  /**
   * Kept only so unbind can detach the jump link's listener.
   */
  private View view2131230931;

  /**
   * The search icon's view; it is not stored on the fragment and is held here only for unbinding.
   */
  private View view2131231057;

  @UiThread
  public AssistTaskFragment_ViewBinding(final AssistTaskFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if a required view is missing or has another type, naming the field in
    // the message.
    target.my_change_radio = Utils.findRequiredViewAsType(source, R.id.my_change_radio, "field 'my_change_radio'", RadioGroup.class);
    target.task_recycle = Utils.findRequiredViewAsType(source, R.id.task_recycle, "field 'task_recycle'", RecyclerView.class);
    target.search_task = Utils.findRequiredViewAsType(source, R.id.search_task, "field 'search_task'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jump_welroto, "field 'jump_welroto' and method 'jump_welroto'");
    target.jump_welroto = Utils.castView(view, R.id.jump_welroto, "field 'jump_welroto'", TextView.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump_welroto();
      }
    });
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
    AssistTaskFragment target = this.target;
    // A second call to unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_change_radio = null;
    target.task_recycle = null;
    target.search_task = null;
    target.jump_welroto = null;

    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
  }
}
