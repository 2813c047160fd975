/*
 * A click handler that validates the chosen plate and door, then asks the presenter to save the
 * request. Both values are trimmed before every check. The door's label is turned into its id
 * through the fragment's map_id and passed to saveApply together with the plate.
 */
package com.us150804.youlife.parkingerror;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

class RecoverAskSubmitClickListener implements View.OnClickListener {
    final RecoverAskFragment fragment;

    RecoverAskSubmitClickListener(RecoverAskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Both fields must be non-empty and not the "无" placeholder before submitting.
        if (fragment.select_carnum.getText().toString().trim().length() > 0) {
            // The plate is checked completely before the door is looked at, so a click shows at
            // most one toast. For example, an empty plate reports the plate even when the door is
            // also empty.
            if (fragment.select_carnum.getText().toString().trim().equals("无")) {
                ToastUtils.showShort("请选择车牌号");
            } else {
                if (fragment.select_doorway.getText().toString().trim().length() > 0) {
                    if (fragment.select_doorway.getText().toString().trim().equals("无")) {
                        ToastUtils.showShort("请选择门口");
                    } else {
                        // The key into map_id is the trimmed label shown in select_doorway, while
                        // the log also prints the untrimmed text.
                        LogUtils.i("门口的id",fragment.map_id.get(fragment.select_doorway.getText().toString().trim()),fragment.select_doorway.getText().toString());
                        //提交请求
                        fragment.recoveryPresent.saveApply(fragment.select_carnum.getText().toString().trim(),fragment.map_id.get(fragment.select_doorway.getText().toString().trim()));
                    }
                } else {
                    ToastUtils.showShort("请选择门口");
                }
            }
        } else {
            ToastUtils.showShort("请选择车牌号");
        }
    }
}
