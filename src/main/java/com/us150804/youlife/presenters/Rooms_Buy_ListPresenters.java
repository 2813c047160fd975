/*
 * Fetches a paged list of sale listings from one server endpoint and turns each JSON entry into a
 * HashMap of display fields kept in goodslist. Three entry points send the same filter parameters
 * and parse entries the same way: getAppsearchresidence empties the list and shows a loading
 * dialog, refresh asks for page 1 and swaps in new rows only on success, and LoadMore appends a
 * page. Each outcome is reported through ifViewUpdate.setViewHide with a Message whose what code
 * names the call and its result, sometimes followed by a toast. goodslist and the dialog handle
 * are the state shared between the calls and their callbacks.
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
 * <p>Description:出售房源列表 </p>
 *
 */
public class Rooms_Buy_ListPresenters extends TPresenter {
    /**
     * Used only to show the loading dialog in getAppsearchresidence; refresh and LoadMore never
     * touch it.
     */
    private Context context;
    /**
     * Handle of the dialog opened by the latest getAppsearchresidence call; each call overwrites
     * it, so dismissdialog reaches only the most recent dialog.
     */
    private DialogLoading mypDialog = null;
    /**
     * One HashMap per listing, keyed by the JSON field names parsed below. It is public and
     * changed from inside the HTTP callbacks: emptied before a first load, replaced on a
     * successful refresh, appended to by LoadMore, and given a single placeholder row on
     * first-load failures.
     */
    public List<HashMap<String, Object>> goodslist = new ArrayList<HashMap<String, Object>>();

    /**
     * Hands viewUpdate to the superclass; every callback below reports through the inherited
     * ifViewUpdate rather than a field declared here.
     */
    public Rooms_Buy_ListPresenters(TViewUpdate viewUpdate, Context context) {
        super(viewUpdate);
        this.context = context;
    }

