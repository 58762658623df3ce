/*
 * Connects ExaminationActivity's annotated fields and click methods to views in its layout, and
 * disconnects them again. The constructor looks up each required view and stores it on the
 * activity or in a private field. It attaches debouncing click listeners that call imageShow,
 * closeShow and goSign, and unbind reverses all of this once. A lookup throws if the layout lacks
 * any of the ids.
 */
package com.welroto.lishui.zhinengguanjia.activity.supervise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welroto.lishui.zhinengguanjia.R;

public class ExaminationActivity_ViewBinding implements Unbinder {
	private ExaminationActivity target;

	private View imageShowView;
	private View closeShowView;
	private View goSignView;

	@UiThread
	public ExaminationActivity_ViewBinding(ExaminationActivity target) {
		// With only an activity given, the search starts from the window's decor view, so the
		// content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
		this.target = target;

		View view;
		target.paper_recycle = Utils.findRequiredViewAsType(source, R.id.paper_recycle, "field 'paper_recycle'", RecyclerView.class);
		target.image_show_rel = Utils.findRequiredViewAsType(source, R.id.image_show_rel, "field 'image_show_rel'", RelativeLayout.class);
		// image_show is both a field and a click target, so it is found as a plain View first,
		// cast for the field, and the same View then gets the listener.
		view = Utils.findRequiredView(source, R.id.image_show, "field 'image_show' and method 'imageShow'");
		target.image_show = Utils.castView(view, R.id.image_show, "field 'image_show'", ImageView.class);
		imageShowView = view;
		// DebouncingOnClickListener ignores further clicks until the current one has been posted
		// through, so a fast double tap runs imageShow once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.imageShow();
			}
		});
		// close_show and fab are bound only for clicks; the activity keeps no field for them.
		view = Utils.findRequiredView(source, R.id.close_show, "method 'closeShow'");
		closeShowView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.closeShow();
			}
		});
		view = Utils.findRequiredView(source, R.id.fab, "method 'goSign'");
		goSignView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.goSign();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ExaminationActivity target = this.target;
		// Calling unbind a second time throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.paper_recycle = null;
		target.image_show_rel = null;
		target.image_show = null;

		// The listeners are removed so the views no longer call back into the activity.
		imageShowView.setOnClickListener(null);
		imageShowView = null;
		closeShowView.setOnClickListener(null);
		closeShowView = null;
		goSignView.setOnClickListener(null);
		goSignView = null;
	}
}
