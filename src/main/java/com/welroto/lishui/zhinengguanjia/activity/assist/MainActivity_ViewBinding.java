/*
 * Fills MainActivity's top spacer view, its tab group and its home tab from the activity's layout,
 * and empties those fields again when unbound.
 */
package com.welroto.lishui.zhinengguanjia.activity.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welroto.lishui.zhinengguanjia.R;

/**
 * Binds the three view fields of MainActivity. No click handlers are set, so unbind only
 * clears fields.
 */
public class MainActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind and null afterwards, which is how a repeated unbind is detected.
	 */
	private MainActivity target;


	@UiThread
	public MainActivity_ViewBinding(MainActivity target) {
		// The decor view is the root of the whole window, so setContentView must come first or
		// every required lookup throws.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MainActivity_ViewBinding(MainActivity target, View source) {
		this.target = target;

		// Throws if any id is absent from the layout or its view has a different type.
		target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", TextView.class);
		target.tab_main = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tab_main'", RadioGroup.class);
		target.home_tab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'home_tab'", RadioButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MainActivity target = this.target;
		// A second unbind throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so the binding itself stops referring to the activity.
		this.target = null;

		target.top_view = null;
		target.tab_main = null;
		target.home_tab = null;

	}
}
