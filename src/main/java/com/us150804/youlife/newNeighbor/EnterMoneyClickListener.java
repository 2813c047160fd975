/*
 * Runs the hosting PublicHouseActivity's money-entry step when the view is clicked. It first
 * checks the tag stored on the view under tag_for_aspect and lets the click through only if that
 * check does not stop it.
 */
package com.us150804.youlife.newNeighbor;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;

import timber.log.Timber;

class EnterMoneyClickListener implements View.OnClickListener {
    final PublicHouseActivity activity;

    EnterMoneyClickListener(PublicHouseActivity activity) {
        this.activity = activity;
    }

    /**
     * 跳转权限校验未拦截时才执行业务逻辑
     */
    @Override
    public void onClick(View v) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // A missing tag is kept as null rather than passed to String.valueOf, which would turn it
        // into the text "null". This way an untagged view skips the check and goes straight to the
        // body.
        String tag = v.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(v.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(v.getContext(), tag)) {
            onClickBody(v);
        }
    }

    private void onClickBody(View v) {
        activity.enterMoney();
    }
}
