/*
 * Sends edits to the logged-in user's profile and uploads a profile picture, then reports each
 * outcome to a view through TViewUpdate. Each public method follows the same steps. It shows a
 * loading dialog and builds RequestParams with the login token, softtype 0 and the changed fields.
 * It posts them asynchronously, parses the JSON reply in the callback, dismisses the dialog, and
 * then sends the view a Message with a method-specific what code, a toast, or both. An errcode of
 * 0 means success. The mypDialog field is shared: each call replaces it, and each callback
 * dismisses whichever dialog the field holds when the response arrives.
 */
package com.us150804.youlife.presenters;

import android.app.Activity;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class RegPresenters extends TPresenter {
    /**
     * Replaced by every request method and cleared only through dismissdialog from that request's
     * callbacks or setup failure.
     */
    private DialogLoading mypDialog = null;// loading框
    private Activity context;
    /**
     * Filled by saveUploadpic from the reply's "id" when an upload succeeds; the view can read it
     * after receiving what 10010.
     */
    public String headpicid;
    public ArrayList<String> area_data = new ArrayList<String>();// 地址列表

    /**
     * The Activity is kept only as the host for the loading dialogs.
     */
    public RegPresenters(TViewUpdate ifViewUpdate, Activity context) {
        super(ifViewUpdate);
        this.context = context;
    }

    /**
     * Any exception from closing the dialog is swallowed, so a failed dismiss never stops a
     * callback from going on to notify the view.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {

        }
    }

    /**
     * 保存个人信息  修改昵称
     *
     * @param nickname
     */
    public void saveUserinfo_NickName(String nickname) {
        mypDialog = DialogLoading.show(context, "请稍候...", false, null);
        RequestParams nickNameParams = new RequestParams();
        nickNameParams.put("token", LoginInfoManager.INSTANCE.getToken());
        nickNameParams.put("softtype", 0);
        nickNameParams.put("nickname", nickname);
        // Every field edit in this class posts to this same saveuserinfo endpoint; the methods
        // differ only in which parameters they add.
        HttpUtil.post("http://api.service.example/user/saveuserinfo", nickNameParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // getInt throws if errcode is missing or not numeric, which sends control to
                    // the catch block below and its failure path.
                    if (object.getInt("errcode") == 0) {
                        dismissdialog();
                        Message msg = new Message();
                        // The nickname edit is the only method here that reports failure as a
                        // message too: success sends 10001, and each of the three failure paths
                        // sends 10002 as well as a toast.
                        msg.what = 10001;
                        ifViewUpdate.viewGoNext(msg);
                    } else {
                        dismissdialog();
                        Message msg = new Message();
                        msg.what = 10002;
                        ifViewUpdate.viewGoNext(msg);
                        // If errmsg is absent, getString throws after 10002 was already sent, so
                        // the catch block sends a second 10002 and shows the generic nickname
                        // toast instead.
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                    Message msg = new Message();
                    msg.what = 10002;
                    ifViewUpdate.viewGoNext(msg);
                    ifViewUpdate.setToastShow("保存昵称失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorDesc, Throwable e) {
                // The inherited handling runs first; afterwards the dialog is closed and the view
                // gets 10002 plus a toast.
                super.onError(errorCode, errorDesc, e);
                dismissdialog();
                Message msg = new Message();
                msg.what = 10002;
                ifViewUpdate.viewGoNext(msg);
                ifViewUpdate.setToastShow("保存昵称失败");
            }
        });
    }

    /**
     * 保存个人信息  修改描述
     *
     * @param signature
     */
    public void saveUserinfo_signature(String signature) {
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams signiParams = new RequestParams();
        signiParams.put("token", LoginInfoManager.INSTANCE.getToken());
        signiParams.put("softtype", 0);
        signiParams.put("signature", signature);
        HttpUtil.post("http://api.service.example/user/saveuserinfo", signiParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("errcode") == 0) {
                        dismissdialog();
                        Message msg = new Message();
                        // The signature, real-name and building edits all report success with what
                        // 0, so the receiving view cannot tell them apart by code alone.
                        msg.what = 0;
                        ifViewUpdate.viewGoNext(msg);
                    } else {
                        dismissdialog();
                        // A server-side failure here only toasts errmsg; no message reaches the
                        // view, unlike the nickname edit.
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                    ifViewUpdate.setToastShow("保存个性签名失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorDesc, Throwable e) {
                super.onError(errorCode, errorDesc, e);
                dismissdialog();
                ifViewUpdate.setToastShow("保存个性签名失败");
            }
        });
    }

    /**
     * 保存修改名字
     *
     * @param name
     */
    public void saveUserinfo_Name(String name, int isShowName) {
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams nameParams = new RequestParams();
        nameParams.put("token", LoginInfoManager.INSTANCE.getToken());
        nameParams.put("name", name);
        nameParams.put("softtype", 0);
        // The display flag is sent as an int alongside the name in the same request, so both
        // change together.
        nameParams.put("isshowname", isShowName);
        HttpUtil.post("http://api.service.example/user/saveuserinfo", nameParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("errcode") == 0) {
                        dismissdialog();
                        Message msg = new Message();
                        msg.what = 0;
                        ifViewUpdate.viewGoNext(msg);
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                    ifViewUpdate.setToastShow("保存真实姓名失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorDesc, Throwable e) {
                super.onError(errorCode, errorDesc, e);
                dismissdialog();
                ifViewUpdate.setToastShow("保存真实姓名失败");
            }
        });
    }

    /**
     * 保存个人信息 生日 昵称 头像 男女
     *
     * @param userpic
     * @param nickname
     * @param sex
     * @param birthday
     */
    public void saveUserinfo_Sex(String userpic, String nickname, int sex, String birthday) {
        // Sends picture id, nickname, birthday and sex in one request; success is reported with
        // what 100, and failures only toast.
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams savePerinfoParams = new RequestParams();
        savePerinfoParams.put("token", LoginInfoManager.INSTANCE.getToken());
        savePerinfoParams.put("nickname", nickname);
        savePerinfoParams.put("birthday", birthday);
        savePerinfoParams.put("softtype", 0);
        savePerinfoParams.put("sex", sex);
        savePerinfoParams.put("userpic", userpic);
        HttpUtil.post("http://api.service.example/user/saveuserinfo", savePerinfoParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("errcode") == 0) {
                        dismissdialog();
                        Message msg = new Message();
                        msg.what = 100;
                        ifViewUpdate.viewGoNext(msg);
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                    ifViewUpdate.setToastShow("完善资料失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorDesc, Throwable e) {
                super.onError(errorCode, errorDesc, e);
                dismissdialog();
                ifViewUpdate.setToastShow("完善资料失败");
            }
        });
    }

    /*
    修改性别
     */
    public void saveUserinfoGender(final int gender) {
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams savePerinfoParams = new RequestParams();
        savePerinfoParams.put("token", LoginInfoManager.INSTANCE.getToken());
        savePerinfoParams.put("softtype", 0);
        savePerinfoParams.put("sex", gender);
        // Logs the outgoing sex value before the request is sent.
        LogUtils.i("用户性别入参", "sex=" + gender);
        HttpUtil.post("http://api.service.example/user/saveuserinfo", savePerinfoParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("errcode") == 0) {
                        dismissdialog();

                        // The cached login entity is updated only after the server confirms, and
                        // before the message is sent, so a view that reads the login entity while
                        // handling 10005 already sees the new value.
                        LoginInfoManager.INSTANCE.getLoginEntity().setUser_sex(gender);
                        Message msg = new Message();
                        msg.what = 10005;
                        // arg1 carries the saved value to the view; for example, calling with
                        // gender 1 yields what 10005 and arg1 1.
                        msg.arg1 = gender;
                        ifViewUpdate.viewGoNext(msg);
                        ifViewUpdate.setToastShow("设置成功");
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                    ifViewUpdate.setToastShow("保存性别失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorDesc, Throwable e) {
                super.onError(errorCode, errorDesc, e);
                dismissdialog();
                ifViewUpdate.setToastShow("保存性别失败");
            }
        });
    }

    /*
    修改生日
     */
    public void saveUserinfo_Birthday(final String birthday) {
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams savePerinfoParams = new RequestParams();
        savePerinfoParams.put("token", LoginInfoManager.INSTANCE.getToken());
        savePerinfoParams.put("softtype", 0);
        savePerinfoParams.put("birthday", birthday);
        HttpUtil.post("http://api.service.example/user/saveuserinfo", savePerinfoParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("errcode") == 0) {
                        dismissdialog();
                        Message msg = new Message();
                        // The birthday edit reports success with what 10004 and also shows a
                        // success toast; the new birthday is not written to the cached login
                        // entity, unlike the gender edit.
                        msg.what = 10004;
                        ifViewUpdate.viewGoNext(msg);
                        ifViewUpdate.setToastShow("设置成功");
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                    ifViewUpdate.setToastShow("保存生日失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorDesc, Throwable e) {
                super.onError(errorCode, errorDesc, e);
                dismissdialog();
                ifViewUpdate.setToastShow("保存生日失败");
            }
        });
    }

    /**
     * 保存楼栋号
     *
     * @param building
     */
    public void saveUserinfo_Building(String building, int isShowBuilding) {
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams name = new RequestParams();
        name.put("token", LoginInfoManager.INSTANCE.getToken());
        name.put("building", building);
        name.put("softtype", 0);
        // The visibility flag for the building is sent as an int together with the building value
        // in one request.
        name.put("isshowbuilding", isShowBuilding);
        HttpUtil.post("http://api.service.example/user/saveuserinfo", name, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("errcode") == 0) {
                        dismissdialog();
                        Message msg = new Message();
                        msg.what = 0;
                        ifViewUpdate.viewGoNext(msg);
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissdialog();
                    ifViewUpdate.setToastShow("保存楼栋号失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorDesc, Throwable e) {
                super.onError(errorCode, errorDesc, e);
                dismissdialog();
                ifViewUpdate.setToastShow("保存楼栋号失败");
            }
        });
    }

    public void saveUploadpic(String path) {
        try {
            LogUtils.i("上传图片");
            mypDialog = DialogLoading.show(context, "请稍候...", true, null);
            RequestParams params = new RequestParams();
            path = path.replace("file://", "");
            File myFile = new File(path);
            // Putting a File into RequestParams throws FileNotFoundException when the file does
            // not exist; that is caught by the outer catch, which closes the dialog and toasts.
            params.put("file", myFile);
            // Unlike the profile edits, the token and softtype go in the query string here, and
            // the parameters carry only the file.
            HttpUtil.post("https://res.service.example/resources/uploadpic?token=" + LoginInfoManager.INSTANCE.getToken() + "&softtype=0", params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    // The dialog is closed before parsing, so it closes even when the reply cannot
                    // be parsed.
                    dismissdialog();
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getInt("errcode") == 0) {
                            Message msg = new Message();
                            msg.what = 10010;
                            // headpicid is set before the view is notified, so the handler for
                            // 10010 can read the new id.
                            headpicid = object.getString("id");
                            ifViewUpdate.viewGoNext(msg);
                        } else {
                            ifViewUpdate.setToastShow(object.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        // A malformed reply only prints the stack trace, so the view gets neither
                        // a message nor a toast in this case.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int errorCode, String errorDesc, Throwable e) {
                    super.onError(errorCode, errorDesc, e);
                    dismissdialog();
                    // Network or HTTP failures close the dialog and show the generic upload-failed
                    // toast, with no message sent to the view.
                    ifViewUpdate.setToastShow("上传失败");
                }
            });
        } catch (Exception e) {
            // This catch covers only the synchronous setup, such as a missing file or a null path;
            // failures after the request is sent come back through onError instead.
            dismissdialog();
            ifViewUpdate.setToastShow("上传失败");
        }
    }

}
