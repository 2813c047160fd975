/*
 * Sends house and parking post requests to a remote API and turns each JSON reply into an
 * android.os.Message for the view, through the inherited ifViewUpdate callbacks. Each public
 * method builds RequestParams, posts them with HttpUtil and returns at once; the AsyncHttpCallBack
 * later picks a msg.what code: 0 tag list, 1 post saved without third-party pay, 2 balance, 3
 * image upload result, 4 pay parameter map, 5 post details, 6 pay URL string. Server errors toast
 * the reply's errmsg unless errcode is 99999. Two private helpers downscale a photo and rewrite it
 * as a JPEG in the app photo directory.
 */
package com.us150804.youlife.presenters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.format.DateFormat;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.app.utils.CacheDir;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.utils.SystemUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each call builds its own params and its own anonymous callback, so several requests can be in
 * flight at once. Their replies reach the view in whatever order they arrive and are told apart
 * only by msg.what.
 */
public class PublishHousePresent extends TPresenter {
    /**
     * Within this class it is read only to ask NetTypeUtils for the current network type when a
     * request is built.
     */
    public Activity mContext;


    public List<HashMap<String, Object>> postList = new ArrayList<>();

    /**
     * 房产发布主构造函数
     *
     * @param ifViewUpdate
     */
    public PublishHousePresent(TViewUpdate ifViewUpdate, Activity context) {
        // The view handed to super is the ifViewUpdate that every callback below reports to.
        super(ifViewUpdate);
        mContext = context;
    }

    /**
     * Fetches the tag list for the given type and delivers it as what 0, with a list of maps that
     * each hold the tag name and issys. Nothing is known when this method returns; the list exists
     * only once the callback has parsed the reply.
     */
    public void getTagList(String token, int type) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("type", type);
        // internettype and appsofttype 0 go out on every request in this class except the image
        // upload, which puts its extra values in the query string instead.
        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        params.put("appsofttype", 0);

