/*
 * Fetches city and community data over HTTP for choosing a city and community, and reports each
 * outcome to a TViewUpdate view through Android Message objects whose what code selects the view's
 * reaction. Each public method builds RequestParams with the login token from LoginInfoManager and
 * posts through HttpUtil. Its callback parses the JSON reply and either fills a public field
 * (myCityList, nearCommList, searchCommList, cityid) or saves community info, then signals the
 * view. The view reads those public fields after the signal, so they are state shared between
 * callbacks and the view. Near and search queries each come in three forms: a first load that
 * clears the list, a refresh, and a load-more that appends.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.callback.AsyncHttpCodeCall;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.City;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市Presenter层
 */
public class CityPresenters extends TPresenter {


    /**
     * Loading dialog shared by getCityarea, changeCommunity and getNearcommunity; each show
     * overwrites this reference, so dismissdialog closes only the most recently shown one.
     */
    private DialogLoading mypDialog = null;
    /**
     * Separate dialog used only by getCityid, so closing it through dismissdialog1 does not touch
     * the dialog held in mypDialog.
     */
    private DialogLoading mypDialog1 = null;
    /**
     * Context used only to show the loading dialogs.
     */
    private Context context;
    /**
     * Set by the getCityid success callback from the reply's id field; it keeps its previous value
     * (null at first) when that request fails, and the view reads it after receiving what 0 from
     * viewGoNext.
     */
    public String cityid;
    /**
     * Filled by getCityarea; cleared at the start of each call, so it is empty while the request
     * runs and stays empty on any failure.
     */
    public List<City> myCityList = new ArrayList<City>();// 城市列表
    /**
     * Rows for the nearby-community list, each a map with id, name, address and usercount keys
     * taken from the reply; a map whose only entry is name with the literal value "name" is a
     * title or placeholder row added by the getNearcommunity methods, not server data.
     */
    public List<HashMap<String, Object>> nearCommList = new ArrayList<HashMap<String, Object>>(); // 数据信息列表
    /**
     * Rows for the search results, with the same key layout as nearCommList; a map holding only
     * name = "name" is the placeholder added on end-of-data or failure.
     */
    public List<HashMap<String, Object>> searchCommList = new ArrayList<HashMap<String, Object>>(); // 数据信息列表
    public ArrayList<String> area_data = new ArrayList<String>();


