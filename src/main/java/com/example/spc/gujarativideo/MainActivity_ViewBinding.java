/*
 * Connects MainActivity's annotated fields and click methods to views: the constructor looks up
 * four required views by id and assigns them, then hooks more_icon and fav_icon to more_press and
 * fav_press. unbind reverses all of this and may be called only once.
 */
package com.example.spc.gujarativideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chahinem.pageindicator.PageIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131230842;

  private View view2131230802;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.actionbar_title = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbar_title'", TextView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
    target.recyclerRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerRv'", RecyclerView.class);
    target.rvCatagories = Utils.findRequiredViewAsType(source, R.id.rvCatagories, "field 'rvCatagories'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_icon, "method 'more_press'");
    view2131230842 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // handled the first, so a quick double tap calls more_press once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more_press();
      }
    });
    view = Utils.findRequiredView(source, R.id.fav_icon, "method 'fav_press'");
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fav_press();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar_title = null;
    target.pageIndicator = null;
    target.recyclerRv = null;
    target.rvCatagories = null;

    // Listeners are removed so the held views stop calling into the old activity.
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
  }
}