    /**
     * Swallows any exception from closing the dialog, so every callback branch can call it without
     * its own guard.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }

    /**
     * First load of a search: empties goodslist, shows a loading dialog, then posts the filters.
     * Every branch of the callback closes the dialog and sends what 1 on success, 9 for errcode
     * 99999 and 0 on each error path.
     */
    public void getAppsearchresidence(final String CityId,
                                      final String areaid, final int minprice,
                                      final int maxprice, String houseshi, String keyword,
                                      String sort, int page) {
        // This try guards only building and sending the request; exceptions inside the callbacks
        // are handled by their own catches.
        try {
            // Cleared up front, so after an HTTP error or a non-zero errcode the list holds just
            // the placeholder row rather than rows from an earlier search.
            goodslist.clear();
            // Shown before the request so it stays up for the whole round trip; each callback
            // branch and the outer catch close it through dismissdialog.
            mypDialog = DialogLoading.show(context, "请稍候...", false, null);
            LoginInfoManager loginInfo = LoginInfoManager.INSTANCE;
            RequestParams params = new RequestParams();
            // Read from the shared LoginInfoManager instance on every call rather than cached in
            // this presenter.
            params.put("token", loginInfo.getToken());
            // sertype and softtype are fixed at 1 and 0 in all three methods; only the filters and
            // the page vary between requests.
            params.put("sertype", 1);
            params.put("cityid", CityId);
            params.put("softtype",0);
            params.put("countyid", areaid);
            // Price bounds are forwarded as the caller's ints with no adjustment or ordering check
            // here.
            params.put("moneybegin", minprice);
            params.put("moneyend", maxprice);
            params.put("bedroom", houseshi);
            // livingroom and toilef are sent as the string -1 on every call, while bedroom carries
            // the caller's houseshi value.
            params.put("livingroom","-1");
            params.put("toilef", "-1");
            params.put("title", keyword);
            params.put("orderby", sort);
            // Sent exactly as passed in, unlike refresh, which always asks for page 1.
            params.put("page", page);

            // The response is delivered to the callback object rather than returned, so goodslist
            // is filled only when onSuccess runs.
            HttpUtil.post("https://api.example/serresidence/getappsearchresidence", params,
                    new AsyncHttpCallBack() {
                        @Override
                        public void onError(int statusCode, String content,
                                Throwable error) {
                            // Transport failure: the base onError runs first, then one placeholder
                            // row is added to the cleared list, what 0 is sent, the dialog closes
                            // and a fixed failure toast follows.
                            super.onError(statusCode, content, error);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            // The placeholder row holds only the key id with the literal value id;
                            // none of the usual listing keys are set, so a reader of goodslist
                            // cannot assume them on this row.
                            map.put("id", "id");
                            goodslist.add(map);
                            // Only what is set; arg1, arg2 and obj keep their defaults, so the
                            // code is the whole payload the view receives.
                            Message message = new Message();
                            message.what = 0;
                            ifViewUpdate.setViewHide(message);
                            dismissdialog();
                            ifViewUpdate.setToastShow("获得出售列表失败");
                        }

                        @Override
                        public void onSuccess(String arg0) {
                            try {
                                // A body that is not a JSON object throws here and lands in the
                                // final catch, which answers with what 0.
                                JSONObject obj = new JSONObject(arg0);
                                // errcode picks one of three branches: 0 parses the list, 99999
                                // gets its own what code, anything else shows the server's errmsg.
                                // A missing or non-numeric errcode throws into the final catch.
                                if (obj.getInt("errcode") == 0) {
                                    // getJSONArray throws if list is absent or not an array, which
                                    // also ends in the final catch with a placeholder row.
                                    JSONArray jsonOut = obj.getJSONArray("list");
                                    // Each element becomes one map; an element that is not a JSON
                                    // object throws out of the loop, keeping the maps already
                                    // added, after which the catch appends its placeholder.
                                    for (int i = 0; i < jsonOut.length(); i++) {
                                        String id = "";
                                        JSONObject jsonInner = jsonOut
                                                .getJSONObject(i);
                                        HashMap<String, Object> map = new HashMap<String, Object>();
                                        // Each field is read in its own try so a missing or
                                        // mistyped key only affects that key. id is handled
                                        // differently: when it is missing the map simply has no id
                                        // entry, while other text keys get an empty string.
                                        try {
                                            id = jsonInner.getString("id");
                                            map.put("id", id);
                                        } catch (Exception e) {
                                        }
                                        try {
                                            // Text fields fall back to the empty string, so each
                                            // of these keys is present as a String on every parsed
                                            // row.
                                            map.put("countyname", jsonInner.getString("countyname"));
                                        } catch (Exception e) {
                                            map.put("countyname", "");
                                        }
                                        try {
                                            map.put("communityname", jsonInner.getString("communityname"));
                                        } catch (Exception e) {
                                            map.put("communityname", "");
                                        }
                                        try {
                                            map.put("address", jsonInner.getString("address"));
                                        } catch (Exception e) {
                                            map.put("address", "");
                                        }
                                        // Coordinates fall back to the Double 0.0 and the integer
                                        // fields below to Integer 0, so a reader can cast each key
                                        // to one fixed type.
                                        try {
                                            map.put("mapx", jsonInner
                                                    .getDouble("mapx"));
                                        } catch (Exception e) {
                                            map.put("mapx", (double) 0);
                                        }
                                        try {
                                            map.put("mapy", jsonInner
                                                    .getDouble("mapy"));
                                        } catch (Exception e) {
                                            map.put("mapy", (double) 0);
                                        }
                                        try {
                                            map.put("title", jsonInner.getString("title"));
                                        } catch (Exception e) {
                                            map.put("title", "");
                                        }
                                        try {
                                            map.put("description", jsonInner.getString("description"));
                                        } catch (Exception e) {
                                            map.put("description", "");
                                        }
                                        // Drops a trailing .0 from area: 89.0 ends in .0 and is
                                        // stored as 89, 89.5 stays as is, and 89.00 also stays
                                        // because its last two characters are 00. A value shorter
                                        // than two characters, such as 5, makes substring throw,
                                        // and the catch stores it unchanged through optString,
                                        // which gives an empty string when area is absent.
                                        try {
                                            String area = jsonInner.getString("area");
                                            String arear = area.substring(
                                                    area.length() - 2,
                                                    area.length());
                                            String areers = area.substring(0,
                                                    area.length() - 2);
                                            if (arear.equals(".0")) {
                                                map.put("area", areers);
                                            } else {
                                                map.put("area", area);
                                            }
                                        } catch (Exception e) {
                                            map.put("area", jsonInner.optString("area", ""));
                                        }
                                        // From here to isinhand each field uses getInt and stores
                                        // 0 when the key is missing or cannot be read as an int.
                                        try {
                                            map.put("floornum", jsonInner.getInt("floornum"));
                                        } catch (Exception e) {
                                            map.put("floornum", 0);
                                        }
                                        try {
                                            map.put("allfloornum", jsonInner.getInt("allfloornum"));
                                        } catch (Exception e) {
                                            map.put("allfloornum", 0);
                                        }
                                        try {
                                            map.put("bedroom", jsonInner.getInt("bedroom"));
                                        } catch (Exception e) {
                                            map.put("bedroom", 0);
                                        }
                                        try {
                                            map.put("livingroom", jsonInner.getInt("livingroom"));
                                        } catch (Exception e) {
                                            map.put("livingroom", 0);
                                        }
                                        try {
                                            map.put("toilef", jsonInner.getInt("toilef"));
                                        } catch (Exception e) {
                                            map.put("toilef", 0);
                                        }
                                        try {
                                            map.put("decorattype", jsonInner.getInt("decorattype"));
                                        } catch (Exception e) {
                                            map.put("decorattype", 0);
                                        }
                                        try {
                                            map.put("buildyear", jsonInner.getInt("buildyear"));
                                        } catch (Exception e) {
                                            map.put("buildyear", 0);
                                        }
                                        try {
                                            map.put("facetype", jsonInner.getInt("facetype"));
                                        } catch (Exception e) {
                                            map.put("facetype", 0);
                                        }
                                        try {
                                            map.put("housetype", jsonInner.getInt("housetype"));
                                        } catch (Exception e) {
                                            map.put("housetype", 0);
                                        }
                                        try {
                                            map.put("propertyyear", jsonInner.getInt("propertyyear"));
                                        } catch (Exception e) {
                                            map.put("propertyyear", 0);
                                        }
                                        try {
                                            map.put("isinhand", jsonInner.getInt("isinhand"));
                                        } catch (Exception e) {
                                            map.put("isinhand", 0);
                                        }
                                        // Same trailing .0 rule as area: 350.0 is stored as 350
                                        // and 350.5 unchanged, while the two-character value .0
                                        // becomes the empty string. The stored money is always a
                                        // String, never a number.
                                        try {
                                            String money = jsonInner.getString("money");
                                            String moneynew = money.substring(
                                                    money.length() - 2,
                                                    money.length());
                                            String moneyold = money.substring(
                                                    0, money.length() - 2);
                                            if (moneynew.equals(".0")) {
                                                map.put("money", moneyold);
                                            } else {
                                                map.put("money", money);
                                            }
                                        } catch (Exception e) {
                                            map.put("money", jsonInner.optString("money", ""));
                                        }
                                        try {
                                            // Kept as the raw server string; no date parsing
                                            // happens here.
                                            map.put("releasedate", jsonInner.getString("releasedate"));
                                        } catch (Exception e) {
                                            map.put("releasedate", "");
                                        }
                                        try {
                                            map.put("linkman", jsonInner.getString("linkman"));
                                        } catch (Exception e) {
                                            map.put("linkman", "");
                                        }
                                        try {
                                            map.put("linkphone", jsonInner.getString("linkphone"));
                                        } catch (Exception e) {
                                            map.put("linkphone", "");
                                        }

                                        try {
                                            map.put("isfollow", jsonInner.getInt("isfollow"));
                                        } catch (Exception e) {
                                            map.put("isfollow", 0);
                                        }
                                        try {
                                            map.put("userid", jsonInner.getString("userid"));
                                        } catch (Exception e) {
                                            map.put("userid", "");
                                        }
                                        // Appends each piclist fileurl followed by a comma, so two
                                        // pictures give a,b, with a trailing comma and an empty
                                        // piclist gives an empty string. If piclist is absent or
                                        // any entry lacks fileurl, the whole value falls back to
                                        // the empty string, dropping URLs already appended.
                                        try {
                                            StringBuffer StringBuffer = new StringBuffer();
                                            JSONArray imageArray = jsonInner.getJSONArray("piclist");
                                            for (int j = 0; j < imageArray.length(); j++) {
                                                StringBuffer.append(imageArray.getJSONObject(j).getString("fileurl") + ",");
                                            }
                                            map.put("imageurl", StringBuffer.toString());
                                        } catch (Exception e) {
                                            map.put("imageurl", "");
                                        }
                                        // Added even when some fields fell back, so each object
                                        // element of list yields exactly one row.
                                        goodslist.add(map);
                                    }
                                    // The dialog closes before what 1 is sent, and all rows are
                                    // already in goodslist. An empty list array still takes this
                                    // path, leaving goodslist empty and sending what 1.
                                    dismissdialog();
                                    Message msg = new Message();
                                    msg.what = 1;
                                    ifViewUpdate.setViewHide(msg);

                                } else if (obj.getInt("errcode") == 99999) {
                                    // errcode 99999 also leaves one placeholder row and sends what
                                    // 9, but shows no toast; here the dialog closes after the
                                    // message.
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    map.put("id", "id");
                                    goodslist.add(map);
                                    Message msg = new Message();
                                    msg.what = 9;
                                    ifViewUpdate.setViewHide(msg);
                                    dismissdialog();

                                } else {
                                    // Other server codes follow the transport-failure path:
                                    // placeholder row, what 0, dialog closed, then the server's
                                    // errmsg as the toast.
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    map.put("id", "id");
                                    goodslist.add(map);
                                    Message message = new Message();
                                    message.what = 0;
                                    ifViewUpdate.setViewHide(message);
                                    dismissdialog();
                                    ifViewUpdate.setToastShow(obj.getString("errmsg"));
                                }
                            } catch (Exception e) {
                                // Any exception while handling the response ends here, including a
                                // malformed body, a missing errcode or a bad list element: the
                                // trace is printed, a placeholder row is appended after any rows
                                // already parsed and what 0 is sent without a toast.
                                e.printStackTrace();
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("id", "id");
                                goodslist.add(map);
                                Message message = new Message();
                                message.what = 0;
                                ifViewUpdate.setViewHide(message);
                                dismissdialog();
                            }
                        }
                    });

        } catch (Exception ex) {
            // Reached only when building or sending the request throws; the dialog is closed, no
            // Message is sent and goodslist stays as cleared.
            dismissdialog();
        }

    }

