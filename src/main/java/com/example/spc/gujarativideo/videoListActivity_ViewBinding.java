/*
 * Works from either the activity's decor view or a supplied root view, and keeps the back icon's
 * view after binding because unbind must take its click listener off again.
 */
package com.example.spc.gujarativideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds videoListActivity's title, back icon and list by id, and routes back-icon clicks to
 * back_press(). unbind() reverses all of it.
 */
public class videoListActivity_ViewBinding implements Unbinder {
  private videoListActivity target;

  /**
   * Back icon view, kept only so unbind can detach its listener.
   */
  private View view2131230816;

  @UiThread
  public videoListActivity_ViewBinding(videoListActivity target) {
    // With no root given, lookups search the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public videoListActivity_ViewBinding(final videoListActivity target, View source) {
    this.target = target;

    View view;
    target.actionbar_title = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbar_title'", TextView.class);
    // One lookup serves both the ic_back field and its click handler.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'ic_back' and method 'back_press'");
    target.ic_back = Utils.castView(view, R.id.ic_back, "field 'ic_back'", ImageView.class);
    view2131230816 = view;
    // Debouncing ignores rapid repeat taps on the icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_press();
      }
    });
    target.rvVideolist = Utils.findRequiredViewAsType(source, R.id.rvVideolist, "field 'rvVideolist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    videoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar_title = null;
    target.ic_back = null;
    target.rvVideolist = null;

    // Detaching the listener stops the icon from calling back_press on an unbound activity.
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
  }
}
