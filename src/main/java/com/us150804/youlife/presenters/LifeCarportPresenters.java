/*
 * Backs the parking-space screens with network calls to one remote service: searches over rental
 * listings, searches over wanted-space requests, paging through the signed-in user's own listings,
 * and add, change and remove calls for listings and for wanted requests. Every call posts the
 * login token plus a softtype of 0 and parses a JSON reply in which errcode 0 means success.
 * Results reach the TViewUpdate given to the constructor as setViewHide, viewGoNext or
 * setViewDataChange messages and toasts. Parsed rows go into three public lists of string-keyed
 * maps, which the view reads when a message arrives. In each list trio the first call clears the
 * list and shows a loading dialog, the refresh call replaces the list only after a successful
 * reply, and the load call appends to whatever the list already holds.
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

/**
 * 车位检索controller
 */
public class LifeCarportPresenters extends TPresenter {

    /**
     * 加载对话框
     */
    private DialogLoading mypDialog = null;
    /**
     * Used only to anchor the loading dialogs opened through DialogLoading.show. It is held in a
     * field, so the presenter keeps this Context for as long as the presenter lives.
     */
    private Context context;
    /**
     * Id of the listing created by the latest successful addCarRental, read from the reply's id
     * field. It is set before the view's viewGoNext is called, so the view can read it inside that
     * callback. It stays empty until the first successful add and is never cleared.
     * changeCarRental and removeCarRental take their id as an argument and do not read or change
     * this field.
     */
    public String Car_id = "";
    /**
     * Id of the wanted request created by the latest successful addCarRentalWant. Like Car_id, it
     * is set before viewGoNext so the view can read it there. It is empty until the first
     * successful add, and no other method writes it.
     */
    public String wantCar_id = "";

