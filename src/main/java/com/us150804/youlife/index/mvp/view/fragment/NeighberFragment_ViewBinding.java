/*
 * Wires a NeighberFragment to the views of its layout: a sticky header with its indicator and
 * pager, a banner and its fallback image, a horizontal list, a refresh layout, a publish button,
 * and four repeated slots. Each slot has a container, a round head image, a name, two image views
 * and a description. The constructor looks up each view by id, checks its class and assigns it to
 * the fragment field. Only the publish button also gets a click listener, which calls the
 * fragment's onClick. unbind reverses both steps, and it may run at most once.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.base.CustomPager;
import com.us150804.youlife.base.HorizontalListView;
import com.us150804.youlife.common.Kanner_main;
import com.us150804.youlife.controlview.CircleImageViewWithBorder;
import com.us150804.youlife.upscroll.SimpleViewPagerIndicator;
import com.us150804.youlife.upscroll.StickyNavLayout;
import com.us150804.youlife.views.superrefresh.ScrollSuperRefreshLayout;

public class NeighberFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind and null afterwards, so a second unbind throws.
   */
  private NeighberFragment target;

  /**
   * Keeps the publish button separately from the fragment field, so unbind can still remove its
   * listener after target.publish_nei has been nulled.
   */
  private View view2131298031;

  /**
   * Must run on the main thread. target is final because the anonymous listener below captures it.
   * Any id missing from source, or bound to a view of another class, makes the lookup throw, and
   * the quoted text names the field in that message.
   */
  @UiThread
  public NeighberFragment_ViewBinding(final NeighberFragment target, View source) {
    this.target = target;

    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.stickyNavLayout, "field 'stickyNavLayout'", StickyNavLayout.class);
    // Field names and layout ids differ here and below (mIndicator, mViewPage, mSwipeLayout), so
    // the R.id value, not the field name, decides which view is fetched.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mIndicator'", SimpleViewPagerIndicator.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPage'", CustomPager.class);
    View view;
    // The button is fetched first as a plain View so it can get a listener, then castView checks
    // that it is an ImageView. The message mentions both the field and onClick because both depend
    // on this id.
    view = Utils.findRequiredView(source, R.id.publish_nei, "field 'publish_nei' and method 'onClick'");
    target.publish_nei = Utils.castView(view, R.id.publish_nei, "field 'publish_nei'", ImageView.class);
    view2131298031 = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so one
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.Main_Kanner = Utils.findRequiredViewAsType(source, R.id.Main_Kanner, "field 'Main_Kanner'", Kanner_main.class);
    target.Main_No_Kanner_Image = Utils.findRequiredViewAsType(source, R.id.Main_No_Kanner_Image, "field 'Main_No_Kanner_Image'", ImageView.class);
    target.mHListView = Utils.findRequiredViewAsType(source, R.id.mHListView, "field 'mHListView'", HorizontalListView.class);
    target.lin_tag = Utils.findRequiredViewAsType(source, R.id.lin_tag, "field 'lin_tag'", RelativeLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.neigh_Swipe_container, "field 'mSwipeLayout'", ScrollSuperRefreshLayout.class);
    target.hot_ll = Utils.findRequiredViewAsType(source, R.id.hot_ll, "field 'hot_ll'", LinearLayout.class);
    target.hot1_ll = Utils.findRequiredViewAsType(source, R.id.hot1_ll, "field 'hot1_ll'", LinearLayout.class);
    target.hot2_ll = Utils.findRequiredViewAsType(source, R.id.hot2_ll, "field 'hot2_ll'", LinearLayout.class);
    target.hot3_ll = Utils.findRequiredViewAsType(source, R.id.hot3_ll, "field 'hot3_ll'", LinearLayout.class);
    target.hot4_ll = Utils.findRequiredViewAsType(source, R.id.hot4_ll, "field 'hot4_ll'", LinearLayout.class);
    target.imgHead1 = Utils.findRequiredViewAsType(source, R.id.imgHead1, "field 'imgHead1'", CircleImageViewWithBorder.class);
    target.imgHead2 = Utils.findRequiredViewAsType(source, R.id.imgHead2, "field 'imgHead2'", CircleImageViewWithBorder.class);
    target.imgHead3 = Utils.findRequiredViewAsType(source, R.id.imgHead3, "field 'imgHead3'", CircleImageViewWithBorder.class);
    target.imgHead4 = Utils.findRequiredViewAsType(source, R.id.imgHead4, "field 'imgHead4'", CircleImageViewWithBorder.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    target.name4 = Utils.findRequiredViewAsType(source, R.id.name4, "field 'name4'", TextView.class);
    target.v_1 = Utils.findRequiredViewAsType(source, R.id.v_1, "field 'v_1'", ImageView.class);
    target.v_2 = Utils.findRequiredViewAsType(source, R.id.v_2, "field 'v_2'", ImageView.class);
    target.v_3 = Utils.findRequiredViewAsType(source, R.id.v_3, "field 'v_3'", ImageView.class);
    target.v_4 = Utils.findRequiredViewAsType(source, R.id.v_4, "field 'v_4'", ImageView.class);
    target.per_1 = Utils.findRequiredViewAsType(source, R.id.per_1, "field 'per_1'", ImageView.class);
    target.per_2 = Utils.findRequiredViewAsType(source, R.id.per_2, "field 'per_2'", ImageView.class);
    target.per_3 = Utils.findRequiredViewAsType(source, R.id.per_3, "field 'per_3'", ImageView.class);
    target.per_4 = Utils.findRequiredViewAsType(source, R.id.per_4, "field 'per_4'", ImageView.class);
    target.des1 = Utils.findRequiredViewAsType(source, R.id.des1, "field 'des1'", TextView.class);
    target.des2 = Utils.findRequiredViewAsType(source, R.id.des2, "field 'des2'", TextView.class);
    target.des3 = Utils.findRequiredViewAsType(source, R.id.des3, "field 'des3'", TextView.class);
    target.des4 = Utils.findRequiredViewAsType(source, R.id.des4, "field 'des4'", TextView.class);
  }

  /**
   * Subclasses that override this must call it. The target is copied into a local and the field is
   * nulled before anything else, so a repeated call fails at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    NeighberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the old views when the fragment's view tree goes away.
    target.stickyNavLayout = null;
    target.mIndicator = null;
    target.mViewPage = null;
    target.publish_nei = null;
    target.Main_Kanner = null;
    target.Main_No_Kanner_Image = null;
    target.mHListView = null;
    target.lin_tag = null;
    target.mSwipeLayout = null;
    target.hot_ll = null;
    target.hot1_ll = null;
    target.hot2_ll = null;
    target.hot3_ll = null;
    target.hot4_ll = null;
    target.imgHead1 = null;
    target.imgHead2 = null;
    target.imgHead3 = null;
    target.imgHead4 = null;
    target.name1 = null;
    target.name2 = null;
    target.name3 = null;
    target.name4 = null;
    target.v_1 = null;
    target.v_2 = null;
    target.v_3 = null;
    target.v_4 = null;
    target.per_1 = null;
    target.per_2 = null;
    target.per_3 = null;
    target.per_4 = null;
    target.des1 = null;
    target.des2 = null;
    target.des3 = null;
    target.des4 = null;

    // Detaching the listener breaks its reference to the captured fragment, and then the stored
    // button reference is dropped as well.
    view2131298031.setOnClickListener(null);
    view2131298031 = null;
  }
}
