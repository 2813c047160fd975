/*
 * Runs the residence and parking-space certification requests of a community app. Each public
 * method shows a loading dialog, posts a form with the current login token to one service
 * endpoint, parses the JSON reply and reports back through the ifViewUpdate view. A reply is first
 * checked for errcode 0; other codes usually end in a toast of errmsg, while a few become Message
 * codes the view must handle. Replies become plain maps keyed by the JSON field names, or an Owner
 * object for the power check. All requests share the mypDialog field, and the two wait-cert
 * queries also rebuild the public list_house field.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.Owner;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method returns at once and reports later from its callback, so callers get no return value.
 * The view tells results apart by which ifViewUpdate method is called and by Message.what.
 */
public class IdenPresenters extends TPresenter {

    /**
     * Shared by all request methods; dismissDialog acts only on whatever dialog this field
     * references at the moment a reply arrives.
     */
    private DialogLoading mypDialog = null;
    private Context context;
    /**
     * Combined result of the last wait-cert query: residence maps first (isHouse true), then
     * parking-space maps (isHouse false). It is cleared at the start of each getWaitCertinfo or
     * getWaitCertinfo_an call.
     */
    public List<Map<String, Object>> list_house;

    /**
     * The context is kept only for building loading dialogs. The list starts empty, so reading
     * list_house before any query gives no entries rather than null.
     */
    public IdenPresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
        list_house = new ArrayList<Map<String, Object>>();
    }

    /**
     * Guards against a dialog that was never shown (null) and one that is no longer showing, so
     * every callback path can call this without checking first.
     */
    public void dismissDialog() {
        if (null != mypDialog && mypDialog.isShowing()) {
            DialogLoading.dismissDialog(mypDialog);
        }
    }
    //获取待认证的住宅，房产信息
    public void getWaitCertinfo(String communityid) {
        // Cleared before the request, so entries from an earlier community do not mix with the new
        // reply. If the request fails or errcode is not 0, the list stays empty.
        list_house.clear();
        // Overwrites mypDialog every time. getResiInfo, by contrast, reuses a dialog that is
        // already on screen.
        mypDialog = DialogLoading.show(context, "请稍候...", false, null);
        RequestParams params = new RequestParams();
        // softtype is sent as 0 here and in getWaitCertinfo_an; aKeyCert sends no softtype.
        params.put("softtype",0);
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("communityid",communityid);
        // The reply is handled in onSuccess. Transport failures go to onError, which only closes
        // the dialog and leaves the view without a message.
        HttpUtil.post("https://api.service.example/community/getwaitcertinfo", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                JSONObject object = null;
                JSONObject map =null;
                Message msg = new Message();
                // Raw List types hold the entries parsed in this call. list_House is also what the
                // view receives in msg.obj.
                List list_park = new ArrayList<Map<String, Object>>();
                List list_House = new ArrayList<Map<String, Object>>();
                // Stays 0 when the reply has no map object or no isownercert key, because both
                // lookups below swallow their JSONException.
                int isownercert = 0;
                try {
                    object = new JSONObject(json);
                    // errcode 0 means success. A missing or non-integer errcode throws into the
                    // outer catch, which only dismisses the dialog.
                    if (object.getInt("errcode") ==0){
                        try {
                            // The outer catch handles a missing map object and the inner one a
                            // missing isownercert. Either gap leaves isownercert at 0 while
                            // parsing of the lists continues.
                            map = object.getJSONObject("map");
                            try {
                                isownercert = map.getInt("isownercert");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // resilist is required. If it is absent, getJSONArray throws, the outer
                        // catch closes the dialog and the view gets no message at all.
                        JSONArray list_house0 =object.getJSONArray("resilist");//住宅列表
                        for (int i = 0; i <list_house0 .length();i++){
                            Map<String, Object> map_item =new HashMap<String, Object>();
                            JSONObject item_house =list_house0.getJSONObject(i);
                            try {
                                // Each field is read in its own try, so a missing key drops just
                                // that map key instead of the whole record. Readers must expect
                                // householder, phone or resiname to be absent.
                                map_item.put("householder",item_house.getString("householder"));//户主姓名
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                map_item.put("phone",item_house.getString("phone"));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                map_item.put("communityname",item_house.getString("communityname"));//住宅区
                            }catch (Exception e){
                                e.printStackTrace();
                                // communityname alone gets an empty-string fallback, so it is the
                                // one text key every residence map is sure to hold.
                                map_item.put("communityname","");
                            }
                            try {
                                map_item.put("resiname",item_house.getString("resiname"));//住宅所在
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try {
                                // isHouse lets readers of list_house tell the two kinds of entry
                                // apart; parking maps carry only name besides this flag.
                                map_item.put("isHouse",true);//是否是住宅
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            list_House.add(map_item);
                        }
                        // Residences are appended before parking spaces are parsed. A reply with
                        // resilist but no parklist therefore leaves list_house holding residences,
                        // even though the outer catch then skips the view update.
                        list_house.addAll(list_House);
                        // parklist is required in the same way as resilist; if it is absent, the
                        // call throws into the outer catch.
                        JSONArray list_park0 =object.getJSONArray("parklist");//车位列表
                        if (list_park0.length() >0){
                            for (int i = 0; i <list_park0 .length();i++){
                                Map<String, Object> map_item =new HashMap<String, Object>();
                                JSONObject item_park =list_park0.getJSONObject(i);
                                try {
                                    // Parking entries keep only the name key; no other field of a
                                    // parking item is read.
                                    map_item.put("name",item_park.getString("name"));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                try {
                                    map_item.put("isHouse",false);//是否是住房
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                list_park.add(map_item);
                            }
                            // Parking maps are added after all residences. For example, 2
                            // residences and 1 space give list_house indices 0 and 1 for homes and
                            // 2 for the space.
                            list_house.addAll(list_park);
                        }
                        // what 0 marks success for this method. getWaitCertinfo_an sends 2 for the
                        // same reply, so a view handling both calls can tell them apart by what.
                        msg.what =0;
                        // msg.obj carries only the residence list; parking entries reach the view
                        // solely through the list_house field.
                        msg.obj =list_House;
                        // arg1 holds the isownercert flag, which is 0 when the reply omitted it.
                        msg.arg1 =isownercert;
                        ifViewUpdate.setViewDataChange(msg);
                        dismissDialog();
                    }else {
                        // errcode 99999 is reported as what 1 with no toast; any other non-zero
                        // code shows the server's errmsg instead.
                        if (object.getInt("errcode") ==99999){
                            msg.what =1;
                            ifViewUpdate.setViewDataChange(msg);
                        }else {
                            // errmsg is read with getString. If it is absent, the throw reaches
                            // the outer catch, which still closes the dialog.
                            ifViewUpdate.setToastShow(object.getString("errmsg"));
                        }
                        dismissDialog();
                    }
                }catch (Exception e){
                    // Covers malformed JSON and the required-key failures above. The view is not
                    // notified; only the dialog is closed.
                    e.printStackTrace();
                    dismissDialog();
                }
            }
            @Override
            public void onError(int error, String msg, Throwable t) {
                // The parent handler runs first, then the dialog closes; no Message reaches the
                // view for a transport failure.
                super.onError(error, msg, t);
                dismissDialog();
            }
        });
    }

    //获取待认证的住宅，房产信息
    public void getWaitCertinfo_an(String communityid) {
        // Same request and parsing as getWaitCertinfo, including clearing the shared list_house.
        // Only the Message codes differ: 2 on success and 4 on errcode 99999.
        list_house.clear();
        mypDialog = DialogLoading.show(context, "请稍候...", false, null);
        RequestParams params = new RequestParams();
        params.put("softtype",0);
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("communityid",communityid);
        HttpUtil.post("https://api.service.example/community/getwaitcertinfo", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                JSONObject object = null;
                JSONObject map =null;
                Message msg = new Message();
                List list_park = new ArrayList<Map<String, Object>>();
                List list_House = new ArrayList<Map<String, Object>>();
                int isownercert  =0;
                try {
                    object = new JSONObject(json);
                    if (object.getInt("errcode") ==0){
                        try {
                            map = object.getJSONObject("map");
                            try {
                                isownercert = map.getInt("isownercert");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JSONArray list_house0 =object.getJSONArray("resilist");//住宅列表
                        for (int i = 0; i <list_house0 .length();i++){
                            Map<String, Object> map_item =new HashMap<String, Object>();
                            JSONObject item_house =list_house0.getJSONObject(i);
                            try {
                                map_item.put("householder",item_house.getString("householder"));//户主姓名
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                map_item.put("phone",item_house.getString("phone"));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                map_item.put("communityname",item_house.getString("communityname"));//住宅区
                            }catch (Exception e){
                                e.printStackTrace();
                                map_item.put("communityname","");
                            }
                            try {
                                map_item.put("resiname",item_house.getString("resiname"));//住宅所在
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try {
                                map_item.put("isHouse",true);//是否是住宅
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            list_House.add(map_item);
                        }
                        list_house.addAll(list_House);
                        JSONArray list_park0 =object.getJSONArray("parklist");//车位列表
                        if (list_park0.length() >0){
                            for (int i = 0; i <list_park0 .length();i++){
                                Map<String, Object> map_item =new HashMap<String, Object>();
                                JSONObject item_park =list_park0.getJSONObject(i);
                                try {
                                    map_item.put("name",item_park.getString("name"));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                try {
                                    map_item.put("isHouse",false);//是否是住房
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                list_park.add(map_item);
                            }
                            list_house.addAll(list_park);
                        }
                        // what 2 carries arg1 = isownercert and obj = residence list, matching
                        // what 0 of getWaitCertinfo field for field.
                        msg.what =2;
                        msg.arg1 = isownercert;
                        msg.obj =list_House;
                        ifViewUpdate.setViewDataChange(msg);
                        dismissDialog();
                    }else {
                        if (object.getInt("errcode") ==99999){
                            // what 4 stands for errcode 99999 here, where getWaitCertinfo uses 1.
                            msg.what =4;
                            ifViewUpdate.setViewDataChange(msg);
                        }else {
                            ifViewUpdate.setToastShow(object.getString("errmsg"));
                        }
                        dismissDialog();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    dismissDialog();
                }
            }
            @Override
            public void onError(int error, String msg, Throwable t) {
                super.onError(error, msg, t);
                dismissDialog();
            }
        });
    }
    //一键认证
    public void aKeyCert(String communityid) {
        // Always shows a new dialog and sends only the token and the community id.
        mypDialog = DialogLoading.show(context, "请稍候...", false, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("communityid",communityid);
        HttpUtil.post("https://api.service.example/community/akeycert", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // Nothing in the reply beyond errcode and errmsg is read.
                    if (object.getInt("errcode") ==0){
                        dismissDialog();
                        Message msg = new Message();
                        msg.what =0;
                        // Success goes to setViewContent with what 0 and no payload. The wait-cert
                        // queries report through setViewDataChange instead.
                        ifViewUpdate.setViewContent(msg);
                    }else {
                        // Every non-zero errcode, including 99999, ends in a toast of errmsg here.
                        dismissDialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }
                }catch (Exception e){
                    // A malformed reply closes the dialog without a toast or a Message.
                    e.printStackTrace();
                    dismissDialog();
                }
            }

            @Override
            public void onError(int error, String msg, Throwable t) {
                super.onError(error, msg, t);
                dismissDialog();
            }
        });
    }
/*
*获取业主住宅信息
* id 业主住宅id
* isnew；是否是新的
* */
    public void getResiInfo(String id,int isnew) {
        // A dialog is shown unless an earlier one is still showing. On the first use, with
        // mypDialog still null, a new loading dialog is shown.
        if (null == mypDialog || !mypDialog.isShowing()) {
            mypDialog = DialogLoading.show(context, "请稍候...", false, null);
        }
        // isnew is posted as given; this class passes it through without interpreting its values.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id",id);
        params.put("isnew",isnew);
        HttpUtil.post("https://api.service.example/resicert/getresiinfo", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    // The result map is filled only for errcode 0. Its keys are the JSON field
                    // names, so callers look up communityid, address, type and so on by those
                    // names.
                    Map<String,Object> map =new HashMap<String, Object>();
                    if (object.getInt("errcode") ==0){
                        // map is required. Without it, the throw lands in the outer catch, which
                        // has no dismiss of its own and relies on the dismiss after the try.
                        JSONObject obj =object.getJSONObject("map");
                        try {
                            // Each scalar field is copied in its own try, so an absent key is left
                            // out of the result map rather than failing the reply.
                            map.put("communityid",obj.getString("communityid"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("communityname",obj.getString("communityname"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("certtime",obj.getString("certtime"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("address",obj.getString("address"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("id",obj.getString("id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("resiname",obj.getString("resiname"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("householder",obj.getString("householder"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("phone",obj.getString("phone"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            // type and isowner are stored as Integer while the other scalar fields
                            // are Strings, so readers must cast accordingly.
                            map.put("type",obj.getInt("type"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("isowner",obj.getInt("isowner"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("powertime",obj.getString("powertime"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("rentbegindate",obj.getString("rentbegindate"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("rentenddate",obj.getString("rentenddate"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("expiretime",obj.getString("expiretime"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            // istodateshow is read with getString rather than getInt, so it
                            // reaches the view in text form.
                            map.put("istodateshow",obj.getString("istodateshow"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("todateshow",obj.getString("todateshow"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // powerlist is required. If it is absent, the whole reply is dropped after
                        // the scalar fields were parsed, and the view gets nothing.
                        JSONArray jsonArray =obj.getJSONArray("powerlist");
                        List list = new ArrayList<Map<String,Object>>();
                        // Each powerlist entry becomes a map of id, userid, phone, remarkname and
                        // powertime, with absent keys left out. An empty array yields an empty
                        // list.
                        for (int j = 0; j < jsonArray.length();j++){
                            Map<String,Object> map_item =new HashMap<String, Object>();
                            JSONObject objJson =jsonArray.getJSONObject(j);
                            try {
                                map_item.put("id",objJson.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map_item.put("userid",objJson.getString("userid"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map_item.put("phone",objJson.getString("phone"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map_item.put("remarkname",objJson.getString("remarkname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map_item.put("powertime",objJson.getString("powertime"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            list.add(map_item);
                        }
                        // The member list is stored under powerlist inside the same map, so the
                        // view receives one object holding both the house details and its members.
                        map.put("powerlist",list);
                        dismissDialog();
                        Message msg =new Message();
                        msg.what =0;
                        msg.obj =map;
                        // Success goes to setViewContent as what 0 with the map in obj. For a
                        // non-zero errcode, the view gets only a toast.
                        ifViewUpdate.setViewContent(msg);
                    }else {
                        dismissDialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }
                }catch (Exception e){
                    // Parse failures skip the view entirely; this catch has no dismiss of its own.
                    e.printStackTrace();
                }
                // Runs after both branches and after the catch, so the dialog is also closed on
                // the exception path.
                dismissDialog();
            }
            @Override
            public void onError(int error, String msg, Throwable t) {
                super.onError(error, msg, t);
                dismissDialog();
            }
        });
    }
    //删除住宅信息
    public void removeResicert(String id) {
        // Same conditional dialog as getResiInfo: a new one is shown unless one is already showing.
        if (null == mypDialog || !mypDialog.isShowing()) {
            mypDialog = DialogLoading.show(context, "请稍候...", false, null);
        }
        // Only the token and the residence id are sent.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id",id);//住宅id
        HttpUtil.post("https://api.service.example/resicert/removeresicert", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("errcode") ==0){
                        dismissDialog();
                        Message msg = new Message();
                        msg.what =0;
                        // Deletion success is signalled through setViewHide with what 0 and no
                        // payload.
                        ifViewUpdate.setViewHide(msg);
                    }else {
                        dismissDialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    dismissDialog();
                }
            }

            @Override
            public void onError(int error, String msg, Throwable t) {
                super.onError(error, msg, t);
                dismissDialog();
            }
        });
    }

    /**
     * 住宅/房产认证
     * @param ownername  业主姓名
     * @param buildname 楼栋名
     * @param unitname 单元名
     * @param roomNum 房号
     * @param communityid 小区id
     */
    public void idenTresicert(String ownername,String buildname,String unitname,String roomNum,String communityid) {
        // Always shows a fresh dialog, replacing any reference still held in mypDialog.
        mypDialog = DialogLoading.show(context, "请稍候...", false, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("ownername",ownername);
        params.put("buildname",buildname);
        params.put("unitname",unitname);
        // The roomNum argument is posted under the lower-case key roomnum; the other keys match
        // the parameter names.
        params.put("roomnum",roomNum);
        params.put("communityid",communityid);
        HttpUtil.post("https://api.service.example/resicert/identresicert", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("errcode") ==0){
                        dismissDialog();
                        Message msg = new Message();
                        msg.what =0;
                        // Success is reported through setViewHide with what 0, the same call and
                        // code that removeResicert uses.
                        ifViewUpdate.setViewHide(msg);
                    }else {
                        dismissDialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    dismissDialog();
                }
            }

            @Override
            public void onError(int error, String msg, Throwable t) {
                super.onError(error, msg, t);
                dismissDialog();
            }
        });
    }

    /**
     * 修改住宅昵称
     */
    public void changeHomeName(String id,String name,int isnew) {
        mypDialog = DialogLoading.show(context, "请稍候...", false, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id",id);
        // isnew and name travel alongside the id. The reply carries nothing the code reads beyond
        // errcode and errmsg.
        params.put("isnew",isnew);
        params.put("name",name);
        HttpUtil.post("https://api.service.example/resicert/changehomename", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("errcode") ==0){
                        dismissDialog();
                        Message msg = new Message();
                        msg.what =0;
                        // what 0 goes through viewGoNext; no other method in this class calls
                        // viewGoNext.
                        ifViewUpdate.viewGoNext(msg);
                    }else {
                        dismissDialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    dismissDialog();
                }
            }

            @Override
            public void onError(int error, String msg, Throwable t) {
                super.onError(error, msg, t);
                dismissDialog();
            }
        });
    }

    /**
     * 业主之间绑定的成员
     * @param resiid;住宅id
     * @param isnew;是否是新房
     */
    public void getResiHomeList(String resiid,int isnew) {
        // Dialog shown unless an earlier one is still showing.
        if (null == mypDialog || !mypDialog.isShowing()) {
            mypDialog = DialogLoading.show(context, "请稍候...", false, null);
        }
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        // The resiid argument is posted under the key id.
        params.put("id",resiid);
        params.put("isnew",isnew);
        HttpUtil.post("https://api.service.example/resicert/getresihomelist", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.getInt("errcode") ==0){
                        // Unlike getResiInfo, the member array here sits at the top level under
                        // list rather than inside map.
                        JSONArray jsonArray =object.getJSONArray("list");
                        List list = new ArrayList<Map<String,Object>>();
                        for (int j = 0; j < jsonArray.length();j++){
                            Map<String,Object> map_item =new HashMap<String, Object>();
                            JSONObject obj =jsonArray.getJSONObject(j);
                            // Each item records the isnew value passed to this call, as an
                            // Integer, alongside the server fields.
                            map_item.put("isnew",isnew);
                            try {
                                map_item.put("id",obj.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map_item.put("userid",obj.getString("userid"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map_item.put("phone",obj.getString("phone"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                map_item.put("remarkname",obj.getString("remarkname"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                map_item.put("powertime",obj.getString("powertime"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            list.add(map_item);
                        }

                        dismissDialog();
                        Message msg =new Message();
                        msg.what =0;
                        msg.obj =list;
                        // On success the view gets what 0 with the member list in obj. An empty
                        // array still gives what 0 with an empty list.
                        ifViewUpdate.setViewHide(msg);
                    }else {
                        dismissDialog();
                        Message msg =new Message();
                        // Any non-zero errcode becomes what 1 with no toast, so errmsg is never
                        // shown by this method.
                        msg.what =1;
                        ifViewUpdate.setViewHide(msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Message msg =new Message();
                    // Parse failures also send what 1, so the view sees them with the same code as
                    // server errors.
                    msg.what =1;
                    ifViewUpdate.setViewHide(msg);
                    dismissDialog();
                }
            }
            @Override
            public void onError(int error, String msg, Throwable t) {
                super.onError(error, msg, t);
                dismissDialog();
                // Transport errors send what 1 too. The view therefore hears back on success,
                // server error, bad JSON and transport failure alike.
                Message msg0 =new Message();
                msg0.what =1;
                ifViewUpdate.setViewHide(msg0);
            }
        });
    }


    /**
     * 查询用户权限
     * @param type 原样通过 msg.arg1 回传；type=4 时请求失败另外通知 what=5
     */
    public void checkUserPower(int type) {
        // type is not sent to the server. It only travels back to the view in arg1 and decides
        // whether a server error also sends what 5.
        mypDialog = DialogLoading.show(context, "请稍候...", false, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());

        HttpUtil.post("https://api.service.example/user/checkuserpower", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = new JSONObject(json);

                    if (object.getInt("errcode") ==0){
                        JSONObject obj =object.getJSONObject("map");
                        // Each Owner field is filled in its own try, so a missing key leaves that
                        // setter uncalled while the other keys are still read.
                        Owner ownerData =new Owner();
                        try {
                            ownerData.setIsownercert(obj.getInt("isownercert"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {

                            ownerData.setOwnerpowertype(obj.getInt("ownerpowertype"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        try {

                            ownerData.setIsresipower(obj.getInt("isresipower"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try {

                            // A missing ownerpower object skips this whole nested block, leaving
                            // the Owner without an OwnerpowerBean set. Within the block, shake,
                            // reserve, complaint and resipower are each read independently.
                            JSONObject objJson =obj.getJSONObject("ownerpower");
                            Owner.OwnerpowerBean ownerpowerBean =new Owner.OwnerpowerBean();
                            try {

                                ownerpowerBean.setShake(objJson.getInt("shake"));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try {

                                ownerpowerBean.setReserve(objJson.getInt("reserve"));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try {

                                ownerpowerBean.setComplaint(objJson.getInt("complaint"));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try {

                                ownerpowerBean.setResipower(objJson.getInt("resipower"));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // The bean is attached after all four reads, so it is set even when
                            // some of its keys were absent.
                            ownerData.setOwnerpower(ownerpowerBean);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The parsed Owner is stored in LoginInfoManager before the view is told,
                        // so code reacting to what 4 can read it from there as well as from
                        // msg.obj.
                        LoginInfoManager.INSTANCE.setOwner(ownerData);
                        dismissDialog();
                        Message msg =new Message();
                        msg.what =4;
                        msg.obj =ownerData;
                        // arg1 echoes the caller's type. For example, checkUserPower(4) yields
                        // what 4 with arg1 4.
                        msg.arg1 =type;
                        ifViewUpdate.setViewHide(msg);
                    }else {
                        dismissDialog();
                        // Only when type is 4 does a server error also send what 5; for every
                        // type, the errmsg toast is still shown.
                        if (type ==4) {
                            Message msg = new Message();
                            msg.what =5;
                            ifViewUpdate.setViewHide(msg);
                        }
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    // Malformed JSON closes the dialog with neither a toast nor what 5, whatever
                    // the type.
                    dismissDialog();
                }
            }
            @Override
            public void onError(int error, String msg, Throwable t) {
                super.onError(error, msg, t);
                dismissDialog();
                Message msg_ =new Message();
                // A transport failure sends what 5 for every type, whereas the errcode branch
                // sends it only when type is 4.
                msg_.what =5;
                ifViewUpdate.setViewHide(msg_);
            }
        });
    }

}
