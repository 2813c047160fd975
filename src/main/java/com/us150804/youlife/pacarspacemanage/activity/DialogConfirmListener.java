/*
 * Handles the confirm button of the weekday-rule dialog. It dismisses the dialog, then reads the
 * activity's shared tagListData, where each weekday map carries one selection mark for unlocking
 * and another for locking. The marked days' ids are copied into the activity's idOpenList or
 * idCloseList, which save() later joins into the request, and a summary label is written to the
 * matching rule TextView. The flag chooses which of the two key sets and outputs are used.
 */
package com.us150804.youlife.pacarspacemanage.activity;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class DialogConfirmListener implements View.OnClickListener {
    final TimerLockCarActivity activity;
    final Dialog dialog;
    /**
     * True selects the unlock keys (ischose, name, id) and writes idOpenList and tvUnlockRule;
     * false selects the close keys, idCloseList and tvLockRule.
     */
    final boolean flag;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (flag) {
            List<String> listName = new ArrayList<>();
            // The id list is rebuilt from scratch so that days unmarked in the dialog drop out.
            activity.idOpenList.clear();
            // tagListData is built Monday to Sunday with ids 1 to 7, so listName comes out in
            // ascending day order.
            for (int i = 0; i < activity.tagListData.size(); i++) {
                Map<String, Object> map = activity.tagListData.get(i);
                int aBoolean = (int) map.get("ischose");
                String name = map.get("name").toString();
                String id = map.get("id").toString();
                if (aBoolean == 1) {
                    listName.add(name);
                    activity.idOpenList.add(Integer.parseInt(id));
                }
            }
            // With no day marked the placeholder is shown; with one day, e.g. 三, the label is 每周三.
            if (listName.size() == 0) {
                activity.tvUnlockRule.setText("请选择");
            } else if (listName.size() == 1) {
                activity.tvUnlockRule.setText("每" + "周" + listName.get(0));
            } else {
                Collections.sort(activity.idOpenList);
                boolean lianggao = true;
                // The days count as a run only if each sorted id is one more than the previous;
                // e.g. 4,5,6 keeps the flag true, while 1,3 sets it false at the first gap.
                for (int i = 0; i < activity.idOpenList.size() - 1; i++) {
                    if (activity.idOpenList.get(i) + 1 == activity.idOpenList.get(i + 1)) {
                    } else {
                        lianggao = false;
                        break;
                    }
                }
                // A set with gaps lists every day joined by 、, e.g. ids 1 and 3 give 每周一、周三.
                if (!lianggao) {//没连着
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < listName.size(); i++) {
                        if (i == listName.size() - 1) {
                            builder.append("周" + listName.get(i));
                        } else {
                            builder.append("周" + listName.get(i) + "、");
                        }
                    }
                    activity.tvUnlockRule.setText("每" + builder.toString());
                } else {//连着的
                    // A run of all seven days shows 每天; a shorter run shows only its first and
                    // last day, e.g. 4 to 6 gives 每周四至周六.
                    if (listName.size() == 7) {//是每一天
                        activity.tvUnlockRule.setText("每天");
                    } else {//每周4至周6
                        activity.tvUnlockRule.setText("每周" + listName.get(0) + "至" + "周" + listName.get(listName.size() - 1));
                    }

                }
            }
        } else {
            // Same derivation as the branch above, but on the lock-side keys, idCloseList and
            // tvLockRule.
            List<String> listName = new ArrayList<>();
            activity.idCloseList.clear();
            for (int i = 0; i < activity.tagListData.size(); i++) {
                Map<String, Object> map = activity.tagListData.get(i);
                int aBoolean = (int) map.get("ischoseclose");
                String name = map.get("nameclose").toString();
                String id = map.get("idclose").toString();
                if (aBoolean == 1) {
                    listName.add(name);
                    activity.idCloseList.add(Integer.parseInt(id));

                }
            }

            if (listName.size() == 0) {
                activity.tvLockRule.setText("请选择");
            } else if (listName.size() == 1) {
                activity.tvLockRule.setText("每" + "周" + listName.get(0));
            } else {
                Collections.sort(activity.idCloseList);
                boolean lianggao = true;
                for (int i = 0; i < activity.idCloseList.size() - 1; i++) {
                    if (activity.idCloseList.get(i) + 1 == activity.idCloseList.get(i + 1)) {
                    } else {
                        lianggao = false;
                        break;
                    }
                }
                if (!lianggao) {//没连着
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < listName.size(); i++) {
                        if (i == listName.size() - 1) {
                            builder.append("周" + listName.get(i));
                        } else {
                            builder.append("周" + listName.get(i) + "、");
                        }
                    }
                    activity.tvLockRule.setText("每" + builder.toString());
                } else {//连着的
                    if (listName.size() == 7) {//是每一天
                        activity.tvLockRule.setText("每天");
                    } else {//每周4至周6
                        activity.tvLockRule.setText("每周" + listName.get(0) + "至" + "周" + listName.get(listName.size() - 1));
                    }

                }
            }
        }

    }

    DialogConfirmListener(TimerLockCarActivity activity, Dialog dialog, boolean flag) {
        this.activity = activity;
        this.dialog = dialog;
        this.flag = flag;
    }
}
