/*
 * Clears the red-packet reward on PublicHouseActivity when the reset view is clicked, after the
 * same tag-based jump-right check. It sets the activity's issj, rednum and redmoney fields back to
 * zero. It then puts the red-packet row's icon, label, clear button, add image and amount text
 * back into their unset look.
 */
package com.us150804.youlife.newNeighbor;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;

import timber.log.Timber;

class RedPackResetListener implements View.OnClickListener {
    final PublicHouseActivity activity;

    RedPackResetListener(PublicHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // 跳转权限校验未拦截时才执行
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(view);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            onClickBody(view);
        }
    }

    private void onClickBody(View view) {
        // These fields are written straight into the activity, so later reads there see the reset
        // values; redmoney is reset to the string "0", not to an empty string.
        this.activity.issj = 0;
        this.activity.rednum = 0;
        this.activity.redmoney = "0";
        Drawable drawable = this.activity.getResources().getDrawable(R.drawable.publish_redpack);
        // setCompoundDrawables draws nothing unless bounds are set first. Using the minimum width
        // and height keeps the icon at its natural size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.activity.redpack_ts.setCompoundDrawables(drawable, null, null, null);
        // Html.fromHtml turns the b tag into bold text inside the label.
        this.activity.redpack_ts.setText(Html.fromHtml("发 <b>红包</b> 奖励"));
        // The clear button is hidden and the add image shown again, and the amount text is emptied
        // and hidden.
        this.activity.clear_money.setVisibility(View.GONE);
        this.activity.addredPackImg.setVisibility(View.VISIBLE);
        this.activity.redpack_money.setText("");
        this.activity.redpack_money.setVisibility(View.GONE);
    }
}
