/*
 * Backs a set of user account screens: it fetches and edits personal tags, owned and shared
 * residences, parking spaces with their lease holders, level rules and the server time, each by a
 * form POST to a remote API. Each public method except getSyttime shows a loading dialog, sends
 * the session token with softtype 0, parses the JSON reply and checks errcode, then reports to the
 * view through the inherited ifViewUpdate with a Message whose what code marks the event. Fetched
 * data lands in public list and map fields that the view reads after it gets the matching message.
 * Several fetches clear their fields when the call starts, so those fields are only complete once
 * the callback has reported. The two tag fetches own separate dialog fields, and every other
 * dialog-showing request shares mypDialog.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.pacarspacemanage.http.CarSpaceApi;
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
 * Every result and error in this class reaches the screen only through ifViewUpdate, which is
 * inherited from TPresenter, and the view is passed to that base class in the constructor.
 */
public class MePresenters extends TPresenter {

    public List<Map<String, Object>> roomList_data; //房产信息列表
    private List<Map<String, Object>> car_data;
    /**
     * Residences whose server type is non-zero. getOwnerResidence clears this list on each call
     * and, on success, replaces it with a new list, so code holding the old reference keeps an
     * empty list. On failure it gets one placeholder map holding only type 1.
     */
    public List<Map<String, Object>> auth_room; //已认证房产信息信息列表
    /**
     * Residences whose server type is 0. getOwnerResidence fills this list and, like auth_room,
     * replaces it with a new list on each successful response.
     */
    public List<Map<String, Object>> unauth_room; //未认证房产信息列表
    public List<Map<String, Object>> parkingList_data; //所有车位信息列表
    /**
     * Parking spaces of type 2. getOwnerParkingArea clears this list and appends to the same
     * instance. On any failure it adds a placeholder map holding only type 1.
     */
    public List<Map<String, Object>> auth_parking; //已认证车位信息列表
    /**
     * Parking spaces of type 0, 1 or 3, filled in place by getOwnerParkingArea. A space of any
     * other type lands in neither parking list.
     */
    public List<Map<String, Object>> unauth_parking; //未认证车位信息列表
    /**
     * Tags returned by getUserselftag, each a map with id and name when the server sent them. The
     * list is cleared as soon as the request starts.
     */
    public List<Map<String, Object>> taglist = new ArrayList<>(); //用户标签数据集合
    /**
     * Filled by getSysselftag the same way as taglist, with the same id and name keys.
     */
    public List<Map<String, Object>> tagnolist = new ArrayList<>(); //系统标签数据集合
    /**
     * Stays null until getintegralrule parses a reply or saveParkingAreaPower parses one. After
     * getintegralrule succeeds it holds activedays, upgradedays and leveldays as integers, each
     * only if the reply carried it.
     */
    public Map<String, Object> map_Integral; //等级规则

    /**
     * Set from the reply of addSelftag just before the view is notified, so the view can read the
     * new tag's id while handling that what 0 data-change message.
     */
    public String id_addselftag; //新添加标签的id
    public List<HashMap<String, Object>> integralloglist = new ArrayList<>(); //积分记录
    /**
     * Used only as the host for the loading dialogs.
     */
    private Context context;
    /**
     * Loading dialog shared by every request except the two tag fetches. Each such request
     * overwrites this reference, and dismissdialog closes whichever dialog it holds at that
     * moment.
     */
    private DialogLoading mypDialog = null;
    /**
     * Separate dialogs for getUserselftag and getSysselftag, so those two fetches can be in flight
     * together and each closes only its own dialog.
     */
    private DialogLoading mypDialog1 = null;
    private DialogLoading mypDialog2 = null;
    /**
     * Maps the display label (communityname, a space, then name) to the residence id.
     * getUserResidence fills it and never clears it, so entries from earlier calls remain and a
     * repeated label keeps the latest id.
     */
    public Map<String, String> address_map;
    /**
     * Reverse lookup from residence id to communityname and name joined with no space. It is
     * filled alongside address_map and is likewise never cleared.
     */
    public Map<String, String> addressid_map;
    /**
     * Choice list built by getUserResidence. Index 0 always holds a local placeholder entry with
     * an empty id, and server residences follow from index 1.
     */
    public List<Map<String, Object>> getUserResidence_data;
    public ArrayList<String> area_data = new ArrayList<>();
    /**
     * Server time string from getSyttime. It stays empty until a reply with errcode 0 arrives.
     */
    public String systime = ""; //系统时间

    /**
     * Creates the collections that are not initialized at their declarations, so later clear and
     * add calls and view reads never meet null. map_Integral is not created here.
     */
    public MePresenters(TViewUpdate viewUpdate, Context context) {
        super(viewUpdate);
        this.context = context;
        address_map = new HashMap<>();
        addressid_map = new HashMap<>();
        car_data = new ArrayList<>();
        roomList_data = new ArrayList<>();
        auth_room = new ArrayList<>();
        unauth_room = new ArrayList<>();
        parkingList_data = new ArrayList<>();
        auth_parking = new ArrayList<>();
        getUserResidence_data = new ArrayList<>();
        unauth_parking = new ArrayList<>();
    }

