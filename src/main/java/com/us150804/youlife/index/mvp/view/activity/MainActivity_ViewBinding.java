/*
 * Connects MainActivity's bottom tab views and layout containers to its fields by id, and releases
 * them in unbind. The four tab icons and four labels use numbered fields. Numbers 1 to 4 map to
 * the sections main, neighber, message and me in that order. The one-argument constructor searches
 * the window's decor view, so it needs the content to be set first, and unbind works only once.
 */
package com.us150804.youlife.index.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Field names and ids differ here: mTab1 to mTab4 map to frame_main, frame_neighber,
    // frame_message and frame_me. Renaming either side must keep this pairing, or a tab will drive
    // the wrong view.
    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.frame_main, "field 'mTab1'", ImageView.class);
    target.mTab2 = Utils.findRequiredViewAsType(source, R.id.frame_neighber, "field 'mTab2'", ImageView.class);
    target.mTab3 = Utils.findRequiredViewAsType(source, R.id.frame_message, "field 'mTab3'", ImageView.class);
    target.mTab4 = Utils.findRequiredViewAsType(source, R.id.frame_me, "field 'mTab4'", ImageView.class);
    // The labels follow the same numbering as the icons, with tv1 for t_Main through tv4 for t_me.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.t_Main, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.t_neighber, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.t_message, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.t_me, "field 'tv4'", TextView.class);
    target.ll_Main = Utils.findRequiredViewAsType(source, R.id.ll_Main, "field 'll_Main'", RelativeLayout.class);
    target.ll_neighber = Utils.findRequiredViewAsType(source, R.id.ll_neighber, "field 'll_neighber'", RelativeLayout.class);
    target.ll_neigh = Utils.findRequiredViewAsType(source, R.id.ll_neigh, "field 'll_neigh'", RelativeLayout.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", RelativeLayout.class);
    target.ll_me = Utils.findRequiredViewAsType(source, R.id.ll_me, "field 'll_me'", RelativeLayout.class);
    // The two markers are of different classes, an ImageView for me_point and a TextView for
    // nei_point. The layout must declare them with these types, or the lookup throws.
    target.me_point = Utils.findRequiredViewAsType(source, R.id.me_point, "field 'me_point'", ImageView.class);
    target.nei_point = Utils.findRequiredViewAsType(source, R.id.nei_point, "field 'nei_point'", TextView.class);
    target.back_top = Utils.findRequiredViewAsType(source, R.id.back_top, "field 'back_top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first means a repeated call throws rather than clearing the fields
    // twice.
    this.target = null;

    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;
    target.mTab4 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.ll_Main = null;
    target.ll_neighber = null;
    target.ll_neigh = null;
    target.ll_message = null;
    target.ll_me = null;
    target.me_point = null;
    target.nei_point = null;
    target.back_top = null;
  }
}
