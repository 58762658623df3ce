/*
 * Binds SheetFragment's list and search box fields from its layout by resource id, throwing if
 * either view is missing; unbind nulls both fields and throws IllegalStateException if called a
 * second time.
 */
package com.welroto.lishui.zhinengguanjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welroto.lishui.zhinengguanjia.R;

public class SheetFragment_ViewBinding implements Unbinder {
  private SheetFragment target;

  @UiThread
  public SheetFragment_ViewBinding(SheetFragment target, View source) {
    this.target = target;

    target.sheet_recycle = Utils.findRequiredViewAsType(source, R.id.sheet_recycle, "field 'sheet_recycle'", RecyclerView.class);
    target.search_task = Utils.findRequiredViewAsType(source, R.id.search_task, "field 'search_task'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheetFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sheet_recycle = null;
    target.search_task = null;
  }
}