    /**
     * Fetches the user's own tags into taglist. On errcode 0 the view gets setViewShow with what
     * 2. Any other non-zero errcode except 99999 shows the server's errmsg. Network and parse
     * failures show a fixed toast.
     */
    public void getUserselftag() {
        try {
            // Cleared here rather than in the callback, so the list is empty while the request is
            // pending and stays empty if it fails before any tag is parsed.
            taglist.clear();
            // The dialog is shown before the request is built. Every exit path below, including
            // the outer catch, closes it through dismissdialog1.
            mypDialog1 = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            // Every request in this class sends the session token and softtype 0 as form fields.
            // The token is read at call time, so each request uses whatever login is current then.
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("softtype", 0);
            // The reply is handled asynchronously, so this method returns before taglist is
            // filled.
            HttpUtil.post("https://api.app.example/userselftag/getuserselftag", params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String content) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        int errcode = jsonObject.getInt("errcode");
                        if (errcode == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                Map<String, Object> map = new HashMap<String, Object>();
                                // A missing id or name is skipped, so a tag map may lack either
                                // key and consumers must not assume both are present.
                                try {
                                    map.put("id", obj.getString("id"));
                                } catch (Exception e) {
                                }
                                try {
                                    map.put("name", obj.getString("name"));
                                } catch (Exception e) {
                                }
                                taglist.add(map);
                            }
                            // The message goes out only after every tag has been added, so the
                            // view sees the full set when it reads taglist.
                            dismissdialog1();
                            Message message = new Message();
                            message.what = 2;
                            ifViewUpdate.setViewShow(message);
                        } else if (errcode == 99999) {
                            dismissdialog1();
                        } else {
                            dismissdialog1();
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissdialog1();
                        ifViewUpdate.setToastShow("获取用户标签失败");
                    }
                }