    /**
     * Reloads the first page of the current filters without a dialog. goodslist is replaced only
     * when errcode is 0, so every failure keeps the rows already held. Outcomes go out as what 11
     * on success, 19 for errcode 99999 and 10 on each error path.
     */
    public void refresh(String CityId, String areaid, int minprice,
                               int maxprice, String houseshi, String keyword, String sort,
                               int page) {
        // Setup failures fall into the empty catch at the end, so no what code reaches the view
        // for them.
        try {
            LoginInfoManager loginInfo = LoginInfoManager.INSTANCE;
            RequestParams params = new RequestParams();
            params.put("token", loginInfo.getToken());
            params.put("sertype", 1);
            params.put("cityid", CityId);
            params.put("softtype",0);
            params.put("countyid", areaid);
            params.put("moneybegin", minprice);
            params.put("moneyend", maxprice);
            params.put("bedroom", houseshi);
            params.put("livingroom","-1");
            params.put("toilef", "-1");
            params.put("title", keyword);
            params.put("orderby", sort);
            // Always page 1, so the rows that replace goodslist are the first page of the current
            // filters.
            params.put("page", 1);

            HttpUtil.post("https://api.example/serresidence/getappsearchresidence", params,
                    new AsyncHttpCallBack() {
                        @Override
                        public void onError(int statusCode, String content,
                                Throwable error) {
                            // Transport failure leaves goodslist untouched, sends what 10 and
                            // shows a refresh-failed toast; unlike the first load no placeholder
                            // row is added and there is no dialog to close.
                            super.onError(statusCode, content, error);
                            Message msg = new Message();
                            msg.what = 10;
                            ifViewUpdate.setViewHide(msg);
                            ifViewUpdate.setToastShow("刷新失败");
                        }

                        @Override
                        public void onSuccess(String arg0) {
                            try {
                                // Same errcode dispatch as the first load, with this method's own
                                // what codes.
                                JSONObject obj = new JSONObject(arg0);
                                if (obj.getInt("errcode") == 0) {
                                    // Cleared only after errcode 0 is confirmed, so the old rows
                                    // are replaced by this page within one callback. An empty list
                                    // array leaves goodslist empty and still sends what 11; a
                                    // failure later in the loop keeps the new rows parsed so far
                                    // and sends what 10.
                                    goodslist.clear();
                                    JSONArray jsonOut = obj.getJSONArray("list");
                                    // Per-entry parsing matches getAppsearchresidence: same keys,
                                    // same zero or empty-string fallbacks, same .0 trimming and
                                    // comma-joined imageurl.
                                    for (int i = 0; i < jsonOut.length(); i++) {
                                        String id = "";
                                        JSONObject jsonInner = jsonOut
                                                .getJSONObject(i);
                                        HashMap<String, Object> map = new HashMap<String, Object>();
                                        try {
                                            id = jsonInner.getString("id");
                                            map.put("id", id);
                                        } catch (Exception e) {
                                        }
                                        try {
                                            map.put("countyname", jsonInner.getString("countyname"));
                                        } catch (Exception e) {
                                            map.put("countyname", "");
                                        }
                                        try {
                                            map.put("communityname", jsonInner.getString("communityname"));
                                        } catch (Exception e) {
                                            map.put("communityname", "");
                                        }
                                        try {
                                            map.put("address", jsonInner.getString("address"));
                                        } catch (Exception e) {
                                            map.put("address", "");
                                        }
                                        try {
                                            map.put("mapx", jsonInner
                                                    .getDouble("mapx"));
                                        } catch (Exception e) {
                                            map.put("mapx", (double) 0);
                                        }
                                        try {
                                            map.put("mapy", jsonInner
                                                    .getDouble("mapy"));
                                        } catch (Exception e) {
                                            map.put("mapy", (double) 0);
                                        }
                                        try {
                                            map.put("title", jsonInner.getString("title"));
                                        } catch (Exception e) {
                                            map.put("title", "");
                                        }
                                        try {
                                            map.put("description", jsonInner.getString("description"));
                                        } catch (Exception e) {
                                            map.put("description", "");
                                        }
                                        try {
                                            // The .0 trimming runs on each row on its own, so
                                            // 120.0 is stored as 120 here just as in the first
                                            // load.
                                            String area = jsonInner.getString("area");
                                            String arear = area.substring(
                                                    area.length() - 2,
                                                    area.length());
                                            String areers = area.substring(0,
                                                    area.length() - 2);
                                            if (arear.equals(".0")) {
                                                map.put("area", areers);
                                            } else {
                                                map.put("area", area);
                                            }
                                        } catch (Exception e) {
                                            map.put("area", jsonInner.optString("area", ""));
                                        }
                                        try {
                                            map.put("floornum", jsonInner.getInt("floornum"));
                                        } catch (Exception e) {
                                            map.put("floornum", 0);
                                        }
                                        try {
                                            map.put("allfloornum", jsonInner.getInt("allfloornum"));
                                        } catch (Exception e) {
                                            map.put("allfloornum", 0);
                                        }
                                        try {
                                            map.put("bedroom", jsonInner.getInt("bedroom"));
                                        } catch (Exception e) {
                                            map.put("bedroom", 0);
                                        }
                                        try {
                                            map.put("livingroom", jsonInner.getInt("livingroom"));
                                        } catch (Exception e) {
                                            map.put("livingroom", 0);
                                        }
                                        try {
                                            map.put("toilef", jsonInner.getInt("toilef"));
                                        } catch (Exception e) {
                                            map.put("toilef", 0);
                                        }
                                        try {
                                            map.put("decorattype", jsonInner.getInt("decorattype"));
                                        } catch (Exception e) {
                                            map.put("decorattype", 0);
                                        }
                                        try {
                                            map.put("buildyear", jsonInner.getInt("buildyear"));
                                        } catch (Exception e) {
                                            map.put("buildyear", 0);
                                        }
                                        try {
                                            map.put("facetype", jsonInner.getInt("facetype"));
                                        } catch (Exception e) {
                                            map.put("facetype", 0);
                                        }
                                        try {
                                            map.put("housetype", jsonInner.getInt("housetype"));
                                        } catch (Exception e) {
                                            map.put("housetype", 0);
                                        }
                                        try {
                                            map.put("propertyyear", jsonInner.getInt("propertyyear"));
                                        } catch (Exception e) {
                                            map.put("propertyyear", 0);
                                        }
                                        try {
                                            map.put("isinhand", jsonInner.getInt("isinhand"));
                                        } catch (Exception e) {
                                            map.put("isinhand", 0);
                                        }
                                        try {
                                            String money = jsonInner.getString("money");
                                            String moneynew = money.substring(
                                                    money.length() - 2,
                                                    money.length());
                                            String moneyold = money.substring(
                                                    0, money.length() - 2);
                                            if (moneynew.equals(".0")) {
                                                map.put("money", moneyold);
                                            } else {
                                                map.put("money", money);
                                            }
                                        } catch (Exception e) {
                                            map.put("money", jsonInner.optString("money", ""));
                                        }
                                        try {
                                            map.put("releasedate", jsonInner.getString("releasedate"));
                                        } catch (Exception e) {
                                            map.put("releasedate", "");
                                        }
                                        try {
                                            map.put("linkman", jsonInner.getString("linkman"));
                                        } catch (Exception e) {
                                            map.put("linkman", "");
                                        }
                                        try {
                                            map.put("linkphone", jsonInner.getString("linkphone"));
                                        } catch (Exception e) {
                                            map.put("linkphone", "");
                                        }

                                        try {
                                            map.put("isfollow", jsonInner.getInt("isfollow"));
                                        } catch (Exception e) {
                                            map.put("isfollow", 0);
                                        }
                                        try {
                                            map.put("userid", jsonInner.getString("userid"));
                                        } catch (Exception e) {
                                            map.put("userid", "");
                                        }
                                        try {
                                            StringBuffer StringBuffer = new StringBuffer();
                                            JSONArray imageArray = jsonInner.getJSONArray("piclist");
                                            for (int j = 0; j < imageArray.length(); j++) {
                                                StringBuffer.append(imageArray.getJSONObject(j).getString("fileurl") + ",");
                                            }
                                            map.put("imageurl", StringBuffer.toString());
                                        } catch (Exception e) {
                                            map.put("imageurl", "");
                                        }
                                        goodslist.add(map);
                                    }
                                    // Sent only after the whole list has been rebuilt from this
                                    // response.
                                    Message msg = new Message();
                                    msg.what = 11;
                                    ifViewUpdate.setViewHide(msg);
                                } else if (obj.getInt("errcode") == 99999) {
                                    // errcode 99999 sends what 19 with no toast and, since the
                                    // clear above was skipped, keeps the previous rows.
                                    Message msg = new Message();
                                    msg.what = 19;
                                    ifViewUpdate.setViewHide(msg);

                                } else {
                                    // Other codes keep the previous rows, send what 10 and toast
                                    // the server's errmsg.
                                    Message msg = new Message();
                                    msg.what = 10;
                                    ifViewUpdate.setViewHide(msg);
                                    ifViewUpdate.setToastShow(obj.getString("errmsg"));
                                }
                            } catch (Exception e) {
                                // A malformed body, a missing errcode or a failure inside the loop
                                // ends here with what 10 and no toast.
                                e.printStackTrace();
                                Message msg = new Message();
                                msg.what = 10;
                                ifViewUpdate.setViewHide(msg);
                            }
                        }
                    });

        } catch (Exception ex) {

        }
    }

