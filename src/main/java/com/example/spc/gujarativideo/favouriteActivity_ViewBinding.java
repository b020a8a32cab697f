/*
 * Binds favouriteActivity's five view fields to views found under a root and wires the back arrow
 * to back_press. ic_back is both a field and a click target, so it is found once, cast to
 * ImageView, and kept in view2131230816 for unbind. unbind nulls every field, detaches the
 * listener, and throws if called a second time.
 */
package com.example.spc.gujarativideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class favouriteActivity_ViewBinding implements Unbinder {
  private favouriteActivity target;

  private View view2131230816;

  @UiThread
  public favouriteActivity_ViewBinding(favouriteActivity target) {
    // The single-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public favouriteActivity_ViewBinding(final favouriteActivity target, View source) {
    this.target = target;

    View view;
    target.NoRecordLayout = Utils.findRequiredViewAsType(source, R.id.NoRecordLayout, "field 'NoRecordLayout'", RelativeLayout.class);
    target.actionbar_title = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbar_title'", TextView.class);
    // The description names both the field and the method, so a missing-view error mentions both.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'ic_back' and method 'back_press'");
    target.ic_back = Utils.castView(view, R.id.ic_back, "field 'ic_back'", ImageView.class);
    view2131230816 = view;
    // Debounced, so a repeat tap that arrives before the main thread handles the first does not
    // call back_press again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_press();
      }
    });
    target.norecordTxt = Utils.findRequiredViewAsType(source, R.id.norecordTxt, "field 'norecordTxt'", TextView.class);
    target.rvVideolist = Utils.findRequiredViewAsType(source, R.id.rvVideolist, "field 'rvVideolist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    favouriteActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.NoRecordLayout = null;
    target.actionbar_title = null;
    target.ic_back = null;
    target.norecordTxt = null;
    target.rvVideolist = null;

    // Removing the listener stops the held arrow view from calling into the old activity.
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
  }
}
