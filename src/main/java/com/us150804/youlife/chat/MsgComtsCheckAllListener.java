/*
 * Handles taps on the select-all checkbox. When JumpRightManager does not block the tap, it swaps
 * the checkbox's left icon to match the new checked state and applies that state to every row
 * through checkAll.
 */
package com.us150804.youlife.chat;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;

import timber.log.Timber;

class MsgComtsCheckAllListener implements View.OnClickListener{

    @Override
    public void onClick(View view) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The click goes ahead when the view has no tag key, or when verifyJumpRight returns false
        // for that key.
        final String verifyKey = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        //跳转权限校验未拦截时才执行点击
        if (TextUtils.isEmpty(verifyKey) || !JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), verifyKey)) {
            performClick(view);
        }
    }

    MsgComtsCheckAllListener(MsgComtsActivity activity){
        this.activity=activity;
    }

    final MsgComtsActivity activity;

    private void performClick(View v) {
        // The CheckBox has already toggled before the listener runs, so this reads the new state.
        boolean checked = activity.check_all_del.isChecked();
        Drawable drawable;
        if (checked) {
            drawable = activity.getResources().getDrawable(R.drawable.message_choice);
        } else {
            drawable = activity.getResources().getDrawable(R.drawable.message_not_choice);
        }
        // Bounds must be set by hand, because setCompoundDrawables draws the drawable at its own
        // bounds.
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(), drawable.getMinimumHeight());
        activity.check_all_del.setCompoundDrawables(drawable, null, null, null);
        activity.checkAll(checked);
    }
}
