/*
 * Sends used-goods listing requests to an HTTP API and reports each outcome to a TViewUpdate view
 * through toasts and Message codes. addUsedinfo and changeUsedinfo post a listing's fields and
 * answer through viewGoNext, while getAppsearchusedinfo, refresh and LoadMore post the same search
 * query and turn each reply row into a HashMap in the public goodslist. The view should read
 * goodslist after a setViewHide message arrives: getAppsearchusedinfo empties the list at call
 * time, refresh replaces it only after a successful reply, and LoadMore appends to it. The create,
 * update and first-search calls share one loading dialog field, and every callback path of those
 * three dismisses it.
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Presenter built on TPresenter, whose inherited ifViewUpdate receives every result. Codes sent
 * through viewGoNext are 10/11 for create and 20/21 for update. Codes sent through setViewHide are
 * 1/9/0 for search, 11/19/10 for refresh and 21/29/20 for load-more. Some numbers repeat across
 * the two view methods, so the view must tell them apart by which method delivered them.
 */
public class Goods_ListPresenters extends TPresenter {

    /**
     * Holds the dialog shown by the most recent addUsedinfo, changeUsedinfo or
     * getAppsearchusedinfo call. Because there is one field, a second such call overwrites it, and
     * each callback dismisses whatever the field holds when that callback runs.
     */
    private DialogLoading mypDialog = null;
    /**
     * Search result rows, one HashMap per listing, read by the view after a setViewHide message.
     * Keys are the reply field names, plus imageurl built from piclist. Failure paths of
     * getAppsearchusedinfo add a single placeholder row whose id is the literal string "id".
     */
    public List<HashMap<String, Object>> goodslist = new ArrayList<HashMap<String, Object>>();
    /**
     * Used only to show the loading dialog.
     */
    private Context context;

    /**
     * The view is handed to TPresenter, which is where ifViewUpdate comes from. The context is
     * kept for DialogLoading.show.
     */
    public Goods_ListPresenters(TViewUpdate updateView, Context context) {
        super(updateView);
        this.context = context;
    }

