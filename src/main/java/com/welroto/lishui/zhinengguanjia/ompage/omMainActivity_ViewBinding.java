/*
 * Binds omMainActivity's navigation field to the BottomNavigationBar with id navigation and clears
 * it again on unbind. The one-argument constructor searches the activity's decor view. unbind may
 * run only once.
 */
package com.welroto.lishui.zhinengguanjia.ompage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.welroto.lishui.zhinengguanjia.R;

public class omMainActivity_ViewBinding implements Unbinder {
  private omMainActivity target;

  @UiThread
  public omMainActivity_ViewBinding(omMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public omMainActivity_ViewBinding(omMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a BottomNavigationBar, naming
    // the field in the message.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    omMainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its field, so the binding holds no activity reference
    // afterwards.
    this.target = null;

    target.navigation = null;
  }
}
