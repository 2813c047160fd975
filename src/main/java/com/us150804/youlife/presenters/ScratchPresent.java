/*
 * Presenter for a lucky-draw screen: it posts three form requests (draw status with records, a
 * single draw, and the sign-in rule), parses each JSON reply and reports to the view through the
 * TViewUpdate callbacks inherited from TPresenter. Every request sends a token, appsofttype 0 and
 * the network type read through the stored Activity. A reply counts as successful only when
 * errcode is 0; then the parsed fields go out in a Message via setViewContent, otherwise errmsg is
 * shown as a toast. Message.what tells the view which request answered: 0 for the status list and
 * the sign rule, 1 for a draw, and failed draw and rule requests also call setViewHide with that
 * same code.
 */
package com.us150804.youlife.presenters;

import android.app.Activity;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScratchPresent extends TPresenter {

    /**
     * Read only to get the network type sent with each request.
     */
    public Activity mContext;

    public ScratchPresent(TViewUpdate update, Activity context) {
        super(update);
        this.mContext = context;
    }

    //获取系统抽奖状态
    public void getSysrecordList(String token){
        // Fetches the remaining draw count, rule text, picture list and recent draw records in one
        // call; the map sent to the view holds only the keys whose fields parsed, so
        // remainluckdrawtimes, drawrule, piclist and list may each be absent.
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        HttpUtil.post("https://api.app.example/drawrecord/getsysrecordlist", params, new AsyncHttpCallBack(){
            @Override
            public void onSuccess(String responseBody) {
                try{
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // getInt throws JSONException when errcode is absent, which jumps to the outer
                    // catch and shows the network toast.
                    int errcode = jsonObject.getInt("errcode");
                    if(errcode == 0){
                        HashMap<String, Object> data = new HashMap<String, Object>();
                        // A missing map object also throws here, so no partial data is sent and
                        // only the network toast appears.
                        JSONObject info = jsonObject.getJSONObject("map");
                        // Each field has its own try so that a missing or mistyped field only
                        // leaves its key out of data instead of aborting the whole reply.
                        try{
                            data.put("remainluckdrawtimes",info.getInt("remainluckdrawtimes"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            data.put("drawrule",info.getString("drawrule"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        //图片列表
                        try{
                            // Pictures are read from inside map, while the draw records below come
                            // from the top level of the reply.
                            org.json.JSONArray recordArray = info.getJSONArray("piclist");
                            int len = recordArray.length();
                            // An empty piclist adds no piclist key at all rather than an empty
                            // list.
                            if(len>0){
                                ArrayList<Map<String, Object>> recordList = new ArrayList<Map<String, Object>>();
                                for(int i =0; i<len;i++){
                                    JSONObject object = recordArray.getJSONObject(i);
                                    HashMap<String, Object> record = new HashMap<String, Object>();
                                    try{
                                        record.put("picid",object.getString("picid"));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try{
                                        record.put("picurl",object.getString("picurl"));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    recordList.add(record);
                                }
                                data.put("piclist",recordList);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        //抽奖记录
                        try{
                            org.json.JSONArray recordArray = jsonObject.getJSONArray("list");
                            int len = recordArray.length();
                            if(len>0){
                                ArrayList<Map<String, Object>> recordList = new ArrayList<Map<String, Object>>();
                                for(int i =0; i<len;i++){
                                    JSONObject object = recordArray.getJSONObject(i);
                                    HashMap<String, Object> record = new HashMap<String, Object>();
                                    try{
                                        record.put("sysTime",object.getString("systime"));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try{
                                        record.put("name",object.getString("username"));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try{
                                        String str = object.getString("rewardcontent");
                                        // Reward text longer than nine characters is cut to its
                                        // first nine plus two dots: a 12-character text becomes 9
                                        // characters and "..", 11 in all, while a text of exactly
                                        // 9 stays as it is.
                                        if(str.length()>9){
                                            str = str.substring(0,9) + "..";
                                        }
                                        record.put("des",str);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    recordList.add(record);
                                }
                                data.put("list",recordList);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Sent even when no field parsed, so the view can receive an empty map
                        // with what 0.
                        Message message = new Message();
                        message.what = 0;
                        message.obj = data;
                        ifViewUpdate.setViewContent(message);
                    }else {
                        Message message = new Message();
                        // getString throws when errmsg is missing, which goes to the catch below
                        // and shows the network toast instead of a server message.
                        final String errmsg = jsonObject.getString("errmsg");
                        ifViewUpdate.setToastShow(errmsg);
                        return;
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                }
            }

            @Override
            public void onError(int statusCode, String responseBody, Throwable error){
                // The base callback handles the error first; then only a toast is shown and no
                // Message is sent, so the view keeps its previous content.
                super.onError(statusCode, responseBody, error);
                ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
            }
        });
    }

    /**
     * Requests one draw, sending time as readytime and type as frequency. Success sends what 1
     * with type and rewarddesc; the server-failure, bad-JSON and transport-error paths each toast
     * and then call setViewHide with what 1, so the view hears back on each of them.
     */
    public void draw(String token, int time, int type){
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("readytime", time);
        params.put("frequency", type);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        LogUtils.i("抽奖参数", "readytime=" + time + ", frequency=" + type);
        HttpUtil.post("https://api.app.example/activitysign/draw", params, new AsyncHttpCallBack(){
            @Override
            public void onSuccess(String responseBody){
                try{
                    JSONObject jsonObject = new JSONObject(responseBody);
                    final int errcode = jsonObject.getInt("errcode");
                    if(errcode == 0){
                        JSONObject info = jsonObject.getJSONObject("map");
                        Map<String,Object> data = new HashMap<String, Object>();
                        try{
                            // type is stored as a String by appending an empty string, so an int 3
                            // arrives as "3", unlike remainluckdrawtimes, which stays an Integer.
                            data.put("type",info.getInt("type")+"");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try{
                            data.put("rewarddesc",info.getString("rewarddesc"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        Message message = new Message();
                        message.what = 1;
                        message.obj = data;
                        ifViewUpdate.setViewContent(message);
                    }else {
                        Message message = new Message();
                        final String errmsg = jsonObject.getString("errmsg");
                        ifViewUpdate.setToastShow(errmsg);
                        message.what = 1;
                        ifViewUpdate.setViewHide(message);
                        return;
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    // A reply that is not valid JSON is reported as a network problem and still
                    // ends with setViewHide, what 1.
                    ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                    Message message = new Message();
                    message.what = 1;
                    ifViewUpdate.setViewHide(message);
                }
            }

            @Override
            public void onError(int statusCode, String responseBody, Throwable error){
                super.onError(statusCode, responseBody, error);
                ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                Message message = new Message();
                message.what = 1;
                ifViewUpdate.setViewHide(message);
            }
        });
    }

    //获取签到规则
    public void Getsignrule(){
        // Uses the token held by LoginInfoManager rather than a caller-supplied one; success sends
        // the rule string as obj with what 0, failures send setViewHide with what 0.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        HttpUtil.post("https://api.app.example/signset/getsignrule", params, new AsyncHttpCallBack(){
            @Override
            public void onSuccess(String responseBody){
                try{
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // Created before the errcode check so both branches share it.
                    Message message = new Message();
                    final int errcode = jsonObject.getInt("errcode");
                    if(errcode == 0){
                        JSONObject info = jsonObject.getJSONObject("map");
                        try{
                            // If signrule is missing or not a string, obj stays null but
                            // setViewContent is still called.
                            message.obj = info.getString("signrule");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        message.what = 0;
                        ifViewUpdate.setViewContent(message);
                    }else {
                        final String errmsg = jsonObject.getString("errmsg");
                        ifViewUpdate.setToastShow(errmsg);
                        message.what = 0;
                        ifViewUpdate.setViewHide(message);
                        return;
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                    Message message = new Message();
                    message.what = 0;
                    ifViewUpdate.setViewHide(message);
                }
            }

            @Override
            public void onError(int statusCode, String responseBody, Throwable error){
                super.onError(statusCode, responseBody, error);
                ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                Message message = new Message();
                message.what = 0;
                ifViewUpdate.setViewHide(message);
            }
        });
    }
}