    /**
     * The view receives every outcome through its viewGoNext, setViewHide, setViewShow,
     * setViewContent, viewToBack and setToastShow methods.
     */
    public CityPresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
    }

    /**
     * 关闭加载框
     */
    private void dismissdialog() {
        // Does nothing when no dialog was ever shown; an exception thrown while dismissing is
        // printed and otherwise ignored, so the callback still goes on to notify the view.
        try {
            if (mypDialog != null) {
                DialogLoading.dismissDialog(mypDialog);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Closes mypDialog1 without a null check; any exception thrown while dismissing is discarded
     * silently, so the caller always goes on to notify the view.
     */
    private void dismissdialog1() {
        try {
            DialogLoading.dismissDialog(mypDialog1);
        } catch (Exception ex) {
        }
    }

    /**
     * 获取现在对接的城市信息
     */
    public void getCityarea() {

        // Cleared before the request, so the list is empty while waiting and a repeated call does
        // not append to the previous result.
        myCityList.clear();

        // Non-cancelable dialog (third argument false) held in mypDialog until one of the callback
        // branches closes it.
        mypDialog = DialogLoading.show(context,
                "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        // softtype is sent as 0 by every request in this class except changeCommunity.
        params.put("softtype", 0);

        // The reply is handled in the callback after this method has returned, so myCityList is
        // only complete once the view gets what 10010.
        HttpUtil.post("https://api.service.example/sysarea/getcityarea", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // errcode 0 is success; any other value shows the server's errmsg as a toast
                    // and leaves myCityList empty.
                    if (object.getInt("errcode") == 0) {
                        //正确返回
                        JSONArray jsonArray = object.getJSONArray("list");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject city = jsonArray.getJSONObject(i);

                            City city1 = new City();
                            // Each field is read in its own try, so a city missing id, firstletter
                            // or name is still added with that property left unset instead of
                            // aborting the whole list.
                            try {
                                // The id is read as a long and turned into a string, so 110100
                                // becomes "110100"; a value that cannot be read as a long throws
                                // and leaves id unset.
                                city1.setId(city.getLong("id") + "");
                            } catch (Exception ex) {
                            }
                            try {
                                // setCityId receives the firstletter field of the reply.
                                city1.setCityId(city.getString("firstletter"));
                            } catch (Exception ex) {
                            }
                            try {
                                city1.setCityName(city.getString("name"));
                            } catch (Exception ex) {
                            }

                            myCityList.add(city1);

                        }
                        // The dialog is closed before the view is told, with what 10010, that
                        // myCityList is filled.
                        dismissdialog();
                        Message m = new Message();
                        m.what = 10010;
                        ifViewUpdate.viewGoNext(m);


                    } else {
                        dismissdialog();
                        // The dialog closes before errmsg is read; if the reply has no errmsg the
                        // exception goes to the catch below, which shows the fixed failure toast
                        // instead.
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }


                } catch (Exception ex) {
                    // Reached when the reply is not JSON, lacks errcode or list, or has a list
                    // element that is not an object; exceptions from single city fields are caught
                    // inside the loop and never get here.
                    ex.printStackTrace();
                    dismissdialog();
                    ifViewUpdate.setToastShow("获取城市列表失败");
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // Network or HTTP failure: the base handler runs first, then the dialog closes and
                // a fixed failure toast is shown.
                super.onError(statusCode, content, error);
                dismissdialog();
                ifViewUpdate.setToastShow("获取城市列表失败");
            }
        });

    }

    /**
     * 根据城市获取城市Id
     */

    public void getCityid(String cityname) {

        // Uses its own dialog field, so a getCityarea load running at the same time keeps its
        // dialog in mypDialog.
        mypDialog1 = DialogLoading.show(context,
                "请稍候...", false, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        params.put("name", cityname);

        HttpUtil.post("https://api.service.example/sysarea/getcityid", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("errcode") == 0) {
                        //正确返回
                        cityid = object.getString("id");
                        Message m = new Message();
                        m.what = 0;
                        // Here the view is notified before the dialog closes, the reverse of the
                        // order in getCityarea.
                        ifViewUpdate.viewGoNext(m);
                        dismissdialog1();


                    } else {
                        dismissdialog1();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    dismissdialog1();
                    ifViewUpdate.setToastShow("获取城市id失败");
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog1();
                ifViewUpdate.setToastShow("获取城市id失败");
            }
        });

    }

    /**
     * 切换当前社区
     *
     * @param communityid 社区id
     * @param flag        决定成功后发送的跳转消息
     */
    public void changeCommunity(final String communityid, final int flag) {
        try {

            // Unlike the dialogs in getCityarea and getCityid this one is cancelable (third
            // argument true); it reuses mypDialog, replacing any reference still held there.
            mypDialog = DialogLoading.show(context,
                    "请稍候...", true, null);

            RequestParams params = new RequestParams();
            params.put("communityid", communityid);
            params.put("token", LoginInfoManager.INSTANCE.getToken());

            // Uses AsyncHttpCodeCall, and the reply is read with code, data and msg keys instead
            // of errcode, list and errmsg.
            HttpUtil.post("https://api.service.example/user/newchangecommunity", params, new AsyncHttpCodeCall() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getInt("code") == 0) {

                            JSONObject CommunityInfo = object.getJSONObject("data");

                            // The data object is saved through LoginInfoManager before the view is
                            // notified, so the new community info is already stored when the view
                            // reacts.
                            LoginInfoManager.INSTANCE.saveCommunityInfo(CommunityInfo);
                            //------根据不同标记做不同跳转
                            if (flag == 0) {
                                // The viewGoNext code is flag plus one: flag 0 sends what 1, flag
                                // 1 sends 2, flag 2 sends 3; any other flag saves the community
                                // and closes the dialog without notifying the view.
                                Message m = new Message();
                                m.what = 1;
                                ifViewUpdate.viewGoNext(m);
                            } else if (flag == 1) {
                                Message m = new Message();
                                m.what = 2;
                                ifViewUpdate.viewGoNext(m);

                            } else if (flag == 2) {
                                Message m = new Message();
                                m.what = 3;
                                ifViewUpdate.viewGoNext(m);

                            }
                            dismissdialog();
                        } else {
                            dismissdialog();
                            // A reply without msg throws here and falls to the catch, which shows
                            // the fixed failure toast.
                            ifViewUpdate.setToastShow(object.getString("msg"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        dismissdialog();
                        ifViewUpdate.setToastShow("切换社区失败");
                    }
                }

                @Override
                public void onError(int statusCode, String content, Throwable error) {
                    super.onError(statusCode, content, error);
                    dismissdialog();
                    ifViewUpdate.setToastShow("切换社区失败");
                }
            });
        } catch (Exception ex) {
            // Catches exceptions thrown while building or posting the request and closes whatever
            // dialog mypDialog holds; the view gets no message.
            dismissdialog();
        }

    }

    /**
     * 附近社区查询
     */
    public void getNearcommunity(String cityid, double lon, double lat, int page, final int tag) {
        // First-page load: the list is cleared before the request, so rows from an earlier query
        // disappear even if this one fails.
        nearCommList.clear();
        mypDialog = DialogLoading.show(context,
                "请稍候...", true, null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        params.put("cityid", cityid);
        params.put("page", page);
        // Longitude goes out as mapx and latitude as mapy.
        params.put("mapx", lon);
        params.put("mapy", lat);
        // Logs the request arguments under a tag before posting.
        LogUtils.i("按照附近获得的社区", cityid, page, lon, lat);
        HttpUtil.post("https://api.service.example/community/getnearcommunity", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("errcode") == 0) {
                        // 正确返回----------
                        if (tag == 0) {
                            //Title
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            // With tag 0 a title row whose name is the literal "name" goes first,
                            // so a reply with three communities leaves four rows: the title, then
                            // the three data rows.
                            map.put("name", "name");
                            nearCommList.add(map);
                        }
                        // A missing list key throws and lands in the outer catch, which closes the
                        // dialog but sends the view no message.
                        JSONArray list = object.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject object1 = list.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            // Each key is filled in its own try, so a community lacking a field
                            // still becomes a row with fewer keys; usercount is stored as an
                            // Integer and the others as strings.
                            try {
                                map.put("id", object1.getString("id"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("name", object1.getString("name"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("address", object1.getString("address"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("usercount", object1.getInt("usercount"));
                            } catch (Exception ex) {

                            }
                            nearCommList.add(map);
                        }

                        // Success closes the dialog and sends what 1 through setViewHide.
                        dismissdialog();
                        Message m = new Message();
                        m.what = 1;//停止刷新
                        ifViewUpdate.setViewHide(m);
                    } else {
                        int errcode = object.getInt("errcode");
                        // errcode 99999 is the end-of-data case: a placeholder row is added and
                        // the view gets what 9; other codes add the same placeholder, send what 0
                        // and show errmsg.
                        if (errcode == 99999) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("name", "name");
                            nearCommList.add(map);
                            if (tag == 0) {
                                // With tag 0 the same placeholder map is added a second time, so
                                // the list holds two entries that are the same object.
                                nearCommList.add(map);
                            }
                            Message m = new Message();
                            m.what = 9;//没有更多数据了
                            ifViewUpdate.setViewHide(m);
                            dismissdialog();
                        } else {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("name", "name");
                            nearCommList.add(map);
                            if (tag == 0) {
                                nearCommList.add(map);
                            }
                            Message m = new Message();
                            m.what = 0;//重新刷新
                            ifViewUpdate.setViewHide(m);
                            dismissdialog();
                            ifViewUpdate.setToastShow(object.getString("errmsg"));
                        }
                    }
                } catch (Exception ex) {
                    // Parse failures only close the dialog; the view gets neither a message nor a
                    // toast, and the list keeps whatever was added before the exception.
                    ex.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // A network failure leaves one placeholder row, two with tag 0, then sends what 0
                // and a failure toast, the same view outcome as a server error other than 99999.
                super.onError(statusCode, content, error);
                //显示刷新界面
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("name", "name");
                nearCommList.add(map);
                if (tag == 0) {
                    nearCommList.add(map);
                }
                Message m = new Message();
                m.what = 0;//重新刷新
                ifViewUpdate.setViewHide(m);

                dismissdialog();
                ifViewUpdate.setToastShow("搜索附近社区失败");
            }
        });

    }

    /**
     * 附近社区刷新查询
     */

    public void getNearcommunityRefresh(String cityid, double lon, double lat, int page, final int tag) {

        // Pull-to-refresh form: it always requests page 1, shows no dialog, and keeps the current
        // rows until a reply arrives.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", 1);
        params.put("softtype", 0);
        params.put("cityid", cityid);
        params.put("mapx", lon);
        params.put("mapy", lat);
        HttpUtil.post("https://api.service.example/community/getnearcommunity", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("errcode") == 0) {
                        // 正确返回------
                        nearCommList.clear();
                        // The list was just cleared; rows are replaced only here and in the 99999
                        // branch, so other errors and network failures leave the earlier rows in
                        // place.
                        if (tag == 0) {
                            //Title
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("name", "name");
                            nearCommList.add(map);
                        }
                        JSONArray list = object.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject object1 = list.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            try {
                                map.put("id", object1.getString("id"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("name", object1.getString("name"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("address", object1.getString("address"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("usercount", object1.getInt("usercount"));
                            } catch (Exception ex) {

                            }
                            nearCommList.add(map);
                        }

                        // Refresh codes are the first-load codes plus 10: 11 for success, 19 for
                        // end of data, 10 for failure.
                        Message m = new Message();
                        m.what = 11;//停止刷新
                        ifViewUpdate.setViewHide(m);
                    } else {
                        int errcode = object.getInt("errcode");
                        if (errcode == 99999) {
                            // End of data on a refresh empties the list down to the placeholder
                            // row, added once or, with tag 0, twice as in getNearcommunity.
                            nearCommList.clear();
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("name", "name");
                            nearCommList.add(map);
                            if (tag == 0) {
                                nearCommList.add(map);
                            }
                            Message m = new Message();
                            m.what = 19;//没有更多数据了
                            ifViewUpdate.setViewHide(m);
                        } else {
                            Message m = new Message();
                            m.what = 10;//停止刷新
                            ifViewUpdate.setViewHide(m);
                            ifViewUpdate.setToastShow(object.getString("errmsg"));
                        }
                    }
                } catch (Exception ex) {
                    // A parse failure sends nothing to the view.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                //显示刷新界面
                Message m = new Message();
                m.what = 10;//停止刷新
                ifViewUpdate.setViewHide(m);
                ifViewUpdate.setToastShow("刷新失败");
            }
        });

    }

    /**
     * 附近社区加载更多查询
     */

    public void getNearcommunityLoadMore(String cityid, double lon, double lat, int page) {

        // Load-more form: it sends the caller's page, shows no dialog and never clears
        // nearCommList, so new rows are appended after the existing ones.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("mapx", lon);
        params.put("cityid", cityid);
        params.put("softtype", 0);
        params.put("mapy", lat);
        HttpUtil.post("https://api.service.example/community/getnearcommunity", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("errcode") == 0) {
                        // 正确返回-----------

                        JSONArray list = object.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject object1 = list.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            try {
                                map.put("id", object1.getString("id"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("name", object1.getString("name"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("address", object1.getString("address"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("usercount", object1.getInt("usercount"));
                            } catch (Exception ex) {

                            }
                            // Appended after any rows already present, including a title row left
                            // by an earlier tag 0 load.
                            nearCommList.add(map);
                        }

                        // Load-more codes are the first-load codes plus 20: 21 for success, 29 for
                        // end of data, 20 for failure; on 99999 nothing is added to the list.
                        Message m = new Message();
                        m.what = 21;//停止刷新
                        ifViewUpdate.setViewHide(m);

                    } else {
                        int errcode = object.getInt("errcode");
                        if (errcode == 99999) {

                            Message m = new Message();
                            m.what = 29;//没有更多数据了
                            ifViewUpdate.setViewHide(m);

                        } else {
                            Message m = new Message();
                            m.what = 20;//停止刷新
                            ifViewUpdate.setViewHide(m);
                            ifViewUpdate.setToastShow(object.getString("errmsg"));
                        }
                    }
                } catch (Exception ex) {
                    // Parse failures are only printed; the view is not told.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                //显示刷新界面
                Message m = new Message();
                m.what = 20;//停止刷新
                ifViewUpdate.setViewHide(m);
                ifViewUpdate.setToastShow("加载失败");
            }
        });

    }


    /**
     * 搜索社区查询
     */

    public void getSearchcommunity(String name, String cityid, int page) {
        // Cleared before the request; the search methods report through setViewShow, whereas the
        // near methods use setViewHide.
        searchCommList.clear();
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("name", name);
        params.put("softtype", 0);
        params.put("cityid", cityid);

        // No dialog is shown here, yet the callbacks call dismissdialog, which closes whatever
        // mypDialog still references from an earlier call, or does nothing if it is null.
        HttpUtil.post("https://api.service.example/community/getsearchcommunity", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("errcode") == 0) {
                        // 正确返回-------
                        JSONArray list = object.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject object1 = list.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            try {
                                map.put("id", object1.getString("id"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("name", object1.getString("name"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("address", object1.getString("address"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("usercount", object1.getInt("usercount"));
                            } catch (Exception ex) {

                            }
                            // Unlike the near list, no title row is inserted before search
                            // results.
                            searchCommList.add(map);
                        }

                        Message m = new Message();
                        m.what = 1;//停止刷新
                        ifViewUpdate.setViewShow(m);
                        dismissdialog();
                    } else {
                        int errcode = object.getInt("errcode");
                        if (errcode == 99999) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("name", "name");
                            // The list is cleared again, so the end-of-data case leaves exactly
                            // one placeholder row.
                            searchCommList.clear();
                            searchCommList.add(map);
                            Message m = new Message();
                            m.what = 9;//没有更多数据了
                            ifViewUpdate.setViewShow(m);
                            dismissdialog();
                        } else {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("name", "name");
                            searchCommList.add(map);
                            Message m = new Message();
                            m.what = 0;//重新刷新
                            ifViewUpdate.setViewShow(m);

                            dismissdialog();
                            ifViewUpdate.setToastShow(object.getString("errmsg"));

                            // errcode 10000 also asks the view to go back, through viewToBack with
                            // what 10000, after the placeholder, the what 0 message and the errmsg
                            // toast.
                            if (object.getInt("errcode")==10000){
                                Message msg = new Message();
                                msg.what = 10000;
                                ifViewUpdate.viewToBack(msg);
                            }

                        }
                    }
                } catch (Exception ex) {
                    // On a parse failure the view still gets what 0, unlike getNearcommunity,
                    // whose catch sends nothing.
                    dismissdialog();
                    Message m = new Message();
                    m.what = 0;//重新刷新
                    ifViewUpdate.setViewShow(m);
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // A network failure appends one placeholder to the list cleared at the start, then
                // sends what 0 and a toast.
                super.onError(statusCode, content, error);
                //显示刷新界面
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("name", "name");
                searchCommList.add(map);
                Message m = new Message();
                m.what = 0;//重新刷新
                ifViewUpdate.setViewShow(m);
                dismissdialog();
                ifViewUpdate.setToastShow("搜索社区失败");
            }
        });

    }

    /**
     * 搜索社区刷新查询
     */

    public void getSearchcommunityRefresh(String name, String cityid, int page) {

        // Refresh form of the search: it requests page 1 with the same name and cityid and reports
        // with codes 11, 19 and 10.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", 1);
        params.put("name", name);
        params.put("softtype", 0);
        params.put("cityid", cityid);
        HttpUtil.post("https://api.service.example/community/getsearchcommunity", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("errcode") == 0) {
                        // 正确返回------

                        searchCommList.clear();
                        // The list was just cleared, and only on success; on 99999 the old rows
                        // stay and the view only gets what 19.
                        JSONArray list = object.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject object1 = list.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            try {
                                map.put("id", object1.getString("id"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("name", object1.getString("name"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("address", object1.getString("address"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("usercount", object1.getInt("usercount"));
                            } catch (Exception ex) {

                            }
                            searchCommList.add(map);
                        }

                        Message m = new Message();
                        m.what = 11;//停止刷新
                        ifViewUpdate.setViewShow(m);
                    } else {
                        int errcode = object.getInt("errcode");
                        if (errcode == 99999) {
                            // No placeholder is added here, unlike the end-of-data branch of
                            // getSearchcommunity.
                            Message n = new Message();
                            n.what = 19;//没有更多数据了
                            ifViewUpdate.setViewShow(n);
                        } else {
                            Message m = new Message();
                            m.what = 10;//停止刷新
                            ifViewUpdate.setViewShow(m);
                            ifViewUpdate.setToastShow(object.getString("errmsg"));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                //显示刷新界面
                Message m = new Message();
                m.what = 10;//停止刷新
                ifViewUpdate.setViewShow(m);
                ifViewUpdate.setToastShow("刷新失败");
            }
        });

    }

    /**
     * 搜索社区加载更多查询
     */

    public void getSearchcommunityLoadMore(String name, String cityid, int page) {

        // Load-more form of the search: it sends the caller's page, appends to searchCommList and
        // reports 21, 29 or 20.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("name", name);
        params.put("softtype", 0);
        params.put("cityid", cityid);
        HttpUtil.post("https://api.service.example/community/getsearchcommunity", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("errcode") == 0) {
                        // 正确返回------

                        JSONArray list = object.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject object1 = list.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            try {
                                map.put("id", object1.getString("id"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("name", object1.getString("name"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("address", object1.getString("address"));
                            } catch (Exception ex) {

                            }
                            try {
                                map.put("usercount", object1.getInt("usercount"));
                            } catch (Exception ex) {

                            }
                            searchCommList.add(map);
                        }

                        Message m = new Message();
                        m.what = 21;//停止刷新
                        ifViewUpdate.setViewShow(m);

                    } else {
                        int errcode = object.getInt("errcode");
                        if (errcode == 99999) {

                            Message n = new Message();
                            n.what = 29;//没有更多数据了
                            ifViewUpdate.setViewShow(n);

                        } else {
                            Message m = new Message();
                            m.what = 20;//停止刷新
                            ifViewUpdate.setViewShow(m);
                            ifViewUpdate.setToastShow(object.getString("errmsg"));
                        }
                    }
                } catch (Exception ex) {
                    // Parse failures are printed and the view is not told.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                //显示刷新界面
                Message m = new Message();
                m.what = 20;//停止刷新
                ifViewUpdate.setViewShow(m);
                ifViewUpdate.setToastShow("加载失败");
            }
        });

    }

    /**
     * 获取常用社区
     */
    public void getUserCommoncomm(String cityid) {

        // No field is written here: the parsed rows go to the view directly as the obj of a
        // setViewContent message.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        params.put("cityid", cityid);

        HttpUtil.post("https://api.service.example/community/getusercommoncomm", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(final String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("errcode");
                    if (status == 0) {
                        // 正确返回------------
                        JSONArray list = object.getJSONArray("list");
                        // An empty list is reported the same way as a server error: setViewHide
                        // with what 0 and obj true.
                        if (list != null && list.length() > 0) {
                            List<HashMap<String, Object>> valuelist = new ArrayList<HashMap<String, Object>>();
                            int valuelistlength = list.length();
                            for (int i = 0; i < valuelistlength; i++) {
                                JSONObject jsonObject = list.getJSONObject(i);

                                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                try {
                                    hashMap.put("id", jsonObject.getString("id"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    hashMap.put("name", jsonObject.getString("name"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // A missing address becomes an empty string, while a missing
                                    // id, name, longitude or latitude key is simply absent from
                                    // the map.
                                    hashMap.put("address", jsonObject.getString("address"));
                                } catch (Exception e) {
                                    hashMap.put("address", "");
                                    e.printStackTrace();
                                }
                                try {
                                    // Coordinates are stored as Double values.
                                    hashMap.put("longitude", jsonObject.getDouble("longitude"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    hashMap.put("latitude", jsonObject.getDouble("latitude"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                valuelist.add(hashMap);
                            }

                            // The view gets what 0 with obj set to a List of maps built fresh for
                            // each reply and not kept in this presenter.
                            Message m = new Message();
                            m.what = 0;
                            m.obj = valuelist;
                            ifViewUpdate.setViewContent(m);

                        } else {
                            Message m = new Message();
                            m.what = 0;//点击重试
                            m.obj = true;
                            ifViewUpdate.setViewHide(m);
                        }

                    } else if (object.getInt("errcode") == 10000) {
                        // errcode 10000 skips the retry state and the toast and only sends
                        // viewToBack with what 10000.
                        Message msg = new Message();
                        msg.what = 10000;
                        ifViewUpdate.viewToBack(msg);
                    } else {
                        // Other errors show the retry state with obj true; for errcode 99999 the
                        // view gets only this message and no toast.
                        Message m = new Message();
                        m.what = 0;//点击重试
                        m.obj = true;
                        ifViewUpdate.setViewHide(m);


                        // errmsg is read after the view message is sent, so a reply without errmsg
                        // still shows the retry state, and the JSONException then lands in the
                        // catch, which sends it again.
                        String msg = object.getString("errmsg");
                        int errcode = object.getInt("errcode");
                        if (errcode != 99999) {
                            ifViewUpdate.setToastShow(msg);
                        }
                    }
                } catch (JSONException e1) {
                    // Only JSONException is caught here; the obj true flag matches the
                    // server-error case.
                    e1.printStackTrace();
                    Message m = new Message();
                    m.what = 0;//点击重试
                    m.obj = true;
                    ifViewUpdate.setViewHide(m);
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);

                // A network failure sends obj false, which lets the view tell it apart from the
                // server and parse failures that send obj true.
                Message m = new Message();
                m.what = 0;//点击重试
                m.obj = false;
                ifViewUpdate.setViewHide(m);
            }
        });

    }
}