    /**
     * Fetches the given page and appends its rows after those already in goodslist; it never
     * clears the list, so requesting the same page twice appends its rows twice. Results go out as
     * what 21 on success, 29 for errcode 99999 and 20 on error paths, with no dialog. Across the
     * three methods the ones digit is 0 on errors, 1 on success and 9 for errcode 99999, and the
     * tens digit tells the calls apart.
     */
    public void LoadMore(String CityId, String areaid, int minprice,int maxprice, String houseshi, String keyword, String sort,int page) {
        // As in refresh, setup failures are swallowed by the empty catch at the end and produce no
        // what code.
        try {
            LoginInfoManager loginInfo = LoginInfoManager.INSTANCE;
            RequestParams params = new RequestParams();
            params.put("token", loginInfo.getToken());
            params.put("sertype", 1);
            params.put("cityid", CityId);
            params.put("countyid", areaid);
            params.put("moneybegin", minprice);
            // Placed in a different order than in the other methods, but RequestParams is keyed by
            // name, so the request carries the same fields.
            params.put("softtype",0);
            params.put("moneyend", maxprice);
            params.put("bedroom", houseshi);
            params.put("livingroom","-1");
            params.put("toilef", "-1");
            params.put("title", keyword);
            params.put("orderby", sort);
            // Sent as given, unlike refresh, which always asks for page 1.
            params.put("page", page);

            HttpUtil.post("https://api.example/serresidence/getappsearchresidence", params,
                    new AsyncHttpCallBack() {
                        @Override
                        public void onError(int statusCode, String content,
                                Throwable error) {
                            // Transport failure sends what 20 and a load-failed toast; goodslist
                            // keeps every row loaded so far.
                            super.onError(statusCode, content, error);
                            Message msg = new Message();
                            msg.what = 20;
                            ifViewUpdate.setViewHide(msg);
                            ifViewUpdate.setToastShow("加载失败");
                        }

                        @Override
                        public void onSuccess(String arg0) {
                            try {
                                JSONObject obj = new JSONObject(arg0);
                                if (obj.getInt("errcode") == 0) {
                                    // No clear here: each parsed row is appended, so 10 rows
                                    // already held plus a 10-row page gives 20. An empty list
                                    // array leaves goodslist unchanged and still sends what 21.
                                    JSONArray jsonOut = obj.getJSONArray("list");
                                    // Parsing matches the other two methods field for field, with
                                    // the same fallbacks per key.
                                    for (int i = 0; i < jsonOut.length(); i++) {
                                        String id = "";
                                        JSONObject jsonInner = jsonOut
                                                .getJSONObject(i);
                                        HashMap<String, Object> map = new HashMap<String, Object>();
                                        try {
                                            id = jsonInner.getString("id");
                                            map.put("id", id);
                                        } catch (Exception e) {
                                        }
                                        try {
                                            map.put("countyname", jsonInner.getString("countyname"));
                                        } catch (Exception e) {
                                            map.put("countyname", "");
                                        }
                                        try {
                                            map.put("communityname", jsonInner.getString("communityname"));
                                        } catch (Exception e) {
                                            map.put("communityname", "");
                                        }
                                        try {
                                            map.put("address", jsonInner.getString("address"));
                                        } catch (Exception e) {
                                            map.put("address", "");
                                        }
                                        try {
                                            map.put("mapx", jsonInner
                                                    .getDouble("mapx"));
                                        } catch (Exception e) {
                                            map.put("mapx", (double) 0);
                                        }
                                        try {
                                            map.put("mapy", jsonInner
                                                    .getDouble("mapy"));
                                        } catch (Exception e) {
                                            map.put("mapy", (double) 0);
                                        }
                                        try {
                                            map.put("title", jsonInner.getString("title"));
                                        } catch (Exception e) {
                                            map.put("title", "");
                                        }
                                        try {
                                            map.put("description", jsonInner.getString("description"));
                                        } catch (Exception e) {
                                            map.put("description", "");
                                        }
                                        try {
                                            String area = jsonInner.getString("area");
                                            String arear = area.substring(
                                                    area.length() - 2,
                                                    area.length());
                                            String areers = area.substring(0,
                                                    area.length() - 2);
                                            if (arear.equals(".0")) {
                                                map.put("area", areers);
                                            } else {
                                                map.put("area", area);
                                            }
                                        } catch (Exception e) {
                                            map.put("area", jsonInner.optString("area", ""));
                                        }
                                        try {
                                            map.put("floornum", jsonInner.getInt("floornum"));
                                        } catch (Exception e) {
                                            map.put("floornum", 0);
                                        }
                                        try {
                                            map.put("allfloornum", jsonInner.getInt("allfloornum"));
                                        } catch (Exception e) {
                                            map.put("allfloornum", 0);
                                        }
                                        try {
                                            map.put("bedroom", jsonInner.getInt("bedroom"));
                                        } catch (Exception e) {
                                            map.put("bedroom", 0);
                                        }
                                        try {
                                            map.put("livingroom", jsonInner.getInt("livingroom"));
                                        } catch (Exception e) {
                                            map.put("livingroom", 0);
                                        }
                                        try {
                                            map.put("toilef", jsonInner.getInt("toilef"));
                                        } catch (Exception e) {
                                            map.put("toilef", 0);
                                        }
                                        try {
                                            map.put("decorattype", jsonInner.getInt("decorattype"));
                                        } catch (Exception e) {
                                            map.put("decorattype", 0);
                                        }
                                        try {
                                            map.put("buildyear", jsonInner.getInt("buildyear"));
                                        } catch (Exception e) {
                                            map.put("buildyear", 0);
                                        }
                                        try {
                                            map.put("facetype", jsonInner.getInt("facetype"));
                                        } catch (Exception e) {
                                            map.put("facetype", 0);
                                        }
                                        try {
                                            map.put("housetype", jsonInner.getInt("housetype"));
                                        } catch (Exception e) {
                                            map.put("housetype", 0);
                                        }
                                        try {
                                            map.put("propertyyear", jsonInner.getInt("propertyyear"));
                                        } catch (Exception e) {
                                            map.put("propertyyear", 0);
                                        }
                                        try {
                                            map.put("isinhand", jsonInner.getInt("isinhand"));
                                        } catch (Exception e) {
                                            map.put("isinhand", 0);
                                        }
                                        // The stored money is a String in every branch: 1000000.0
                                        // becomes 1000000, and a value the trimming cannot handle
                                        // is stored through optString unchanged.
                                        try {
                                            String money = jsonInner.getString("money");
                                            String moneynew = money.substring(
                                                    money.length() - 2,
                                                    money.length());
                                            String moneyold = money.substring(
                                                    0, money.length() - 2);
                                            if (moneynew.equals(".0")) {
                                                map.put("money", moneyold);
                                            } else {
                                                map.put("money", money);
                                            }
                                        } catch (Exception e) {
                                            map.put("money", jsonInner.optString("money", ""));
                                        }
                                        try {
                                            map.put("releasedate", jsonInner.getString("releasedate"));
                                        } catch (Exception e) {
                                            map.put("releasedate", "");
                                        }
                                        try {
                                            map.put("linkman", jsonInner.getString("linkman"));
                                        } catch (Exception e) {
                                            map.put("linkman", "");
                                        }
                                        try {
                                            map.put("linkphone", jsonInner.getString("linkphone"));
                                        } catch (Exception e) {
                                            map.put("linkphone", "");
                                        }
                                        try {
                                            map.put("isfollow", jsonInner.getInt("isfollow"));
                                        } catch (Exception e) {
                                            map.put("isfollow", 0);
                                        }
                                        try {
                                            map.put("userid", jsonInner.getString("userid"));
                                        } catch (Exception e) {
                                            map.put("userid", "");
                                        }
                                        try {
                                            StringBuffer StringBuffer = new StringBuffer();
                                            JSONArray imageArray = jsonInner.getJSONArray("piclist");
                                            for (int j = 0; j < imageArray.length(); j++) {
                                                StringBuffer.append(imageArray.getJSONObject(j).getString("fileurl") + ",");
                                            }
                                            map.put("imageurl", StringBuffer.toString());
                                        } catch (Exception e) {
                                            map.put("imageurl", "");
                                        }
                                        goodslist.add(map);
                                    }
                                    // Sent after this page's rows have been appended behind the
                                    // existing ones.
                                    Message msg = new Message();
                                    msg.what = 21;
                                    ifViewUpdate.setViewHide(msg);
                                } else if (obj.getInt("errcode") == 99999) {
                                    // errcode 99999 sends what 29 with no toast and keeps every
                                    // existing row.
                                    Message msg = new Message();
                                    msg.what = 29;
                                    ifViewUpdate.setViewHide(msg);

                                } else {
                                    // Other codes send what 20 and toast the server's errmsg;
                                    // existing rows stay.
                                    Message msg = new Message();
                                    msg.what = 20;
                                    ifViewUpdate.setViewHide(msg);
                                    ifViewUpdate.setToastShow(obj.getString("errmsg"));
                                }
                            } catch (Exception e) {
                                // A failure mid-loop keeps the rows appended before it, then sends
                                // what 20 without a toast.
                                e.printStackTrace();
                                Message msg = new Message();
                                msg.what = 20;
                                ifViewUpdate.setViewHide(msg);
                            }
                        }
                    });

        } catch (Exception ex) {

        }
    }


}
