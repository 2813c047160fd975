/*
 * Presenter that sends visitor-pass requests to the server by HTTP POST and reports each outcome
 * to a TViewUpdate view, either as android Message objects or as toasts. refresh and LoadMore read
 * pages of the user's passes into the shared traffic_data list of maps: refresh clears the list
 * first and LoadMore appends to it, and then each signals the view with a what code. addTraffic
 * and both removeTraffic overloads send a write request while a loading dialog, kept in mypDialog,
 * is shown, and on success they call viewGoNext. getUserTraffic and getUserTrafficInfo map the
 * response with GsonTools into beans and pass the bean in message.obj. Every request carries a
 * token and softtype 0.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.UserTafficBean;
import com.us150804.youlife.entity.VisitorDetailsBean;
import com.us150804.youlife.mine_old.GsonTools;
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

public class VisitorPresenters extends TPresenter {

    /**
     * Used only as the host for the loading dialog.
     */
    private Context context;
    /**
     * Holds the last loading dialog shown; every dismiss call acts on whatever dialog is stored
     * here at that moment.
     */
    private DialogLoading mypDialog=null;
    /**
     * Filled from the gotourl field of a successful addTraffic response; until then it keeps its
     * initial value, and later calls overwrite it.
     */
    public String gotourl="";
    /**
     * Rows of the visitor list, one map per server entry, keyed by the JSON field names; public so
     * the holder of the presenter can read it after the list messages.
     */
    public List<Map<String, Object>> traffic_data;

    public VisitorPresenters(TViewUpdate iV, Context context) {
        super(iV);
        this.context = context;
        // Created once here and afterwards only cleared or appended to, so any holder of this
        // reference always sees the current rows.
        this.traffic_data=new ArrayList<>();
    }

    /**
     * Swallows any exception from the dismissal, so the callbacks can call this without a guard of
     * their own.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }

    //拉取访客列表
    public void refresh(int page) {
        try {
            // refresh and LoadMore send the same fields to the same endpoint; they differ only in
            // how they treat the result.
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("page", page);
            params.put("softtype",0);
            HttpUtil.post("https://api.visitor-app.example/traffic/getusertraffic", params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // errcode 0 replaces the whole list with this page; because the list is
                        // cleared before parsing, a page with zero rows leaves traffic_data empty
                        // and still sends 11.
                        if(obj.getInt("errcode")==0){
                            traffic_data.clear();
                            JSONArray d_list=obj.getJSONArray("list");
                            for (int i = 0; i < d_list.length(); i++) {
                                JSONObject o = d_list.getJSONObject(i);
                                Map<String,Object> temp_b = new HashMap<String,Object>();
                                // Each field is read in its own try, so a missing or mistyped key
                                // is skipped for this row only and the row is still added with its
                                // other keys.
                                try{temp_b.put("id",""+o.getString("id"));}catch (Exception e){}
                                try{temp_b.put("communityname",o.getString("communityname"));}catch (Exception e){}
                                // type and power are stored as Integer, unlike the String fields;
                                // a value that getInt cannot turn into a number leaves that key
                                // absent from the map.
                                try{temp_b.put("type",o.getInt("type"));}catch (Exception e){}
                                try{temp_b.put("residencename",o.getString("residencename"));}catch (Exception e){}
                                try{temp_b.put("visitdate",o.getString("visitdate"));}catch (Exception e){}
                                try{temp_b.put("visitcard",o.getString("visitcard"));}catch (Exception e){}
                                try{temp_b.put("power",o.getInt("power"));}catch (Exception e){}
                                try{temp_b.put("visitname",o.getString("visitname"));}catch (Exception e){}
                                try{temp_b.put("visitphone",o.getString("visitphone"));}catch (Exception e){}
                                traffic_data.add(temp_b);
                            }
                            Message message=new Message();
                            message.what=11;
                            ifViewUpdate.setViewContent(message);
                        }else if(obj.getInt("errcode")==99999){
                            traffic_data.clear();
                            Map<String,Object> temp_b = new HashMap<String,Object>();
                            temp_b.put("title","title");
                            traffic_data.add(temp_b);
                            Message message=new Message();
                            message.what=19;
                            ifViewUpdate.setViewContent(message);
                        }else{
                            Message message=new Message();
                            message.what=10;
                            ifViewUpdate.setViewContent(message);
                            ifViewUpdate.setToastShow(obj.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        // A response that is not JSON, or has no errcode or list, ends here. The
                        // view is sent 10 so that its refresh state still ends for this call.
                        e.printStackTrace();
                        Message message=new Message();
                        message.what=10;
                        ifViewUpdate.setViewContent(message);
                    }
                }
                @Override
                public void onError(int code, String msg, Throwable error) {
                    super.onError(code, msg, error);
                    Message message=new Message();
                    message.what=10;
                    ifViewUpdate.setViewContent(message);
                    dismissdialog();
                    ifViewUpdate.setToastShow("刷新失败");
                }
            });
        } catch (Exception e) {
        }
    }

    //加载更多访客列表
    public void LoadMore(int page) {
        // The page number is sent as given; the caller tracks which page comes next.
        try {
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("page", page);
            params.put("softtype",0);
            HttpUtil.post("https://api.visitor-app.example/traffic/getusertraffic", params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // errcode 0 appends this page without clearing, so two calls with the same
                        // page store its rows twice; the view then gets 21.
                        if(obj.getInt("errcode")==0) {
                            JSONArray d_list=obj.getJSONArray("list");
                            for (int i = 0; i < d_list.length(); i++) {
                                JSONObject o = d_list.getJSONObject(i);
                                Map<String,Object> temp_b = new HashMap<String,Object>();
                                try{temp_b.put("id",""+o.getString("id"));}catch (Exception e){}
                                try{temp_b.put("communityname",o.getString("communityname"));}catch (Exception e){}
                                try{temp_b.put("type",o.getInt("type"));}catch (Exception e){}
                                try{temp_b.put("residencename",o.getString("residencename"));}catch (Exception e){}
                                try{temp_b.put("visitdate",o.getString("visitdate"));}catch (Exception e){}
                                try{temp_b.put("visitcard",o.getString("visitcard"));}catch (Exception e){}
                                try{temp_b.put("power",o.getInt("power"));}catch (Exception e){}
                                try{temp_b.put("visitname",o.getString("visitname"));}catch (Exception e){}
                                try{temp_b.put("visitphone",o.getString("visitphone"));}catch (Exception e){}
                                traffic_data.add(temp_b);
                            }
                            Message message=new Message();
                            message.what=21;
                            ifViewUpdate.setViewContent(message);
                        }else if(obj.getInt("errcode")==99999){
                            Message message=new Message();
                            message.what=29;
                            ifViewUpdate.setViewContent(message);
                        }else{
                            Message message=new Message();
                            message.what=20;
                            ifViewUpdate.setViewContent(message);
                            ifViewUpdate.setToastShow(obj.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Message message=new Message();
                        message.what=20;
                        ifViewUpdate.setViewContent(message);
                    }
                }
                @Override
                public void onError(int code, String msg, Throwable error) {
                    super.onError(code, msg, error);
                    Message message=new Message();
                    message.what=20;
                    ifViewUpdate.setViewContent(message);
                    ifViewUpdate.setToastShow("加载失败");
                    dismissdialog();
                }
            });
        } catch (Exception e) {
        }
    }


    //新建通行
    public void addTraffic(String residenceid, String visitdate,String card, String power, String visitname, String visitphone, String leavemsg) {
        try {
            // The dialog is shown before the request is built, so every exit below, the outer
            // catch included, dismisses it.
            mypDialog=DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            // No value is checked here; each goes to the server as the caller passed it, power
            // included as a String.
            params.put("residenceid", residenceid);
            params.put("visitdate", visitdate);
            params.put("card", card);
            params.put("power", power);
            params.put("visitname", visitname);
            params.put("visitphone", visitphone);
            params.put("leavemsg", leavemsg);
            params.put("softtype",0);
            HttpUtil.post("https://api.visitor-app.example/traffic/addtraffic", params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        if(obj.getInt("errcode")==0) {
                            dismissdialog();
                            // gotourl is read with getString, so a success response without it
                            // jumps to the catch, which only dismisses the dialog: no toast and no
                            // viewGoNext.
                            gotourl=obj.getString("gotourl");
                            String id="";
                            // id is optional; if it is absent, obj carries the initial value set
                            // just above.
                            try {
                                id=obj.getString("id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The view gets what 0 with the new id in obj through viewGoNext, and
                            // then the success toast.
                            Message message=new Message();
                            message.what=0;
                            message.obj=id;
                            ifViewUpdate.viewGoNext(message);
                            ifViewUpdate.setToastShow("保存访客记录成功");
                        }else{
                            // For an error code, the server's errmsg is shown after the dialog
                            // closes.
                            dismissdialog();
                            ifViewUpdate.setToastShow(obj.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissdialog();
                    }
                }
                @Override
                public void onError(int code, String msg, Throwable error) {
                    super.onError(code, msg, error);
                    dismissdialog();
                    ifViewUpdate.setToastShow("保存访客记录失败");
                }
            });
        } catch (Exception e) {
            // Covers failures before the callback exists, such as showing the dialog or building
            // the params.
            dismissdialog();
        }
    }

    //删除通行
    public void removeTraffic(String trafficid) {
        // Takes the token from LoginInfoManager; the overload below takes the token and a type
        // from the caller instead.
        try {
            mypDialog=DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("id",trafficid);
            params.put("softtype",0);
            HttpUtil.post("https://api.visitor-app.example/traffic/removetraffic", params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        if(obj.getInt("errcode")==0) {
                            // On success, the dialog is dismissed first, then the toast is shown
                            // and viewGoNext is called with what 0 and no obj.
                            dismissdialog();
                            ifViewUpdate.setToastShow("删除成功");
                            Message message=new Message();
                            message.what=0;
                            ifViewUpdate.viewGoNext(message);
                        }else{
                            dismissdialog();
                            ifViewUpdate.setToastShow(obj.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissdialog();
                    }
                }
                @Override
                public void onError(int code, String msg, Throwable error) {
                    super.onError(code, msg, error);
                    dismissdialog();
                    ifViewUpdate.setToastShow("删除失败");
                }
            });
        } catch (Exception e) {
            dismissdialog();
        }
    }

    //获取访客列表
    public void getUserTraffic(String token, int type, int page) {
        // The caller supplies the token, and type is sent as an extra field to the same endpoint
        // that refresh and LoadMore use, which never send it.
        this.mypDialog=DialogLoading.show(this.context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("type", type);
        params.put("page", page);
        params.put("softtype",0);
        HttpUtil.post("https://api.visitor-app.example/traffic/getusertraffic", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                Message message=new Message();
                // The whole response is mapped to UserTafficBean and handed over as the bean
                // itself, so this path never touches traffic_data.
                UserTafficBean bean = GsonTools.toObject(response,UserTafficBean.class);
                // errcode 0 passes the bean to setViewDataChange with what 0, 99999 calls
                // setViewHide with what 99999, and any other code only toasts errmsg without
                // sending a message.
                switch (bean.getErrcode()) {
                    case 0:
                        message.what = 0;
                        message.obj = bean;
                        ifViewUpdate.setViewDataChange(message);
                        break;
                    case 99999:
                        message.what = 99999;
                        ifViewUpdate.setViewHide(message);
                        break;
                    default:
                        ifViewUpdate.setToastShow(bean.getErrmsg());
                        break;
                }
                // Dismissed after the switch, so the dialog stays up while the view handles the
                // message.
                DialogLoading.dismissDialog(mypDialog);
            }
            @Override
            public void onError(int code, String msg, Throwable error) {
                super.onError(code, msg, error);
                Message message=new Message();
                DialogLoading.dismissDialog(mypDialog);
                ifViewUpdate.setToastShow("获得访客列表失败");
                message.what = 99999;
                ifViewUpdate.setViewHide(message);
            }
        });
    }

    // 得到共享通行详情
    public void getUserTrafficInfo(String token, String trafficid) {
        // Same shape as getUserTraffic, but for one pass: the trafficid is sent, the response is
        // mapped to VisitorDetailsBean, and a success goes through setViewContent.
        this.mypDialog=DialogLoading.show(this.context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("trafficid", trafficid);
        params.put("softtype",0);
        HttpUtil.post("https://api.visitor-app.example/traffic/getusertrafficinfo", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                Message message=new Message();
                VisitorDetailsBean bean = GsonTools.toObject(response, VisitorDetailsBean.class);
                switch (bean.getErrcode()) {
                    case 0:
                        message.what = 0;
                        message.obj = bean;
                        ifViewUpdate.setViewContent(message);
                        break;
                    case 99999:
                        message.what = 99999;
                        ifViewUpdate.setViewHide(message);
                        break;
                    // Unlike getUserTraffic, any other errcode also hides the view with 99999
                    // before showing errmsg, so every non-zero code ends with setViewHide.
                    default:
                        message.what = 99999;
                        ifViewUpdate.setViewHide(message);
                        ifViewUpdate.setToastShow(bean.getErrmsg());
                        break;
                }
                DialogLoading.dismissDialog(mypDialog);
            }
            @Override
            public void onError(int code, String msg, Throwable error) {
                super.onError(code, msg, error);
                Message message=new Message();
                DialogLoading.dismissDialog(mypDialog);
                ifViewUpdate.setToastShow("获得共享通行失败");
                message.what = 99999;
                ifViewUpdate.setViewHide(message);
            }
        });
    }

    //删除通行
    public void removeTraffic(String token, String trafficid, final int type) {
        // type only picks the toast wording: 0 selects one pair of messages and every other value
        // the delete messages; the request is the same as the one-argument overload, apart from
        // the caller's token.
        try {
            mypDialog=DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", token);
            params.put("id", trafficid);
            params.put("softtype",0);
            HttpUtil.post("https://api.visitor-app.example/traffic/removetraffic", params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        if(obj.getInt("errcode")==0) {
                            // On success the toast comes before viewGoNext with what 0, and no obj
                            // is set.
                            if (type == 0) {
                                ifViewUpdate.setToastShow("撤回成功");
                            } else{
                                ifViewUpdate.setToastShow("删除成功");
                            }
                            Message message=new Message();
                            message.what=0;
                            ifViewUpdate.viewGoNext(message);
                        }else{
                            ifViewUpdate.setToastShow(obj.getString("errmsg"));
                        }
                        // One dismissal after both branches, so the dialog closes only after the
                        // view has been told; if errmsg is missing, the catch closes it instead.
                        DialogLoading.dismissDialog(mypDialog);
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogLoading.dismissDialog(mypDialog);
                    }
                }
                @Override
                public void onError(int code, String msg, Throwable error) {
                    super.onError(code, msg, error);
                    DialogLoading.dismissDialog(mypDialog);
                    // The same type test as the success path picks the failure wording.
                    if (type == 0) {
                        ifViewUpdate.setToastShow("撤回失败");
                    } else{
                        ifViewUpdate.setToastShow("删除失败");
                    }
                }
            });
        } catch (Exception e) {
            // Reached only if setup throws; the dialog from the start of the method, if it was
            // shown, is closed here.
            DialogLoading.dismissDialog(mypDialog);
        }
    }
}