    /**
     * Any exception from DialogLoading.dismissDialog is swallowed. This lets the toast or view
     * message that follows each call still run even if the dismiss step fails.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }

    //添加二手物品信息
    public void addUsedinfo(String typeId, String countyId, double mapX, double mapY, String address, int newness, String name, String description, String money, String linkMan, String linkPhone , int flag ,  String picIds, String communityId) {
        // Shows a non-cancelable-looking "please wait" dialog before the request. Every path in
        // the callback below, whether success, server error, parse failure or onError, dismisses
        // it.
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        final RequestParams params = new RequestParams();
        // The token is read at call time, so a login change after this point does not affect the
        // request already built.
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("typeid", typeId);
        // softtype is fixed at 0 in all five requests of this class.
        params.put("softtype", 0);
        params.put("countyid", countyId);
        // Coordinates go out as doubles under mapx and mapy, matching the fields the search
        // methods read back with getDouble.
        params.put("mapx", mapX);
        params.put("mapy", mapY);
        params.put("address", address);
        params.put("newness", newness);
        params.put("name", name);
        params.put("description", description);
        params.put("money", money);
        params.put("linkman", linkMan);
        params.put("linkphone", linkPhone);
        // The communityId argument is sent under the key communityname. changeUsedinfo does the
        // same.
        params.put("communityname", communityId);
        // flag is sent to the server and also picks the wording and view code below. 0 gives the
        // "published" texts and code 10. Any other value gives the "saved" texts and code 11.
        params.put("flag", flag);
        params.put("picids", picIds);
        String url = "https://api.usedgoods.example/usedinfo/addusedinfo";
        // The post is asynchronous. This method returns right away, and the callback later reports
        // the result to the view.
        HttpUtil.post(url, params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // errcode 0 means success. A reply without an int errcode makes getInt throw,
                    // which ends in the catch block below.
                    if (object.getInt("errcode") == 0) {
                        // The dialog is dismissed before the toast and viewGoNext, so the view can
                        // move on without the dialog still showing.
                        dismissdialog();
                        // flag is the method parameter captured by the anonymous callback, so it
                        // keeps the value passed to this call.
                        if (flag == 0) {
                            ifViewUpdate.setToastShow("发布成功");
                            Message msg = new Message();
                            msg.what = 10;
                            // Code 10 tells the view a listing was published. The save branch
                            // below sends 11 instead.
                            ifViewUpdate.viewGoNext(msg);
                        } else {
                            ifViewUpdate.setToastShow("保存成功");
                            Message msg = new Message();
                            msg.what = 11;
                            ifViewUpdate.viewGoNext(msg);
                        }


                    } else {
                        // For a non-zero errcode the server's errmsg is shown and no view message
                        // is sent. If errmsg is missing, getString throws and the catch block
                        // shows the flag-based failure toast instead.
                        dismissdialog();
                        //失败返回
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }
                } catch (Exception e) {
                    // A reply that is not JSON or has no int errcode is handled by printing the
                    // trace, closing the dialog and showing the failure toast chosen from flag.
                    // No view message is sent.
                    e.printStackTrace();
                    dismissdialog();
                    ifViewUpdate.setToastShow(flag == 0 ? "发布失败" : "保存失败");

                }

            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable throwable) {
                // The base handler runs first. Then the dialog is closed and only a toast is
                // shown, with no viewGoNext, so the view stays where it is.
                super.onError(errorNo, strMsg, throwable);
                dismissdialog();
                if (flag == 0) {
                    ifViewUpdate.setToastShow("发布失败");
                } else {
                    ifViewUpdate.setToastShow("保存失败");
                }

            }
        });

    }

    //修改二手物品信息
    public void changeUsedinfo(String id, String typeId, String countyid, double mapx, double mapy, String address, int newness, String name, String description, String money, String linkman, String linkphone , int flag , String picids , String communityId) {
        // Mirrors addUsedinfo with an extra id field. The success codes are 20 (flag 0) and 21
        // (other flag), sent through viewGoNext.
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        final RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        // id names the existing listing to update. The rest of the fields use the same keys as the
        // create request.
        params.put("id", id);
        params.put("typeid", typeId);
        params.put("countyid", countyid);
        params.put("mapx", mapx);
        params.put("softtype", 0);
        params.put("mapy", mapy);
        params.put("address", address);
        params.put("newness", newness);
        params.put("name", name);
        params.put("description", description);
        params.put("money", money);
        params.put("linkman", linkman);
        params.put("linkphone", linkphone);
        // flag 0 selects the "published" outcome and any other value the "saved" outcome, both
        // here and in the callback.
        params.put("flag", flag);
        params.put("communityname", communityId);
        params.put("picids", picids);
        String url = "https://api.usedgoods.example/usedinfo/changeusedinfo";
        // Asynchronous; the result arrives in the callback below.
        HttpUtil.post(url, params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // A missing or non-int errcode throws and falls to the catch block.
                    if (object.getInt("errcode") == 0) {
                        dismissdialog();
                        if (flag == 0) {
                            ifViewUpdate.setToastShow("发布成功");
                            Message msg = new Message();
                            // Code 20 for a published update and 21 for a saved one. addUsedinfo
                            // uses 10 and 11 for the same two cases.
                            msg.what = 20;
                            ifViewUpdate.viewGoNext(msg);
                        } else {
                            ifViewUpdate.setToastShow("保存成功");
                            Message msg = new Message();
                            msg.what = 21;
                            ifViewUpdate.viewGoNext(msg);
                        }

                    } else {
                        // Non-zero errcode: the dialog is closed, errmsg is shown, and no view
                        // message is sent.
                        dismissdialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }

                } catch (Exception e) {
                    // Reached for a non-JSON reply, a missing errcode, or a missing errmsg on the
                    // error branch. In the last case errmsg was never shown, so this toast is the
                    // only feedback.
                    e.printStackTrace();
                    dismissdialog();
                    ifViewUpdate.setToastShow(flag == 0 ? "发布失败" : "保存失败");
                }

            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable throwable) {
                // Transport failure: the dialog is closed and a failure toast chosen by flag is
                // shown, with no view message.
                super.onError(errorNo, strMsg, throwable);
                dismissdialog();
                if (flag == 0) {
                    ifViewUpdate.setToastShow("发布失败");
                } else {
                    ifViewUpdate.setToastShow("保存失败");
                }


            }
        });
    }

    //获取二手物品信息
    public void getAppsearchusedinfo(String cityid, String countyid, String newness, String name, String typeid, String orderBy, int page) {
        // The list is emptied as soon as the call starts, before any reply arrives, so the view
        // sees no rows until the callback refills it or adds the placeholder.
        goodslist.clear();
        // This dialog is dismissed on each callback path below. refresh and LoadMore show no
        // dialog.
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        final RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("cityid", cityid);
        params.put("countyid", countyid);
        params.put("newness", newness);
        params.put("softtype", 0);
        params.put("name", name);
        params.put("typeid", typeid);
        params.put("orderby", orderBy);
        // The page argument is passed straight through. Compare refresh, which sends page 1.
        params.put("page", page);
        String url = "https://api.usedgoods.example/usedinfo/getappsearchusedinfo";
        HttpUtil.post(url, params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String s) {

                try {
                    JSONObject object = new JSONObject(s);
                    // Branches on errcode: 0 fills the list, 99999 sends code 9, and any other
                    // value sends code 0. A missing errcode throws to the catch block.
                    if (object.getInt("errcode") == 0) {
                        // A success reply without a list array throws here and ends in the catch
                        // block, which clears the list and adds the placeholder.
                        JSONArray usedinfoList = object.getJSONArray("list");
                        for (int i = 0; i < usedinfoList.length(); i++) {
                            // An element that is not an object throws out of the whole loop into
                            // the outer catch, not the per-field catches.
                            JSONObject usedinfo = usedinfoList.getJSONObject(i);
                            // Each field is read in its own try, so a missing or mistyped field
                            // defaults only that key and the row is still added.
                            HashMap<String, Object> serviceHashMap = new HashMap<String, Object>();
                            try {
                                // A missing id becomes the empty string here. LoadMore leaves the
                                // key out instead.
                                serviceHashMap.put("id", usedinfo.getString("id"));
                            } catch (Exception e) {
                                serviceHashMap.put("id", "");
                            }
                            try {
                                serviceHashMap.put("countyname", usedinfo.getString("countyname"));
                            } catch (Exception e) {
                                serviceHashMap.put("countyname", "");
                            }
                            try {
                                serviceHashMap.put("communityname", usedinfo.getString("communityname"));
                            } catch (Exception e) {
                                serviceHashMap.put("communityname", "");
                            }
                            try {
                                // No default for mapx or mapy: when absent or not numeric, the key
                                // is left out of the row, so the view gets null from get rather
                                // than a number.
                                serviceHashMap.put("mapx", usedinfo.getDouble("mapx"));
                            } catch (Exception e) {

                            }
                            try {
                                serviceHashMap.put("mapy", usedinfo.getDouble("mapy"));
                            } catch (Exception e) {
                            }
                            try {
                                serviceHashMap.put("address", usedinfo.getString("address"));
                            } catch (Exception e) {
                                serviceHashMap.put("address", "");
                            }
                            try {
                                serviceHashMap.put("name", usedinfo.getString("name"));
                            } catch (Exception e) {
                                serviceHashMap.put("name", "");
                            }
                            try {
                                serviceHashMap.put("description", usedinfo.getString("description"));
                            } catch (Exception e) {
                                serviceHashMap.put("description", "");
                            }
                            try {
                                // newness and isfollow fall back to integer 0, not an empty
                                // string.
                                serviceHashMap.put("newness", usedinfo.getInt("newness"));
                            } catch (Exception e) {
                                serviceHashMap.put("newness", 0);
                            }
                            try {
                                // Strips a trailing ".0". For example, "12.0" has length 4,
                                // moneyLast is ".0", and the row stores "12". "12.50" keeps its
                                // full text because moneyLast is "50".
                                String money = usedinfo.getString("money");
                                // Math.max keeps the indexes at 0 for short strings. For "5",
                                // moneyLast is "5" and moneyFirst is "", so "5" is stored
                                // unchanged. An empty string also stays empty.
                                String moneyLast = money.substring(Math.max(0, money.length() - 2), money.length());
                                String moneyFirst = money.substring(0, Math.max(0, money.length() - 2));
                                if (moneyLast.equals(".0")) {
                                    serviceHashMap.put("money", moneyFirst);
                                } else {
                                    serviceHashMap.put("money", money);
                                }
                            } catch (Exception e) {
                                serviceHashMap.put("money", "");
                            }
                            try {
                                serviceHashMap.put("linkman", usedinfo.getString("linkman"));
                            } catch (Exception e) {
                                serviceHashMap.put("linkman", "");
                            }
                            try {
                                serviceHashMap.put("linkphone", usedinfo.getString("linkphone"));
                            } catch (Exception e) {
                                serviceHashMap.put("linkphone", "");
                            }
                            try {
                                // isfollow becomes 0 when missing or not an int.
                                serviceHashMap.put("isfollow", usedinfo.getInt("isfollow"));
                            } catch (Exception e) {
                                serviceHashMap.put("isfollow", 0);
                            }
                            try {
                                serviceHashMap.put("releasedate", usedinfo.getString("releasedate"));
                            } catch (Exception e) {
                                serviceHashMap.put("releasedate", "");
                            }
                            try {
                                serviceHashMap.put("typeid", usedinfo.getString("typeid"));
                            } catch (Exception e) {
                                serviceHashMap.put("typeid", "");
                            }

                            try {
                                serviceHashMap.put("typename", usedinfo.getString("typename"));
                            } catch (Exception e) {
                                serviceHashMap.put("typename", "");
                            }

                            try {
                                serviceHashMap.put("userid", usedinfo.getString("userid"));
                            } catch (Exception e) {
                                serviceHashMap.put("userid", "");
                            }

                            // Built fresh for each row so image URLs from one listing never carry
                            // into the next.
                            StringBuffer buffer = new StringBuffer();
                            try {
                                JSONArray piclist = usedinfo.getJSONArray("piclist");
                                for (int j = 0; j < piclist.length(); j++) {
                                    JSONObject jsonobject = piclist.getJSONObject(j);
                                    // Each URL is followed by a comma, so two pictures "a" and "b"
                                    // give "a,b,". Readers splitting on commas get a trailing
                                    // empty piece, depending on the split method used.
                                    buffer.append(jsonobject.getString("fileurl") + ",");
                                }
                                // The put happens only after the whole loop. If piclist is missing
                                // or any entry lacks fileurl, the catch stores "" and drops URLs
                                // already appended. An empty piclist also gives "".
                                serviceHashMap.put("imageurl", buffer.toString());
                            } catch (Exception e) {
                                serviceHashMap.put("imageurl", "");
                            }

                            // Rows are appended in reply order onto the list cleared at call
                            // start.
                            goodslist.add(serviceHashMap);

                        }
                        // Dismissed only after every row is built, then code 1 tells the view the
                        // list is ready.
                        dismissdialog();
                        Message msg = new Message();
                        msg.what = 1;
                        ifViewUpdate.setViewHide(msg);
                    } else if (object.getInt("errcode") == 99999) {
                        // Placeholder row with the literal id "id", added on every non-success
                        // path, likely so the view's list has one entry to show.
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("id", "id");
                        goodslist.add(map);
                        Message msg = new Message();
                        msg.what = 9;
                        ifViewUpdate.setViewHide(msg);
                        dismissdialog();
                    } else {
                        // Any other non-zero errcode: placeholder row, code 0, then the server's
                        // errmsg as a toast.
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("id", "id");
                        goodslist.add(map);
                        Message msg = new Message();
                        msg.what = 0;
                        ifViewUpdate.setViewHide(msg);
                        dismissdialog();
                        //失败返回
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Clears first because the parse may have failed midway after appending some
                    // rows. The view then sees exactly the placeholder row.
                    goodslist.clear();
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("id", "id");
                    goodslist.add(map);
                    Message msg = new Message();
                    msg.what = 0;
                    ifViewUpdate.setViewHide(msg);
                    dismissdialog();
                    ifViewUpdate.setToastShow("获得二手物品失败");
                }
            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable throwable) {
                super.onError(errorNo, strMsg, throwable);
                // No clear here. The list was already emptied at call start, so the placeholder is
                // normally its only row.
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("id", "id");
                goodslist.add(map);
                Message msg = new Message();
                msg.what = 0;
                ifViewUpdate.setViewHide(msg);
                dismissdialog();
                ifViewUpdate.setToastShow("获得二手物品失败");

            }
        });
    }

    //刷新
    public void refresh(String cityid, String countyid, String newness, String name, String typeid, String orderBy, int page) {
        // No dialog is shown, and goodslist is left as it is until a reply succeeds.
        final RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("cityid", cityid);
        params.put("countyid", countyid);
        params.put("newness", newness);
        params.put("softtype", 0);
        params.put("name", name);
        params.put("typeid", typeid);
        params.put("orderby", orderBy);
        // Asks for the first page so that a successful reply, which clears goodslist first, leaves
        // the list holding page 1.
        params.put("page", 1);
        String url = "https://api.usedgoods.example/usedinfo/getappsearchusedinfo";
        HttpUtil.post(url, params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String s) {

                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("errcode") == 0) {
                        // The clear happens only for errcode 0, and before the list is read. A 0
                        // reply without a list array leaves goodslist empty, and the catch then
                        // sends code 10.
                        goodslist.clear();
                        // Rows are parsed with the same per-field defaults as
                        // getAppsearchusedinfo, including the ".0" money trim and the comma-ended
                        // imageurl.
                        JSONArray usedinfoList = object.getJSONArray("list");
                        for (int i = 0; i < usedinfoList.length(); i++) {
                            JSONObject usedinfo = usedinfoList.getJSONObject(i);
                            HashMap<String, Object> serviceHashMap = new HashMap<String, Object>();
                            try {
                                // A missing id defaults to "" here, as in getAppsearchusedinfo.
                                serviceHashMap.put("id", usedinfo.getString("id"));
                            } catch (Exception e) {
                                serviceHashMap.put("id", "");
                            }
                            try {
                                serviceHashMap.put("countyname", usedinfo.getString("countyname"));
                            } catch (Exception e) {
                                serviceHashMap.put("countyname", "");
                            }
                            try {
                                serviceHashMap.put("communityname", usedinfo.getString("communityname"));
                            } catch (Exception e) {
                                serviceHashMap.put("communityname", "");
                            }
                            try {
                                // mapx and mapy are left out of the row when missing, as in the
                                // first search.
                                serviceHashMap.put("mapx", usedinfo.getDouble("mapx"));
                            } catch (Exception e) {

                            }
                            try {
                                serviceHashMap.put("mapy", usedinfo.getDouble("mapy"));
                            } catch (Exception e) {
                            }
                            try {
                                serviceHashMap.put("address", usedinfo.getString("address"));
                            } catch (Exception e) {
                                serviceHashMap.put("address", "");
                            }
                            try {
                                serviceHashMap.put("name", usedinfo.getString("name"));
                            } catch (Exception e) {
                                serviceHashMap.put("name", "");
                            }
                            try {
                                serviceHashMap.put("description", usedinfo.getString("description"));
                            } catch (Exception e) {
                                serviceHashMap.put("description", "");
                            }
                            try {
                                serviceHashMap.put("newness", usedinfo.getInt("newness"));
                            } catch (Exception e) {
                                serviceHashMap.put("newness", 0);
                            }
                            try {
                                // Same trim as the first search: "30.0" is stored as "30", and
                                // "30.5" stays "30.5".
                                String money = usedinfo.getString("money");
                                String moneyLast = money.substring(Math.max(0, money.length() - 2), money.length());
                                String moneyFirst = money.substring(0, Math.max(0, money.length() - 2));
                                if (moneyLast.equals(".0")) {
                                    serviceHashMap.put("money", moneyFirst);
                                } else {
                                    serviceHashMap.put("money", money);
                                }
                            } catch (Exception e) {
                                serviceHashMap.put("money", "");
                            }
                            try {
                                serviceHashMap.put("linkman", usedinfo.getString("linkman"));
                            } catch (Exception e) {
                                serviceHashMap.put("linkman", "");
                            }
                            try {
                                serviceHashMap.put("linkphone", usedinfo.getString("linkphone"));
                            } catch (Exception e) {
                                serviceHashMap.put("linkphone", "");
                            }
                            try {
                                serviceHashMap.put("isfollow", usedinfo.getInt("isfollow"));
                            } catch (Exception e) {
                                serviceHashMap.put("isfollow", 0);
                            }
                            try {
                                serviceHashMap.put("releasedate", usedinfo.getString("releasedate"));
                            } catch (Exception e) {
                                serviceHashMap.put("releasedate", "");
                            }
                            try {
                                serviceHashMap.put("typeid", usedinfo.getString("typeid"));
                            } catch (Exception e) {
                                serviceHashMap.put("typeid", "");
                            }

                            try {
                                serviceHashMap.put("typename", usedinfo.getString("typename"));
                            } catch (Exception e) {
                                serviceHashMap.put("typename", "");
                            }

                            try {
                                serviceHashMap.put("userid", usedinfo.getString("userid"));
                            } catch (Exception e) {
                                serviceHashMap.put("userid", "");
                            }

                            StringBuffer buffer = new StringBuffer();
                            try {
                                // A missing piclist or any entry without fileurl gives an imageurl
                                // of "".
                                JSONArray piclist = usedinfo.getJSONArray("piclist");
                                for (int j = 0; j < piclist.length(); j++) {
                                    JSONObject jsonobject = piclist.getJSONObject(j);
                                    buffer.append(jsonobject.getString("fileurl") + ",");
                                }
                                serviceHashMap.put("imageurl", buffer.toString());
                            } catch (Exception e) {
                                serviceHashMap.put("imageurl", "");
                            }

                            goodslist.add(serviceHashMap);

                        }
                        // Code 11 means the list was replaced with fresh rows.
                        Message msg = new Message();
                        msg.what = 11;
                        ifViewUpdate.setViewHide(msg);
                    } else if (object.getInt("errcode") == 99999) {
                        // 99999 sends code 19 and leaves the earlier rows in goodslist.
                        Message msg = new Message();
                        msg.what = 19;
                        ifViewUpdate.setViewHide(msg);
                    } else {
                        // Other errcodes send code 10 and keep the earlier rows. errmsg is then
                        // shown, and if it is missing the catch sends 10 a second time.
                        Message msg = new Message();
                        msg.what = 10;
                        ifViewUpdate.setViewHide(msg);
                        //失败返回
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }

                } catch (Exception e) {
                    // A reply that cannot be parsed sends what = 10, like a server error, with no
                    // toast.
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 10;
                    ifViewUpdate.setViewHide(msg);
                }
            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable throwable) {
                super.onError(errorNo, strMsg, throwable);
                // Transport failure: code 10 and a "refresh failed" toast. goodslist is not
                // touched.
                Message msg = new Message();
                msg.what = 10;
                ifViewUpdate.setViewHide(msg);
                ifViewUpdate.setToastShow("刷新失败");
            }
        });
    }


    //加载更多
    public void LoadMore(String cityid, String countyid, String newness, String name, String typeid, String orderBy, int page) {
        // Appends the requested page to goodslist without clearing it and without a dialog. The
        // caller supplies the next page number.
        final RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("cityid", cityid);
        params.put("countyid", countyid);
        params.put("newness", newness);
        params.put("softtype", 0);
        params.put("name", name);
        params.put("typeid", typeid);
        params.put("orderby", orderBy);
        // Unlike refresh, the given page is sent as is.
        params.put("page", page);
        String url = "https://api.usedgoods.example/usedinfo/getappsearchusedinfo";
        HttpUtil.post(url, params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // Branches on errcode: 0 appends rows and sends 21, 99999 sends 29, and
                    // anything else sends 20 with errmsg.
                    if (object.getInt("errcode") == 0) {

                        // A 0 reply without a list array throws to the catch, which sends 20 and
                        // appends nothing.
                        JSONArray usedinfoList = object.getJSONArray("list");
                        for (int i = 0; i < usedinfoList.length(); i++) {
                            JSONObject usedinfo = usedinfoList.getJSONObject(i);
                            HashMap<String, Object> serviceHashMap = new HashMap<String, Object>();
                            try {
                                // Unlike the other two searches, a missing id leaves no id key at
                                // all in the row rather than "".
                                serviceHashMap.put("id", usedinfo.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                serviceHashMap.put("countyname", usedinfo.getString("countyname"));
                            } catch (Exception e) {
                                serviceHashMap.put("countyname", "");
                            }
                            try {
                                serviceHashMap.put("communityname", usedinfo.getString("communityname"));
                            } catch (Exception e) {
                                serviceHashMap.put("communityname", "");
                            }
                            try {
                                // mapx and mapy are left out of the row when missing, as in the
                                // other searches.
                                serviceHashMap.put("mapx", usedinfo.getDouble("mapx"));
                            } catch (Exception e) {

                            }
                            try {
                                serviceHashMap.put("mapy", usedinfo.getDouble("mapy"));
                            } catch (Exception e) {
                            }
                            try {
                                serviceHashMap.put("address", usedinfo.getString("address"));
                            } catch (Exception e) {
                                serviceHashMap.put("address", "");
                            }
                            try {
                                serviceHashMap.put("name", usedinfo.getString("name"));
                            } catch (Exception e) {
                                serviceHashMap.put("name", "");
                            }
                            try {
                                serviceHashMap.put("description", usedinfo.getString("description"));
                            } catch (Exception e) {
                                serviceHashMap.put("description", "");
                            }
                            try {
                                // newness falls back to 0 when missing or not an int.
                                serviceHashMap.put("newness", usedinfo.getInt("newness"));
                            } catch (Exception e) {
                                serviceHashMap.put("newness", 0);
                            }
                            try {
                                // Same ".0" trim as the other searches. "8.0" is stored as "8",
                                // while "8" or "" pass through unchanged.
                                String money = usedinfo.getString("money");
                                String moneyLast = money.substring(Math.max(0, money.length() - 2), money.length());
                                String moneyFirst = money.substring(0, Math.max(0, money.length() - 2));
                                if (moneyLast.equals(".0")) {
                                    serviceHashMap.put("money", moneyFirst);
                                } else {
                                    serviceHashMap.put("money", money);
                                }
                            } catch (Exception e) {
                                serviceHashMap.put("money", "");
                            }
                            try {
                                serviceHashMap.put("linkman", usedinfo.getString("linkman"));
                            } catch (Exception e) {
                                serviceHashMap.put("linkman", "");
                            }
                            try {
                                serviceHashMap.put("linkphone", usedinfo.getString("linkphone"));
                            } catch (Exception e) {
                                serviceHashMap.put("linkphone", "");
                            }
                            try {
                                serviceHashMap.put("isfollow", usedinfo.getInt("isfollow"));
                            } catch (Exception e) {
                                serviceHashMap.put("isfollow", 0);
                            }
                            try {
                                serviceHashMap.put("releasedate", usedinfo.getString("releasedate"));
                            } catch (Exception e) {
                                serviceHashMap.put("releasedate", "");
                            }
                            try {
                                serviceHashMap.put("typeid", usedinfo.getString("typeid"));
                            } catch (Exception e) {
                                serviceHashMap.put("typeid", "");
                            }

                            try {
                                serviceHashMap.put("typename", usedinfo.getString("typename"));
                            } catch (Exception e) {
                                serviceHashMap.put("typename", "");
                            }

                            try {
                                serviceHashMap.put("userid", usedinfo.getString("userid"));
                            } catch (Exception e) {
                                serviceHashMap.put("userid", "");
                            }

                            // Same imageurl rules: comma after each URL, and "" if piclist or any
                            // fileurl is missing.
                            StringBuffer buffer = new StringBuffer();
                            try {
                                JSONArray piclist = usedinfo.getJSONArray("piclist");
                                for (int j = 0; j < piclist.length(); j++) {
                                    JSONObject jsonobject = piclist.getJSONObject(j);
                                    buffer.append(jsonobject.getString("fileurl") + ",");
                                }
                                serviceHashMap.put("imageurl", buffer.toString());
                            } catch (Exception e) {
                                serviceHashMap.put("imageurl", "");
                            }

                            // Appended after the rows already in goodslist from earlier search,
                            // refresh or load-more calls.
                            goodslist.add(serviceHashMap);

                        }
                        // Code 21 means new rows were appended.
                        Message msg = new Message();
                        msg.what = 21;
                        ifViewUpdate.setViewHide(msg);
                    } else if (object.getInt("errcode") == 99999) {
                        // 99999 sends code 29 and appends nothing.
                        Message msg = new Message();
                        msg.what = 29;
                        ifViewUpdate.setViewHide(msg);
                    } else {
                        // Other errcodes send code 20 and show errmsg. A missing errmsg throws,
                        // and the catch sends 20 again.
                        Message msg = new Message();
                        msg.what = 20;
                        ifViewUpdate.setViewHide(msg);
                        //失败返回
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }


                } catch (Exception e) {
                    // A reply that cannot be parsed sends what = 20 with no toast and does not
                    // touch goodslist. Rows appended before a failing row are kept.
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 20;
                    ifViewUpdate.setViewHide(msg);
                }


            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable throwable) {
                super.onError(errorNo, strMsg, throwable);
                // Transport failure: code 20 and a "load failed" toast, with goodslist unchanged.
                Message msg = new Message();
                msg.what = 20;
                ifViewUpdate.setViewHide(msg);
                ifViewUpdate.setToastShow("加载失败");
            }
        });
    }
}
