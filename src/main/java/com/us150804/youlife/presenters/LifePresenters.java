/*
 * Supplies pick-list data: areas and item types fetched from the server, plus fixed in-memory
 * lists of item-condition grades and room layouts. Results are not placed in Messages. Each method
 * fills a public list or map field, and the server calls then signal the view with a what code, so
 * the view reads the field after the signal. Area and item-type requests keep separate dialog
 * fields. The fixed-list builders send no signal, and callers read xinjiu_data right after calling
 * them.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LifePresenters extends TPresenter {
    /**
     * typename_data and xinjiu_data are initialised at their declarations, which run before this
     * body, so every public container is non-null once construction ends.
     */
    public LifePresenters(TViewUpdate iTViewUpdate, Context mcontext) {
        super(iTViewUpdate);
        context = mcontext;
        area_data = new ArrayList<Map<String, Object>>();
        area_map = new HashMap<String, Object>();
        room_data = new ArrayList<Map<String, Object>>();
    }

    /**
     * 房屋数
     */
    public List<Map<String, Object>> room_data;
    /**
     * Five labels that getRoom copies into room_data in this order; getTingshi uses the same
     * labels with ids 1, 2, 3, 4 and 99.
     */
    private String[] room_map = {"整租一室", "整租两室", "整租三室", "整租四室及以上", "单间合租"};

    /**
     * Replaces room_data with a new list rather than clearing the old one, so a reference taken
     * earlier still sees the old entries. Each entry has only a "name" key, and the view is told
     * with what = 1 and no obj.
     */
    public void getRoom() {
        room_data = new ArrayList<Map<String, Object>>();

        Message msg =new Message();
        for (int i = 0; i < room_map.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", room_map[i]);
            room_data.add(map);
        }
        msg.what = 1;
        ifViewUpdate.setViewDataChange(msg);
    }

    private Context context;
    /**
     * Area maps with id and name keys in server order; getCounty puts a no-limit entry in front.
     */
    public ArrayList<Map<String, Object>> area_data;
    /**
     * Area name mapped to its id, filled alongside area_data so a chosen name can be turned back
     * into an id.
     */
    public Map<String, Object> area_map;

    /**
     * mypDialog serves the area requests and mypDialog1 the item-type request, so closing one
     * never closes the other.
     */
    private DialogLoading mypDialog = null;
    private DialogLoading mypDialog1 = null;

    /**
     * 关闭显示栏
     */
    private void dismissdialog() {
        // Exceptions from dismissing are swallowed so cleanup never interrupts the callback;
        // dismissdialog1 does the same for mypDialog1.
        try {
            DialogLoading.dismissDialog(mypDialog);

        } catch (Exception e) {

        }
    }

    /**
     * 关闭显示栏
     */
    private void dismissdialog1() {
        try {
            DialogLoading.dismissDialog(mypDialog1);

        } catch (Exception e) {

        }
    }
    /**
     * 获取区域数据
     */
    public void getCityCounty() {
        // Cancelable dialog, unlike getCounty. Nothing is cleared first, so results are appended
        // to what area_data already holds; a second successful call lists each area again there,
        // while area_map keys are just overwritten.
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);


        HttpUtil.post("http://api.service.example/sysarea/getcitycounty", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject data = new JSONObject(result);
                    if (data.getInt("errcode") == 0) {
                        JSONArray typelist = data.getJSONArray("list");
                        for (int i = 0; i < typelist.length(); i++) {
                            JSONObject jsonObject = typelist.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            try {
                                map.put("id", jsonObject.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("name", jsonObject.getString("name"));
                            } catch (Exception e) {
                            }
                            // The inner catches tolerate a missing id or name, but this line reads
                            // both again unguarded. Its JSONException reaches the outer catch,
                            // which closes the dialog and stops the loop, leaving earlier items
                            // added and sending no Message.
                            area_map.put(jsonObject.getString("name"),jsonObject.getString("id"));
                            area_data.add(map);
                        }

                        Message msg = new Message();
                        // what = 0 carries no obj; the view reads area_data and area_map directly.
                        msg.what = 0;
                        ifViewUpdate.setViewDataChange(msg);
                        dismissdialog();//关闭
                    } else if (data.getInt("errcode") == 99999) {
                        // errcode 99999 only closes the dialog, with no toast and no Message;
                        // other non-zero codes show errmsg.
                        dismissdialog();
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(data.getString("errmsg"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }

            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                super.onError(errorNo, strMsg, t);
                dismissdialog();
                // Network failures get a fixed area-failure toast.
                ifViewUpdate.setToastShow("获得区域失败");

            }
        });
    }


    /**
     * 获取区域数据,首项为“不限”
     */
    public void getCounty(final int backcode) {
        // Clearing before posting means both containers stay empty while the request is in flight,
        // and also after a failure.
        area_map.clear();
        area_data.clear();
        mypDialog = DialogLoading.show(context, "请稍候...", false, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        HttpUtil.post("http://api.service.example/sysarea/getcitycounty", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject data = new JSONObject(result);

                    if (data.getInt("errcode") == 0) {
                        JSONArray typelist = data.getJSONArray("list");
                        // The no-limit entry with id "0" goes first in both containers, ahead of
                        // the server items. For example, three server areas give four entries,
                        // with this one at index 0.
                        area_map.put("不限", "0");
                        Map<String, Object> mappp = new HashMap<String, Object>();
                        mappp.put("id", "0");
                        mappp.put("name", "不限");
                        area_data.add(mappp);
                        for (int i = 0; i < typelist.length(); i++) {
                            JSONObject jsonObject = typelist.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            try {
                                map.put("id", jsonObject.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("name", jsonObject.getString("name"));
                            } catch (Exception e) {
                            }
                            area_map.put(jsonObject.getString("name"),jsonObject.getString("id"));
                            area_data.add(map);
                        }


                        // backcode picks the signal: 0 sends what = 10013 and any other value
                        // sends 10014, both through viewGoNext, so the caller can tell which
                        // request finished.
                        if (backcode == 0) {
                            Message msg = new Message();
                            msg.what = 10013;

                            ifViewUpdate.viewGoNext(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 10014;
                            ifViewUpdate.viewGoNext(msg);

                        }
                        dismissdialog();//关闭
                    } else if (data.getInt("errcode") == 99999) {
                        dismissdialog();
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(data.getString("errmsg"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }

            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                super.onError(errorNo, strMsg, t);
                dismissdialog();
                ifViewUpdate.setToastShow("获得区域失败");

            }
        });
    }

    /**
     * Item types from getUsedtype, each a map with id, name and ischose.
     */
    public ArrayList<Map<String, Object>> typename_data = new ArrayList<Map<String, Object>>();

    /**
     * 获取物品类型数据
     */
    public void getUsedtype(final int backcode) {
        // Clears the list before posting and keeps its dialog in mypDialog1.
        typename_data.clear();
        mypDialog1 = DialogLoading.show(context, "请稍候...", false, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        HttpUtil.post("http://api.service.example/usedtype/getusedtype", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject data = new JSONObject(result);
                    // There is no 99999 branch here: every non-zero errcode toasts errmsg.
                    if (data.getInt("errcode") == 0) {
                        JSONArray typelist = data.getJSONArray("list");
                        for (int i = 0; i < typelist.length(); i++) {
                            JSONObject jsonObject = typelist.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            // A missing key only leaves it out of the map and the item is still
                            // added, because no unguarded read follows as it does in the area
                            // loops.
                            try {
                                map.put("id", jsonObject.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                // The label comes from the server's typename field but is stored
                                // under "name", matching the area maps; ischose starts at 0 for
                                // every item.
                                map.put("name", jsonObject.getString("typename"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("ischose", 0);
                            } catch (Exception e) {
                            }


                            typename_data.add(map);
                        }
                        // backcode 0 sends what = 10011 and any other value sends 10012.
                        if (backcode == 0) {
                            Message msg = new Message();
                            msg.what = 10011;

                            ifViewUpdate.viewGoNext(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = 10012;
                            ifViewUpdate.viewGoNext(msg);

                        }
                        dismissdialog1();//关闭
                    } else {
                        dismissdialog1();
                        ifViewUpdate.setToastShow(data.getString("errmsg"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog1();
                }

            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                super.onError(errorNo, strMsg, t);
                dismissdialog1();
                ifViewUpdate.setToastShow("获得物品类型失败");

            }
        });
    }

    /**
     * Shared by getXinjiu, getTingshi and getTingshishow; each clears and refills it, so it holds
     * the list from whichever was called last.
     */
    public ArrayList<Map<String, Object>> xinjiu_data = new ArrayList<Map<String, Object>>();

    /**
     * Six condition grades with string ids from "10" down to "5"; the last grade covers half-new
     * and below.
     */
    public void getXinjiu() {
        xinjiu_data.clear();
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", "10");
            map.put("name", "全新");
            map.put("ischose", 0);
            xinjiu_data.add(map);
        }
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", "9");
            map.put("name", "九成新");
            map.put("ischose", 0);
            xinjiu_data.add(map);
        }
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", "8");
            map.put("name", "八成新");
            map.put("ischose", 0);
            xinjiu_data.add(map);
        }
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", "7");
            map.put("name", "七成新");
            map.put("ischose", 0);
            xinjiu_data.add(map);
        }
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", "6");
            map.put("name", "六成新");
            map.put("ischose", 0);
            xinjiu_data.add(map);
        }
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", "5");
            map.put("name", "五成新及以下");
            map.put("ischose", 0);
            xinjiu_data.add(map);
        }

    }

    /**
     * Five room layouts in room_map order, with ids "1" to "4" plus "99" for the single shared
     * room, each with ischose 0.
     */
    public void getTingshi() {
        xinjiu_data.clear();
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", "1");
            map.put("name", "整租一室");
            map.put("ischose", 0);
            xinjiu_data.add(map);
        }
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", "2");
            map.put("name", "整租两室");
            map.put("ischose", 0);
            xinjiu_data.add(map);
        }
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", "3");
            map.put("name", "整租三室");
            map.put("ischose", 0);
            xinjiu_data.add(map);
        }
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", "4");
            map.put("name", "整租四室及以上");
            map.put("ischose", 0);
            xinjiu_data.add(map);
        }
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", "99");
            map.put("name", "单间合租");
            map.put("ischose", 0);
            xinjiu_data.add(map);
        }

    }
    /**
     * Four shorter room labels with ids "1" to "4"; unlike getTingshi, there is no shared-room
     * entry.
     */
    public void getTingshishow() {
        xinjiu_data.clear();
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", "1");
            map.put("name", "一室");
            map.put("ischose", 0);
            xinjiu_data.add(map);
        }
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", "2");
            map.put("name", "两室");
            map.put("ischose", 0);
            xinjiu_data.add(map);
        }
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", "3");
            map.put("name", "三室");
            map.put("ischose", 0);
            xinjiu_data.add(map);
        }
        {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("id", "4");
            map.put("name", "四室及以上");
            map.put("ischose", 0);
            xinjiu_data.add(map);
        }

    }

}
