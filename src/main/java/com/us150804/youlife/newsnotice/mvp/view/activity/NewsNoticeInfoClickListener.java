/*
 * Routes clicks on the notice screen's header and bottom-bar views to
 * NewsNoticeInfoActivity.viewClickListener. Untagged views run at once; views carrying a
 * jump-right tag run only when JumpRightManager.verifyJumpRight returns false.
 */
package com.us150804.youlife.newsnotice.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;

import timber.log.Timber;

class NewsNoticeInfoClickListener implements View.OnClickListener {

    final NewsNoticeInfoActivity owner;
    NewsNoticeInfoClickListener(NewsNoticeInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        Timber.e("Aspect-onClick %s", "拦截 onClick");

        // A missing tag becomes null, which TextUtils.isEmpty treats as empty, so such a view
        // takes the plain path.
        String tag = v.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(v.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            //普通点击事件
            invokeOnClick(v);
        } else {
            //带跳转权限标记时，校验未拦截才执行点击
            if (!JumpRightManager.INSTANCE.verifyJumpRight(v.getContext(), tag)) {
                invokeOnClick(v);
            }
        }
    }

    private void invokeOnClick(View v) {
        // 点击事件代码
        owner.viewClickListener(v);

    }
}
