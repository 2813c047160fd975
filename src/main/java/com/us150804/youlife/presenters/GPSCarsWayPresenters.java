/*
 * Loads, refreshes and pages a user's list of vehicle location entries from a backend, and adds,
 * deletes and renames those entries. For each listed vehicle it also asks a separate tracking
 * service for a token and a street address. The three list loaders parse each reply into one map
 * per vehicle and store it in the shared carlist. They then call setViewHide with a what code that
 * shows which loader ran and how it ended, while add, delete and rename report through viewGoNext
 * and toasts. Per vehicle, GetAccess signs the tracking account's password with stringToMD5 to get
 * a token, and GetPos uses that token to find coordinates and turn them into an address; both send
 * their plain GET requests through readTwitterFeed. The methods that show the loading dialog share
 * one dialog reference, which dismissdialog closes.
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class GPSCarsWayPresenters extends TPresenter {

    /**
     * Used only to show the loading dialog in the first load, delete, add and rename.
     */
    private Context context = null;

    /**
     * Holds whichever loading dialog was shown last. Each show replaces the reference, so when
     * requests overlap, the first one to finish dismisses the newest dialog.
     */
    private DialogLoading mypDialog = null;

    /**
     * The callbacks below report through ifViewUpdate, which is inherited from TPresenter and not
     * declared in this class.
     */
    public GPSCarsWayPresenters(TViewUpdate temp, Context context) {
        super(temp);
        this.context = context;
    }

    /**
     * Holds one map per vehicle with the keys id, card, imei, username, password, Token and
     * Address. It is filled before the matching setViewHide call, so a view that reads it on that
     * signal sees the finished list. The 99999 placeholder map holds only a password key.
     */
    public List<HashMap<String, Object>> carlist = new ArrayList<HashMap<String, Object>>();

    public List<Map<String, String>> data = new ArrayList<Map<String, String>>();

    //车辆定位列表
    public void getUsercarposition(int page) {

        // The list is emptied before the request goes out, so carlist stays empty until a reply
        // arrives, and stays empty if the reply fails. The outcomes send what 1 on success, 9 for
        // error code 99999 and 0 for any other failure.
        try {
            carlist.clear();

            mypDialog = DialogLoading.show(context, "请稍候...", true, null);

            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("page", page);
            // softtype 0 is sent with every backend request in this class.
            params.put("softtype", 0);

            HttpUtil.post("https://api.carservice.example/carposition/getusercarposition", params, new AsyncHttpCallBack() {

                @Override
                public void onSuccess(String t) {

                    try {

                        JSONObject item = new JSONObject(t);

                        // A reply without errcode throws here, and the outer catch below sends
                        // what 0.
                        if (item.getInt("errcode") == 0) {

                            JSONArray ja = item.getJSONArray("list");
                            for (int i = 0; i < ja.length(); i++) {
                                // From here on, item refers to the current list entry, not to the
                                // whole reply.
                                item = ja.getJSONObject(i);
                                HashMap<String, Object> map = new HashMap<String, Object>();


                                try {
                                    // A missing id leaves the map with no id key at all. The card,
                                    // imei, username and password fields below fall back to an
                                    // empty string instead.
                                    map.put("id", item.getString("id"));
                                } catch (Exception e) {
                                }

                                try {
                                    map.put("card", item.getString("card"));
                                } catch (Exception e) {
                                    map.put("card", "");
                                }

                                try {
                                    map.put("imei", item.getString("imei"));
                                } catch (Exception e) {
                                    map.put("imei", "");
                                }

                                try {
                                    map.put("username", item.getString("username"));
                                } catch (Exception e) {
                                    map.put("username", "");
                                }

                                try {
                                    map.put("password", item.getString("password"));
                                } catch (Exception e) {
                                    map.put("password", "");
                                }
                                // an entry missing any of these fields is tolerated
                                item.optString("username");
                                item.optString("password");
                                item.optString("imei");
                                String token = "";
                                String address = "";

                                // Token and Address are read from item, not from map, so a missing
                                // username, password or imei throws here and both keys become
                                // empty strings. GetAccess and GetPos catch their own failures and
                                // return "", so an empty token still reaches GetPos. Each entry
                                // makes at least two sequential HTTP requests before the next
                                // entry is parsed.
                                try {
                                    token = GetAccess(item.getString("username"), item.getString("password"));
                                    address = GetPos(item.getString("username"), item.getString("password"), token, item.getString("imei"));
                                    map.put("Token", token);
                                    map.put("Address", address);

                                } catch (Exception e) {
                                    map.put("Token", "");
                                    map.put("Address", "");
                                }


                                carlist.add(map);

                            }

                            // The dialog is closed before the view is told, so the view gets the
                            // what 1 signal with no dialog on screen.
                            dismissdialog();
                            Message msg = new Message();
                            msg.what = 1;
                            ifViewUpdate.setViewHide(msg);
                        } else {
                            // carlist was cleared at the start, so after this branch it holds only
                            // the one placeholder map, and the view gets what 9.
                            if (item.getInt("errcode") == 99999) {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("password", "password");
                                carlist.add(map);
                                dismissdialog();
                                Message msg = new Message();
                                msg.what = 9;
                                ifViewUpdate.setViewHide(msg);
                            } else {
                                // Other error codes send what 0 and a toast with the reply's
                                // errmsg. If errmsg is absent, getString throws and the catch
                                // below sends what 0 a second time, with no toast.
                                Message msg = new Message();
                                msg.what = 0;
                                ifViewUpdate.setViewHide(msg);
                                dismissdialog();
                                ifViewUpdate.setToastShow(item.getString("errmsg"));
                            }

                        }
                    } catch (Exception e) {
                        // Entries already added to carlist before the throw stay in the list.
                        e.printStackTrace();
                        dismissdialog();
                        Message msg = new Message();
                        msg.what = 0;
                        ifViewUpdate.setViewHide(msg);
                    }

                }

                @Override
                public void onError(int errorNo, String strMsg, Throwable t) {
                    // On a transport failure the view gets what 0 and a fixed toast. carlist stays
                    // empty because it was cleared before the request.
                    super.onError(errorNo, strMsg, t);
                    Message msg = new Message();
                    msg.what = 0;
                    ifViewUpdate.setViewHide(msg);
                    dismissdialog();
                    ifViewUpdate.setToastShow("获得车辆定位列表失败");
                }
            });

        } catch (Exception ex) {
            // Only failures while showing the dialog or sending the request reach this point. This
            // path closes the dialog but sends no message to the view.
            dismissdialog();
        }
    }

    //刷新
    public void refresh(int page) {

        // Refresh shows no dialog and sends what 11, 19 or 10 instead of the first load's codes.
        try {

            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            // Refresh always asks for page 1.
            params.put("page", 1);
            params.put("softtype", 0);

            HttpUtil.post("https://api.carservice.example/carposition/getusercarposition", params, new AsyncHttpCallBack() {

                @Override
                public void onSuccess(String t) {

                    try {
                        JSONObject item = new JSONObject(t);

                        if (item.getInt("errcode") == 0) {
                            // The list is cleared only after a successful reply has been parsed
                            // far enough to reach this line. Until then the view keeps its old
                            // rows, and on any failure those rows stay in place.
                            carlist.clear();
                            JSONArray ja = item.getJSONArray("list");
                            for (int i = 0; i < ja.length(); i++) {
                                item = ja.getJSONObject(i);
                                HashMap<String, Object> map = new HashMap<String, Object>();


                                try {
                                    map.put("id", item.getString("id"));
                                } catch (Exception e) {

                                }

                                try {
                                    map.put("card", item.getString("card"));
                                } catch (Exception e) {
                                    map.put("card", "");
                                }

                                try {
                                    map.put("imei", item.getString("imei"));
                                } catch (Exception e) {
                                    map.put("imei", "");
                                }

                                try {
                                    map.put("username", item.getString("username"));
                                } catch (Exception e) {
                                    map.put("username", "");
                                }

                                try {
                                    map.put("password", item.getString("password"));
                                } catch (Exception e) {
                                    map.put("password", "");
                                }

                                try {
                                    String token = GetAccess(item.getString("username"), item.getString("password"));
                                    String address = GetPos(item.getString("username"), item.getString("password"), token, item.getString("imei"));
                                    map.put("Token", token);
                                    map.put("Address", address);

                                } catch (Exception e) {
                                    map.put("Token", "");
                                    map.put("Address", "");
                                }

                                carlist.add(map);
                            }

                            Message msg = new Message();
                            msg.what = 11;
                            ifViewUpdate.setViewHide(msg);


                        } else {
                            // The list was not cleared before the request, so this branch clears
                            // it, adds the placeholder and sends what 19.
                            if (item.getInt("errcode") == 99999) {
                                carlist.clear();
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("password", "password");
                                carlist.add(map);
                                Message msg = new Message();
                                msg.what = 19;
                                ifViewUpdate.setViewHide(msg);
                            } else {
                                // Refresh shows no dialog, so none of its failure paths dismiss
                                // one.
                                Message msg = new Message();
                                msg.what = 10;
                                ifViewUpdate.setViewHide(msg);

                                ifViewUpdate.setToastShow(item.getString("errmsg"));
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Message msg = new Message();
                        msg.what = 10;
                        ifViewUpdate.setViewHide(msg);
                    }
                }

                @Override
                public void onError(int errorNo, String strMsg, Throwable t) {
                    // On a transport failure the view gets what 10 and a fixed toast, and carlist
                    // keeps its previous rows.
                    super.onError(errorNo, strMsg, t);

                    Message msg = new Message();
                    msg.what = 10;
                    ifViewUpdate.setViewHide(msg);
                    ifViewUpdate.setToastShow("刷新失败");
                }
            });

        } catch (Exception ex) {

        }
    }

    //加载
    public void LoadMore(int page) {

        // Load-more appends to carlist and never clears it, so the rows for the given page follow
        // the rows already there. Asking for the same page twice adds its rows twice. The outcomes
        // send what 21, 29 and 20.
        try {

            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("page", page);
            params.put("softtype", 0);

            HttpUtil.post("https://api.carservice.example/carposition/getusercarposition", params, new AsyncHttpCallBack() {

                @Override
                public void onSuccess(String t) {

                    try {

                        JSONObject item = new JSONObject(t);

                        if (item.getInt("errcode") == 0) {
                            JSONArray ja = item.getJSONArray("list");
                            for (int i = 0; i < ja.length(); i++) {
                                item = ja.getJSONObject(i);
                                HashMap<String, Object> map = new HashMap<String, Object>();


                                try {
                                    map.put("id", item.getString("id"));
                                } catch (Exception e) {

                                }

                                try {
                                    map.put("card", item.getString("card"));
                                } catch (Exception e) {
                                    map.put("card", "");
                                }

                                try {
                                    map.put("imei", item.getString("imei"));
                                } catch (Exception e) {
                                    map.put("imei", "");
                                }

                                try {
                                    map.put("username", item.getString("username"));
                                } catch (Exception e) {
                                    map.put("username", "");
                                }

                                try {
                                    map.put("password", item.getString("password"));
                                } catch (Exception e) {
                                    map.put("password", "");
                                }


                                try {
                                    String token = GetAccess(item.getString("username"), item.getString("password"));
                                    String address = GetPos(item.getString("username"), item.getString("password"), token, item.getString("imei"));
                                    map.put("Token", token);
                                    map.put("Address", address);

                                } catch (Exception e) {
                                    map.put("Token", "");
                                    map.put("Address", "");
                                }

                                carlist.add(map);
                            }

                            Message msg = new Message();
                            msg.what = 21;
                            ifViewUpdate.setViewHide(msg);


                        } else {
                            // Unlike the other two loaders, error code 99999 here adds no
                            // placeholder map and leaves carlist as it was.
                            if (item.getInt("errcode") == 99999) {
                                Message msg = new Message();
                                msg.what = 29;
                                ifViewUpdate.setViewHide(msg);
                            } else {
                                Message msg = new Message();
                                msg.what = 20;
                                ifViewUpdate.setViewHide(msg);

                                ifViewUpdate.setToastShow(item.getString("errmsg"));
                            }

                        }
                    } catch (Exception e) {
                        // Entries appended before the throw stay in carlist, after the rows that
                        // were already there.
                        e.printStackTrace();
                        Message msg = new Message();
                        msg.what = 20;
                        ifViewUpdate.setViewHide(msg);
                    }

                }

                @Override
                public void onError(int errorNo, String strMsg, Throwable t) {
                    super.onError(errorNo, strMsg, t);

                    // On a transport failure the view gets what 20 and a fixed toast, and the rows
                    // loaded so far remain.
                    Message msg = new Message();
                    msg.what = 20;
                    ifViewUpdate.setViewHide(msg);
                    ifViewUpdate.setToastShow("加载失败");
                }
            });

        } catch (Exception ex) {

        }
    }


    private void dismissdialog() {

        // Exceptions from dismissing are swallowed, so a problem closing the dialog cannot stop
        // the view message or toast that the callers send next.
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception ex) {

        }
    }


    //获得token
    public String GetAccess(String account, String password) {
        // Time in whole seconds, as a decimal string; for example, 1234567 ms gives "1234". The
        // same string goes into both the URL and the signature.
        String usertime = Long.valueOf(System.currentTimeMillis() / 1000).toString();

        String accesstoken = "";

        try {
            // signature = md5(md5(password) + time)
            String signature = password;

            // Worked example: the password is hashed to 32 hex characters, the time string is
            // appended (hex plus "1234"), and the result is hashed again. A null password throws
            // NullPointerException inside stringToMD5, which the catch below logs before the
            // method returns "".
            signature = stringToMD5(signature);
            signature = stringToMD5(signature+usertime);
            String url = "http://api.gpsoo.net/1/auth/access_token?account=" + account + "&time=" + usertime + "&signature=" + signature;

            // readTwitterFeed returns "" on a non-200 status or a failure. Parsing "" as a
            // JSONObject throws, so accesstoken stays "".
            String Gpsooreturn = readTwitterFeed(url);

            JSONObject item = new JSONObject(Gpsooreturn);
            try {
                // A reply that parses but has no access_token is only logged, and the method still
                // returns "".
                accesstoken = item.getString("access_token");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return accesstoken;

    }

    //MD5加密
    public static String stringToMD5(String plainText) {
        byte[] secretBytes = null;
        try {
            // Hashes the UTF-8 bytes with MD5. null is returned only when the algorithm or the
            // encoding is unavailable; a null plainText throws NullPointerException to the caller.
            secretBytes = MessageDigest.getInstance("MD5").digest(plainText.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder md5code = new StringBuilder(secretBytes.length * 2);
        for (byte b : secretBytes) {
            // Masking with 0xff turns the signed byte into 0 to 255, so byte -1 becomes 255 and
            // prints as "ff".
            int value = b & 0xff;
            // toHexString drops leading zeros, so values below 16 get one padding "0": byte 10
            // gives "0a", not "a". MD5 yields 16 bytes, so the result is always 32 lowercase hex
            // characters.
            if (value < 16) {
                md5code.append("0");
            }
            md5code.append(Integer.toHexString(value));
        }
        return md5code.toString();

    }

    private String readTwitterFeed(String url) {
        StringBuilder builder = new StringBuilder();
        // A new client is built on each call and its connection manager is shut down at the end,
        // so no connection is reused between requests.
        HttpClient client = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        BufferedReader reader = null;
        try {
            HttpResponse response = client.execute(httpGet);
            StatusLine statusLine = response.getStatusLine();
            int statusCode = statusLine.getStatusCode();
            // Any status other than 200 leaves the builder empty, and the caller gets "" with no
            // sign of which status came back.
            if (statusCode == 200) {

                HttpEntity entity = response.getEntity();
                InputStream content = entity.getContent();
                reader = new BufferedReader(new InputStreamReader(
                        content, "utf-8"));
                String line;
                // readLine strips line breaks, so a body of "a" then "b" on two lines is returned
                // as "ab".
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            }
        } catch (ClientProtocolException e) {
            // Errors are only logged, and whatever was read before the failure is still returned.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs on every path, including after an exception, so each call releases its client.
            client.getConnectionManager().shutdown();
        }
        // Surrounding whitespace is trimmed before callers parse the text or use it as an address.
        return builder.toString().trim();

    }


    public String GetPos(String account, String password, String accesstoken, String imei) {

        String address = "";

        // Whole seconds, as in GetAccess.
        String time = Long.valueOf(System.currentTimeMillis() / 1000).toString();

        // coordinates carry over between entries when one is missing
        String lat = "";
        String lng = "";

        // Asks for the one device given by imei. The token is used as given, so an empty token
        // from a failed GetAccess still produces a request.
        String url = "http://api.gpsoo.net/1/devices/tracking?access_token=" + accesstoken + "&map_type=BAIDU" + "&imeis=" + imei + "&account=" + account + "&time=" + time;

        String Gpsooreturn = readTwitterFeed(url);


        try {
            JSONObject item = new JSONObject(Gpsooreturn);

            // data is read with getString and parsed again as an array. A reply without data, or
            // one that cannot be parsed, leaves address as "".
            String Data = item.getString("data");

            JSONArray ja = new JSONArray(Data);

            for (int i = 0; i < ja.length(); i++) {
                JSONObject tempitem = ja.getJSONObject(i);

                // Only entries whose imei equals the requested one are used. If several match,
                // each makes its own address request and the last reply is returned. An entry
                // without imei throws, which ends the whole loop through the outer catch.
                if (tempitem.getString("imei").equals(imei)) {

                    // The nested finally blocks make the speed lookup and the address request run
                    // even when lat or lng is missing.
                    try {
                        lat = tempitem.getString("lat");
                    } catch (Exception ex) {
                        // a missing coordinate is tolerated
                    } finally {
                        try {
                            lng = tempitem.getString("lng");
                        } catch (Exception ex) {
                            // a missing coordinate is tolerated
                        } finally {
                            // A missing speed throws out of the finally, which skips the address
                            // request and leaves the loop through the outer catch with address
                            // unchanged.
                            String speed = tempitem.getString("speed");
                            try {
                                // The query puts longitude first, then latitude, then speed: lng
                                // 116.3, lat 39.9 and speed 0 give i=116.3,39.9,0. The trimmed
                                // response body itself becomes the address.
                                address = readTwitterFeed("http://g.gpsoo.net/o.jsp?i=" + lng + "," + lat + "," + speed + "&map=BAIDU");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return address;


    }


    //删除车辆定位
    public void removeUsercarposition(String id) {
        // On success, delete calls viewGoNext with what 0 and shows no toast. An error code shows
        // the reply's errmsg, and any other failure shows a fixed toast.
        try {

            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("id", id);
            params.put("softtype", 0);

            HttpUtil.post("https://api.carservice.example/carposition/removeusercarposition", params, new AsyncHttpCallBack() {

                @Override
                public void onSuccess(String t) {

                    try {

                        JSONObject item = new JSONObject(t);

                        if (item.getInt("errcode") == 0) {


                            dismissdialog();
                            Message msg = new Message();
                            msg.what = 0;
                            ifViewUpdate.viewGoNext(msg);

                        } else {

                            dismissdialog();
                            // If errmsg is absent, getString throws and the catch below shows the
                            // fixed failure toast instead.
                            ifViewUpdate.setToastShow(item.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissdialog();
                        ifViewUpdate.setToastShow("删除失败");
                    }

                }

                @Override
                public void onError(int errorNo, String strMsg, Throwable t) {
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    ifViewUpdate.setToastShow("删除失败");
                }
            });

        } catch (Exception ex) {
            dismissdialog();
        }
    }

    //添加车辆定位
    public void addUsercarposition(String imei, String card) {
        // Sends the imei and card together. On success the view gets viewGoNext with what 0, then
        // a fixed success toast.
        try {

            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("imei", imei);
            params.put("card", card);
            params.put("softtype", 0);

            HttpUtil.post("https://api.carservice.example/carposition/addusercarposition", params, new AsyncHttpCallBack() {

                @Override
                public void onSuccess(String t) {

                    try {

                        JSONObject item = new JSONObject(t);

                        if (item.getInt("errcode") == 0) {

                            dismissdialog();
                            Message msg = new Message();
                            msg.what = 0;
                            // viewGoNext comes before the toast, so the view handles the step
                            // before the confirmation appears.
                            ifViewUpdate.viewGoNext(msg);
                            ifViewUpdate.setToastShow("添加成功");

                        } else {

                            dismissdialog();
                            ifViewUpdate.setToastShow(item.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(int errorNo, String strMsg, Throwable t) {
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    ifViewUpdate.setToastShow("添加失败");
                }
            });

        } catch (Exception ex) {
            dismissdialog();
        }
    }

    //修改车牌
    public void changeUsercard(String id, String card) {
        // Sends the entry id with the new card. The replies are handled the same way as in add:
        // success calls viewGoNext with what 0 and then shows a toast.
        try {

            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("id", id);
            params.put("card", card);
            params.put("softtype", 0);

            HttpUtil.post("https://api.carservice.example/carposition/changeusercard", params, new AsyncHttpCallBack() {

                @Override
                public void onSuccess(String t) {

                    try {

                        JSONObject item = new JSONObject(t);

                        if (item.getInt("errcode") == 0) {

                            dismissdialog();
                            Message msg = new Message();
                            msg.what = 0;
                            ifViewUpdate.viewGoNext(msg);
                            ifViewUpdate.setToastShow("修改成功");

                        } else {

                            dismissdialog();
                            ifViewUpdate.setToastShow(item.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(int errorNo, String strMsg, Throwable t) {
                    super.onError(errorNo, strMsg, t);
                    // On a transport failure the dialog is closed and a fixed failure toast is
                    // shown; viewGoNext is not called.
                    dismissdialog();
                    ifViewUpdate.setToastShow("修改失败");
                }
            });

        } catch (Exception ex) {
            dismissdialog();
        }
    }


}
