/*
 * Backs a view that lists the current user's own housing posts and deletes single posts. Each
 * public method builds form parameters holding the login token and softtype 0, posts them through
 * HttpUtil, and answers through the inherited ifViewUpdate handle. The answer is either a Message
 * whose what code names the outcome, or a toast text. getUserresidence starts a listing by
 * clearing roomslist first, refresh replaces the list with page 1 only once a good reply arrives,
 * and LoadMore appends a later page, so the view should read roomslist after the matching Message.
 * Each listing item becomes a flat HashMap with per-field fallbacks.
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
 * Extends TPresenter and passes the view up to it; every callback below reports to that view
 * through the inherited ifViewUpdate field instead of holding its own reference.
 */
public class Me_PublishRoomsPresenters extends TPresenter {
    /**
     * Holds the loading dialog of the latest call that shows one. Each such call overwrites the
     * field, so dismissdialog closes the most recently shown dialog, whichever request finishes
     * first.
     */
    private DialogLoading mypDialog = null;
    /**
     * Public and read directly by the view: one HashMap per listing item, keyed by the JSON field
     * names plus imageurl and imageids. Value types are mixed, since floornum is stored as a
     * String but decorattype as an Integer, so a reader must cast per key. All three listing
     * methods and the view share this one list.
     */
    public List<HashMap<String, Object>> roomslist = new ArrayList<HashMap<String, Object>>();
    /**
     * Used only to show the loading dialog; refresh and LoadMore never show one, so they never
     * touch it.
     */
    private Context context;
    /**
     * The view goes to TPresenter and the context is kept for dialogs; no request starts until one
     * of the public methods is called.
     */
    public Me_PublishRoomsPresenters(TViewUpdate rshowview,Context context) {
        super(rshowview);
        this.context=context;
    }

