/*
 * Butter Knife binding for the web page screen. It finds the web_content LinearLayout in a view
 * tree and stores it on the activity, then clears it on unbind. The lookup fails if the view is
 * missing or has another type.
 */
package com.welroto.lishui.zhinengguanjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welroto.lishui.zhinengguanjia.R;

public class AgentWebActivity_ViewBinding implements Unbinder {
  private AgentWebActivity target;

  @UiThread
  public AgentWebActivity_ViewBinding(AgentWebActivity target) {
    // With no view given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentWebActivity_ViewBinding(AgentWebActivity target, View source) {
    this.target = target;

    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentWebActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_content = null;
  }
}
