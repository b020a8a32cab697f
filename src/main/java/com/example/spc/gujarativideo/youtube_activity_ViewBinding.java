/*
 * Wires youtube_activity's like icon and background layout into its fields and sends taps on the
 * like and back icons to like_press() and back_press(). Both icon views are kept so that unbind
 * can take their listeners off after clearing the fields, and a second unbind throws.
 */
package com.example.spc.gujarativideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class youtube_activity_ViewBinding implements Unbinder {
  private youtube_activity target;

  /**
   * Like icon view, kept only so unbind can remove its listener.
   */
  private View view2131230817;

  private View view2131230816;

  @UiThread
  public youtube_activity_ViewBinding(youtube_activity target) {
    // With no root given, lookups search the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public youtube_activity_ViewBinding(final youtube_activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ic_like, "field 'ic_like' and method 'like_press'");
    target.ic_like = Utils.castView(view, R.id.ic_like, "field 'ic_like'", ImageView.class);
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like_press();
      }
    });
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", RelativeLayout.class);
    // The back icon has no field, so the view is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'back_press'");
    view2131230816 = view;
    // Debouncing ignores rapid repeat taps on the icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_press();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    youtube_activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_like = null;
    target.parent_layout = null;

    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
  }
}
