/*
 * Runs a search from the search_txt button with the same checks as the keyboard action in
 * SearchFriendResultActivity.
 */
package com.us150804.youlife.neighbor;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.app.utils.USCommUtil;

class SearchFriendResultSearchClickListener implements View.OnClickListener {

    final SearchFriendResultActivity activity;

    SearchFriendResultSearchClickListener(SearchFriendResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Blank or whitespace-only input only shows a toast. Otherwise the trimmed text becomes
        // the stored query, and the soft keyboard is hidden.
        if(activity.Edtsearch.getText().toString().trim().equals("")){
            ToastUtils.showShort("搜索内容不能为空");
        }else{
            activity.name=activity.Edtsearch.getText().toString().trim();
            activity.dynamicPresenters.Search(activity.name,0);
            USCommUtil.hideSoftInputView(activity);
        }
    }
}
