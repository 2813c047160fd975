/*
 * Handles the "go repair" button on the empty repair list. Unless a jump-right check on the view's
 * tag takes the click, it asks the owning MaintainOrder's idenPresenters to check the user's power
 * with argument 2.
 */
package com.us150804.youlife.propertyservices;

import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;

import timber.log.Timber;

class MaintainOrderViewClickListener implements View.OnClickListener {

    final MaintainOrder maintainOrder;

    MaintainOrderViewClickListener(MaintainOrder maintainOrder) {
        this.maintainOrder = maintainOrder;
    }

    @Override
    public void onClick(View v) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // the jump-right check may take over the click for tagged views
        String tag = v.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(v.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag) || !JumpRightManager.INSTANCE.verifyJumpRight(v.getContext(), tag)) {
            // Any later navigation depends on the presenter's reply to MaintainOrder.
            maintainOrder.idenPresenters.checkUserPower(2);
        }
    }
}