                @Override
                public void onError(int statusCode, String errorString, Throwable e) {
                    super.onError(statusCode, errorString, e);
                    dismissdialog1();
                    ifViewUpdate.setToastShow("获取用户标签失败");
                }
            });
        } catch (Exception e) {
            dismissdialog1();
        }
    }

    /**
     * Swallows any exception raised while closing, so none can escape into a callback. Each result
     * path calls this without checking the dialog's state.
     */
    private void dismissdialog1() {
        try {
            DialogLoading.dismissDialog(mypDialog1);
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as getUserselftag but for the system tag catalogue: it fills tagnolist and signals
     * setViewShow with what 1. There is no special case for errcode 99999 here, so every non-zero
     * errcode shows the server's errmsg.
     */
    public void getSysselftag() {
        try {
            tagnolist.clear();
            mypDialog2 = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("softtype", 0);
            HttpUtil.post("https://api.app.example/userselftag/getsysselftag", params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String content) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        int errcode = jsonObject.getInt("errcode");
                        if (errcode == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                Map<String, Object> map = new HashMap<String, Object>();
                                try {
                                    map.put("id", obj.getString("id"));
                                } catch (Exception e) {
                                }
                                try {
                                    map.put("name", obj.getString("name"));
                                } catch (Exception e) {
                                }
                                tagnolist.add(map);
                            }
                            // What 1 separates this reply from getUserselftag's what 2 when both
                            // report to the same view.
                            dismissdialog2();
                            Message message = new Message();
                            message.what = 1;
                            ifViewUpdate.setViewShow(message);
                        } else {
                            dismissdialog2();
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissdialog2();
                        ifViewUpdate.setToastShow("获取系统标签失败");
                    }
                }


                @Override
                public void onError(int statusCode, String errorString, Throwable e) {
                    super.onError(statusCode, errorString, e);
                    dismissdialog2();
                    ifViewUpdate.setToastShow("获取系统标签失败");
                }
            });
        } catch (Exception e) {
            dismissdialog2();
        }
    }

    /**
     * Counterpart of dismissdialog1 for mypDialog2.
     */
    private void dismissdialog2() {
        try {
            DialogLoading.dismissDialog(mypDialog2);
        } catch (Exception e) {
        }
    }

    /**
     * 添加用户标签
     *
     * @param name 标签名称
     */
    public void addSelftag(String name) {
        // On errcode 0 the server's new id is stored in id_addselftag before setViewDataChange
        // with what 0 fires. If a reply with errcode 0 carries no id, getString throws and the
        // failure toast is shown even though the server reported success.
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("name", name);
        params.put("softtype", 0);
        HttpUtil.post("https://api.app.example/userselftag/addselftag", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    int errcode = jsonObject.getInt("errcode");
                    if (errcode == 0) {
                        id_addselftag = jsonObject.getString("id");
                        dismissdialog();
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewDataChange(message);
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                    ifViewUpdate.setToastShow("添加用户标签失败");
                }
            }

            @Override
            public void onError(int statusCode, String errorString, Throwable e) {
                super.onError(statusCode, errorString, e);
                dismissdialog();
                ifViewUpdate.setToastShow("添加用户标签失败");
            }
        });
    }

    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }

    /**
     * Saves the user's chosen tags; selftagid is passed unchanged as the tagids field, so the
     * caller builds the list format. Success moves the view on with viewGoNext what 0. Any failure
     * only closes the dialog and shows a toast, so the view stays where it is.
     */
    public void saveUserselftag(String selftagid) {
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("tagids", selftagid);
        params.put("softtype", 0);
        HttpUtil.post("https://api.app.example/userselftag/saveuserselftag", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    int errcode = jsonObject.getInt("errcode");
                    if (errcode == 0) {
                        dismissdialog();
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.viewGoNext(message);
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                    ifViewUpdate.setToastShow("保存用户标签失败");
                }
            }

            @Override
            public void onError(int statusCode, String errorString, Throwable e) {
                super.onError(statusCode, errorString, e);
                dismissdialog();
                ifViewUpdate.setToastShow("保存用户标签失败");
            }
        });
    }

    /**
     * Sends the same save request as saveUserselftag, but every outcome ends with viewGoNext what
     * 1 and no toast: success, non-zero errcode, unparsable reply or network failure. The caller
     * always moves on and cannot tell from the message whether the save worked.
     */
    public void saveUserselftag1(String selftagid) {
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("tagids", selftagid);
        params.put("softtype", 0);
        HttpUtil.post("https://api.app.example/userselftag/saveuserselftag", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    int errcode = jsonObject.getInt("errcode");
                    if (errcode == 0) {
                        dismissdialog();
                        Message message = new Message();
                        message.what = 1;
                        ifViewUpdate.viewGoNext(message);
                    } else {
                        // A rejected save is reported exactly like a successful one.
                        dismissdialog();
                        Message message = new Message();
                        message.what = 1;
                        ifViewUpdate.viewGoNext(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                    Message message = new Message();
                    message.what = 1;
                    ifViewUpdate.viewGoNext(message);
                }
            }

            @Override
            public void onError(int statusCode, String errorString, Throwable e) {
                super.onError(statusCode, errorString, e);
                dismissdialog();
                Message message = new Message();
                message.what = 1;
                ifViewUpdate.viewGoNext(message);
            }
        });
    }

    /**
     * Loads the residences the user owns or shares and splits them by type: type 0 goes to
     * unauth_room and any other type to auth_room. On a non-zero errcode or a network failure,
     * auth_room receives one placeholder map with only type 1. The view then gets what 9 for
     * errcode 99999, or what 3 otherwise with a toast.
     */
    public void getOwnerResidence() {
        // Both lists are cleared before the request, so on the failure paths unauth_room stays
        // empty and auth_room holds only the placeholder.
        auth_room.clear();
        unauth_room.clear();
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        HttpUtil.post("https://api.app.example/residence/getownerresidence", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getInt("errcode") != 0) {
                            // The placeholder added in both failure branches makes auth_room
                            // non-empty, so a view that renders it must handle a map with no id,
                            // name or userlist.
                            if (jsonObject.getInt("errcode") == 99999) {
                                dismissdialog();
                                Map<String, Object> map = new HashMap<>();
                                map.put("type", 1);
                                auth_room.add(map);
                                Message message = new Message();
                                message.what = 9;
                                ifViewUpdate.setViewDataChange(message);
                            } else {
                                dismissdialog();
                                Map<String, Object> map = new HashMap<>();
                                map.put("type", 1);
                                auth_room.add(map);
                                Message message = new Message();
                                message.what = 3;
                                ifViewUpdate.setViewDataChange(message);
                                ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                            }

                    } else {
                        // Fresh list objects replace the cleared ones here. Any adapter or caller
                        // still holding the previous references keeps the old, empty lists and
                        // must re-read these fields after what 0.
                        auth_room = new ArrayList<Map<String, Object>>();
                        unauth_room = new ArrayList<Map<String, Object>>();
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            try {
                                map.put("id", "" + obj.getString("id"));
                            } catch (Exception e) {
                            }
                            // A missing communityname or name becomes an empty string, so these
                            // keys are always present. The area, date and flag fields below are
                            // simply left out when absent.
                            try {
                                map.put("communityname", obj.getString("communityname"));
                            } catch (Exception e) {
                                try {
                                    map.put("communityname", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }
                            try {
                                map.put("name", obj.getString("name"));
                            } catch (Exception e1) {
                                try {
                                    map.put("name", "");
                                } catch (Exception e2) {
                                    e1.printStackTrace();
                                    dismissdialog();
                                }
                            }
                            try {
                                // builtuparea and userarea are stored as Double values; a missing
                                // or non-numeric field leaves the key absent.
                                map.put("builtuparea", obj.getDouble("builtuparea"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("userarea", obj.getDouble("userarea"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("expiretime", obj.getString("expiretime"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("type", obj.getInt("type"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("istodateshow", obj.getInt("istodateshow"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("todateshow", obj.getString("todateshow"));
                            } catch (Exception e) {
                            }
                            // Each user map gets the user's powerid, names, phone and rent dates,
                            // with an empty string for any missing one. It also gets copies of the
                            // residence's id, communityname and name, so one user map carries
                            // enough to act on its residence.
                            try {
                                JSONArray usersarray = obj.getJSONArray("userlist");
                                List<Map<String, Object>> userlist = new ArrayList<Map<String, Object>>();
                                List<Map<String, Object>> sharelist = new ArrayList<Map<String, Object>>();
                                for (int j = 0; j < usersarray.length(); j++) {
                                    Map<String, Object> usermap = new HashMap<String, Object>();
                                    JSONObject objuser = usersarray.getJSONObject(j);
                                    try {
                                        usermap.put("powerid", objuser.getString("powerid"));
                                    } catch (Exception e) {
                                        try {
                                            usermap.put("powerid", "");
                                        } catch (Exception e1) {
                                            e.printStackTrace();
                                            dismissdialog();
                                        }
                                    }
                                    try {
                                        // The user's name goes under names because name is taken
                                        // by the residence name copied from obj further down.
                                        usermap.put("names", objuser.getString("name"));
                                    } catch (Exception e) {
                                        try {
                                            usermap.put("names", "");
                                        } catch (Exception e1) {
                                            e.printStackTrace();
                                            dismissdialog();
                                        }
                                    }
                                    try {
                                        usermap.put("phone", objuser.getString("phone"));
                                    } catch (Exception e) {
                                        try {
                                            usermap.put("phone", "");
                                        } catch (Exception e1) {
                                            e.printStackTrace();
                                            dismissdialog();
                                        }
                                    }
                                    try {
                                        usermap.put("rentbegindate", objuser.getString("rentbegindate"));
                                    } catch (Exception e) {
                                        try {
                                            usermap.put("rentbegindate", "");
                                        } catch (Exception e1) {
                                            e.printStackTrace();
                                            dismissdialog();
                                        }
                                    }
                                    try {
                                        usermap.put("rentenddate", objuser.getString("rentenddate"));
                                    } catch (Exception e) {
                                        try {
                                            usermap.put("rentenddate", "");
                                        } catch (Exception e1) {
                                            e.printStackTrace();
                                            dismissdialog();
                                        }
                                    }
                                    try {
                                        usermap.put("id", "" + obj.getString("id"));
                                    } catch (Exception e) {
                                        try {
                                            usermap.put("id", "");
                                        } catch (Exception e1) {
                                            e.printStackTrace();
                                            dismissdialog();
                                        }
                                    }

                                    try {
                                        usermap.put("communityname", obj.getString("communityname"));
                                    } catch (Exception e) {
                                        try {
                                            usermap.put("communityname", "");
                                        } catch (Exception e1) {
                                            e.printStackTrace();
                                            dismissdialog();
                                        }
                                    }
                                    try {
                                        usermap.put("name", obj.getString("name"));
                                    } catch (Exception e) {
                                        try {
                                            usermap.put("name", "");
                                        } catch (Exception e1) {
                                            e.printStackTrace();
                                            dismissdialog();
                                        }
                                    }
                                    // The split uses the residence's type, not the user's. For a
                                    // type 1 residence every user goes to sharelist, and for any
                                    // other type every user goes to userlist, so one of the two
                                    // lists is always empty. For example, a type 1 residence with
                                    // two users ends with a sharelist of size 2 and an empty
                                    // userlist.
                                    if (obj.getInt("type") == 1) {
                                        sharelist.add(usermap);
                                    } else {
                                        userlist.add(usermap);
                                    }
                                }
                                map.put("userlist", userlist);
                                map.put("sharelist", sharelist);
                            } catch (Exception e) {

                            }
                            // If type is missing, getInt throws past the loop to the outer catch.
                            // The dialog closes, no message is sent, and residences parsed before
                            // it remain in the lists.
                            if (obj.getInt("type") == 0) {
                                unauth_room.add(map);
                            } else {
                                auth_room.add(map);
                            }

                        }
                        dismissdialog();
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewDataChange(message);
                    }

                } catch (Exception e) {
                    // Reached on an unparsable reply or a residence without type; the view gets no
                    // message and no toast.
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            // A network failure mirrors the error-code path: placeholder in auth_room,
            // setViewDataChange what 3 and a fixed toast.
            @Override
            public void onError(int statusCode, String errorString, Throwable e) {
                super.onError(statusCode, errorString, e);
                dismissdialog();
                Map<String, Object> map = new HashMap<>();
                map.put("type", 1);
                auth_room.add(map);
                Message message = new Message();
                message.what = 3;
                ifViewUpdate.setViewDataChange(message);
                ifViewUpdate.setToastShow("获得房产信息失败");
            }
        });
    }

    /**
     * Grants a person rights on a residence; powertype, isNew, residenceid, phone, name and the
     * rent period are posted as given. Success calls viewGoNext what 0 and a non-zero errcode
     * shows errmsg. An unparsable reply only closes the dialog, leaving the view without feedback.
     */
    public void saveResidencePower(long powertype, String residenceid, int isNew, String phone, String name, String begindate, String enddate) {
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("powertype", powertype);
        params.put("isnew", isNew);
        params.put("residenceid", residenceid);
        params.put("phone", phone);
        params.put("name", name);
        params.put("rentbegindate", begindate);
        params.put("rentenddate", enddate);
        params.put("softtype", 0);
        HttpUtil.post("https://api.app.example/residence/saveresidencepower", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("errcode") == 0) {
                        dismissdialog();
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.viewGoNext(message);
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String errorString, Throwable e) {
                super.onError(statusCode, errorString, e);
                dismissdialog();
                ifViewUpdate.setToastShow("保存失败");
            }
        });
    }

    /**
     * Removes a residence right by powerid. On success the view gets viewGoNext what 0 first and
     * then the success toast. Failures are handled as in saveResidencePower.
     */
    public void deleteResidencePower(String powerid, int isNew) {
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("powerid", powerid);
        params.put("isnew", isNew);
        params.put("softtype", 0);
        HttpUtil.post("https://api.app.example/residence/deleteresidencepower", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("errcode") == 0) {
                        dismissdialog();
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.viewGoNext(message);
                        ifViewUpdate.setToastShow("移除成功");
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String errorString, Throwable e) {
                super.onError(statusCode, errorString, e);
                dismissdialog();
                ifViewUpdate.setToastShow("移除失败");
            }
        });
    }

    /**
     * Extends a rental right. The powerid goes in the id field, and the new period goes under
     * begindate and enddate, not the rentbegindate and rentenddate keys used when the right is
     * created. Unlike deleteResidencePower, the toast is shown before viewGoNext what 0.
     */
    public void renewResidencePower(String powerid, int isNew, String begindate, String enddate) {
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id", powerid);
        params.put("isnew", isNew);
        params.put("begindate", begindate);
        params.put("enddate", enddate);
        params.put("softtype", 0);
        HttpUtil.post("https://api.app.example/residence/renewresidencepower", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("errcode") == 0) {
                        dismissdialog();
                        ifViewUpdate.setToastShow("续租成功");
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.viewGoNext(message);
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String errorString, Throwable e) {
                super.onError(statusCode, errorString, e);
                dismissdialog();
                ifViewUpdate.setToastShow("续租失败");
            }
        });
    }

    /**
     * Builds the residence choice list. Each server residence adds a row and updates address_map
     * and addressid_map. The view gets setViewShow what 2 on errcode 0 and what 3 for errcode
     * 99999; any other code shows errmsg as a toast.
     */
    public void getUserResidence() {
        getUserResidence_data.clear();
        // The list is reset and seeded before the request goes out, so even a failed request
        // leaves the placeholder as one selectable row at index 0.
        Map<String, Object> map = new HashMap<>();
        map.put("name", "无");
        map.put("id", "");
        map.put("isinstall", 0);
        map.put("istodateshow", 0);
        getUserResidence_data.add(map);
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        HttpUtil.post("https://api.app.example/residence/getuserresidence", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Logs the full raw reply.
                    LogUtils.i("住宅信息%s",content);
                    if (jsonObject.getInt("errcode") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            JSONObject obj = jsonArray.getJSONObject(i);
                            try {
                                map.put("id", "" + obj.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("communityname", obj.getString("communityname"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("propertyname", obj.getString("propertyname"));
                            } catch (Exception e) {
                            }
                            try {
                                // The residence's own name is stored under names, while name
                                // receives the combined label built below.
                                map.put("names", obj.getString("name"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("builtuparea", obj.getDouble("builtuparea"));
                            } catch (Exception e) {
                            }
                            try {
                                // This reply's area is read under usearea, a different key from
                                // the userarea read in getOwnerResidence.
                                map.put("usearea", obj.getDouble("usearea"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("expiretime", obj.getString("expiretime"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("isinstall", obj.getInt("isinstall"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("istodateshow", obj.getInt("istodateshow"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("todateshow", obj.getString("todateshow"));
                            } catch (Exception e) {
                            }
                            try {
                                // name becomes communityname, a space, then the residence name,
                                // which is the same label used as the address_map key. For
                                // example, communityname A and name 3-101 give the label A 3-101.
                                map.put("name", obj.getString("communityname") + " " + obj.getString("name"));
                            } catch (Exception e) {
                            }
                            // residenceId defaults to an empty string, so a record without id
                            // still produces map entries keyed or valued by that empty id.
                            String residenceId = "";
                            try {
                                residenceId = obj.getString("id");
                            } catch (Exception e) {
                            }
                            // These reads of communityname and name are unguarded. A record
                            // missing either one throws to the outer catch: the dialog closes, no
                            // message is sent, and rows already added stay in
                            // getUserResidence_data. For example, id 7, communityname A and name
                            // 3-101 map A 3-101 to 7 here and 7 to A3-101 on the next line.
                            address_map.put(obj.getString("communityname") + " " + obj.getString("name"), residenceId);
                            addressid_map.put(residenceId, obj.getString("communityname") + obj.getString("name"));
                            getUserResidence_data.add(map);
                        }
                        dismissdialog();
                        Message message = new Message();
                        message.what = 2;
                        ifViewUpdate.setViewShow(message);
                    } else if (jsonObject.getInt("errcode") == 99999) {
                        dismissdialog();
                        Message message = new Message();
                        message.what = 3;
                        ifViewUpdate.setViewShow(message);
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String errorString, Throwable e) {
                super.onError(statusCode, errorString, e);
                dismissdialog();
                ifViewUpdate.setToastShow("获得住宅信息失败");
            }
        });
    }

    /**
     * Fetches the level rule numbers into map_Integral. On errcode 0 the three day counts are
     * copied when present and the view gets setViewShow what 0. A network failure shows a toast
     * and sends setViewHide what 0.
     */
    public void getintegralrule() {
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        HttpUtil.post("https://api.app.example/integral/getintegralrule", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // The map is replaced on every reply that parses, before errcode is checked,
                    // so a rejected reply leaves it empty rather than null or stale.
                    map_Integral = new HashMap<>();
                    if (jsonObject.getInt("errcode") == 0) {
                        // The dialog closes before the fields are copied. Each copy is guarded, so
                        // a reply missing one count still reaches the view with the others.
                        dismissdialog();
                        try {
                            map_Integral.put("activedays", jsonObject.getInt("activedays"));
                        } catch (Exception e) {
                        }
                        try {
                            map_Integral.put("upgradedays", jsonObject.getInt("upgradedays"));
                        } catch (Exception e) {
                        }
                        try {
                            map_Integral.put("leveldays", jsonObject.getInt("leveldays"));
                        } catch (Exception e) {
                        }

                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewShow(message);
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            // Only this network-failure path calls setViewHide. A rejected errcode just shows a
            // toast, and an unparsable reply only closes the dialog.
            @Override
            public void onError(int statusCode, String errorString, Throwable e) {
                super.onError(statusCode, errorString, e);
                dismissdialog();
                ifViewUpdate.setToastShow("获得等级失败");
                Message message = new Message();
                message.what = 0;
                ifViewUpdate.setViewHide(message);
            }
        });
    }

    /**
     * Loads the user's parking spaces and sorts them: types 0, 1 and 3 go to unauth_parking, type
     * 2 to auth_parking, and any other type to neither list. The lists are cleared before the
     * request and, unlike getOwnerResidence, filled in place. Failure paths match
     * getOwnerResidence: a placeholder with only type 1 in auth_parking, and what 9 for errcode
     * 99999 or what 3 otherwise.
     */
    public void getOwnerParkingArea() {
        auth_parking.clear();
        unauth_parking.clear();
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        HttpUtil.post("https://api.app.example/parkingarea/getownerparkingarea", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Logs the parsed reply.
                    LogUtils.i("车位信息%s",jsonObject.toString());

                    if (jsonObject.getInt("errcode") != 0) {
                        if (jsonObject.getInt("errcode") == 99999) {
                            dismissdialog();
                            Message message = new Message();
                            Map<String, Object> map = new HashMap<>();
                            map.put("type", 1);
                            auth_parking.add(map);
                            message.what = 9;
                            ifViewUpdate.setViewDataChange(message);
                        } else {
                            dismissdialog();
                            Message message = new Message();
                            Map<String, Object> map = new HashMap<>();
                            map.put("type", 1);
                            auth_parking.add(map);
                            message.what = 3;
                            ifViewUpdate.setViewDataChange(message);
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }
                    } else {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();

                            // Text fields fall back to an empty string when missing, so the id,
                            // lot, community, name, expiretime, card, location, coordinate, city
                            // and county keys are always present. The integer flags, type, carid,
                            // carremarks and carphone are left out instead.
                            try {
                                map.put("id", "" + obj.getString("id"));
                            } catch (Exception e) {
                                try {
                                    map.put("id", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }

                            try {
                                map.put("parkinglotid", obj.getString("parkinglotid"));
                            } catch (Exception e) {
                                try {
                                    map.put("parkinglotid", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }
                            try {
                                map.put("communityname", obj.getString("communityname"));
                            } catch (Exception e) {
                                try {
                                    map.put("communityname", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }
                            try {
                                map.put("name", obj.getString("name"));
                            } catch (Exception e) {
                                try {
                                    map.put("name", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }

                            try {
                                map.put("isexpire", obj.getInt("isexpire"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("expiretime", obj.getString("expiretime"));
                            } catch (Exception e) {
                                try {
                                    map.put("expiretime", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }

                            try {
                                map.put("isnew", obj.getInt("isnew"));
                            } catch (Exception e) {
                            }

                            try {
                                map.put("state", obj.getInt("state"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("carid", "" + obj.getString("carid"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("card", obj.getString("card"));
                            } catch (Exception e) {
                                try {
                                    map.put("card", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }

                            try {
                                map.put("carremarks", obj.getString("carremarks"));
                            } catch (Exception e) {
                            }

                            try {
                                map.put("carphone", obj.getString("carphone"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("type", obj.getInt("type"));
                            } catch (Exception e) {
                            }

                            try {
                                map.put("communitylocation", obj.getString("communitylocation"));
                            } catch (Exception e) {
                                try {
                                    map.put("communitylocation", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }
                            try {
                                map.put("parkinglotname", obj.getString("parkinglotname"));
                            } catch (Exception e) {
                                try {
                                    map.put("parkinglotname", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }
                            try {
                                map.put("latitude", obj.getString("latitude"));
                            } catch (Exception e) {
                                try {
                                    map.put("latitude", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }
                            // parkinglotid is read a second time with the same fallback, so the
                            // stored value matches the first read.
                            try {
                                map.put("parkinglotid", obj.getString("parkinglotid"));
                            } catch (Exception e) {
                                try {
                                    map.put("parkinglotid", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }

                            try {
                                map.put("communityid", obj.getString("communityid"));
                            } catch (Exception e) {
                                try {
                                    map.put("communityid", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }
                            try {
                                map.put("longitude", obj.getString("longitude"));
                            } catch (Exception e) {
                                try {
                                    map.put("longitude", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }
                            try {
                                map.put("cityid", obj.getString("cityid"));
                            } catch (Exception e) {
                                try {
                                    map.put("cityid", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }
                            try {
                                map.put("cityname", obj.getString("cityname"));
                            } catch (Exception e) {
                                try {
                                    map.put("cityname", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }

                            try {
                                map.put("countyid", obj.getString("countyid"));
                            } catch (Exception e) {
                                try {
                                    map.put("countyid", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }

                            try {
                                map.put("countyname", obj.getString("countyname"));
                            } catch (Exception e) {
                                try {
                                    map.put("countyname", "");
                                } catch (Exception e1) {
                                    e.printStackTrace();
                                    dismissdialog();
                                }
                            }

                            // Each lease-holder map carries powerid, name, phone and the rent
                            // dates when present. A missing or malformed userlist is replaced by
                            // an empty list in the catch, so unlike residences every parking map
                            // has a userlist key.
                            try {
                                JSONArray usersarray = obj.getJSONArray("userlist");
                                List<Map<String, Object>> userlist = new ArrayList<Map<String, Object>>();
                                if (usersarray.length() > 0) {
                                    for (int j = 0; j < usersarray.length(); j++) {
                                        Map<String, Object> usermap = new HashMap<String, Object>();
                                        JSONObject objuser = usersarray.getJSONObject(j);
                                        try {
                                            usermap.put("powerid", "" + objuser.getString("powerid"));
                                        } catch (Exception e) {
                                        }
                                        try {
                                            usermap.put("name", objuser.getString("name"));
                                        } catch (Exception e) {
                                        }
                                        try {
                                            usermap.put("phone", objuser.getString("phone"));
                                        } catch (Exception e) {
                                        }
                                        try {
                                            usermap.put("rentbegindate", objuser.getString("rentbegindate"));
                                        } catch (Exception e) {
                                        }
                                        try {
                                            usermap.put("rentenddate", objuser.getString("rentenddate"));
                                        } catch (Exception e) {
                                        }
                                        // carid and card come from the parking record, not the
                                        // user record, so every holder of one space carries the
                                        // same values.
                                        try {
                                            usermap.put("carid", "" + obj.getString("carid"));
                                        } catch (Exception e) {
                                        }
                                        try {
                                            usermap.put("card", obj.getString("card"));
                                        } catch (Exception e) {
                                        }
                                        userlist.add(usermap);
                                    }
                                }

                                map.put("userlist", userlist);
                            } catch (Exception e) {
                                e.printStackTrace();
                                map.put("userlist", new ArrayList<>());
                            }
                            // type is read up to four times. A missing type throws to the outer
                            // catch, which closes the dialog with no message and leaves earlier
                            // spaces in the lists. For example, spaces of types 2, 0 and 5 give
                            // one auth entry and one unauth entry, and the type 5 space is
                            // dropped.
                            if ((obj.getInt("type") == 0) || (obj.getInt("type") == 1) || (obj.getInt("type") == 3)) {
                                unauth_parking.add(map);
                            }
                            if (obj.getInt("type") == 2) {
                                auth_parking.add(map);
                            }
                        }
                        dismissdialog();
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewDataChange(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            // Network failure: here the toast comes before the placeholder is added and what 3 is
            // sent, the reverse of the error-code branch.
            @Override
            public void onError(int statusCode, String errorString, Throwable e) {
                super.onError(statusCode, errorString, e);
                dismissdialog();
                ifViewUpdate.setToastShow("获得车位信息失败");
                Map<String, Object> map = new HashMap<>();
                map.put("type", 1);
                auth_parking.add(map);
                Message message = new Message();
                message.what = 3;
                ifViewUpdate.setViewDataChange(message);
            }
        });
    }

    /**
     * Grants a person use of a parking space, with a rent period and a rent amount posted as
     * given. Success is reported with setViewShow what 0, not viewGoNext as for residences. A
     * non-zero errcode shows errmsg, and an unparsable reply only closes the dialog.
     */
    public void saveParkingAreaPower(int powerType, String parkingAreaId, String phone, String name, String begindata, String enddata, String rent) {
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("powertype", powerType);
        params.put("parkingareaid", parkingAreaId);
        params.put("phone", phone);
        params.put("name", name);
        params.put("rentbegindate", begindata);
        params.put("rentenddate", enddata);
        params.put("rent", rent);  //车位租金
        params.put("softtype", 0);
        HttpUtil.post("https://api.app.example/parkingarea/saveparkingareapower294", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Creates an empty map_Integral if no level rules have been loaded yet, so the
                    // field is not null after any parsed reply here.
                    if (map_Integral == null) {
                        map_Integral = new HashMap<>();
                    }
                    if (jsonObject.getInt("errcode") == 0) {
                        dismissdialog();
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewShow(message);
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String errorString, Throwable e) {
                super.onError(statusCode, errorString, e);
                dismissdialog();
                ifViewUpdate.setToastShow("保存失败");
            }
        });
    }

    /**
     * Removes a parking right in one of two ways chosen by type. When type is true it posts the
     * delete itself and reports success with setViewDataChange what 1 plus a toast. When type is
     * false it hands the view and powerid to CarSpaceApi and closes the dialog as soon as that
     * call returns, so any result is reported from there rather than here.
     */
    public void deleteparkingareapower(String powerid, final boolean type) {
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        if (type) {
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("powerid", powerid);
            params.put("softtype", 0);
            HttpUtil.post("https://api.app.example/parkingarea/deleteparkingareapower", params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String content) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        if (jsonObject.getInt("errcode") == 0) {
                            dismissdialog();
                            Message message = new Message();
                            message.what = 1;
                            ifViewUpdate.setViewDataChange(message);
                            ifViewUpdate.setToastShow("移除成功");
                        } else {
                            dismissdialog();
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissdialog();
                    }
                }

                @Override
                public void onError(int statusCode, String errorString, Throwable e) {
                    super.onError(statusCode, errorString, e);
                    dismissdialog();
                    ifViewUpdate.setToastShow("移除失败");
                }
            });
        } else {
            CarSpaceApi.INSTANCE.getRevocationLease4AppData(ifViewUpdate, String.valueOf(powerid));
            dismissdialog();
        }
    }

    /**
     * Renews a parking lease; id and the new rent are passed unchanged. Success shows a toast,
     * then viewGoNext what 0. An unparsable reply only closes the dialog.
     */
    public void renewParkingaAreaPower(String id, String begindate, String enddate, String rent) {
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id", id);
        params.put("begindate", begindate);
        params.put("enddate", enddate);
        params.put("rent", rent);   //车位租金
        params.put("softtype", 0);
        HttpUtil.post("https://api.app.example/parkingarea/renewparkingareapower294", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("errcode") == 0) {
                        dismissdialog();
                        ifViewUpdate.setToastShow("续租成功");
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.viewGoNext(message);
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String errorString, Throwable e) {
                super.onError(statusCode, errorString, e);
                dismissdialog();
                ifViewUpdate.setToastShow("续租失败");
            }
        });
    }

    /**
     * Fetches the server time into systime without a loading dialog and reports every outcome
     * through setViewHide. The codes are what 1 after systime is set, what 9 for errcode 99999,
     * and what 0 for any other errcode, an unparsable reply or a network failure. The view should
     * read systime only after what 1.
     */
    public void getSyttime() {
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        HttpUtil.post("https://api.app.example/system/getsystime", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("errcode") == 0) {
                        // systime is assigned before the message is sent, so the handler sees the
                        // new value. On every other outcome the previous value stays.
                        systime = jsonObject.getString("systime");
                        Message message = new Message();
                        message.what = 1;
                        ifViewUpdate.setViewHide(message);
                    } else if (jsonObject.getInt("errcode") == 99999) {
                        Message message = new Message();
                        message.what = 9;
                        ifViewUpdate.setViewHide(message);
                    } else {
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewHide(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 0;
                    ifViewUpdate.setViewHide(message);
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String errorString, Throwable e) {
                super.onError(statusCode, errorString, e);
                Message message = new Message();
                message.what = 0;
                ifViewUpdate.setViewHide(message);
            }
        });
    }
}
