/*
 * A click handler that checks the typed plate before it asks the fragment for the door list.
 */
package com.us150804.youlife.parkingerror;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

class RecoverAskDoorClickListener implements View.OnClickListener {
    final RecoverAskFragment fragment;

    RecoverAskDoorClickListener(RecoverAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //先校验车牌号，再获取门口
        if (fragment.select_carnum.getText().toString().trim().length() == 7) {
            // choseDoor(false) runs only when the trimmed plate is exactly seven characters and
            // passes ischeckCarName. Each failure shows its own toast and stops there.
            if (!RecoverAskFragment.ischeckCarName(fragment.select_carnum.getText().toString().trim())) {
                ToastUtils.showShort("车牌号不符合规范");
            } else {
                fragment.choseDoor(false);
            }
        } else {
            ToastUtils.showShort("请正确填写车牌号");
        }
    }
}
