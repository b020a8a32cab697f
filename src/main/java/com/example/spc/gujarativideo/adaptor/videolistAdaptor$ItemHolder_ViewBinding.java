/*
 * Finds the image, like button and title views of a videolistAdaptor.ItemHolder in its row view
 * and writes them into the holder's fields; unbind later nulls those fields. Each lookup throws if
 * the layout lacks that id.
 */
package com.example.spc.gujarativideo.adaptor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.spc.gujarativideo.R;

public class videolistAdaptor$ItemHolder_ViewBinding implements Unbinder {
  private videolistAdaptor.ItemHolder target;

  @UiThread
  public videolistAdaptor$ItemHolder_ViewBinding(videolistAdaptor.ItemHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.like_btn = Utils.findRequiredViewAsType(source, R.id.like_btn, "field 'like_btn'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    videolistAdaptor.ItemHolder target = this.target;
    // Clearing target first lets a repeated unbind be caught here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.like_btn = null;
    target.textView = null;
  }
}
