/*
 * Handles a click on the room detail screen by opening a chat with the listing's owner. Unless the
 * login check asks for a login, it reads the owner id, one picture and the house attributes from
 * the activity's house_list map. From these it builds a multi-line summary whose layout depends on
 * housetype. Each field is read in its own try block, so a missing or mistyped value falls back to
 * a default instead of aborting the click. It then starts ChattingActivity through the activity's
 * startActAnim, or shows a toast when the owner id is empty or belongs to the logged-in user.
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

/**
 * Holds the detail activity, which is the data source (house_list), the Intent context and the
 * launcher of the chat screen.
 */
class RoomDetailClickListener  implements View.OnClickListener {
    private final Neigh_RoomDetail roomDetail;

    RoomDetailClickListener(Neigh_RoomDetail roomDetail) {
        this.roomDetail = roomDetail;
    }


    @Override
    public void onClick(View v) {
        // When this check returns true the click is dropped without any further work.
        if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            return;
        }
        String picUrl="";
        String picId ="";
        StringBuffer buffer = new StringBuffer();
        Object holder;
        // userId stays empty when house_list has no userid entry, because toString on the missing
        // value throws and is caught; the empty id later leads to the failure toast.
        String userId = "";
        try {
            holder =  roomDetail.house_list.get("userid");
            userId = holder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The picture and summary are only gathered when the owner differs from the logged-in
        // user; for one's own listing the flow goes straight to the self-chat toast.
        if(!userId.equals(LoginInfoManager.INSTANCE.getUser_id())) {
            //这个对象是包含了一个图片 url id 的 list
            try {
                //首先判断一个这个字段中有没有图片
                Object obja = roomDetail.house_list.get("piclist");
                // piclist must be a list of maps; if it is absent, size() throws and the outer
                // catch sets the default picture pair.
                List<Map<String, Object>> list = (List<Map<String, Object>>) obja;
                // An empty picture list uses the fixed default url and id pair.
                if (list.size() <= 0) {
                    picUrl = "http://images.example/ext/images/2016-12-22/1482406306880.jpg";
                    picId = "a623ee10aa18425e971e0e8c886eccaf";
                } else {
                    // Only the first picture is sent to the chat.
                    Map<String, Object> map = list.get(0);
                    //再取第一个图片的url
                    try {
                        Object objTem1 = map.get("picid");
                        picId = objTem1.toString();
                        if (picId == null) {
                            picId = "a623ee10aa18425e971e0e8c886eccaf";
                        }
                        Object objTem = map.get("picurl");
                        picUrl = objTem.toString();
                        if (picUrl == null) {
                            picUrl = "http://images.example/ext/images/2016-12-22/1482406306880.jpg";
                        }
                    } catch (Exception e) {
                        // If either key is missing, both values are reset together, so a listing's
                        // own picture id is never paired with the default url.
                        e.printStackTrace();
                        picUrl = "http://images.example/ext/images/2016-12-22/1482406306880.jpg";
                        picId = "a623ee10aa18425e971e0e8c886eccaf";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                picUrl = "http://images.example/ext/images/2016-12-22/1482406306880.jpg";
                picId = "a623ee10aa18425e971e0e8c886eccaf";
            }
            int housetype;
            try {
                // Casting an Object to int only succeeds for an Integer; a Long, Double, String or
                // missing entry throws and housetype becomes 0, which matches no summary layout.
                housetype = (int) roomDetail.house_list.get("housetype");
            } catch (Exception e) {
                e.printStackTrace();
                housetype = 0;
            }
            try {

                LogUtils.i("跳到聊天界面的房产类型",housetype);
                int numHouse = 0;
                int roomN = 0;
                int fang = 0;
                int cengshu = 0;
                int allceng = 0;
                double ming = 0.0;
                //装修类型
                int fukuan = 0;
                int hezulei = 0;//0地面 1地下
                int dingchedi = 0;
                // Types 10 and 11 are read as flats; every other type, including 0, reads the
                // parking fields underground and fixed instead.
                if (housetype == 10 || housetype == 11) {
                    try {
                        numHouse =  (int) roomDetail.house_list.get("bedroom");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        roomN = (int) roomDetail.house_list.get("livingroom");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        fang = (int) roomDetail.house_list.get("toilef");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        cengshu = (int) roomDetail.house_list.get("floornum");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        allceng = (int) roomDetail.house_list.get("allfloornum");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // area is parsed from its text form, so numeric and string values both
                        // work; "89.5" gives 89.5.
                        holder =  roomDetail.house_list.get("area");
                        String mingS = holder.toString();
                        ming = Double.parseDouble(mingS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only type 11 reads decorattype; a value of 1 shows 拎包入住, and any other
                    // value, including the default 0, shows 简单装修.
                    if(housetype==11) {
                        try {
                            fukuan = (int) roomDetail.house_list.get("decorattype");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        hezulei = (int) roomDetail.house_list.get("underground");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        dingchedi = (int) roomDetail.house_list.get("fixed");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 总价只做校验，不参与展示
                try {
                    // The parsed value is discarded; only a parse failure is logged.
                    Double.parseDouble(roomDetail.house_list.get("money").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //获取价格
                double danjia = 0.0;
                try {
                    // price becomes a double, so an integer 12000 is shown as 12000.0 in the
                    // summary.
                    danjia =  Double.parseDouble(roomDetail.house_list.get("price").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.i("单价",danjia);
                if(housetype==10){
                    // Example: bedroom 3, livingroom 2, toilef 1, area 89.5, floornum 5,
                    // allfloornum 18 and price 12000 give 厅室 | 3室2厅1卫, 面积 | 89.5㎡, 楼层 | 5/18层 and
                    // 单价 | 12000.0元/㎡ on four lines.
                    buffer.append("厅室 | "+numHouse+"室"+roomN+"厅"+fang+"卫"+"\n"+
                            "面积 | "+ming+"㎡"+"\n"+
                            "楼层 | "+cengshu+"/"+allceng+"层"+"\n"+
                            "单价 | "+danjia+"元/㎡");
                }else if(housetype==11){
                    String fangshi = fukuan == 1 ? "拎包入住" : "简单装修";
                    buffer.append("装修 | "+fangshi+"\n"
                            + "面积 | "+ming+"㎡"+"\n"+
                            "楼层 | "+cengshu+"/"+allceng+"层"+"\n"+
                            "单价 | "+danjia+"元/㎡");
                } else if (housetype == 30 || housetype == 31) {
                    // 车位
                    if(housetype==30){
                        // Type 30 shows the price field as a total in 元, and type 31 shows the
                        // same field as a monthly price.
                        buffer.append("价格 | "+danjia+"元"+"\n");
                    }else{
                        buffer.append("单价 | "+danjia+"元/月"+"\n");
                    }
                    buffer.append("车位类型:"+"\n");
                    // underground 0 reads as above ground and any other value as underground; for
                    // example, underground 1 with fixed 0 appends " 地下、非固定车位".
                    if (hezulei == 0) {
                        buffer.append(" 地上、");
                    } else {
                        buffer.append(" 地下、");
                    }
                    if (dingchedi == 0) {
                        buffer.append("非固定车位");
                    } else {
                        buffer.append("固定车位");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty id here means the userid entry could not be read.
        if (userId != null && !userId.equals("")) { //有用户id接着判断
            if(!userId.equals(LoginInfoManager.INSTANCE.getUser_id())) { //此人不是自己
                Intent intent = new Intent();
                intent.setClass(roomDetail, ChattingActivity.class);
                intent.putExtra("userid", userId);
                // Picture extras are added only when both the url and the id are non-empty.
                if (picUrl != null && !picUrl.equals("") && !picId.equals("")) {//这个图片有用的话
                    intent.putExtra("imgSendUrl", picUrl);
                    intent.putExtra("imgSendid", picId);
                }
                // For house types other than 10, 11, 30 and 31 the buffer stays empty, so no
                // jieshao extra is sent.
                if (buffer.toString() != null && !buffer.toString().equals("")) {//这个房屋描述需要加上
                    intent.putExtra("jieshao", buffer.toString());
                }

                // Every chat launched from this screen carries the fixed source tag H5.
                intent.putExtra("fromYm", "H5");
                LogUtils.i("传到聊天的数据",buffer.toString());
                roomDetail.startActAnim(intent);
            } else {
                // Reached when the listing's owner id equals the logged-in user's id.
                ToastUtils.showShort("自己不能和自己聊天");
            }
        } else {
            ToastUtils.showShort("获得用户信息失败");
        }
    }


}
