/*
 * Handles taps on the clear-all button, which only work in edit mode. It gathers the ids and row
 * maps for deletion, and which rows count depends on the select-all box. It then hands them to the
 * activity's showDelALL, which asks for confirmation and calls the matching presenter method.
 */
package com.us150804.youlife.chat;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

class MsgComtsClearAllListener implements View.OnClickListener {

    @Override
    public void onClick(View view)  {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // This uses the same permission gate as the other listeners: the click runs when there is
        // no tag key or verifyJumpRight does not block it.
        final String verifyKey = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        //跳转权限校验未拦截时才执行点击
        if (TextUtils.isEmpty(verifyKey) || !JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), verifyKey)) {
            performClick(view);
        }
    }

    final MsgComtsActivity activity;
    MsgComtsClearAllListener(MsgComtsActivity activity){
        this.activity=activity;
    }

    private void performClick(View view) {
        // Outside edit mode the button does nothing.
        if (activity.isEdit) {

            //删除操作
            boolean checked = activity.check_all_del.isChecked();
            // Without select-all, rows marked "1" are collected. Their ids are joined with commas
            // and the trailing comma is cut off, so rows with ids 7 and 9 give "7,9".
            if (!checked) {
                StringBuffer sb = new StringBuffer();
                List<Map<String, String>> myDiaList = new ArrayList<>();
                if (activity.msgComtsAdapter != null) {
                    List<Map<String, String>> data = activity.msgComtsAdapter.getData();
                    if (data != null && data.size() > 0) {

                        for (Map<String, String> map : data) {
                            String isChecked = (String) map.get("isChecked");
                            if ("1".equals(isChecked)) {
                                sb.append(map.get("id") + ",");
                                myDiaList.add(map);
                            }
                        }
                    }
                }

                if (sb.toString().length() > 0) {
                    String ids = sb.substring(0, sb.toString().length() - 1);
                    activity.showDelALL(checked, ids, myDiaList);
                } else {
                    // When nothing is ticked, the user sees a toast and no dialog opens.
                    ToastUtils.showShort("请先选中删除项");
                }


            } else {
                // With select-all ticked, the rows collected are those explicitly marked "0",
                // meaning rows unticked after select-all. ids may be "" if none were unticked, and
                // the clear-everything dialog is shown anyway.
                StringBuffer sb = new StringBuffer();
                List<Map<String, String>> myDiaList = new ArrayList<>();
                if (activity.msgComtsAdapter != null) {
                    List<Map<String, String>> data = activity.msgComtsAdapter.getData();
                    if (data != null && data.size() > 0) {

                        for (Map<String, String> map : data) {
                            String isChecked = (String) map.get("isChecked");

                            if ("0".equals(isChecked)) {
                                sb.append(map.get("id") + ",");
                                myDiaList.add(map);
                            }
                        }
                    }
                }

                String ids = "";
                if (sb.length() > 0) {
                    ids = sb.substring(0, sb.toString().length() - 1);
                }
                activity.showDelALL(checked, ids, myDiaList);

            }

        }
    }
}