        HttpUtil.post("https://api.housing.example/index/gettaglist", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject json = new JSONObject(content);
                    Message msg = new Message();
                    // errcode 0 is success and anything else goes to the else branch. A body that
                    // is not valid JSON, or that lacks errcode or list, throws JSONException,
                    // which is only printed, so the view receives nothing.
                    if (json.getInt("errcode") == 0) {
                        List<HashMap<String, Object>> tagsList = new ArrayList<>();
                        JSONArray array = json.getJSONArray("list");
                        int count = array.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject object = array.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<>();
                            // A tag without a name still adds a map that holds only issys, because
                            // this inner catch lets the loop go on.
                            try {
                                map.put("name", object.getString("name"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Every tag from this reply gets issys "1", a fixed string rather than
                            // a value read from the reply.
                            map.put("issys", "1");
                            tagsList.add(map);
                        }
                        msg.what = 0;
                        msg.obj = tagsList;
                        ifViewUpdate.setViewContent(msg);
                    } else {
                        msg.what = 0;
                        String tips = json.getString("errmsg");
                        if (json.getInt("errcode") != 99999) {
                            ifViewUpdate.setToastShow(tips);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, Throwable e) {
                super.onError(errorCode, errorMsg, e);
                // A transport failure shows a fixed network toast and sends no message, so the
                // view keeps whatever tags it already had.
                ifViewUpdate.setToastShow("\u60a8\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
            }
        });
    }


    /**
     * Publishes or edits a house post. Most arguments go out as form fields under their own names,
     * but piclist goes out as picids and redonemoney as onemoney. The reply is decoded by paytype:
     * -1 or 0 gives what 1, 102 gives what 4 with a map of pay fields, and 101 gives what 6 with a
     * URL string.
     */
    public void addhousepost(String token, int type, int posttype, String title, String content, String piclist, int redtype, int paytype,
                             String redonemoney, int redallcount, int redtheway, String tagsname, String bedroom,
                             String livingroom, String toilef, String area, String allfloornum, String floornum, String price, int decorattype,
                             int showday, String houseareacommunityid, String houseareacommunityname, String houseareaid, final int isedit, String postid) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("type", type);
        params.put("posttype", posttype);
        params.put("title", title);
        params.put("content", content);
        params.put("picids", piclist);
        params.put("redtype", redtype);
        params.put("paytype", paytype);
        // Example: onemoney "5.5" with redallcount 4 and redtheway 1 sends
        // SystemUtil.Save2Data(22.0) as redallmoney, while any other redtheway sends "5.5" for
        // both fields. With redtheway 1, a redonemoney that is not numeric makes
        // Double.parseDouble throw NumberFormatException before any request is sent.
        params.put("onemoney", redonemoney);
        // A fixed red packet (redtheway 1) comes as the amount of one share, so its total is that times the count
        params.put("redallmoney", redtheway == 1 ? SystemUtil.Save2Data(Double.parseDouble(redonemoney) * redallcount) : redonemoney);
        params.put("redallcount", redallcount);
        params.put("redtheway", redtheway);
        params.put("tagsname", tagsname);
        params.put("bedroom", bedroom);
        params.put("livingroom", livingroom);
        params.put("toilef", toilef);
        params.put("toilef", toilef);
        params.put("area", area);
        params.put("allfloornum", allfloornum);
        params.put("floornum", floornum);
        params.put("price", price);
        params.put("decorattype", decorattype);
        params.put("showday", showday);
        params.put("houseareacommunityid", houseareacommunityid);
        params.put("houseareacommunityname", houseareacommunityname);
        params.put("houseareaid", houseareaid);

        params.put("isedit", isedit);
        params.put("postid", postid);


        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        params.put("appsofttype", 0);

        // addParkingpost posts to this same endpoint with a different set of fields.
        HttpUtil.post("https://api.housing.example/housepost/addhousepost", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject json = new JSONObject(content);
                    Message msg = new Message();
                    // Even when paytype is -1 or 0, the map object must be present. If it is
                    // missing, the inner catch swallows the error and the view receives a message
                    // still left at its default what 0.
                    if (json.getInt("errcode") == 0) {
                        try {
                            JSONObject map = json.getJSONObject("map");
                            if (paytype == -1 || paytype == 0) {
                                msg.what = 1;
                            } else {
                                // When isthirdpay is not 1, or when paytype is neither 101 nor
                                // 102, msg.what stays at its default 0 and that bare message still
                                // goes to setViewContent.
                                if (map.getInt("isthirdpay") == 1) {
                                    HashMap<String, Object> payMap = new HashMap<>();
                                    if (paytype == 102) {
                                        // what is set to 4 before thirdpay is read, so if thirdpay
                                        // is missing or is not an object, the inner catch leaves
                                        // the view receiving what 4 with a null obj.
                                        msg.what = 4;
                                        JSONObject pay = map.getJSONObject("thirdpay");
                                        // Each pay field sits in its own try, so a missing key is
                                        // just left out of payMap and the other six are still
                                        // copied as strings.
                                        try {
                                            payMap.put("package", pay.getString("package"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            payMap.put("appid", pay.getString("appid"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            payMap.put("sign", pay.getString("sign"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            payMap.put("partnerid", pay.getString("partnerid"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            payMap.put("prepayid", pay.getString("prepayid"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            payMap.put("noncestr", pay.getString("noncestr"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            payMap.put("timestamp", pay.getString("timestamp"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        msg.obj = payMap;
                                    } else if (paytype == 101) {
                                        //返回url
                                        String url = map.getString("thirdpay");
                                        // For paytype 101, thirdpay is read as a plain string
                                        // rather than an object and passed on unchanged as obj.
                                        msg.what = 6;
                                        msg.obj = url;
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Sent after the inner try whatever happened inside it, so an errcode 0
                        // reply always leads to exactly one setViewContent call.
                        ifViewUpdate.setViewContent(msg);

                    } else {
                        msg.what = 0;
                        String tips = json.getString("errmsg");
                        if (json.getInt("errcode") != 99999) {
                            ifViewUpdate.setToastShow(tips);
                        }
                        // Server errors end with setViewHide(what 0), which comes after the toast
                        // when errcode is not 99999.
                        ifViewUpdate.setViewHide(msg);
                    }
                } catch (Exception e) {
                    // A body that is not JSON, or a failure reply without errmsg, lands here and
                    // still ends in setViewHide with what 0.
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 0;
                    ifViewUpdate.setViewHide(msg);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, Throwable e) {
                super.onError(errorCode, errorMsg, e);
                // A transport failure toasts a fixed network message and then calls setViewHide,
                // the same end state as a server error.
                ifViewUpdate.setToastShow("\u60a8\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                Message msg = new Message();
                msg.what = 0;
                ifViewUpdate.setViewHide(msg);
            }
        });
    }


    /**
     * Publishes or edits a parking post through the same endpoint as addhousepost. Unlike that
     * method, it sends no title or room and floor fields and adds underground and fixed. The reply
     * is decoded the same way into what 1, 4 or 6.
     */
    public void addParkingpost(String token, int type, int posttype, String content, String piclist, int redtype, int paytype,
                               String redonemoney, String redallmoney, int redallcount, int redtheway, String tagsname, String price
            , int underground, int fixed, int showday, String houseareacommunityid, String houseareacommunityname, String houseareaid, final int isedit, String postid) {


        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("type", type);
        params.put("posttype", posttype);
        params.put("content", content);
        params.put("picids", piclist);
        params.put("redtype", redtype);
        params.put("paytype", paytype);
        params.put("onemoney", redonemoney);
        // redallmoney is sent exactly as passed; unlike addhousepost, it is never worked out from
        // onemoney times redallcount, even when redtheway is 1.
        params.put("redallmoney", redallmoney);
        params.put("redallcount", redallcount);
        params.put("redtheway", redtheway);
        params.put("tagsname", tagsname);
        params.put("price", price);
        params.put("underground", underground);
        params.put("fixed", fixed);
        params.put("showday", showday);
        params.put("houseareacommunityid", houseareacommunityid);
        params.put("houseareacommunityname", houseareacommunityname);
        params.put("houseareaid", houseareaid);
        params.put("isedit", isedit);
        params.put("postid", postid);


        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        params.put("appsofttype", 0);

        HttpUtil.post("https://api.housing.example/housepost/addhousepost", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject json = new JSONObject(content);
                    Message msg = new Message();
                    if (json.getInt("errcode") == 0) {


                        try {
                            JSONObject map = json.getJSONObject("map");
                            // The same decoding as in addhousepost: the pay branches, the default
                            // what 0 and the catches all behave identically, so the view cannot
                            // tell which method a what 1, 4 or 6 came from.
                            if (paytype == -1 || paytype == 0) {
                                msg.what = 1;
                            } else {
                                if (map.getInt("isthirdpay") == 1) {
                                    HashMap<String, Object> payMap = new HashMap<>();
                                    if (paytype == 102) {
                                        msg.what = 4;
                                        JSONObject pay = map.getJSONObject("thirdpay");
                                        try {
                                            payMap.put("package", pay.getString("package"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            payMap.put("appid", pay.getString("appid"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            payMap.put("sign", pay.getString("sign"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            payMap.put("partnerid", pay.getString("partnerid"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            payMap.put("prepayid", pay.getString("prepayid"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            payMap.put("noncestr", pay.getString("noncestr"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            payMap.put("timestamp", pay.getString("timestamp"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        msg.obj = payMap;
                                    } else if (paytype == 101) {
                                        //返回url
                                        String url = map.getString("thirdpay");
                                        msg.what = 6;
                                        msg.obj = url;
                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ifViewUpdate.setViewContent(msg);
                    } else {
                        msg.what = 0;
                        String tips = json.getString("errmsg");
                        if (json.getInt("errcode") != 99999) {
                            ifViewUpdate.setToastShow(tips);
                        }
                        ifViewUpdate.setViewHide(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 0;
                    ifViewUpdate.setViewHide(msg);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, Throwable e) {
                super.onError(errorCode, errorMsg, e);
                ifViewUpdate.setToastShow("\u60a8\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                Message msg = new Message();
                msg.what = 0;
                ifViewUpdate.setViewHide(msg);
            }
        });
    }


    /**
     * Fetches the user's balance and sends it as what 2, with the double autoboxed to a Double in
     * obj. JSONObject.getDouble also accepts a balance that arrives as a numeric string.
     */
    public void getIntegralbalance(String token) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        params.put("appsofttype", 0);
        HttpUtil.post("https://api.housing.example/user/getintegralbalance", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {

                Message msg = new Message();
                try {
                    JSONObject json = new JSONObject(content);
                    if (json.getInt("errcode") == 0) {
                        double balance = json.getDouble("balance");
                        msg.what = 2;
                        msg.obj = balance;
                        ifViewUpdate.setViewContent(msg);
                    } else if (json.getInt("errcode") == 10000) {
                        msg.what = 0;
                        ifViewUpdate.viewToBack(msg);
                    } else {
                        msg.what = 0;
                        String tips = json.getString("errmsg");
                        if (json.getInt("errcode") != 99999) {
                            ifViewUpdate.setToastShow(tips);
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure, including a missing balance field, is only printed, and
                    // the view hears nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, Throwable e) {
                super.onError(errorCode, errorMsg, e);
                // Unlike the publish calls, a transport failure here only shows a toast; no
                // setViewHide is sent.
                ifViewUpdate.setToastShow("\u60a8\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");

            }
        });
    }

    /**
     * 上传图片
     */
    public void upLoadImg(final String file) {
        // Uploads a local image file and answers with what 3 on success, on a server error and on
        // a transport error. The map holds tag "1" with the server's id and fileurl on success,
        // and tag "0" with fileurl set to the local path otherwise.
        try {
            final File pathimg = new File(file);
            RequestParams params = new RequestParams();
            try {
                // If the file cannot be found, the exception is printed and the request still goes
                // out without a file part.
                params.put("file", pathimg);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Unlike the other calls, token, usedtype 32 and softtype 0 travel in the query
            // string. The token comes from LoginInfoManager rather than from a parameter, and no
            // internettype is sent.
            String url = "https://res.housing.example/resources/uploadpic?token=" + LoginInfoManager.INSTANCE.getToken() + "&usedtype=" + 32 + "&softtype=" + 0;

            HttpUtil.post(url, params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String content) {
                    try {
                        JSONObject json = new JSONObject(content);
                        Message msg = new Message();
                        if (json.getInt("errcode") == 0) {
                            HashMap<String, Object> map = new HashMap<>();
                            // id and fileurl each have their own try, so a reply missing one still
                            // delivers a map with the other and tag "1".
                            try {
                                map.put("id", json.getString("id"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("fileurl", json.getString("fileurl"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("tag", "1");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            msg.obj = map;
                            msg.what = 3;
                            ifViewUpdate.setViewContent(msg);
                        } else {
                            // This what 0 is replaced by 3 below. The failure map keeps the
                            // caller's local path in fileurl, so failed and successful uploads
                            // share what 3 and differ only by tag.
                            msg.what = 0;
                            String tips = json.getString("errmsg");

                            HashMap<String, Object> map = new HashMap<>();
                            map.put("tag", "0");
                            map.put("fileurl", file);
                            msg.obj = map;
                            msg.what = 3;
                            // The failure map goes out before the toast, and the toast is skipped
                            // when errcode is 99999.
                            ifViewUpdate.setViewContent(msg);

                            if (json.getInt("errcode") != 99999) {
                                ifViewUpdate.setToastShow(tips);
                            }
                        }
                    } catch (Exception e) {
                        // A body that is not JSON lands here and sends no what 3 message at all,
                        // unlike the server-error and transport-error paths.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg, Throwable e) {
                    super.onError(errorCode, errorMsg, e);
                    ifViewUpdate.setToastShow("\u60a8\u7684\u7f51\u7edc\u4e0d\u592a\u7ed9\u529b\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");

                    Message msg = new Message();


                    HashMap<String, Object> map = new HashMap<>();
                    map.put("tag", "0");
                    map.put("fileurl", file);
                    msg.obj = map;
                    msg.what = 3;
                    ifViewUpdate.setViewContent(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取主贴子详情
     *
     * @param token
     * @param postid
     */
    public void getHousepostinfo(String token, String postid) {
        // Loads an existing post's fields and sends them together as what 5 in one map. Each field
        // is read inside its own try, so a missing or wrongly typed key is absent from the map
        // instead of failing the whole reply.
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("postid", postid);
        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        params.put("appsofttype", 0);

        HttpUtil.post("https://api.housing.example/post/getpostupdateinfo", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject json = new JSONObject(content);
                    Message msg = new Message();
                    if (json.getInt("errcode") == 0) {
                        // If map is missing, the JSONException reaches the outer catch and the
                        // view receives nothing.
                        JSONObject map = json.getJSONObject("map");
                        HashMap<String, Object> maps = new HashMap<>();
                        try {
                            maps.put("posttype", map.getInt("posttype"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            maps.put("housetype", map.getInt("housetype"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            maps.put("title", map.getString("title"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            maps.put("content", map.getString("content"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // piclist is put in the map only when it holds at least one picture,
                            // so an absent key means no pictures. Each entry keeps picid and
                            // picurl as strings.
                            JSONArray array = map.getJSONArray("piclist");
                            int count = array.length();
                            if (count > 0) {
                                List<HashMap<String, Object>> piclist = new ArrayList<>();
                                for (int i = 0; i < count; i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    HashMap<String, Object> map1 = new HashMap<>();
                                    try {
                                        map1.put("picid", object.getString("picid"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map1.put("picurl", object.getString("picurl"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    piclist.add(map1);
                                }
                                maps.put("piclist", piclist);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Grouping is off, so 12500.5 becomes "12500.5" rather than
                            // "12,500.5". The default instance still rounds to at most three
                            // fraction digits and uses the device locale's decimal mark.
                            NumberFormat nf = NumberFormat.getInstance();
                            // 如果想输出的格式用逗号隔开，可以设置成true
                            nf.setGroupingUsed(false);
                            maps.put("area", nf.format(map.getDouble("area")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            NumberFormat nf = NumberFormat.getInstance();
                            // 如果想输出的格式用逗号隔开，可以设置成true
                            nf.setGroupingUsed(false);
                            maps.put("money", nf.format(map.getDouble("money")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            NumberFormat nf = NumberFormat.getInstance();
                            // 如果想输出的格式用逗号隔开，可以设置成true
                            nf.setGroupingUsed(false);
                            maps.put("price", nf.format(map.getDouble("price")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Room and floor counts come back as ints, while addhousepost takes
                            // them as strings, so they must be turned into strings before they are
                            // passed back there.
                            maps.put("bedroom", map.getInt("bedroom"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            maps.put("livingroom", map.getInt("livingroom"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            maps.put("toilef", map.getInt("toilef"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            maps.put("allfloornum", map.getInt("allfloornum"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            maps.put("floornum", map.getInt("floornum"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        try {
                            maps.put("decorattype", map.getInt("decorattype"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // These keys differ from the ones addhousepost sends: communityname
                            // and communityid here match houseareacommunityname and
                            // houseareacommunityid there.
                            maps.put("communityname", map.getString("communityname"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            maps.put("communityid", map.getString("communityid"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            maps.put("houseareaid", map.getString("houseareaid"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            maps.put("houseareaname", map.getString("houseareaname"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        try {
                            maps.put("tagsname", map.getString("tagsname"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            maps.put("showday", map.getInt("showday"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        msg.obj = maps;
                        // what 5 is sent even when every field above failed, in which case the map
                        // is empty.
                        msg.what = 5;
                        ifViewUpdate.setViewContent(msg);
                    } else {
                        msg.what = 0;
                        // On a server error no message is sent, and, unlike the transport-error
                        // path below, setViewHide is not called.
                        String tips = json.getString("errmsg");
                        if (json.getInt("errcode") != 99999) {
                            ifViewUpdate.setToastShow(tips);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, Throwable e) {
                super.onError(errorCode, errorMsg, e);
                // A transport failure shows a fixed toast and then calls setViewHide with what 0.
                ifViewUpdate.setToastShow("\u60a8\u7684\u7f51\u7edc\u4e0d\u592a\u7ed9\u529b\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");

                Message msg = new Message();
                msg.what = 0;
                ifViewUpdate.setViewHide(msg);
            }
        });

    }


    /**
     * 压缩 单张 图片
     */
    private String getimage(String srcPath) {
        // Shrinks the image at srcPath by sampling, squeezes it under a size limit through
        // compressImage, and writes it as a JPEG into the app photo directory, returning the new
        // path. A first decode reads only the image size, and that size picks the sample factor
        // for a second, full decode.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // Only outWidth and outHeight are filled by this pass, and they alone choose the sample
        // size below.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为空

        newOpts.inJustDecodeBounds = false;
        // RGB_565 uses two bytes per pixel and has no alpha channel, so any transparent areas
        // become opaque.
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        // 现在主流手机比较多是1080*1920分辨率，所以高和宽我们设置为
        int a = 1920;//这里设置高度为1920
        int b = 1080;//这里设置宽度为1080
        int be = 1;// be=1表示不缩放
        // Example: a 4000 by 3000 image is wider than it is tall and wider than 1080, so be =
        // (int)(4000 / 1080f) = 3. A 1000 by 3000 image gives (int)(3000 / 1920f) = 1. A square
        // image matches neither branch and keeps be at 1 whatever its size.
        if (w > h && w > b) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / (float) b);
        } else if (w < h && h > a) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / (float) a);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        //压缩好比例大小后再进行质量压缩
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        // If srcPath cannot be decoded, this returns null, and compressImage then throws
        // NullPointerException, which getimage does not catch.
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        bitmap = compressImage(bitmap);// 压缩好比例大小后再进行质量压缩


        String path = CacheDir.INSTANCE.getAppFilesPhoto();
        //判断文件夹是否存在，不存在就新建一个
        File dir = new File(path);
        // mkdirs creates the directory along with any missing parents. The file name built next is
        // the current time to the second, so two images saved within the same second share a path
        // and the later one overwrites the earlier.
        dir.mkdirs();
        //文件名字
        String filename = DateFormat.format("yyyyMMdd_HHmmss", (new Date())) + ".jpg";
        //图片路径加名字
        String filepath = path + filename;
        //使用已知的文件路径创建一个新的文件对象
        File file = new File(filepath);
        FileOutputStream out = null;
        BufferedOutputStream os = null;
        try {
            out = new FileOutputStream(file);
            // The bitmap from compressImage is JPEG-encoded again here at quality 70, so the saved
            // file has been compressed twice.
            os = new BufferedOutputStream(out);
            //将图片的格式转换成JPEG,压缩质量是70%,并将输出流写到目标文件
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, os);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing os flushes its buffer and also closes out, so the later out.close has
                // nothing left to do.
                if (os != null) os.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
        // The path is returned even if opening the file failed, in which case no file exists
        // there.
        return filepath;
    }

    /**
     * 图片压缩
     *
     * @param image image
     * @return bitmap
     */
    private Bitmap compressImage(Bitmap image) {
        // Encodes image as JPEG and lowers the quality in steps of 10 from 100 until the encoded
        // size is at most 800 KB or the quality reaches 0. It then decodes those bytes back into a
        // new Bitmap.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        //循环判断如果压缩后图片是否大于800kb,大于继续压缩
        int options = 100;
        // Integer division means the loop stops once the size is at most 820223 bytes: 820224
        // bytes gives 820224 / 1024 = 801, which is above 800 and triggers another pass.
        while (baos.toByteArray().length / 1024 > 800 && options > 0) {
            baos.reset();//重置baos即清空baos
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            //这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;
            if (options <= 0) options = 0;
            // Quality falls 90, 80 and so on down to 0, so there are at most ten re-encodes, and a
            // picture still over the limit at 0 is kept as it is.
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        //把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        //把ByteArrayInputStream数据生成图片
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        // The result is a separate Bitmap decoded from the final bytes, so its quality loss
        // carries into the next JPEG encode in getimage.
        return bitmap;
    }
}