    /**
     * Creates all three row lists up front, so every method can clear or append without null
     * checks. searchCar_data is filled by the rental-search trio, userCar_data by the
     * user's-own-listings trio and searchWantCar_data by the wanted-request trio. The view passed
     * to super is the one every callback later reaches as ifViewUpdate.
     */
    public LifeCarportPresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
        searchCar_data = new ArrayList<>();
        userCar_data = new ArrayList<>();
        searchWantCar_data = new ArrayList<>();
    }

    /**
     * Closes whichever dialog mypDialog currently references. Each dialog-showing method
     * overwrites that field, so only the most recent dialog is closed. Refresh and load calls show
     * no dialog of their own, yet some of them still call this and so close any dialog an earlier
     * call left in the field.
     */
    private void dismissdialog(){
        // Any exception from the dismissal is swallowed, so a callback always carries on past this
        // call to its view messages.
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }


    //车位数据
    public List<Map<String, Object>> searchCar_data;
    /**
     * Rows of the signed-in user's own listings, filled by getUserCarRental, getRefresh and
     * getLoad. Unlike search rows, a missing mapx, mapy, fixed, underground, moneybegin or
     * moneyend is stored here as an empty String. Each of those values is therefore either a
     * number or a String, and readers must check the type before casting.
     */
    public List<Map<String, Object>> userCar_data;
    /**
     * Rows of wanted-space requests, filled by getAppSearchCarRentalWant, getWantRefresh and
     * getWantLoad. These rows carry Integer moneybegin and moneyend instead of a money string.
     * They have no communityname, mapx, mapy or address keys.
     */
    public List<Map<String, Object>> searchWantCar_data;

    /**
     * Starts a fresh rental search: it clears searchCar_data at once, shows the loading dialog,
     * then posts the filters with the given page. On errcode 0 each list element becomes one map,
     * and the view gets setViewHide with what 1. The 99999 code gives what 9. Any other code gives
     * what 0 and a toast with the server's errmsg. A transport error gives what 0 and a fixed
     * search-failed toast.
     */
    public void getAppsearchcCarRental(final int sertype, String cityid, String countyid, final int moneybegin,
                                   final int moneyend, final int fixed, final int underground, String name, String orderby, final int page){

        // The list is cleared before the request, so it is empty while the reply is pending. It
        // stays empty if the reply cannot be parsed, because that path sends the view no message.
        searchCar_data.clear();
        // The reference is kept so dismissdialog can close this dialog from the callback. A second
        // dialog-showing call made before this reply arrives replaces the reference.
        this.mypDialog = DialogLoading.show(context, "请稍候...",
                true, null);

        RequestParams params = new RequestParams();
        // The token is read each time a request is built rather than cached, so a change of login
        // takes effect on the next call.
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("sertype",sertype);
        params.put("cityid",cityid);
        params.put("countyid",countyid);
        params.put("moneybegin",moneybegin);
        params.put("moneyend",moneyend);
        params.put("fixed",fixed);
        params.put("underground",underground);
        params.put("name",name);
        params.put("orderby",orderby);
        params.put("page",page);
        // Every request in this class sends softtype as 0, alongside its own fields.
        params.put("softtype", 0);
        // The callback expects the body to be a JSON object with errcode, a list array on success
        // and an errmsg string on ordinary failure.
        HttpUtil.post("https://api.carport.example/sercarrental/getappsearchcarrental", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject response = new JSONObject(t);
                    // errcode is read with getInt. A reply without it throws, and the outer catch
                    // only logs the error and closes the dialog.
                    if (response.getInt("errcode") == 0) {
                        // An empty list array still counts as success: the loop does nothing, and
                        // the view gets what 1 with searchCar_data empty.
                        JSONArray list = response.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            try {
                                // getJSONObject throws if an element is not an object. The per-row
                                // catch below then stops the whole parse and leaves the rows added
                                // so far in the list.
                                JSONObject news = list.getJSONObject(i);
                                // Each field is read in its own try, so one missing or mistyped
                                // field does not drop the row. Fields with an empty catch (id,
                                // sertype, mapx, mapy, fixed, underground) are left out of the
                                // map, and map.get returns null for them. Text fields fall back to
                                // an empty string and isfollow falls back to 0.
                                Map<String, Object> map = new HashMap<>();
                                try {
                                    // getString also turns a JSON number into text, so an id of 42
                                    // is stored as the String "42". A missing id leaves the key
                                    // out.
                                    map.put("id", news.getString("id"));
                                } catch (Exception e) {

                                }
                                try {
                                    // sertype is stored as an Integer. getInt also accepts a
                                    // numeric string such as "2", while a non-numeric value leaves
                                    // the key out.
                                    map.put("sertype", news.getInt("sertype"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("countyname", news.getString("countyname"));
                                } catch (Exception e) {
                                    map.put("countyname", "");
                                }
                                try {
                                    map.put("communityname", news.getString("communityname"));
                                } catch (Exception e) {
                                    map.put("communityname", "");
                                }
                                try {
                                    // getDouble accepts a numeric string as well: "116.4" in the
                                    // reply is stored as the Double 116.4. A value that cannot be
                                    // parsed leaves the key out.
                                    map.put("mapx", news.getDouble("mapx"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("mapy", news.getDouble("mapy"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("address", news.getString("address"));
                                } catch (Exception e) {
                                    map.put("address", "");
                                }
                                try {
                                    map.put("title", news.getString("title"));
                                } catch (Exception e) {
                                    map.put("title", "");
                                }
                                try {
                                    map.put("description", news.getString("description"));
                                } catch (Exception e) {
                                    map.put("description", "");
                                }
                                try {
                                    map.put("fixed", news.getInt("fixed"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("underground", news.getInt("underground"));
                                } catch (Exception e) {

                                }
                                try {
                                    // getString turns a JSON number into text, so a numeric 15.0
                                    // in the reply arrives here as "15.0" and is trimmed below to
                                    // "15".
                                    String temp_money = news.getString("money");
                                    // Only a trailing ".0" is cut off. "15.0" becomes "15" and
                                    // "100.0" becomes "100", while "12.5", "1.05", "10" and a
                                    // one-character value such as "8" are stored unchanged.
                                    String money_judge = temp_money.length()<2 ? temp_money : temp_money.substring(temp_money.length()-2,temp_money.length());
                                    String money_true = temp_money.length()<2 ? temp_money : temp_money.substring(0,temp_money.length()-2);
                                    if(money_judge.equals(".0")){
                                        map.put("money", money_true);
                                    }else {
                                        map.put("money", temp_money);
                                    }
                                } catch (Exception e) {
                                    map.put("money", "");
                                }
                                try {
                                    map.put("linkman", news.getString("linkman"));
                                } catch (Exception e) {
                                    map.put("linkman", "");
                                }
                                try {
                                    map.put("linkphone", news.getString("linkphone"));
                                } catch (Exception e) {
                                    map.put("linkphone", "");
                                }
                                try {
                                    // isfollow falls back to 0 rather than being left out, so
                                    // every search row holds an Integer under this key.
                                    map.put("isfollow", news.getInt("isfollow"));
                                } catch (Exception e) {
                                    map.put("isfollow", 0);
                                }
                                try {
                                    map.put("releasedate", news.getString("releasedate"));
                                } catch (Exception e) {
                                    map.put("releasedate", "");
                                }
                                try {
                                    map.put("userid",news.getString("userid"));
                                }catch (Exception e) {
                                    map.put("userid", "");
                                }
                                // The map is appended only after every field has been tried. A row
                                // whose fields are all missing is still added, with its text
                                // fields set to an empty string and isfollow set to 0.
                                searchCar_data.add(map);

                            } catch (Exception e) {
                                // Reached only when something outside the field-level tries fails,
                                // mainly an element that is not an object. Returning here skips
                                // setViewHide, so the view gets no message for this search while
                                // the rows parsed before the failing element stay in the list.
                                e.printStackTrace();
                                //进度条消失
                                dismissdialog();
                                return;
                            }
                        }
                        // Sent only after every element has been added, so the view sees the
                        // complete searchCar_data when what 1 arrives.
                        Message msg = new Message();
                        msg.what = 1;
                        ifViewUpdate.setViewHide(msg);
                        //进度条消失
                        dismissdialog();
                    } else {
                        // The 99999 code has its own branch, answered with what 9 and no toast.
                        // The generic branch below adds the server's message.
                        if(response.getInt("errcode") == 99999){
                            dismissdialog();
                            // On both failure codes the list, emptied at call time, gets one
                            // placeholder map whose only key is title, with the literal text
                            // "title". The view therefore sees exactly one row instead of none.
                            Map<String, Object> map = new HashMap<>();
                            map.put("title", "title");
                            searchCar_data.add(map);
                            Message msg = new Message();
                            msg.what = 9;
                            ifViewUpdate.setViewHide(msg);
                        }else{
                            dismissdialog();
                            Map<String, Object> map = new HashMap<>();
                            map.put("title", "title");
                            searchCar_data.add(map);
                            Message msg = new Message();
                            msg.what = 0;
                            ifViewUpdate.setViewHide(msg);
                            // errmsg is read with getString after what 0 has been sent. If the
                            // reply lacks errmsg, the exception goes to the outer catch and only
                            // the toast is skipped.
                            ifViewUpdate.setToastShow(response.getString("errmsg"));
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing errcode ends here. The dialog closes, but the
                    // view gets no setViewHide, and searchCar_data keeps whatever it held when
                    // parsing stopped.
                    e.printStackTrace();
                    //进度条消失
                    dismissdialog();
                }
            }

            @Override
            public void onError(int errorNo, String msg, Throwable e) {
                // Transport failures arrive here instead of onSuccess. The base onError runs
                // first. The view then gets a fixed toast, one placeholder row and what 0, the
                // same code as the generic failure branch.
                super.onError(errorNo, msg, e);
                //进度条消失
                dismissdialog();
                ifViewUpdate.setToastShow("搜索失败");

                Map<String, Object> map = new HashMap<>();
                map.put("title", "title");
                searchCar_data.add(map);
                Message msg_p = new Message();
                msg_p.what = 0;
                ifViewUpdate.setViewHide(msg_p);
            }
        });

    }

    /**
     * Re-runs the rental search for the given page without showing a dialog. searchCar_data is
     * replaced only when errcode is 0, and the view gets what 11. The 99999 code gives what 19,
     * and other codes give what 10 with a fixed refresh-failed toast. Unlike the first search,
     * neither failure code adds a placeholder row, so earlier rows stay in place.
     */
    public void getBuyRefresh(int sertype, String cityid, String countyid, int moneybegin,
                                   int moneyend, int fixed, int underground, String name, String orderby, int page){


        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("sertype",sertype);
        params.put("cityid",cityid);
        params.put("countyid",countyid);
        params.put("moneybegin",moneybegin);
        params.put("moneyend",moneyend);
        params.put("fixed",fixed);
        params.put("underground",underground);
        params.put("name",name);
        params.put("orderby",orderby);
        params.put("page",page);
        params.put("softtype", 0);
        HttpUtil.post("https://api.carport.example/sercarrental/getappsearchcarrental", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject response = new JSONObject(t);
                    // The clear inside this branch runs only after the reply has parsed and
                    // reported success, so a failed refresh leaves the old rows untouched.
                    if (response.getInt("errcode") == 0) {
                        //更新之前清空搜索的车位信息
                        searchCar_data.clear();
                        JSONArray list = response.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            try {
                                JSONObject news = list.getJSONObject(i);
                                Map<String, Object> map = new HashMap<>();
                                try {
                                    map.put("id", news.getString("id"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("sertype", news.getInt("sertype"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("countyname", news.getString("countyname"));
                                } catch (Exception e) {
                                    map.put("countyname", "");
                                }
                                try {
                                    map.put("communityname", news.getString("communityname"));
                                } catch (Exception e) {
                                    map.put("communityname", "");
                                }
                                try {
                                    map.put("mapx", news.getDouble("mapx"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("mapy", news.getDouble("mapy"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("address", news.getString("address"));
                                } catch (Exception e) {
                                    map.put("address", "");
                                }
                                try {
                                    map.put("title", news.getString("title"));
                                } catch (Exception e) {
                                    map.put("title", "");
                                }
                                try {
                                    map.put("description", news.getString("description"));
                                } catch (Exception e) {
                                    map.put("description", "");
                                }
                                try {
                                    map.put("fixed", news.getInt("fixed"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("underground", news.getInt("underground"));
                                } catch (Exception e) {

                                }
                                try {
                                    String temp_money = news.getString("money");
                                    // Same trimming as the first search. "15.0" is stored as "15"
                                    // and "12.5" as "12.5". A value shorter than two characters
                                    // is stored unchanged.
                                    String money_judge = temp_money.length()<2 ? temp_money : temp_money.substring(temp_money.length()-2,temp_money.length());
                                    String money_true = temp_money.length()<2 ? temp_money : temp_money.substring(0,temp_money.length()-2);
                                    if(money_judge.equals(".0")){
                                        map.put("money", money_true);
                                    }else {
                                        map.put("money", temp_money);
                                    }
                                } catch (Exception e) {
                                    map.put("money", "");
                                }
                                try {
                                    map.put("linkman", news.getString("linkman"));
                                } catch (Exception e) {
                                    map.put("linkman", "");
                                }
                                try {
                                    map.put("linkphone", news.getString("linkphone"));
                                } catch (Exception e) {
                                    map.put("linkphone", "");
                                }
                                try {
                                    map.put("isfollow", news.getInt("isfollow"));
                                } catch (Exception e) {
                                    map.put("isfollow", 0);
                                }
                                try {
                                    map.put("releasedate", news.getString("releasedate"));
                                } catch (Exception e) {
                                    map.put("releasedate", "");
                                }
                                try {
                                    map.put("userid",news.getString("userid"));
                                }catch (Exception e) {
                                    map.put("userid", "");
                                }
                                searchCar_data.add(map);

                            } catch (Exception e) {
                                // An element that is not an object stops the refresh here with no
                                // message to the view. searchCar_data then holds only the rows
                                // parsed before that element, because the list was already
                                // cleared.
                                e.printStackTrace();
                                return;
                            }
                        }
                        //进度条消失
                        dismissdialog();
                        // what 11 reaches the view only after the list has been rebuilt in full.
                        // The dismissdialog just before it closes a dialog left by an earlier
                        // call, since this method opens none.
                        Message msg = new Message();
                        msg.what = 11;
                        ifViewUpdate.setViewHide(msg);
                    }else{
                        // Neither failure branch changes searchCar_data or calls dismissdialog.
                        // The view gets only the code, plus a fixed toast for codes other than
                        // 99999.
                        if(response.getInt("errcode")==99999)
                        {
                            Message msg = new Message();
                            msg.what = 19;
                            ifViewUpdate.setViewHide(msg);
                        }else {

                            Message msg = new Message();
                            msg.what = 10;
                            ifViewUpdate.setViewHide(msg);
                            ifViewUpdate.setToastShow("刷新失败");
                        }

                    }
                } catch (Exception e) {
                    // A parse failure is only logged, with no message or toast. If it happens
                    // before the clear, the old rows stay. A reply with errcode 0 but no list
                    // array fails after the clear and leaves searchCar_data empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorNo, String msg, Throwable e) {
                super.onError(errorNo, msg, e);
                //进度条消失
                dismissdialog();
                // A transport error calls dismissdialog and shows the fixed toast before what 10.
                // The success path likewise calls dismissdialog, but the failure-code paths do
                // not.
                ifViewUpdate.setToastShow("刷新失败");
                Message msg_p = new Message();
                msg_p.what = 10;
                ifViewUpdate.setViewHide(msg_p);
            }
        });

    }

    /**
     * Fetches another page of the rental search and appends its rows to searchCar_data without
     * clearing, so callers pass the next page number. Success sends what 21. The 99999 code sends
     * what 29. Other codes send what 20 with a fixed load-failed toast. No placeholder row is
     * added on any path.
     */
    public void getBuyLoad(int sertype, String cityid, String countyid, int moneybegin,
                                   int moneyend, int fixed, int underground, String name, String orderby, int page){


        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("sertype",sertype);
        params.put("cityid",cityid);
        params.put("countyid",countyid);
        params.put("moneybegin",moneybegin);
        params.put("moneyend",moneyend);
        params.put("fixed",fixed);
        params.put("underground",underground);
        params.put("name",name);
        params.put("orderby",orderby);
        params.put("page",page);
        params.put("softtype", 0);
        HttpUtil.post("https://api.carport.example/sercarrental/getappsearchcarrental", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject response = new JSONObject(t);
                    if (response.getInt("errcode") == 0) {
                        // Nothing is cleared here. Requesting the same page twice appends the same
                        // rows twice, since rows are not compared by id.
                        JSONArray list = response.getJSONArray("list");
                        //追加数据
                        for (int i = 0; i < list.length(); i++) {
                            try {
                                JSONObject news = list.getJSONObject(i);
                                Map<String, Object> map = new HashMap<>();
                                try {
                                    map.put("id", news.getString("id"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("sertype", news.getInt("sertype"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("countyname", news.getString("countyname"));
                                } catch (Exception e) {
                                    map.put("countyname", "");
                                }
                                try {
                                    map.put("communityname", news.getString("communityname"));
                                } catch (Exception e) {
                                    map.put("communityname", "");
                                }
                                try {
                                    map.put("mapx", news.getDouble("mapx"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("mapy", news.getDouble("mapy"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("address", news.getString("address"));
                                } catch (Exception e) {
                                    map.put("address", "");
                                }
                                try {
                                    map.put("title", news.getString("title"));
                                } catch (Exception e) {
                                    map.put("title", "");
                                }
                                try {
                                    map.put("description", news.getString("description"));
                                } catch (Exception e) {
                                    map.put("description", "");
                                }
                                try {
                                    map.put("fixed", news.getInt("fixed"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("underground", news.getInt("underground"));
                                } catch (Exception e) {

                                }
                                try {
                                    String temp_money = news.getString("money");
                                    // Same trimming as the first search. "100.0" is stored as
                                    // "100", and a one-character value is kept as it is.
                                    String money_judge = temp_money.length()<2 ? temp_money : temp_money.substring(temp_money.length()-2,temp_money.length());
                                    String money_true = temp_money.length()<2 ? temp_money : temp_money.substring(0,temp_money.length()-2);
                                    if(money_judge.equals(".0")){
                                        map.put("money", money_true);
                                    }else {
                                        map.put("money", temp_money);
                                    }
                                } catch (Exception e) {
                                    map.put("money", "");
                                }
                                try {
                                    map.put("linkman", news.getString("linkman"));
                                } catch (Exception e) {
                                    map.put("linkman", "");
                                }
                                try {
                                    map.put("linkphone", news.getString("linkphone"));
                                } catch (Exception e) {
                                    map.put("linkphone", "");
                                }
                                try {
                                    map.put("isfollow", news.getInt("isfollow"));
                                } catch (Exception e) {
                                    map.put("isfollow", 0);
                                }
                                try {
                                    map.put("releasedate", news.getString("releasedate"));
                                } catch (Exception e) {
                                    map.put("releasedate", "");
                                }
                                try {
                                    map.put("userid",news.getString("userid"));
                                }catch (Exception e) {
                                    map.put("userid", "");
                                }
                                searchCar_data.add(map);

                            } catch (Exception e) {
                                e.printStackTrace();
                                // An element that is not an object ends the append early. Rows
                                // from earlier elements of this page stay appended, and the view
                                // gets no what 21.
                                return;
                            }
                        }
                        //进度条消失
                        dismissdialog();
                        // The view gets what 21 only after the whole page has been appended, so it
                        // can rebind once to the longer list.
                        Message msg = new Message();
                        msg.what = 21;
                        ifViewUpdate.setViewHide(msg);
                    }else{
                        // Failure codes leave searchCar_data as it was, so rows from earlier pages
                        // stay visible.
                        if(response.getInt("errcode") == 99999)
                        {
                            Message msg = new Message();
                            msg.what = 29;
                            ifViewUpdate.setViewHide(msg);
                        }
                        else {
                            Message msg = new Message();
                            msg.what = 20;
                            ifViewUpdate.setViewHide(msg);
                            ifViewUpdate.setToastShow("加载失败");
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorNo, String msg, Throwable e) {
                super.onError(errorNo, msg, e);
                //进度条消失
                dismissdialog();
                // A transport error calls dismissdialog, shows a toast and sends what 20. The list
                // is left as it was.
                ifViewUpdate.setToastShow("加载失败");
                Message msg_p = new Message();
                msg_p.what = 20;
                ifViewUpdate.setViewHide(msg_p);
            }
        });

    }

    /**
     * Creates a rental listing from the given fields. The name argument is sent as communityname,
     * and money travels as a String. On errcode 0 the new id is stored in Car_id before
     * viewGoNext(what 0) and a success toast. Any other code only closes the dialog and shows
     * errmsg, so the view stays on its current screen.
     */
    public void addCarRental(final int sertype, String countyid, String name, double mapx, double mapy,
                             String address, String title, String description, int fixed, final int underground, String money, String linkman, String linkphone, final int flag){

        mypDialog = DialogLoading.show(context, "请稍候...",
                true, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("sertype",sertype);
        params.put("countyid",countyid);
        // The request key is communityname even though the argument is called name. Search and
        // user rows read the value back under that same key.
        params.put("communityname",name);
        params.put("mapx",mapx);
        params.put("mapy",mapy);
        params.put("address",address);
        params.put("title",title);
        params.put("description",description);
        params.put("fixed",fixed);
        params.put("underground",underground);
        params.put("money",money);
        params.put("linkman",linkman);
        params.put("linkphone",linkphone);
        // flag is passed through as given. getUserCarRental later reads it back into its rows as a
        // String.
        params.put("flag", flag);
        params.put("softtype", 0);
        // The callback expects errcode and, on success, the new listing's id in the reply.
        HttpUtil.post("https://api.carport.example/sercarrental/addcarrental", params , new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject response = new JSONObject(t);
                    if (response.getInt("errcode") == 0) {
                        // getString throws if the reply has no id. The outer catch then closes the
                        // dialog; the view gets neither viewGoNext nor a toast, and Car_id keeps
                        // its previous value.
                        Car_id = response.getString("id");

                        //进度条消失
                        dismissdialog();
                        Message msg = new Message();
                        msg.what = 0;
                        // viewGoNext is used only by the add and change methods, and always with
                        // what 0, so the view cannot tell from the code which one succeeded.
                        ifViewUpdate.viewGoNext(msg);
                        ifViewUpdate.setToastShow("添加成功");
                    } else {
                        //进度条消失
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //进度条消失
                    dismissdialog();
                }
            }

            @Override
            public void onError(int errorNo, String msg, Throwable e) {
                super.onError(errorNo, msg, e);
                //进度条消失
                dismissdialog();
                ifViewUpdate.setToastShow("添加失败");
            }
        });

    }

    /**
     * Updates the listing identified by id. It sends the same field set as addCarRental, except
     * sertype, which is not sent. Success closes the dialog and calls viewGoNext(what 0) with a
     * toast. Car_id is not touched and still holds whatever the last add stored.
     */
    public void changeCarRental(String id,String countyid,String name,double mapx,double mapy,
                                String address,String title,String description,final int fixed,final int underground,String money,String linkman,String linkphone,final int flag){

        mypDialog = DialogLoading.show(context, "请稍候...",
                true, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id",id);
        params.put("countyid",countyid);
        params.put("communityname",name);
        params.put("mapx",mapx);
        params.put("mapy",mapy);
        params.put("address",address);
        params.put("title",title);
        params.put("description",description);
        params.put("fixed",fixed);
        params.put("underground",underground);
        params.put("money",money);
        params.put("linkman",linkman);
        params.put("linkphone",linkphone);
        params.put("flag",flag);
        params.put("softtype", 0);
        // A non-zero errcode shows the server's errmsg. A transport error shows a fixed
        // change-failed toast, and in both cases the dialog is closed first.
        HttpUtil.post("https://api.carport.example/sercarrental/changecarrental", params , new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject response = new JSONObject(t);
                    if (response.getInt("errcode") == 0) {

                        //进度条消失
                        dismissdialog();
                        Message msg = new Message();
                        msg.what = 0;
                        ifViewUpdate.viewGoNext(msg);
                        ifViewUpdate.setToastShow("添加成功");
                    } else {
                        //进度条消失
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //进度条消失
                    dismissdialog();
                }
            }

            @Override
            public void onError(int errorNo, String msg, Throwable e) {
                super.onError(errorNo, msg, e);
                //进度条消失
                dismissdialog();
                ifViewUpdate.setToastShow("修改失败");
            }
        });
    }

    /**
     * Deletes the listing with the given id. Success is reported through setViewDataChange(what 0)
     * rather than a list message. No list in this class is edited, so dropping the row from
     * userCar_data or searchCar_data is left to the view.
     */
    public void removeCarRental(String id){

        mypDialog = DialogLoading.show(context, "请稍候...",
                true, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id",id);
        params.put("softtype", 0);
        HttpUtil.post("https://api.carport.example/sercarrental/removecarrental", params , new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject response = new JSONObject(t);
                    if (response.getInt("errcode") == 0) {

                        //进度条消失
                        dismissdialog();
                        Message msg = new Message();
                        msg.what = 0;
                        // setViewDataChange is called only by the two remove methods, which keeps
                        // their result apart from the setViewHide codes of the list calls.
                        ifViewUpdate.setViewDataChange(msg);
                        ifViewUpdate.setToastShow("删除成功");
                    } else {
                        //进度条消失
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //进度条消失
                    dismissdialog();
                }
            }

            @Override
            public void onError(int errorNo, String msg, Throwable e) {
                super.onError(errorNo, msg, e);
                //进度条消失
                dismissdialog();
                ifViewUpdate.setToastShow("删除失败");
            }
        });
    }

    /**
     * Wanted-request counterpart of the first rental search, with its own endpoint and list. It
     * sends no fixed or underground filters and takes the money bounds as ints. It reports with
     * the same codes: what 1 on success, 9 for the 99999 code, 0 with errmsg otherwise, and 0 with
     * a placeholder row on a transport error.
     */
    public void getAppSearchCarRentalWant(int sertype, String cityId, String countyId, int moneyBegin, int moneyEnd, String name, String orderBy, int pageNo){

        // Cleared before the request, as in the rental search, so only results of this call end up
        // in searchWantCar_data.
        searchWantCar_data.clear();
        this.mypDialog = DialogLoading.show(context, "请稍候...",
                true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        LoginInfoManager.INSTANCE.getToken();
        params.put("sertype",sertype);
        params.put("cityid",cityId);
        params.put("countyid",countyId);
        params.put("moneybegin",moneyBegin);
        params.put("moneyend",moneyEnd);
        params.put("name",name);
        params.put("orderby",orderBy);
        params.put("page",pageNo);
        params.put("softtype", 0);

        HttpUtil.post("https://api.carport.example/sercarrentalwant/getappsearchcarrentalwant", params, new AsyncHttpCallBack() {

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject response = new JSONObject(t);
                    if (response.getInt("errcode") == 0) {
                        JSONArray list = response.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            try {
                                JSONObject news = list.getJSONObject(i);
                                Map<String, Object> map = new HashMap<>();
                                try {
                                    map.put("id", news.getString("id"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("sertype", news.getInt("sertype"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("countyname", news.getString("countyname"));
                                } catch (Exception e) {
                                    map.put("countyname", "");
                                }
                                try {
                                    map.put("title", news.getString("title"));
                                } catch (Exception e) {
                                    map.put("title", "");
                                }
                                try {
                                    map.put("description", news.getString("description"));
                                } catch (Exception e) {
                                    map.put("description", "");
                                }
                                try {
                                    map.put("fixed", news.getInt("fixed"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("underground", news.getInt("underground"));
                                } catch (Exception e) {

                                }
                                // Wanted requests carry a price range instead of one money value.
                                // Both bounds are read with getInt, so a fractional bound such as
                                // 12.5 is stored as 12, and a missing bound leaves the key out.
                                try {
                                    map.put("moneybegin", news.getInt("moneybegin"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("moneyend", news.getInt("moneyend"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("linkman", news.getString("linkman"));
                                } catch (Exception e) {
                                    map.put("linkman", "");
                                }
                                try {
                                    map.put("linkphone", news.getString("linkphone"));
                                } catch (Exception e) {
                                    map.put("linkphone", "");
                                }
                                try {
                                    map.put("isfollow", news.getInt("isfollow"));
                                } catch (Exception e) {
                                    map.put("isfollow", 0);
                                }
                                try {
                                    map.put("releasedate", news.getString("releasedate"));
                                } catch (Exception e) {
                                    map.put("releasedate", "");
                                }
                                try {
                                    map.put("userid",news.getString("userid"));
                                }catch (Exception e) {
                                    map.put("userid", "");
                                }
                                // Rows go into searchWantCar_data only, so the wanted and rental
                                // searches keep separate results.
                                searchWantCar_data.add(map);
                            } catch (Exception e) {
                                e.printStackTrace();
                                //进度条消失
                                dismissdialog();
                                return;
                            }
                        }
                        Message msg = new Message();
                        msg.what = 1;
                        ifViewUpdate.setViewHide(msg);
                        //进度条消失
                        dismissdialog();
                    } else {
                        // Failures are handled as in the rental search. One placeholder row titled
                        // "title" goes into searchWantCar_data. The view then gets what 9 for the
                        // 99999 code, or what 0 with errmsg otherwise.
                        if(response.getInt("errcode") == 99999){
                            dismissdialog();
                            Map<String, Object> map = new HashMap<>();
                            map.put("title", "title");
                            searchWantCar_data.add(map);
                            Message msg = new Message();
                            msg.what = 9;
                            ifViewUpdate.setViewHide(msg);
                        }else{
                            dismissdialog();
                            Map<String, Object> map = new HashMap<>();
                            map.put("title", "title");
                            searchWantCar_data.add(map);
                            Message msg = new Message();
                            msg.what = 0;
                            ifViewUpdate.setViewHide(msg);
                            ifViewUpdate.setToastShow(response.getString("errmsg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //进度条消失
                    dismissdialog();
                }
            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                super.onError(errorNo, strMsg, t);
                //进度条消失
                dismissdialog();
                ifViewUpdate.setToastShow("搜索失败");

                Map<String, Object> map = new HashMap<>();
                map.put("title", "title");
                searchWantCar_data.add(map);
                Message msg = new Message();
                msg.what = 0;
                ifViewUpdate.setViewHide(msg);
            }
        });
    }

    /**
     * Refreshes the wanted-request results for the given page. The money bounds are Strings here,
     * whereas getAppSearchCarRentalWant takes ints; RequestParams sends either form as form text.
     * searchWantCar_data is replaced only on errcode 0. The codes are 11, 19 and 10, as in
     * getBuyRefresh. No path here shows a dialog or calls dismissdialog.
     */
    public void getWantRefresh(int sertype, String cityId, String countyId, String moneyBegin, String moneyEnd, String name, String orderBy, int pageNo){


        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("sertype",sertype);
        params.put("cityid",cityId);
        params.put("countyid",countyId);
        params.put("moneybegin",moneyBegin);
        params.put("moneyend",moneyEnd);
        params.put("name",name);
        params.put("orderby",orderBy);
        params.put("page",pageNo);
        params.put("softtype", 0);

        HttpUtil.post("https://api.carport.example/sercarrentalwant/getappsearchcarrentalwant", params, new AsyncHttpCallBack() {

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject response = new JSONObject(t);
                    if (response.getInt("errcode") == 0) {
                        //更新数据清空之前的数据
                        searchWantCar_data.clear();
                        // The list array is read after the clear. A reply with errcode 0 but no
                        // list therefore leaves searchWantCar_data empty, and the view gets no
                        // message.
                        JSONArray list = response.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            try {
                                JSONObject news = list.getJSONObject(i);
                                Map<String, Object> map = new HashMap<>();
                                try {
                                    map.put("id", news.getString("id"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("sertype", news.getInt("sertype"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("countyname", news.getString("countyname"));
                                } catch (Exception e) {
                                    map.put("countyname", "");
                                }
                                try {
                                    map.put("title", news.getString("title"));
                                } catch (Exception e) {
                                    map.put("title", "");
                                }
                                try {
                                    map.put("description", news.getString("description"));
                                } catch (Exception e) {
                                    map.put("description", "");
                                }
                                try {
                                    map.put("fixed", news.getInt("fixed"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("underground", news.getInt("underground"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("moneybegin", news.getInt("moneybegin"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("moneyend", news.getInt("moneyend"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("linkman", news.getString("linkman"));
                                } catch (Exception e) {
                                    map.put("linkman", "");
                                }
                                try {
                                    map.put("linkphone", news.getString("linkphone"));
                                } catch (Exception e) {
                                    map.put("linkphone", "");
                                }
                                try {
                                    map.put("isfollow", news.getInt("isfollow"));
                                } catch (Exception e) {
                                    map.put("isfollow", 0);
                                }
                                try {
                                    map.put("releasedate", news.getString("releasedate"));
                                } catch (Exception e) {
                                    map.put("releasedate", "");
                                }
                                try {
                                    map.put("userid",news.getString("userid"));
                                }catch (Exception e) {
                                    map.put("userid", "");
                                }
                                searchWantCar_data.add(map);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Stops at an element that is not an object. The view gets no
                                // message, and the list holds only the rows parsed before that
                                // element.
                                return;
                            }
                        }
                        // The view gets what 11 once the list has been rebuilt. Unlike
                        // getBuyRefresh, the success path does not call dismissdialog.
                        Message msg = new Message();
                        msg.what = 11;
                        ifViewUpdate.setViewHide(msg);
                    } else {
                        if(response.getInt("errcode") == 99999){
                            Message msg = new Message();
                            msg.what = 19;
                            ifViewUpdate.setViewHide(msg);
                        }else{
                            Message msg = new Message();
                            msg.what = 10;
                            ifViewUpdate.setViewHide(msg);
                            ifViewUpdate.setToastShow("刷新失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                // A transport error sends a fixed toast and what 10 and leaves searchWantCar_data
                // unchanged. No dialog is closed.
                super.onError(errorNo, strMsg, t);
                ifViewUpdate.setToastShow("刷新失败");
                Message msg = new Message();
                msg.what = 10;
                ifViewUpdate.setViewHide(msg);
            }
        });
    }

    /**
     * Appends the next page of wanted requests to searchWantCar_data, with String money bounds as
     * in getWantRefresh. Codes match getBuyLoad: what 21 on success, 29 for the 99999 code, and 20
     * with a toast otherwise. No path shows a dialog or calls dismissdialog.
     */
    public void getWantLoad(int sertype, String cityId, String countyId, String moneyBegin, String moneyEnd, String name, String orderBy, int pageNo){


        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("sertype",sertype);
        params.put("cityid",cityId);
        params.put("countyid",countyId);
        params.put("moneybegin",moneyBegin);
        params.put("moneyend",moneyEnd);
        params.put("name",name);
        params.put("orderby",orderBy);
        params.put("page",pageNo);
        params.put("softtype", 0);

        HttpUtil.post("https://api.carport.example/sercarrentalwant/getappsearchcarrentalwant", params, new AsyncHttpCallBack() {

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject response = new JSONObject(t);
                    if (response.getInt("errcode") == 0) {
                        // Nothing is cleared, so this page's rows follow those already in
                        // searchWantCar_data. A failure leaves the earlier pages in place.
                        JSONArray list = response.getJSONArray("list");
                        //追加数据
                        for (int i = 0; i < list.length(); i++) {
                            try {
                                JSONObject news = list.getJSONObject(i);
                                Map<String, Object> map = new HashMap<>();
                                try {
                                    map.put("id", news.getString("id"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("sertype", news.getInt("sertype"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("countyname", news.getString("countyname"));
                                } catch (Exception e) {
                                    map.put("countyname", "");
                                }
                                try {
                                    map.put("title", news.getString("title"));
                                } catch (Exception e) {
                                    map.put("title", "");
                                }
                                try {
                                    map.put("description", news.getString("description"));
                                } catch (Exception e) {
                                    map.put("description", "");
                                }
                                try {
                                    map.put("fixed", news.getInt("fixed"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("underground", news.getInt("underground"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("moneybegin", news.getInt("moneybegin"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("moneyend", news.getInt("moneyend"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("linkman", news.getString("linkman"));
                                } catch (Exception e) {
                                    map.put("linkman", "");
                                }
                                try {
                                    map.put("linkphone", news.getString("linkphone"));
                                } catch (Exception e) {
                                    map.put("linkphone", "");
                                }
                                try {
                                    map.put("isfollow", news.getInt("isfollow"));
                                } catch (Exception e) {
                                    map.put("isfollow", 0);
                                }
                                try {
                                    map.put("releasedate", news.getString("releasedate"));
                                } catch (Exception e) {
                                    map.put("releasedate", "");
                                }
                                try {
                                    map.put("userid",news.getString("userid"));
                                }catch (Exception e) {
                                    map.put("userid", "");
                                }
                                searchWantCar_data.add(map);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        Message msg = new Message();
                        msg.what = 21;
                        ifViewUpdate.setViewHide(msg);
                    } else {
                        if(response.getInt("errcode") == 99999){
                            Message msg = new Message();
                            msg.what = 29;
                            ifViewUpdate.setViewHide(msg);
                        }else{
                            Message msg = new Message();
                            msg.what = 20;
                            ifViewUpdate.setViewHide(msg);
                            ifViewUpdate.setToastShow("加载失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                super.onError(errorNo, strMsg, t);
                ifViewUpdate.setToastShow("加载失败");
                Message msg = new Message();
                msg.what = 20;
                ifViewUpdate.setViewHide(msg);
            }
        });
    }

    /**
     * Creates a wanted request, with the money bounds sent as Strings. On errcode 0 the returned
     * id is stored in wantCar_id before viewGoNext(what 0) and a success toast, so the view can
     * read it there. Car_id is never changed on this path.
     */
    public void addCarRentalWant(int sertype, String countyid, String title, String description, int fixed, final int underground,  String moneybegin, String moneyend, String linkman, String linkphone, final int flag){

        mypDialog = DialogLoading.show(context, "请稍候...",
                true, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("sertype",sertype);
        params.put("countyid",countyid);
        params.put("title",title);
        params.put("description",description);
        params.put("fixed",fixed);
        params.put("underground",underground);
        params.put("moneybegin",moneybegin);
        params.put("moneyend",moneyend);
        params.put("linkman",linkman);
        params.put("linkphone",linkphone);
        params.put("flag", flag);
        params.put("softtype", 0);
        HttpUtil.post("https://api.carport.example/sercarrentalwant/addcarrentalwant", params , new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject response = new JSONObject(t);
                    if (response.getInt("errcode") == 0) {
                        // If the reply lacks id, getString throws and the outer catch only closes
                        // the dialog. wantCar_id then keeps its previous value, and the view gets
                        // no viewGoNext.
                        wantCar_id = response.getString("id");

                        //进度条消失
                        dismissdialog();
                        Message msg = new Message();
                        msg.what = 0;
                        ifViewUpdate.viewGoNext(msg);
                        ifViewUpdate.setToastShow("添加成功");
                    } else {
                        //进度条消失
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //进度条消失
                    dismissdialog();
                }
            }

            @Override
            public void onError(int errorNo, String msg, Throwable e) {
                super.onError(errorNo, msg, e);
                //进度条消失
                dismissdialog();
                ifViewUpdate.setToastShow("添加失败");
            }
        });
    }

    /**
     * Updates a wanted request by id, with the same fields as addCarRentalWant except sertype.
     * Success gives viewGoNext(what 0) plus a toast and leaves wantCar_id alone. A non-zero
     * errcode shows errmsg, and a transport error shows a fixed save-failed toast.
     */
    public void changeCarRentalWant(String id,String countyid,String title,String description,final int fixed,final int underground,String moneybegin,String moneyend,String linkman,String linkphone,final int flag){

        mypDialog = DialogLoading.show(context, "请稍候...",
                true, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id",id);
        params.put("countyid",countyid);
        params.put("title",title);
        params.put("description",description);
        params.put("fixed",fixed);
        params.put("underground",underground);
        params.put("moneybegin",moneybegin);
        params.put("moneyend",moneyend);
        params.put("linkman",linkman);
        params.put("linkphone",linkphone);
        params.put("flag",flag);
        params.put("softtype", 0);
        HttpUtil.post("https://api.carport.example/sercarrentalwant/changecarrentalwant", params , new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject response = new JSONObject(t);
                    if (response.getInt("errcode") == 0) {

                        //进度条消失
                        dismissdialog();
                        Message msg = new Message();
                        msg.what = 0;
                        ifViewUpdate.viewGoNext(msg);
                        ifViewUpdate.setToastShow("添加成功");
                    } else {
                        //进度条消失
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //进度条消失
                    dismissdialog();
                }
            }

            @Override
            public void onError(int errorNo, String msg, Throwable e) {
                super.onError(errorNo, msg, e);
                //进度条消失
                dismissdialog();
                ifViewUpdate.setToastShow("保存失败");
            }
        });
    }

    /**
     * Deletes a wanted request by id. As with removeCarRental, success is reported through
     * setViewDataChange(what 0), and searchWantCar_data is not changed.
     */
    public void removeCarRentalWant(String id){

        mypDialog = DialogLoading.show(context, "请稍候...",
                true, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id",id);
        params.put("softtype", 0);
        HttpUtil.post("https://api.carport.example/sercarrentalwant/removecarrentalwant", params , new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject response = new JSONObject(t);
                    if (response.getInt("errcode") == 0) {

                        //进度条消失
                        dismissdialog();
                        Message msg = new Message();
                        msg.what = 0;
                        ifViewUpdate.setViewDataChange(msg);
                        ifViewUpdate.setToastShow("删除成功");
                    } else {
                        //进度条消失
                        dismissdialog();
                        ifViewUpdate.setToastShow(response.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //进度条消失
                    dismissdialog();
                }
            }

            @Override
            public void onError(int errorNo, String msg, Throwable e) {
                super.onError(errorNo, msg, e);
                //进度条消失
                dismissdialog();
                ifViewUpdate.setToastShow("删除失败");
            }
        });
    }

    /**
     * Loads the signed-in user's own listings into userCar_data. The list is cleared at call time,
     * the dialog is shown, and only the token and page are sent. The result codes follow the
     * rental search (1, 9, 0), except that no failure code shows a toast. Rows carry countyid,
     * flag, moneybegin and moneyend besides the rental fields, and money parsing adds a -1 case.
     */
    public void getUserCarRental(final int pageNo){

        // Clearing first means that, on either failure code, the placeholder row added below is
        // the only row.
        userCar_data.clear();
        this.mypDialog = DialogLoading.show(context, "请稍候...",
                true, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page",pageNo);
        params.put("softtype", 0);
        HttpUtil.post("https://api.carport.example/sercarrental/getusercarrental", params, new AsyncHttpCallBack() {

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject response = new JSONObject(t);
                    if (response.getInt("errcode") == 0) {
                        JSONArray list = response.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            try {
                                JSONObject news = list.getJSONObject(i);
                                Map<String, Object> map = new HashMap<>();
                                try {
                                    map.put("id", news.getString("id"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("sertype", news.getInt("sertype"));
                                } catch (Exception e) {

                                }
                                // countyid is stored on these rows as well as countyname. Search
                                // rows carry only countyname.
                                try {
                                    map.put("countyid", news.getString("countyid"));
                                } catch (Exception e) {
                                    map.put("countyid", "");
                                }
                                try {
                                    map.put("countyname", news.getString("countyname"));
                                } catch (Exception e) {
                                    map.put("countyname", "");
                                }
                                try {
                                    map.put("communityname", news.getString("communityname"));
                                } catch (Exception e) {
                                    map.put("communityname", "");
                                }
                                try {
                                    map.put("mapx", news.getDouble("mapx"));
                                } catch (Exception e) {
                                    // Here a missing coordinate is stored as an empty String
                                    // instead of being left out, so mapx and mapy each hold either
                                    // a Double or a String.
                                    map.put("mapx", "");
                                }
                                try {
                                    map.put("mapy", news.getDouble("mapy"));
                                } catch (Exception e) {
                                    map.put("mapy", "");
                                }
                                try {
                                    map.put("address", news.getString("address"));
                                } catch (Exception e) {
                                    map.put("address", "");
                                }
                                try {
                                    map.put("title", news.getString("title"));
                                } catch (Exception e) {
                                    map.put("title", "");
                                }
                                try {
                                    map.put("description", news.getString("description"));
                                } catch (Exception e) {
                                    map.put("description", "");
                                }
                                // fixed and underground also fall back to an empty String. The
                                // value is therefore an Integer or a String, while in search rows
                                // a missing value means a missing key.
                                try {
                                    map.put("fixed", news.getInt("fixed"));
                                } catch (Exception e) {
                                    map.put("fixed", "");
                                }
                                try {
                                    map.put("underground", news.getInt("underground"));
                                } catch (Exception e) {
                                    map.put("underground", "");
                                }
                                try {
                                    // getString turns a numeric money value into text: 15.0 in the
                                    // reply arrives as "15.0".
                                    String temp_money = news.getString("money");
                                    // A value equal to -1 becomes an empty money: "-1" and "-1.0"
                                    // both parse to -1.0. Because parseDouble runs first, text
                                    // that is not a number, such as "abc", throws, and the catch
                                    // stores an empty String; the search methods keep such text
                                    // unchanged. Other values get the trailing-".0" trim, so
                                    // "20.0" becomes "20" and "20.5" stays as it is.
                                    if(Double.parseDouble(temp_money)==-1){
                                        map.put("money", "");
                                    }else{
                                    String money_judge = temp_money.length()<2 ? temp_money : temp_money.substring(temp_money.length()-2,temp_money.length());
                                    String money_true = temp_money.length()<2 ? temp_money : temp_money.substring(0,temp_money.length()-2);
                                    if(money_judge.equals(".0")){
                                        map.put("money", money_true);
                                    }else {
                                        map.put("money", temp_money);
                                    }}
                                } catch (Exception e) {
                                    map.put("money", "");
                                }
                                try {
                                    map.put("linkman", news.getString("linkman"));
                                } catch (Exception e) {
                                    map.put("linkman", "");
                                }
                                try {
                                    map.put("linkphone", news.getString("linkphone"));
                                } catch (Exception e) {
                                    map.put("linkphone", "");
                                }
                                try {
                                    map.put("isfollow", news.getInt("isfollow"));
                                } catch (Exception e) {
                                    map.put("isfollow", 0);
                                }
                                try {
                                    map.put("releasedate", news.getString("releasedate"));
                                } catch (Exception e) {
                                    map.put("releasedate", "");
                                }
                                try {
                                    // flag is stored as text, the getInt result plus an empty
                                    // string, so 1 becomes "1". It is left out when missing or not
                                    // numeric, and it is the only field converted to text this
                                    // way.
                                    map.put("flag", news.getInt("flag") + "");
                                } catch (Exception e) {
                                }
                                try {
                                    // These rows also carry moneybegin and moneyend, read as ints
                                    // and stored as an empty String when missing. addCarRental
                                    // itself sends only a single money value.
                                    map.put("moneybegin", news.getInt("moneybegin"));
                                } catch (Exception e) {
                                    map.put("moneybegin", "");
                                }
                                try {
                                    map.put("moneyend", news.getInt("moneyend"));
                                } catch (Exception e) {
                                    map.put("moneyend", "");
                                }
                                // The row is added after all fields have been tried, with the same
                                // per-field fallbacks, so a row with missing fields is still
                                // listed.
                                userCar_data.add(map);

                            } catch (Exception e) {
                                e.printStackTrace();
                                //进度条消失
                                dismissdialog();
                                return;
                            }
                        }

                        // The view gets what 1 after every row has been added, and the dialog is
                        // closed only after that message.
                        Message msg = new Message();
                        msg.what = 1;
                        ifViewUpdate.setViewHide(msg);
                        //进度条消失
                        dismissdialog();
                    } else {
                        // Both failure codes add a single placeholder row titled "title" to the
                        // list emptied at call time. The 99999 code sends what 9, and every other
                        // code sends what 0; neither shows a toast, even though the reply may
                        // carry errmsg.
                        if(response.getInt("errcode") == 99999){
                            dismissdialog();
                            Map<String, Object> map = new HashMap<>();
                            map.put("title", "title");
                            userCar_data.add(map);
                            Message msg = new Message();
                            msg.what = 9;
                            ifViewUpdate.setViewHide(msg);
                        }else{
                            dismissdialog();
                            Map<String, Object> map = new HashMap<>();
                            map.put("title", "title");
                            userCar_data.add(map);
                            Message msg = new Message();
                            msg.what = 0;
                            ifViewUpdate.setViewHide(msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //进度条消失
                    dismissdialog();
                }
            }

            @Override
            public void onError(int errorNo, String msg, Throwable e) {
                super.onError(errorNo, msg, e);
                //进度条消失
                dismissdialog();
                // A transport error shows a fixed toast, adds the same placeholder row and sends
                // what 0.
                ifViewUpdate.setToastShow("获得车位信息失败");
                Map<String, Object> map = new HashMap<>();
                map.put("title", "title");
                userCar_data.add(map);
                Message msg_p = new Message();
                msg_p.what = 0;
                ifViewUpdate.setViewHide(msg_p);
            }
        });
    }

    /**
     * Reloads the user's listings for the given page without a dialog. On errcode 0 userCar_data
     * is rebuilt and what 11 is sent. Other codes than 99999 send what 10 with the server's
     * errmsg. A transport error sends what 10, then a fixed toast, and nothing in this method
     * calls dismissdialog.
     */
    public void getRefresh(int pageNo){

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page",pageNo);
        params.put("softtype", 0);
        HttpUtil.post("https://api.carport.example/sercarrental/getusercarrental", params, new AsyncHttpCallBack() {

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject response = new JSONObject(t);
                    if (response.getInt("errcode") == 0) {
                        // Cleared only after errcode 0 is confirmed, so a failed refresh with any
                        // code other than 99999 keeps the old rows.
                        userCar_data.clear();
                        JSONArray list = response.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            try {
                                JSONObject news = list.getJSONObject(i);
                                Map<String, Object> map = new HashMap<>();
                                try {
                                    map.put("id", news.getString("id"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("sertype", news.getInt("sertype"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("countyid", news.getString("countyid"));
                                } catch (Exception e) {
                                    map.put("countyid", "");
                                }
                                try {
                                    map.put("countyname", news.getString("countyname"));
                                } catch (Exception e) {
                                    map.put("countyname", "");
                                }
                                try {
                                    map.put("communityname", news.getString("communityname"));
                                } catch (Exception e) {
                                    map.put("communityname", "");
                                }
                                try {
                                    map.put("mapx", news.getDouble("mapx"));
                                } catch (Exception e) {
                                    map.put("mapx", "");
                                }
                                try {
                                    map.put("mapy", news.getDouble("mapy"));
                                } catch (Exception e) {
                                    map.put("mapy", "");
                                }
                                try {
                                    map.put("address", news.getString("address"));
                                } catch (Exception e) {
                                    map.put("address", "");
                                }
                                try {
                                    map.put("title", news.getString("title"));
                                } catch (Exception e) {
                                    map.put("title", "");
                                }
                                try {
                                    map.put("description", news.getString("description"));
                                } catch (Exception e) {
                                    map.put("description", "");
                                }
                                try {
                                    map.put("fixed", news.getInt("fixed"));
                                } catch (Exception e) {
                                    map.put("fixed", "");
                                }
                                try {
                                    map.put("underground", news.getInt("underground"));
                                } catch (Exception e) {
                                    map.put("underground", "");
                                }
                                try {
                                    String temp_money = news.getString("money");
                                    // Same money rules as getUserCarRental: -1 becomes an empty
                                    // String, non-numeric text becomes an empty String through the
                                    // catch, and a trailing ".0" is cut, so "30.0" is stored as
                                    // "30".
                                    if(Double.parseDouble(temp_money)==-1){
                                        map.put("money", "");
                                    }else{
                                    String money_judge = temp_money.length()<2 ? temp_money : temp_money.substring(temp_money.length()-2,temp_money.length());
                                    String money_true = temp_money.length()<2 ? temp_money : temp_money.substring(0,temp_money.length()-2);
                                    if(money_judge.equals(".0")){
                                        map.put("money", money_true);
                                    }else {
                                        map.put("money", temp_money);
                                    }}
                                } catch (Exception e) {
                                    map.put("money", "");
                                }
                                try {
                                    map.put("linkman", news.getString("linkman"));
                                } catch (Exception e) {
                                    map.put("linkman", "");
                                }
                                try {
                                    map.put("linkphone", news.getString("linkphone"));
                                } catch (Exception e) {
                                    map.put("linkphone", "");
                                }
                                try {
                                    map.put("isfollow", news.getInt("isfollow"));
                                } catch (Exception e) {
                                    map.put("isfollow", 0);
                                }
                                try {
                                    map.put("releasedate", news.getString("releasedate"));
                                } catch (Exception e) {
                                    map.put("releasedate", "");
                                }
                                try {
                                    // flag is again stored as a String, or left out, exactly as in
                                    // the first user-listing load, so rows from a refresh match
                                    // rows from the first load.
                                    map.put("flag", news.getInt("flag") + "");
                                } catch (Exception e) {
                                }
                                try {
                                    map.put("moneybegin", news.getInt("moneybegin"));
                                } catch (Exception e) {
                                    map.put("moneybegin", "");
                                }
                                try {
                                    map.put("moneyend", news.getInt("moneyend"));
                                } catch (Exception e) {
                                    map.put("moneyend", "");
                                }
                                userCar_data.add(map);

                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }

                        Message msg = new Message();
                        msg.what = 11;
                        ifViewUpdate.setViewHide(msg);
                    } else {
                        if(response.getInt("errcode")==99999)
                        {
                            // Of the refresh methods, only this one clears its list on the 99999
                            // code. The view then holds one placeholder row titled "title" instead
                            // of the earlier rows.
                            userCar_data.clear();
                            Map<String, Object> map = new HashMap<>();
                            map.put("title", "title");
                            userCar_data.add(map);

                            Message msg = new Message();
                            msg.what = 19;
                            ifViewUpdate.setViewHide(msg);
                        }else {
                            Message msg = new Message();
                            msg.what = 10;
                            ifViewUpdate.setViewHide(msg);
                            // errmsg is read after what 10 is sent. If the reply lacks it, only
                            // the toast is skipped.
                            ifViewUpdate.setToastShow(response.getString("errmsg"));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorNo, String msg, Throwable e) {
                super.onError(errorNo, msg, e);
                Message msg_p = new Message();
                msg_p.what = 10;
                ifViewUpdate.setViewHide(msg_p);
                ifViewUpdate.setToastShow("刷新失败");
            }
        });
    }

    /**
     * Appends the next page of the user's listings to userCar_data, parsing rows as
     * getUserCarRental does. Success sends what 21, the 99999 code sends what 29, and other codes
     * send what 20 with the server's errmsg. No dialog is shown or closed.
     */
    public void getLoad(int pageNo){

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page",pageNo);
        params.put("softtype", 0);
        HttpUtil.post("https://api.carport.example/sercarrental/getusercarrental", params, new AsyncHttpCallBack() {

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject response = new JSONObject(t);
                    if (response.getInt("errcode") == 0) {
                        // Nothing is cleared, so this page's rows follow those already loaded. A
                        // non-object element stops the append partway, and the view gets no
                        // message.
                        JSONArray list = response.getJSONArray("list");
                        //追加数据
                        for (int i = 0; i < list.length(); i++) {
                            try {
                                JSONObject news = list.getJSONObject(i);
                                Map<String, Object> map = new HashMap<>();
                                try {
                                    map.put("id", news.getString("id"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("sertype", news.getInt("sertype"));
                                } catch (Exception e) {

                                }
                                try {
                                    map.put("countyid", news.getString("countyid"));
                                } catch (Exception e) {
                                    map.put("countyid", "");
                                }
                                try {
                                    map.put("countyname", news.getString("countyname"));
                                } catch (Exception e) {
                                    map.put("countyname", "");
                                }
                                try {
                                    map.put("communityname", news.getString("communityname"));
                                } catch (Exception e) {
                                    map.put("communityname", "");
                                }
                                try {
                                    map.put("mapx", news.getDouble("mapx"));
                                } catch (Exception e) {
                                    map.put("mapx", "");
                                }
                                try {
                                    map.put("mapy", news.getDouble("mapy"));
                                } catch (Exception e) {
                                    map.put("mapy", "");
                                }
                                try {
                                    map.put("address", news.getString("address"));
                                } catch (Exception e) {
                                    map.put("address", "");
                                }
                                try {
                                    map.put("title", news.getString("title"));
                                } catch (Exception e) {
                                    map.put("title", "");
                                }
                                try {
                                    map.put("description", news.getString("description"));
                                } catch (Exception e) {
                                    map.put("description", "");
                                }
                                try {
                                    map.put("fixed", news.getInt("fixed"));
                                } catch (Exception e) {
                                    map.put("fixed", "");
                                }
                                try {
                                    map.put("underground", news.getInt("underground"));
                                } catch (Exception e) {
                                    map.put("underground", "");
                                }
                                try {
                                    String temp_money = news.getString("money");
                                    if(Double.parseDouble(temp_money)==-1){
                                        map.put("money", "");
                                    }else{
                                    String money_judge = temp_money.length()<2 ? temp_money : temp_money.substring(temp_money.length()-2,temp_money.length());
                                    String money_true = temp_money.length()<2 ? temp_money : temp_money.substring(0,temp_money.length()-2);
                                    if(money_judge.equals(".0")){
                                        map.put("money", money_true);
                                    }else {
                                        map.put("money", temp_money);
                                    }}
                                } catch (Exception e) {
                                    map.put("money", "");
                                }
                                try {
                                    map.put("linkman", news.getString("linkman"));
                                } catch (Exception e) {
                                    map.put("linkman", "");
                                }
                                try {
                                    map.put("linkphone", news.getString("linkphone"));
                                } catch (Exception e) {
                                    map.put("linkphone", "");
                                }
                                try {
                                    map.put("isfollow", news.getInt("isfollow"));
                                } catch (Exception e) {
                                    map.put("isfollow", 0);
                                }
                                try {
                                    map.put("releasedate", news.getString("releasedate"));
                                } catch (Exception e) {
                                    map.put("releasedate", "");
                                }
                                try {
                                    map.put("flag", news.getInt("flag") + "");
                                } catch (Exception e) {
                                }
                                try {
                                    map.put("moneybegin", news.getInt("moneybegin"));
                                } catch (Exception e) {
                                    map.put("moneybegin", "");
                                }
                                try {
                                    map.put("moneyend", news.getInt("moneyend"));
                                } catch (Exception e) {
                                    map.put("moneyend", "");
                                }
                                userCar_data.add(map);

                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }

                        Message msg = new Message();
                        msg.what = 21;
                        ifViewUpdate.setViewHide(msg);
                    } else {
                        // Failure codes leave userCar_data unchanged, so earlier pages stay
                        // visible. Only codes other than 99999 add a toast.
                        if(response.getInt("errcode") == 99999)
                        {
                            Message msg = new Message();
                            msg.what = 29;
                            ifViewUpdate.setViewHide(msg);
                        }
                        else {
                            Message msg = new Message();
                            msg.what = 20;
                            ifViewUpdate.setViewHide(msg);
                            ifViewUpdate.setToastShow(response.getString("errmsg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorNo, String msg, Throwable e) {
                super.onError(errorNo, msg, e);
                // A transport error during a page load only sends what 20; unlike getBuyLoad and
                // getWantLoad, no toast is shown here.
                Message msg_p = new Message();
                msg_p.what = 20;
                ifViewUpdate.setViewHide(msg_p);
            }
        });
    }


}
