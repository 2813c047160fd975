/*
 * Handles a click on the listing detail screen's chat button. After a login check, it reads the
 * seller's user id, the first picture and several listing fields from the activity's house_list
 * map. It then builds a short multi-line summary whose layout depends on the housetype code, and
 * opens ChattingActivity with these values as extras. Each field is read in its own try block, so
 * a missing or mistyped value only leaves its default (0, 0.0 or an empty string) and does not
 * abort the click. Nothing is kept between clicks, and the map is read again each time.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.chat.ChattingActivity;

import java.util.List;
import java.util.Map;

//聊天按钮，带上房源图片和简介跳转到聊天界面
class CarportDetailChatClickListener implements View.OnClickListener {
    /**
     * The detail screen that supplies every value through house_list and starts the chat screen;
     * it is set once, in the constructor.
     */
    final Neigh_CarportDetail activity;

    CarportDetailChatClickListener(Neigh_CarportDetail detail) {
        activity = detail;
    }

    @Override
    public void onClick(View v) {
        // When checkFreeLoginNeedLogin returns true, the click ends here and no listing data is
        // read.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin())
            return;
        StringBuffer housetypeDetail = new StringBuffer();
        String piclist_url = "";
        String piclist_id = "";
        String userid = "";
        // If the key is absent or its value is null, toString throws, the exception is caught, and
        // userid stays the empty string.
        try {
            userid = activity.house_list.get("userid").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userid.equals(LoginInfoManager.INSTANCE.getUser_id())) { //不能和自己聊天
            // An empty userid reaches this toast only when the stored user id is also empty, so
            // that case shows the lookup-failed message instead of the self-chat one.
            ToastUtils.showShort(userid.equals("") ? "获得用户信息失败" : "自己不能和自己聊天");
            return;
        }
        List<Map<String, Object>> piclist = null;
        // Only the first picture is used. A missing list, an empty list, or a missing picid or
        // picurl all fall back to the fixed id and url constants, so both values are non-empty
        // after this block.
        try {
            piclist = (List<Map<String, Object>>) activity.house_list
                    .get("piclist");
            if (piclist.size() > 0) {
                Map tempM = piclist.get(0);
                try {
                    piclist_id = tempM.get("picid").toString();
                    if (piclist_id == null) {
                        piclist_id = "a623ee10aa18425e971e0e8c886eccaf";
                    }
                    piclist_url = tempM.get("picurl").toString();
                    if (piclist_url == null) {
                        piclist_url = "http://res.example/ext/images/2016-12-22/1482406306880.jpg";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    piclist_url = "http://res.example/ext/images/2016-12-22/1482406306880.jpg";
                    piclist_id = "a623ee10aa18425e971e0e8c886eccaf";
                }
            } else {
                piclist_url = "http://res.example/ext/images/2016-12-22/1482406306880.jpg";
                piclist_id = "a623ee10aa18425e971e0e8c886eccaf";
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            piclist_url = "http://res.example/ext/images/2016-12-22/1482406306880.jpg";
            piclist_id = "a623ee10aa18425e971e0e8c886eccaf";
        }
        int housetype = 0;
        int alltoilet = 0;
        int livingroom = 0;
        int bedroom = 0;
        int allfloornum = 0;
        int floornum = 0;
        int decorattype = 0;
        int underground = 0;
        int fixed = 0;
        double area = 0;
        try {
            // housetype defaults to 0 when the value is missing or not an Integer; 0 matches no
            // summary branch below, so the summary stays empty.
            housetype = (Integer) activity.house_list.get("housetype");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i("跳到聊天界面的房产类型", housetype);
        // Codes 10 and 11 read the room, floor and area fields. Every other code, including the
        // parking codes 30 and 31, reads only the underground and fixed flags.
        if (housetype == 10 || housetype == 11) {
            try {
                bedroom = (Integer) activity.house_list.get("bedroom");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                livingroom = (Integer) activity.house_list.get("livingroom");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                alltoilet = (Integer) activity.house_list.get("toilef");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                floornum = (Integer) activity.house_list.get("floornum");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                allfloornum = (Integer) activity.house_list.get("allfloornum");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // area is parsed from its text, so both a numeric string and any boxed number work
                // here.
                area = Double.parseDouble(activity.house_list.get("area")
                        .toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (housetype == 11) {
                try {
                    // Only code 11 shows a decoration line, so decorattype is read only for that
                    // code.
                    decorattype = (Integer) activity.house_list.get("decorattype");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                underground = (Integer) activity.house_list.get("underground");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                fixed = (Integer) activity.house_list.get("fixed");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        double money = 0;
        try {
            money = Double.parseDouble(activity.house_list.get("money")
                    .toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        double price = 0;
        try {
            // price is parsed from toString, so an Integer 1200 becomes 1200.0 and is printed that
            // way in the summary.
            price = Double.parseDouble(activity.house_list.get("price")
                    .toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.i("单价", price);
        // For example, bedroom 3, livingroom 2, toilef 1, area 89.5, floor 5 of 18 and price 12000
        // give four lines: 3室2厅1卫, 89.5㎡, 5/18层 and 12000.0元/㎡.
        if (housetype == 10) {
            housetypeDetail.append("厅室 | " + bedroom + "室" + livingroom
                    + "厅" + alltoilet + "卫" + "\n面积 | " + area + "㎡"
                    + "\n楼层 | " + floornum + "/" + allfloornum + "层"
                    + "\n单价 | " + price + "元/㎡");
        } else if (housetype == 11) {
            // decorattype 1 is shown as ready to move in; any other value, including the default
            // 0, is shown as simple decoration.
            housetypeDetail.append("装修 | "
                    + (decorattype == 1 ? "拎包入住" : "简单装修") + "\n面积 | "
                    + area + "㎡" + "\n楼层 | " + floornum + "/"
                    + allfloornum + "层" + "\n单价 | " + price + "元/㎡");
        } else if (housetype == 30 || housetype == 31) {
            // Code 30 shows a total price and code 31 a monthly price; both are followed by the
            // parking-type line.
            if (housetype == 30) {
                housetypeDetail.append("价格 | " + price + "元" + "\n");
            } else if (housetype == 31) {
                housetypeDetail.append("单价 | " + price + "元/月" + "\n");
            }
            housetypeDetail.append("车位类型:\n");
            // A flag of 0 means above ground and any nonzero value means underground; fixed
            // follows the same 0 or nonzero rule.
            if (underground == 0) {
                housetypeDetail.append(" 地上、");
            } else {
                housetypeDetail.append(" 地下、");
            }
            if (fixed == 0) {
                housetypeDetail.append("非固定车位");
            } else {
                housetypeDetail.append("固定车位");
            }
        }
        // userid can still be empty here when the logged-in id is not empty; that case ends in the
        // lookup-failed toast instead of opening the chat.
        if (userid != null && !userid.equals("")) {
            if (userid.equals(LoginInfoManager.INSTANCE.getUser_id())) {
                ToastUtils.showShort("自己不能和自己聊天");
                return;
            }
            Intent intent = new Intent();
            intent.setClass(activity,
                    ChattingActivity.class);
            intent.putExtra("userid", userid);
            // The picture extras are added only when both the url and the id are non-empty.
            if (!(piclist_url == null || piclist_url.equals(""))
                    && !piclist_id.equals("")) {
                intent.putExtra("imgSendUrl", piclist_url);
                intent.putExtra("imgSendid", piclist_id);
            }
            // The summary extra is left out when the summary is empty, as it is for any housetype
            // outside 10, 11, 30 and 31.
            if (!(housetypeDetail.toString() == null || housetypeDetail
                    .toString().equals(""))) {
                intent.putExtra("jieshao", housetypeDetail.toString());
            }
            intent.putExtra("fromYm", "H5");
            LogUtils.i("传到聊天的数据", housetypeDetail.toString());
            // The chat screen is started through the detail activity's own startActAnim method.
            activity.startActAnim(intent);
        } else {
            ToastUtils.showShort("获得用户信息失败");
        }
    }
}
