/*
 * Finds the avatar image, the name and email texts and the person list in the fragment's inflated
 * view and stores them in AssistCenterFragment's fields. unbind sets them back to null.
 */
package com.welroto.lishui.zhinengguanjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welroto.lishui.zhinengguanjia.R;

public class AssistCenterFragment_ViewBinding implements Unbinder {
  private AssistCenterFragment target;

  @UiThread
  public AssistCenterFragment_ViewBinding(AssistCenterFragment target, View source) {
    this.target = target;

    target.wdtx = Utils.findRequiredViewAsType(source, R.id.wdtx, "field 'wdtx'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.person_list = Utils.findRequiredViewAsType(source, R.id.person_list, "field 'person_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistCenterFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wdtx = null;
    target.name = null;
    target.email = null;
    target.person_list = null;
  }
}
