/*
 * Looks up the search box, the search button text and the task list in SearchActivity's view tree
 * and stores them in the activity's fields. unbind sets them back to null so the binding no longer
 * leaves views on the activity.
 */
package com.welroto.lishui.zhinengguanjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welroto.lishui.zhinengguanjia.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs or every lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.search_edt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'search_edt'", EditText.class);
    target.search_tv_search = Utils.findRequiredViewAsType(source, R.id.search_tv_search, "field 'search_tv_search'", TextView.class);
    target.task_recycle = Utils.findRequiredViewAsType(source, R.id.task_recycle, "field 'task_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, since the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_edt = null;
    target.search_tv_search = null;
    target.task_recycle = null;
  }
}