    /**
     * Closes whatever dialog mypDialog holds when the callback runs. Any exception is swallowed,
     * so a failed dismissal cannot stop the view update or toast that follows it in every caller.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes one posted residence by id. It shows a dialog and posts token, softtype 0 and the
     * id. On errcode 0 it sends what 0 through setViewDataChange rather than setViewHide, leaving
     * any reload to the view; roomslist is not changed here.
     */
    public void removeResidence(String id) {
        // The returned dialog replaces any earlier one in mypDialog, so it is the one the
        // callbacks below close.
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        params.put("id", id);
        // The reply is expected to be JSON with an integer errcode and, when errcode is not 0, an
        // errmsg text; both branches below read exactly those two keys.
        HttpUtil.post("https://api.homeapp.example/serresidence/removeresidence", params, new AsyncHttpCallBack() {
            // A body that is not JSON, or that has no integer errcode, throws into the catch,
            // which only prints the trace and closes the dialog, so the view gets neither a
            // Message nor a toast for it.
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("errcode") == 0) {
                        // In both branches the dialog is closed first and the view is told the
                        // outcome afterwards.
                        dismissdialog();
                        Message message = new Message();
                        message.what = 0;
                        // what 0 on setViewDataChange is this method's success signal.
                        // getUserresidence also uses what 0, but on setViewHide and for failures,
                        // so only the channel tells the two apart.
                        ifViewUpdate.setViewDataChange(message);
                    } else {
                        dismissdialog();
                        // The server's errmsg is shown verbatim; if that key is missing, getString
                        // throws and the catch below runs, closing the dialog again and showing
                        // nothing.
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }

            }

            // Transport or HTTP failure: the base handler runs first, then the dialog closes and a
            // fixed deletion-failed toast appears, with no Message sent.
            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog();
                ifViewUpdate.setToastShow("删除失败");
            }
        });
    }

    /**
     * Same flow as removeResidence, but the request goes to the residence-want removal endpoint,
     * so it deletes the other kind of post. The success signal is the same what 0 on
     * setViewDataChange, so the view cannot tell from the Message alone which of the two deletes
     * finished.
     */
    public void removeResidencewant(String id) {
        // Overwrites mypDialog just as removeResidence does; starting both deletes at once leaves
        // only the second dialog reachable by dismissdialog.
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        // Parameters are put in a different order than in removeResidence, which makes no
        // difference to a form post.
        params.put("softtype", 0);
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id", id);
        HttpUtil.post("https://api.homeapp.example/serresidencewant/removeresidencewant", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only errcode 0 counts as success; any other value, including 99999, takes
                    // the toast branch here, unlike the listing methods, which give 99999 its own
                    // what code.
                    if (jsonObject.getInt("errcode") == 0) {
                        dismissdialog();
                        Message message = new Message();
                        message.what = 0;
                        // Sent after the dialog is closed, so a view that reloads on this Message
                        // starts from a screen with no dialog from this request.
                        ifViewUpdate.setViewDataChange(message);
                    } else {
                        dismissdialog();
                        // Shows the server's errmsg; a missing errmsg throws into the catch, which
                        // closes the dialog without any toast.
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {
                    // Parse failures are only logged; the view stays as it was and gets no signal.
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // The base handler runs before the dialog closes and the fixed deletion-failed
                // toast is shown; roomslist is untouched.
                super.onError(statusCode, content, error);
                dismissdialog();
                ifViewUpdate.setToastShow("删除失败");
            }
        });
    }

    /**
     * Reloads the first page into roomslist without a dialog. Unlike getUserresidence, the list is
     * cleared only inside the errcode-0 branch, so a refresh that fails before that point leaves
     * the earlier items in place. The what codes are 11 for success, 19 for errcode 99999 and 10
     * for any other failure, always on setViewHide.
     */
    public void refresh(int softtype) {
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        // Always asks for the first page; LoadMore is the call that continues with later pages.
        params.put("page", 1);
        HttpUtil.post("https://api.homeapp.example/serresidence/getuserresidence", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Everything from parsing to the last Message sits in one try, so an exception
                    // at any step ends in the what 10 branch at the bottom.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("errcode") == 0) {
                        // Cleared here, after errcode 0 is confirmed, so old items stay until new
                        // ones replace them. Between this clear and the what 11 Message the list
                        // is being rebuilt, and the view should wait for the Message before
                        // reading it.
                        roomslist.clear();
                        // A reply with errcode 0 but no list array throws to the outer catch after
                        // the clear, leaving an empty roomslist together with what 10 and the
                        // refresh-failed toast.
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        // Items are appended in reply order. An empty array produces an empty list
                        // followed by what 11, the same code as a full page.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // A new map per item, so items never share state; each key is filled
                            // once and none is overwritten.
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            // id and sertype have no fallback: when missing or not convertible the
                            // key is simply absent, so map.get returns null for them rather than
                            // an empty string.
                            try {
                                map.put("id", jsonObject1.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("sertype", jsonObject1.getInt("sertype"));
                            } catch (Exception e) {
                            }
                            try {
                                // Read as a long and stored as text, so 310115 becomes "310115". A
                                // missing or non-numeric value gives an empty string, which keeps
                                // countyid a String in every map.
                                map.put("countyid", "" + jsonObject1.getLong("countyid"));
                            } catch (Exception e) {
                                try {
                                    map.put("countyid", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // Text fields fall back to an empty string, so countyname and
                                // communityname are always present as Strings.
                                map.put("countyname", jsonObject1.getString("countyname"));
                            } catch (Exception e) {
                                try {
                                    map.put("countyname", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("communityname", jsonObject1.getString("communityname"));
                            } catch (Exception e) {
                                try {
                                    map.put("communityname", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // mapx and mapy stay Double when present and, like id, are left
                                // out of the map when absent.
                                map.put("mapx", jsonObject1.getDouble("mapx"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("mapy", jsonObject1.getDouble("mapy"));
                            } catch (Exception e) {
                            }
                            try {
                                // address, title and description are copied unchanged as text,
                                // with an empty string when the key is missing.
                                map.put("address", jsonObject1.getString("address"));
                            } catch (Exception e) {
                                try {
                                    map.put("address", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("title", jsonObject1.getString("title"));
                            } catch (Exception e) {
                                try {
                                    map.put("title", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("description", jsonObject1.getString("description"));
                            } catch (Exception e) {
                                try {
                                    map.put("description", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // Worked cases: "-1" parses to -1 and becomes empty; "120.0" loses
                                // its last two characters and becomes "120"; "85.5" stays "85.5";
                                // "abc" fails parseDouble and the outer catch stores an empty
                                // string; a missing key throws a JSONException with the same
                                // result.
                                String str = jsonObject1.getString("area");
                                // The comparison is numeric, so "-1", "-1.0" and "-1.00" all give
                                // an empty string.
                                if (Double.parseDouble(str) == -1) {
                                    map.put("area", "");
                                } else {
                                    try {
                                        // Only the exact suffix ".0" is trimmed: "120.00" ends in
                                        // "00" and is kept whole, and "1.05" ends in "05" and is
                                        // kept whole.
                                        String last_str = str.substring(str.length() - 2, str.length());
                                        String first_str = str.substring(0, str.length() - 2);
                                        if (last_str.equals(".0")) {
                                            map.put("area", first_str);
                                        } else {
                                            map.put("area", str);
                                        }
                                    } catch (Exception e) {
                                        // too short to carry a ".0" suffix, keep as is
                                        map.put("area", str);
                                    }
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("area", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                // -1 becomes an empty string and any other integer its decimal
                                // text, so 7 becomes "7" and 0 becomes "0". A missing or
                                // non-integer value also gives an empty string. The value is read
                                // twice, once to test it and once to store it.
                                if (jsonObject1.getInt("floornum") == -1) {
                                    map.put("floornum", "");
                                } else {
                                    map.put("floornum", "" + jsonObject1.getInt("floornum"));
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("floornum", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                // Same -1-to-empty rule as floornum, stored as a String.
                                if (jsonObject1.getInt("allfloornum") == -1) {
                                    map.put("allfloornum", "");
                                } else {
                                    map.put("allfloornum", "" + jsonObject1.getInt("allfloornum"));
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("allfloornum", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // bedroom, livingroom and toilef follow the same rule, so these
                                // three and the two floor fields are Strings in every map, never
                                // Integer.
                                if (jsonObject1.getInt("bedroom") == -1) {
                                    map.put("bedroom", "");
                                } else {
                                    map.put("bedroom", "" + jsonObject1.getInt("bedroom"));
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("bedroom", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                if (jsonObject1.getInt("livingroom") == -1) {
                                    map.put("livingroom", "");
                                } else {
                                    map.put("livingroom", "" + jsonObject1.getInt("livingroom"));
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("livingroom", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                if (jsonObject1.getInt("toilef") == -1) {
                                    map.put("toilef", "");
                                } else {
                                    map.put("toilef", "" + jsonObject1.getInt("toilef"));
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("toilef", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // From decorattype through isinhand the values stay Integer, with
                                // 0 when the key is missing or not an integer, so the view reads
                                // them as numbers and never sees an empty string for them.
                                map.put("decorattype", jsonObject1.getInt("decorattype"));
                            } catch (Exception e) {
                                try {
                                    map.put("decorattype", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // buildyear falls back to 2016 instead of 0 when missing or not an
                                // integer; a present value, including 0, is kept as sent.
                                map.put("buildyear", jsonObject1.getInt("buildyear"));
                            } catch (Exception e) {
                                try {
                                    map.put("buildyear", 2016);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("facetype", jsonObject1.getInt("facetype"));
                            } catch (Exception e) {
                                try {
                                    map.put("facetype", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("housetype", jsonObject1.getInt("housetype"));
                            } catch (Exception e) {
                                try {
                                    map.put("housetype", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // propertyyear defaults to 0, unlike buildyear, so a missing
                                // propertyyear and a real 0 look the same in the map.
                                map.put("propertyyear", jsonObject1.getInt("propertyyear"));
                            } catch (Exception e) {
                                try {
                                    map.put("propertyyear", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // isinhand keeps the server's integer as is; 0 stands for both a
                                // missing key and a sent 0.
                                map.put("isinhand", jsonObject1.getInt("isinhand"));
                            } catch (Exception e) {
                                try {
                                    map.put("isinhand", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // Same trimming as area, but strings shorter than two characters
                                // are handled by the length checks rather than by a catch: "5"
                                // gives both parts as "5" and is stored unchanged. "3000.0"
                                // becomes "3000", "-1" becomes an empty string, and non-numeric
                                // text reaches the outer catch and becomes empty.
                                String str = jsonObject1.getString("money");

                                if (Double.parseDouble(str) == -1) {
                                    map.put("money", "");
                                } else {
                                    String last_str = str.length() < 2 ? str : str.substring(str.length() - 2, str.length());
                                    String first_str = str.length() < 2 ? str : str.substring(0, str.length() - 2);
                                    if (last_str.equals(".0")) {
                                        map.put("money", first_str);
                                    } else {
                                        map.put("money", str);
                                    }
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("money", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // moneybegin and moneyend are Integers with 0 as fallback, kept
                                // apart from the textual money field above.
                                map.put("moneybegin", jsonObject1.getInt("moneybegin"));
                            } catch (Exception e) {
                                try {
                                    map.put("moneybegin", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("moneyend", jsonObject1.getInt("moneyend"));
                            } catch (Exception e) {
                                try {
                                    map.put("moneyend", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // linkman and linkphone are copied as text with an empty-string
                                // fallback; nothing here checks their format.
                                map.put("linkman", jsonObject1.getString("linkman"));
                            } catch (Exception e) {
                                try {
                                    map.put("linkman", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("linkphone", jsonObject1.getString("linkphone"));
                            } catch (Exception e) {
                                try {
                                    map.put("linkphone", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("isfollow", jsonObject1.getInt("isfollow"));
                            } catch (Exception e) {
                                try {
                                    map.put("isfollow", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // releasedate and systime are kept as the server's strings and not
                                // parsed into dates, so their format is whatever the reply
                                // carries.
                                map.put("releasedate", jsonObject1.getString("releasedate"));
                            } catch (Exception e) {
                                try {
                                    map.put("releasedate", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("systime", jsonObject1.getString("systime"));
                            } catch (Exception e) {
                                try {
                                    map.put("systime", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // flag, like id and sertype, is left out of the map when absent,
                                // so map.get("flag") can be null.
                                map.put("flag", jsonObject1.getInt("flag"));
                            } catch (Exception e) {
                            }
                            // Declared outside the next try so that block can fill them; a new
                            // pair is made per item, so one item's pictures never leak into the
                            // next.
                            StringBuffer url_sbf;
                            StringBuffer pic_id_sbf;
                            try {

                                url_sbf = new StringBuffer();
                                pic_id_sbf = new StringBuffer();
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            try {
                                // Each picture adds its fileurl and its id, each followed by a
                                // comma, so two pictures give imageurl "a.jpg,b.jpg," with a
                                // trailing comma and an empty piclist gives "". Position n in
                                // imageurl matches position n in imageids. A missing piclist, or a
                                // picture without fileurl or id, jumps to the catch, which stores
                                // empty strings for both keys and drops any pictures already read.
                                JSONArray piclist = jsonObject1.getJSONArray("piclist");
                                for (int j = 0; j < piclist.length(); j++) {
                                    JSONObject JO = piclist.getJSONObject(j);
                                    url_sbf.append(JO.getString("fileurl") + ",");
                                    pic_id_sbf.append(JO.getString("id") + ",");
                                }
                                map.put("imageurl", url_sbf.toString());
                                map.put("imageids", pic_id_sbf.toString());
                            } catch (Exception e) {
                                try {
                                    map.put("imageurl", "");
                                    map.put("imageids", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // The map is added only after every field is set, so the list
                                // never holds a half-filled item.
                                roomslist.add(map);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        // what 11 reaches the view only after every item of the page is in
                        // roomslist.
                        Message message = new Message();
                        message.what = 11;
                        ifViewUpdate.setViewHide(message);
                    } else if (jsonObject.getInt("errcode") == 99999) {
                        Message message = new Message();
                        message.what = 19;
                        ifViewUpdate.setViewHide(message);
                    } else {
                        // Any other errcode gives what 10 plus the server's errmsg as a toast; the
                        // list is not cleared on this path either.
                        Message message = new Message();
                        message.what = 10;
                        ifViewUpdate.setViewHide(message);
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {
                    // An exception after the clear, for example a list element that is not an
                    // object, leaves a partly rebuilt list; the view still gets what 10 and the
                    // fixed refresh-failed toast.
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 10;
                    ifViewUpdate.setViewHide(message);
                    ifViewUpdate.setToastShow("刷新失败");
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // Transport failure: the same what 10 and toast as a parse failure, and the list
                // keeps its previous items.
                super.onError(statusCode, content, error);
                Message message = new Message();
                message.what = 10;
                ifViewUpdate.setViewHide(message);
                ifViewUpdate.setToastShow("刷新失败");
            }
        });
    }

    /**
     * Fetches the given page and appends its items to roomslist without clearing, so page 2 after
     * a refresh leaves page 1 items followed by page 2 items. what 21 means success, 29 errcode
     * 99999, and 20 any other failure. No dialog is shown, and the caller chooses and tracks the
     * page number.
     */
    public void LoadMore(int page) {
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("softtype", 0);
        HttpUtil.post("https://api.homeapp.example/serresidence/getuserresidence", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only errcode 0 appends; every other outcome leaves the list exactly as it
                    // was.
                    if (jsonObject.getInt("errcode") == 0) {
                        // No clear before the loop: an empty list array appends nothing and still
                        // sends what 21.
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            // Each item is flattened by the same field rules as in refresh, so
                            // items from different pages share one key set and one set of value
                            // types.
                            try {
                                map.put("id", jsonObject1.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("sertype", jsonObject1.getInt("sertype"));
                            } catch (Exception e) {
                            }
                            try {
                                // countyid becomes text here too, so 42 gives "42" and a missing
                                // value gives an empty string.
                                map.put("countyid", "" + jsonObject1.getLong("countyid"));
                            } catch (Exception e) {
                                try {
                                    map.put("countyid", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("countyname", jsonObject1.getString("countyname"));
                            } catch (Exception e) {
                                try {
                                    map.put("countyname", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("communityname", jsonObject1.getString("communityname"));
                            } catch (Exception e) {
                                try {
                                    map.put("communityname", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // Coordinates, when present, stay Double and can be compared
                                // numerically by the view; when absent the key is missing.
                                map.put("mapx", jsonObject1.getDouble("mapx"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("mapy", jsonObject1.getDouble("mapy"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("address", jsonObject1.getString("address"));
                            } catch (Exception e) {
                                try {
                                    map.put("address", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("title", jsonObject1.getString("title"));
                            } catch (Exception e) {
                                try {
                                    map.put("title", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("description", jsonObject1.getString("description"));
                            } catch (Exception e) {
                                try {
                                    map.put("description", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                String str = jsonObject1.getString("area");
                                // Cases in this copy: "98.0" becomes "98", "-1" becomes an empty
                                // string, and "9" goes into the inner catch and stays "9".
                                if (Double.parseDouble(str) == -1) {
                                    map.put("area", "");
                                } else {
                                    try {
                                        String last_str = str.substring(str.length() - 2, str.length());
                                        String first_str = str.substring(0, str.length() - 2);
                                        if (last_str.equals(".0")) {
                                            map.put("area", first_str);
                                        } else {
                                            map.put("area", str);
                                        }
                                    } catch (Exception e) {
                                        // too short to carry a ".0" suffix, keep as is
                                        map.put("area", str);
                                    }
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("area", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                // Only -1 is blanked; floornum 0 is kept as "0" and a negative
                                // floor other than -1 is kept as its text.
                                if (jsonObject1.getInt("floornum") == -1) {
                                    map.put("floornum", "");
                                } else {
                                    map.put("floornum", "" + jsonObject1.getInt("floornum"));
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("floornum", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                if (jsonObject1.getInt("allfloornum") == -1) {
                                    map.put("allfloornum", "");
                                } else {
                                    map.put("allfloornum", "" + jsonObject1.getInt("allfloornum"));
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("allfloornum", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                if (jsonObject1.getInt("bedroom") == -1) {
                                    map.put("bedroom", "");
                                } else {
                                    map.put("bedroom", "" + jsonObject1.getInt("bedroom"));
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("bedroom", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                if (jsonObject1.getInt("livingroom") == -1) {
                                    map.put("livingroom", "");
                                } else {
                                    map.put("livingroom", "" + jsonObject1.getInt("livingroom"));
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("livingroom", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                if (jsonObject1.getInt("toilef") == -1) {
                                    map.put("toilef", "");
                                } else {
                                    map.put("toilef", "" + jsonObject1.getInt("toilef"));
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("toilef", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // The Integer fields keep their numeric type; a decorattype sent
                                // as 3 is stored as the Integer 3, not "3".
                                map.put("decorattype", jsonObject1.getInt("decorattype"));
                            } catch (Exception e) {
                                try {
                                    map.put("decorattype", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // The 2016 fallback applies here as well, so items from every page
                                // share the same default.
                                map.put("buildyear", jsonObject1.getInt("buildyear"));
                            } catch (Exception e) {
                                try {
                                    map.put("buildyear", 2016);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("facetype", jsonObject1.getInt("facetype"));
                            } catch (Exception e) {
                                try {
                                    map.put("facetype", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("housetype", jsonObject1.getInt("housetype"));
                            } catch (Exception e) {
                                try {
                                    map.put("housetype", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("propertyyear", jsonObject1.getInt("propertyyear"));
                            } catch (Exception e) {
                                try {
                                    map.put("propertyyear", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("isinhand", jsonObject1.getInt("isinhand"));
                            } catch (Exception e) {
                                try {
                                    map.put("isinhand", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                // "0.0" becomes "0" and "-1.0" parses to -1 and is blanked, so a
                                // zero price stays visible while the -1 value disappears.
                                String str = jsonObject1.getString("money");

                                if (Double.parseDouble(str) == -1) {
                                    map.put("money", "");
                                } else {
                                    String last_str = str.length() < 2 ? str : str.substring(str.length() - 2, str.length());
                                    String first_str = str.length() < 2 ? str : str.substring(0, str.length() - 2);
                                    if (last_str.equals(".0")) {
                                        map.put("money", first_str);
                                    } else {
                                        map.put("money", str);
                                    }
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("money", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // As in refresh, moneybegin and moneyend default to 0 and are
                                // never blank.
                                map.put("moneybegin", jsonObject1.getInt("moneybegin"));
                            } catch (Exception e) {
                                try {
                                    map.put("moneybegin", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("moneyend", jsonObject1.getInt("moneyend"));
                            } catch (Exception e) {
                                try {
                                    map.put("moneyend", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("linkman", jsonObject1.getString("linkman"));
                            } catch (Exception e) {
                                try {
                                    map.put("linkman", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("linkphone", jsonObject1.getString("linkphone"));
                            } catch (Exception e) {
                                try {
                                    map.put("linkphone", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                map.put("isfollow", jsonObject1.getInt("isfollow"));
                            } catch (Exception e) {
                                try {
                                    map.put("isfollow", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("releasedate", jsonObject1.getString("releasedate"));
                            } catch (Exception e) {
                                try {
                                    map.put("releasedate", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("systime", jsonObject1.getString("systime"));
                            } catch (Exception e) {
                                try {
                                    map.put("systime", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // flag is optional on every page; an item without it has no flag
                                // key at all.
                                map.put("flag", jsonObject1.getInt("flag"));
                            } catch (Exception e) {
                            }
                            StringBuffer url_sbf;
                            StringBuffer pic_id_sbf;
                            try {
                                url_sbf = new StringBuffer();
                                pic_id_sbf = new StringBuffer();
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            try {
                                // With one picture the two strings are, for example, "u," and
                                // "7,", each ending in a comma; an item with no pictures gets ""
                                // for both keys.
                                JSONArray piclist = jsonObject1.getJSONArray("piclist");
                                for (int j = 0; j < piclist.length(); j++) {
                                    JSONObject JO = piclist.getJSONObject(j);
                                    url_sbf.append(JO.getString("fileurl") + ",");
                                    pic_id_sbf.append(JO.getString("id") + ",");
                                }
                                map.put("imageurl", url_sbf.toString());
                                map.put("imageids", pic_id_sbf.toString());
                            } catch (Exception e) {
                                try {
                                    map.put("imageurl", "");
                                    map.put("imageids", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // Appended after the items of earlier pages, which keeps page
                                // order as long as the LoadMore calls complete in the order they
                                // were made.
                                roomslist.add(map);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        // what 21 tells the view the new page is fully appended.
                        Message message = new Message();
                        message.what = 21;
                        ifViewUpdate.setViewHide(message);
                    } else if (jsonObject.getInt("errcode") == 99999) {
                        // errcode 99999 gives what 29 with no toast and nothing appended.
                        Message message = new Message();
                        message.what = 29;
                        ifViewUpdate.setViewHide(message);
                    } else {
                        // Other errcodes give what 20 with the server's errmsg; nothing is
                        // appended.
                        Message message = new Message();
                        message.what = 20;
                        ifViewUpdate.setViewHide(message);
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {
                    // A failure partway through the loop keeps the items of this page already
                    // appended; the view gets what 20 and the fixed load-failed toast.
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 20;
                    ifViewUpdate.setViewHide(message);
                    ifViewUpdate.setToastShow("加载失败");
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // Transport failure gives the same what 20 and toast, with the list unchanged.
                super.onError(statusCode, content, error);
                Message message = new Message();
                message.what = 20;
                ifViewUpdate.setViewHide(message);
                ifViewUpdate.setToastShow("加载失败");
            }
        });
    }

    /**
     * 获得我发布的房源
     */
    public void getUserresidence(int pager) {
        // Cleared right away, before any request, so the view sees an empty roomslist until the
        // reply arrives. This is the only listing call that shows the loading dialog.
        roomslist.clear();
        // Stored in mypDialog; every branch below, including the transport error, calls
        // dismissdialog.
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        // The page comes from the caller, unlike refresh, which always asks for page 1.
        params.put("page", pager);
        HttpUtil.post("https://api.homeapp.example/serresidence/getuserresidence", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On errcode 0 the items are appended to the already cleared list, so after
                    // success the list holds exactly this page's items, unless another listing
                    // call has added to it meanwhile.
                    if (jsonObject.getInt("errcode") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            try {
                                // id may be absent from an item map, while the failure branches
                                // below add a map whose id is the literal text "id", so readers of
                                // id must handle both null and that text.
                                map.put("id", jsonObject1.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("sertype", jsonObject1.getInt("sertype"));
                            } catch (Exception e) {
                            }
                            try {
                                // countyid is always a String in the map, either the number's text
                                // or an empty string.
                                map.put("countyid", "" + jsonObject1.getLong("countyid"));
                            } catch (Exception e) {
                                try {
                                    map.put("countyid", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                // countyname and communityname always exist after this point,
                                // possibly as empty strings.
                                map.put("countyname", jsonObject1.getString("countyname"));
                            } catch (Exception e) {
                                try {
                                    map.put("countyname", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                map.put("communityname", jsonObject1.getString("communityname"));
                            } catch (Exception e) {
                                try {
                                    map.put("communityname", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                // mapx and mapy are optional Doubles; an item without them has
                                // neither key.
                                map.put("mapx", jsonObject1.getDouble("mapx"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("mapy", jsonObject1.getDouble("mapy"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("address", jsonObject1.getString("address"));
                            } catch (Exception e) {
                                try {
                                    map.put("address", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("title", jsonObject1.getString("title"));
                            } catch (Exception e) {
                                try {
                                    map.put("title", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("description", jsonObject1.getString("description"));
                            } catch (Exception e) {
                                try {
                                    map.put("description", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }

                            }
                            try {
                                String str = jsonObject1.getString("area");
                                // "-1" and non-numeric text both end as an empty string, but by
                                // different routes: the first by the equality test, the second
                                // through the outer catch.
                                if (Double.parseDouble(str) == -1) {
                                    map.put("area", "");
                                } else {
                                    try {
                                        String last_str = str.substring(str.length() - 2, str.length());
                                        String first_str = str.substring(0, str.length() - 2);
                                        if (last_str.equals(".0")) {
                                            map.put("area", first_str);
                                        } else {
                                            map.put("area", str);
                                        }
                                    } catch (Exception e) {
                                        // too short to carry a ".0" suffix, keep as is
                                        map.put("area", str);
                                    }
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("area", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                // floornum and the four count fields after it use the same
                                // -1-to-empty rule and are always Strings.
                                if (jsonObject1.getInt("floornum") == -1) {
                                    map.put("floornum", "");
                                } else {
                                    map.put("floornum", "" + jsonObject1.getInt("floornum"));
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("floornum", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                if (jsonObject1.getInt("allfloornum") == -1) {
                                    map.put("allfloornum", "");
                                } else {
                                    map.put("allfloornum", "" + jsonObject1.getInt("allfloornum"));
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("allfloornum", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                if (jsonObject1.getInt("bedroom") == -1) {
                                    map.put("bedroom", "");
                                } else {
                                    map.put("bedroom", "" + jsonObject1.getInt("bedroom"));
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("bedroom", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                if (jsonObject1.getInt("livingroom") == -1) {
                                    map.put("livingroom", "");
                                } else {
                                    map.put("livingroom", "" + jsonObject1.getInt("livingroom"));
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("livingroom", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                if (jsonObject1.getInt("toilef") == -1) {
                                    map.put("toilef", "");
                                } else {
                                    map.put("toilef", "" + jsonObject1.getInt("toilef"));
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("toilef", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                // decorattype, facetype, housetype, propertyyear and isinhand
                                // default to the Integer 0.
                                map.put("decorattype", jsonObject1.getInt("decorattype"));
                            } catch (Exception e) {
                                try {
                                    map.put("decorattype", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                // 2016 is used only when buildyear is missing or not an integer; a
                                // sent 0 stays 0.
                                map.put("buildyear", jsonObject1.getInt("buildyear"));
                            } catch (Exception e) {
                                try {
                                    map.put("buildyear", 2016);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                map.put("facetype", jsonObject1.getInt("facetype"));
                            } catch (Exception e) {
                                try {
                                    map.put("facetype", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                map.put("housetype", jsonObject1.getInt("housetype"));
                            } catch (Exception e) {
                                try {
                                    map.put("housetype", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                map.put("propertyyear", jsonObject1.getInt("propertyyear"));
                            } catch (Exception e) {
                                try {
                                    map.put("propertyyear", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("isinhand", jsonObject1.getInt("isinhand"));
                            } catch (Exception e) {
                                try {
                                    map.put("isinhand", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                // A value such as "1.5" keeps its text, since its last two
                                // characters are ".5", not ".0".
                                String str = jsonObject1.getString("money");

                                if (Double.parseDouble(str) == -1) {
                                    map.put("money", "");
                                } else {
                                    String last_str = str.length() < 2 ? str : str.substring(str.length() - 2, str.length());
                                    String first_str = str.length() < 2 ? str : str.substring(0, str.length() - 2);
                                    if (last_str.equals(".0")) {
                                        map.put("money", first_str);
                                    } else {
                                        map.put("money", str);
                                    }
                                }
                            } catch (Exception e) {
                                try {
                                    map.put("money", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                // moneybegin and moneyend stay Integer with 0 as fallback.
                                map.put("moneybegin", jsonObject1.getInt("moneybegin"));
                            } catch (Exception e) {
                                try {
                                    map.put("moneybegin", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                map.put("moneyend", jsonObject1.getInt("moneyend"));
                            } catch (Exception e) {
                                try {
                                    map.put("moneyend", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                // linkman and linkphone are always present, possibly as empty
                                // strings.
                                map.put("linkman", jsonObject1.getString("linkman"));
                            } catch (Exception e) {
                                try {
                                    map.put("linkman", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                map.put("linkphone", jsonObject1.getString("linkphone"));
                            } catch (Exception e) {
                                try {
                                    map.put("linkphone", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // isfollow defaults to 0 when missing, like the other Integer
                                // fields.
                                map.put("isfollow", jsonObject1.getInt("isfollow"));
                            } catch (Exception e) {
                                try {
                                    map.put("isfollow", 0);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                // releasedate and systime are stored as received, or as empty
                                // strings.
                                map.put("releasedate", jsonObject1.getString("releasedate"));
                            } catch (Exception e) {
                                try {
                                    map.put("releasedate", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }

                            try {
                                map.put("systime", jsonObject1.getString("systime"));
                            } catch (Exception e) {
                                try {
                                    map.put("systime", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // flag has no fallback; a missing flag leaves the key absent.
                                map.put("flag", jsonObject1.getInt("flag"));
                            } catch (Exception e) {
                            }
                            StringBuffer url_sbf;
                            StringBuffer pic_id_sbf;
                            try {
                                url_sbf = new StringBuffer();
                                pic_id_sbf = new StringBuffer();
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            try {
                                // Builds the comma-ended imageurl and imageids strings in step, so
                                // the n-th url belongs to the n-th id; any error in the picture
                                // list blanks both keys.
                                JSONArray piclist = jsonObject1.getJSONArray("piclist");
                                for (int j = 0; j < piclist.length(); j++) {
                                    JSONObject JO = piclist.getJSONObject(j);
                                    url_sbf.append(JO.getString("fileurl") + ",");
                                    pic_id_sbf.append(JO.getString("id") + ",");
                                }
                                map.put("imageurl", url_sbf.toString());
                                map.put("imageids", pic_id_sbf.toString());
                            } catch (Exception e) {
                                try {
                                    map.put("imageurl", "");
                                    map.put("imageids", "");
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // Items are added in reply order, after whatever the list held
                                // when the reply arrived.
                                roomslist.add(map);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        // On success the dialog is closed before what 1 reaches the view.
                        dismissdialog();
                        Message message = new Message();
                        message.what = 1;
                        ifViewUpdate.setViewHide(message);
                    } else if (jsonObject.getInt("errcode") == 99999) {
                        // errcode 99999: a placeholder map whose only key is id, holding the
                        // literal text "id", is added, so the list is not empty. Then what 9 is
                        // sent and the dialog closed, with no toast.
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("id", "id");
                        roomslist.add(map);
                        Message message = new Message();
                        message.what = 9;
                        ifViewUpdate.setViewHide(message);
                        dismissdialog();
                    } else {
                        // Other errcodes: the same placeholder, then what 0, the dialog closed,
                        // and the server's errmsg as a toast.
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("id", "id");
                        roomslist.add(map);
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewHide(message);
                        dismissdialog();
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failure: the placeholder is added after any items the loop already
                    // appended, so the list can hold real items followed by the placeholder. Then
                    // what 0 and a fixed failure toast.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("id", "id");
                    roomslist.add(map);
                    Message message = new Message();
                    message.what = 0;
                    ifViewUpdate.setViewHide(message);
                    dismissdialog();
                    ifViewUpdate.setToastShow("获得我发布的房源失败");
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // Transport failure: the same placeholder and what 0 as the other failures, so the
                // view handles every outcome other than success and errcode 99999 through what 0.
                super.onError(statusCode, content, error);
                // The list was cleared when this call started, so unless another call has added to
                // it, this placeholder is its only entry.
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("id", "id");
                roomslist.add(map);
                Message message = new Message();
                message.what = 0;
                ifViewUpdate.setViewHide(message);
                // The dialog is closed after the view has the Message and before the toast, the
                // same order as in the other failure branches.
                dismissdialog();
                ifViewUpdate.setToastShow("获得我发布的房源失败");
            }
        });
    }
}
