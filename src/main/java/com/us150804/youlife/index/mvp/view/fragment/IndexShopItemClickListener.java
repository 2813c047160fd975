/*
 * Routes a tapped shop item by the prefix of its link URL, either to a mini program, to the PAMS
 * web view or to the default shop web view, after the login and real-name gates.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.index.mvp.model.entity.IndexShop;
import com.us150804.youlife.webview.mvp.WebManager;

class IndexShopItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final IndexFragment indexFragment;

    IndexShopItemClickListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The login gate applies only to items whose islogin is 1, so other items open even for a
        // guest.
        if (((IndexShop) indexFragment.shopAdapter.getItem(position)).getIslogin() == 1 && LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }
        if (UserManager.INSTANCE.isNeedShowRealName()) return;


        String linkUrl = ((IndexShop) indexFragment.shopAdapter.getItem(position)).getLinkurl();
        // The prefixes are checked in order, and any link matching neither prefix falls through to
        // the last branch.
        if (linkUrl.startsWith("wechat://miniprogram")) {
            WebManager.INSTANCE.toWeChatMiniProgram(linkUrl, indexFragment.getMainActivity());
        } else if (linkUrl.startsWith("PAMS://")) {
            String shopLunch = linkUrl.substring(7);
            WebManager.INSTANCE.toWebViewPAMS(shopLunch, indexFragment.getActivity());
        } else {
            // This branch looks the item up again and opens its full link unchanged in the
            // remaining web-view method.
            WebManager.INSTANCE.toWebViewYouzan(((IndexShop) indexFragment.shopAdapter.getItem(position)).getLinkurl());


        }

    }


}
