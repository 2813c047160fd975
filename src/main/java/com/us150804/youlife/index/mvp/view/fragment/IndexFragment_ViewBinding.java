/*
 * Connects an IndexFragment to the views of an inflated layout and later lets go of them. The
 * constructor finds each view id under the given root view, checks its type and writes it into the
 * fragment's field of the same name. unbind sets those same fields back to null and detaches the
 * binding from the fragment. The two must run in that order, once each: binding fills the fields
 * the fragment reads, and a second unbind fails.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.us150804.youlife.R;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound. It is non-null from construction until unbind, and null
     * afterwards marks the binding as cleared.
     */
    private IndexFragment target;

    @UiThread
    public IndexFragment_ViewBinding(IndexFragment target, View source) {
        this.target = target;

        target.toolbar =
                Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llCommunity =
                Utils.findRequiredViewAsType(source, R.id.llCommunity, "field 'llCommunity'", LinearLayout.class);
        target.tvTitle =
                Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llCustomerService =
                Utils.findRequiredViewAsType(source, R.id.llCustomerService, "field 'llCustomerService'", LinearLayout.class);
        target.llScan =
                Utils.findRequiredViewAsType(source, R.id.llScan, "field 'llScan'", LinearLayout.class);
        target.smartRefreshLayout =
                Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvQuickTab =
                Utils.findRequiredViewAsType(source, R.id.rvQuickTab, "field 'rvQuickTab'", RecyclerView.class);
        target.cvBanner =
                Utils.findRequiredViewAsType(source, R.id.cvBanner, "field 'cvBanner'", CardView.class);
        target.bannerAdv =
                Utils.findRequiredViewAsType(source, R.id.bannerAdv, "field 'bannerAdv'", Banner.class);
        target.flNotice =
                Utils.findRequiredViewAsType(source, R.id.flNotice, "field 'flNotice'", FrameLayout.class);
        // Notices are bound as two fixed rows, each with a container and its own title and time
        // text views.
        target.llNotice1 =
                Utils.findRequiredViewAsType(source, R.id.llNotice1, "field 'llNotice1'", LinearLayout.class);
        target.tvNoticeTitle1 =
                Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle1, "field 'tvNoticeTitle1'", TextView.class);
        target.tvNoticeTime1 =
                Utils.findRequiredViewAsType(source, R.id.tvNoticeTime1, "field 'tvNoticeTime1'", TextView.class);
        target.llNotice2 =
                Utils.findRequiredViewAsType(source, R.id.llNotice2, "field 'llNotice2'", LinearLayout.class);
        target.tvNoticeTitle2 =
                Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle2, "field 'tvNoticeTitle2'", TextView.class);
        target.tvNoticeTime2 =
                Utils.findRequiredViewAsType(source, R.id.tvNoticeTime2, "field 'tvNoticeTime2'", TextView.class);
        target.rvService =
                Utils.findRequiredViewAsType(source, R.id.rvService, "field 'rvService'", RecyclerView.class);
        target.llShop =
                Utils.findRequiredViewAsType(source, R.id.llShop, "field 'llShop'", LinearLayout.class);
        target.llShopMore =
                Utils.findRequiredViewAsType(source, R.id.llShopMore, "field 'llShopMore'", LinearLayout.class);
        target.rvShop =
                Utils.findRequiredViewAsType(source, R.id.rvShop, "field 'rvShop'", RecyclerView.class);
        target.ivSafeHome =
                Utils.findRequiredViewAsType(source, R.id.ivSafeHome, "field 'ivSafeHome'", ImageView.class);
        target.llNews =
                Utils.findRequiredViewAsType(source, R.id.llNews, "field 'llNews'", LinearLayout.class);
        target.llNewsMore =
                Utils.findRequiredViewAsType(source, R.id.llNewsMore, "field 'llNewsMore'", LinearLayout.class);
        target.rvNews =
                Utils.findRequiredViewAsType(source, R.id.rvNews, "field 'rvNews'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are nulled. A
        // second unbind then finds null and throws instead of clearing again.
        IndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view reference means the fragment no longer holds the old view tree, even
        // though the fragment object itself lives on. These fields must not be read after this
        // point until a new binding is made.
        target.toolbar = null;
        target.llCommunity = null;
        target.tvTitle = null;
        target.llCustomerService = null;
        target.llScan = null;
        target.smartRefreshLayout = null;
        target.rvQuickTab = null;
        target.cvBanner = null;
        target.bannerAdv = null;
        target.flNotice = null;
        target.llNotice1 = null;
        target.tvNoticeTitle1 = null;
        target.tvNoticeTime1 = null;
        target.llNotice2 = null;
        target.tvNoticeTitle2 = null;
        target.tvNoticeTime2 = null;
        target.rvService = null;
        target.llShop = null;
        target.llShopMore = null;
        target.rvShop = null;
        target.ivSafeHome = null;
        target.llNews = null;
        target.llNewsMore = null;
        target.rvNews = null;
    }
}
