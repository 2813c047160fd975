/*
 * Shows and changes which QQ, WeChat and Sina Weibo accounts are bound to the current user. On
 * start, init asks SetPresenter for the binding list, and viewGoNext copies it into binding_data
 * and sets each switch together with the isQQ, isWeiXin, isWeiBo and isNet flags that the three
 * click listeners read. Unbinding goes through bindDia, which finds the bound entry and calls
 * deleteThird. Binding goes through authorize, the ShareSDK callbacks and a MSG_LOGIN message to
 * handleMessage, which calls addThird. typePlat, written by the listeners and bindDia, tells
 * viewGoNext which switch to reset after an unbind.
 */
package com.us150804.youlife.mine_old;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.mob.tools.utils.UIHandler;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.SetPresenter;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 第三方登录绑定页面：主要是绑定以及取消绑定
 */
@Route(path = "/mine/thirdBind")
public class Me_Bind extends USBaseActivity implements TViewUpdate, PlatformActionListener, Handler.Callback {

    /**
     * Message codes posted through UIHandler to handleMessage. Of the five, only MSG_LOGIN does
     * work there.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;

    private LinearLayout Bind_Success;
    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;
    private SetPresenter setPresenter;
    /**
     * 微信 图标
     */
    private ImageView Me_Bind_Img_WeiXin;
    /**
     * 微信 是否登录的文字显示
     */
    private TextView Me_Bind_WeiXin_Name;
    /**
     * 微博 图标
     */
    private ImageView Me_Bind_Img_WeiBo;
    /**
     * qq 图标
     */
    private ImageView Me_Bind_Img_QQ;
    /**
     * qq 是否登录的文字显示
     */
    private TextView Me_Bind_QQ_Name;
    /**
     * 微博 是否登录的文字显示
     */
    private TextView Me_Bind_WeiBo_Name;
    /**
     * 绑定列表数据
     */
    private List<Map<String, Object>> binding_data = new ArrayList<>();
    /**
     * qq 是否绑定
     */
    boolean isQQ = false;
    /**
     * 微信 是否绑定
     */
    boolean isWeiXin = false;
    /**
     * 微博 是否绑定
     */
    boolean isWeiBo = false;
    /**
     * 第三方登录的平台
     */
    private Platform plat = null;
    /**
     * 第三方授权后的本地保存的 token
     */
    private String thirdtoken = null;
    /**
     * Set from plat.getName() in handleMessage when an authorized platform arrives.
     */
    private String platName = null;
    /**
     * 1:QQ 2:微信 3:新浪微博
     */
    private int thirdPlatType;
    /**
     * Gender code sent to addThird: 1 for "m", 2 for "f", 0 otherwise. switchUsrGender sets it.
     */
    private int thirdLoginUsrGender;
    /**
     * 平台标识 1 QQ 2 微信 3 新浪微博
     */
    int typePlat = -1;
    /**
     * 第三方账户昵称
     */
    private String account = null;
    /**
     * 解除绑定的第三方平台提供过来的用户ID
     */
    private String thirdid = null;
    /**
     * 微信的 unionId , 第三方登录返回的信息
     */
    private String unionid;
    /**
     * 绑定列表是否请求成功
     */
    boolean isNet = false;
    /**
     * 设置布局，并给三个平台的开关设置点击事件
     */
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me__bind);
        // init must run first because it looks up the three ImageViews; setting listeners before
        // it would dereference null fields.
        init();
        Me_Bind_Img_QQ.setOnClickListener(new MeBindQQClickListener(this));
        Me_Bind_Img_WeiXin.setOnClickListener(new MeBindWeiXinClickListener(this));
        Me_Bind_Img_WeiBo.setOnClickListener(new MeBindWeiBoClickListener(this));

    }
    /**
     * 解除绑定的判断弹出框
     * @param name 第三方平台名称
     * @param type 第三方平台id 1qq 2微信 3微博
     */
    @SuppressLint("ResourceType")
    void bindDia(String name, final int type) {
        final QMUIDialog.MessageDialogBuilder dia = new QMUIDialog.MessageDialogBuilder(this);
        dia.setTitle("提醒")
                .setMessage("您确定要解除" + name + "(第三方)的账号绑定吗")
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Scans every entry and keeps the last one whose type matches and whose
                        // isbinding is 1. For example, with entries {type 1, isbinding 1} and
                        // {type 2, isbinding 0} and type 2, flag stays false, so no request is
                        // sent and the dialog just closes. A type or isbinding value that is not
                        // an integer makes parseInt throw.
                        typePlat = type;
                        boolean flag = false;
                        int j = -1;
                        for (int i = 0; i < binding_data.size(); i++) {
                            if (Integer.parseInt(binding_data.get(i).get("type").toString()) == type
                                    && Integer.parseInt(binding_data.get(i).get("isbinding").toString()) == 1) {
                                flag = true;
                                j = i;//解除绑定的第三方账号index
                            }
                        }
                        if (flag) {
                            typePlat = type;
                            thirdtoken = binding_data.get(j).get("thirdtoken").toString();
                            thirdid = binding_data.get(j).get("thirdid").toString();//第三方平台提供过来的用户ID
                            account = binding_data.get(j).get("account").toString();
                            String net = NetTypeUtils.GetNetworkType(Me_Bind.this);
                            // The typePlat written above is what viewGoNext case 3 reads to decide
                            // which switch to turn off once the unbind result comes back.
                            setPresenter.deleteThird(thirdtoken, thirdid, account, type, net);
                        }
                        dialog.dismiss();
                    }
                })
                .create(R.style.DialogTheme2).show();
    }

    /**
     * 授权：已授权且有用户ID则直接登录，否则请求授权并获取用户信息
     * @param plat ：登录的平台
     */
    void authorize(Platform plat) {
        // A still-valid authorization with a non-empty stored user id goes straight to login.
        // Otherwise this activity is registered as the platform listener and showUser(null) starts
        // authorization. Its result comes back through onComplete, onError or onCancel.
        if (plat.isAuthValid()) {
            String userId = plat.getDb().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
                login(plat, userId, null);
                return;
            }
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        //授权并获取用户信息
        plat.showUser(null);
    }


    /**
     * userId and userInfo are not used here. Only the platform travels in msg.obj, and
     * handleMessage reads everything else from the platform's stored data.
     */
    private void login(Platform plat, String userId, HashMap<String, Object> userInfo) {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        // Only user-info responses count. login runs only when the authorization is valid and has
        // a user id, but MSG_AUTH_COMPLETE is posted either way.
        if (action == Platform.ACTION_USER_INFOR) {
            if (plat != null && plat.isAuthValid()) {
                String userId = plat.getDb().getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    login(plat, userId, null);
                }
            }
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        // The stack trace is printed for errors of every action, not only user-info ones.
        t.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_USERID_FOUND:
                break;
            case MSG_LOGIN:
                // MSG_LOGIN carries the authorized platform. A null platform stops here before any
                // field is overwritten.
                String text = getString(R.string.logining, msg.obj);
                plat = (Platform) msg.obj;
                if (plat == null) {
                    break;
                }
                thirdtoken = plat.getDb().getToken();
                String uid = plat.getDb().getUserId();
                thirdid = uid;
                platName = plat.getName();
                account = plat.getDb().getUserName();
                unionid = plat.getDb().get("unionid");
                String img = plat.getDb().getUserIcon();
                // These two calls must come before addThird because they fill thirdLoginUsrGender
                // and thirdPlatType, which addThird sends.
                switchUsrGender(plat);
                switchPlatName(plat);
                String net = NetTypeUtils.GetNetworkType(Me_Bind.this);
                // The bind request also sends the logged-in user's phone from LoginInfoManager.
                setPresenter.addThird(thirdtoken, thirdid, account, img, thirdLoginUsrGender, unionid, thirdPlatType, LoginInfoManager.INSTANCE.getUser_phone(), "");
            case MSG_AUTH_CANCEL:
                break;
            case MSG_AUTH_ERROR:
                break;
            case MSG_AUTH_COMPLETE:

                break;
        }
        // Returning false reports the message as not handled, per Android's Handler.Callback
        // contract.
        return false;
    }


    /**
     * 此处的第三方登录性别，只能是以下类型：
     * .
     * 1 : 男
     * .
     * 2 : 女
     * .
     * 0 : 未知
     */
    private void switchUsrGender(Platform plat) {
        // A null gender becomes "" so the String switch cannot throw. For example, "m" gives 1,
        // "f" gives 2, and null or any other value gives 0.
        String gender = plat.getDb().getUserGender() == null ? "" : plat.getDb().getUserGender();//m:男 f：女
        switch (gender) {
            case "m":
                thirdLoginUsrGender = 1;
                break;
            case "f":
                thirdLoginUsrGender = 2;
                break;
            default:
                thirdLoginUsrGender = 0;
                break;
        }
    }

    /**
     * Maps ShareSDK platform names to the same 1/2/3 codes as typePlat; for example, "Wechat"
     * gives 2. Any other name leaves thirdPlatType at its previous value, and a null name would
     * make the String switch throw.
     */
    private void switchPlatName(Platform plat) {
        String name = plat.getName();
        switch (name) {
            case "QQ":
                thirdPlatType = 1;
                break;
            case "Wechat":
                thirdPlatType = 2;
                break;
            case "SinaWeibo":
                thirdPlatType = 3;
                break;
        }

    }


    /**
     * Sets up the title fragment, whose left button closes the screen, and finds all views. It
     * then creates the presenter and requests the binding list, whose result arrives in
     * viewGoNext.
     */
    private void init() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("绑定", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {

            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }
        });
        Me_Bind_Img_WeiXin = (ImageView) findViewById(R.id.Me_Bind_Img_WeiXin);
        Me_Bind_Img_WeiBo = (ImageView) findViewById(R.id.Me_Bind_Img_WeiBo);
        Me_Bind_Img_QQ = (ImageView) findViewById(R.id.Me_Bind_Img_QQ);
        Me_Bind_WeiXin_Name = (TextView) findViewById(R.id.Me_Bind_WeiXin_Name);
        Me_Bind_WeiBo_Name = (TextView) findViewById(R.id.Me_Bind_WeiBo_Name);
        Me_Bind_QQ_Name = (TextView) findViewById(R.id.Me_Bind_QQ_Name);
        Bind_Success = (LinearLayout) findViewById(R.id.Bind_Success);

        setPresenter = new SetPresenter(this, this);
        String net = NetTypeUtils.GetNetworkType(Me_Bind.this);
        setPresenter.getBindingList(net);
    }


    //重新从服务器请求绑定数据
    @Override
    public void setViewHide(Message msg) {
        // Code 1 reloads the binding list so the switches match the server again.
        if (msg.what == 1) {
            Bind_Success.setVisibility(View.VISIBLE);
            String net = NetTypeUtils.GetNetworkType(Me_Bind.this);
            setPresenter.getBindingList(net);
        }
    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {
        // Codes handled here: 0 means the list failed, 1 means the list arrived, 2 asks for a
        // reload, 3 means an unbind finished, and 4 is a failure that also turns every switch off.
        switch (msg.what) {
            case 0:
                isNet = false;
                Bind_Success.setVisibility(View.VISIBLE);
                break;
            case 1:
                isNet = true;
                Bind_Success.setVisibility(View.VISIBLE);
                binding_data.clear();
                // binding_data is replaced rather than appended to, so bindDia always searches the
                // latest list.
                binding_data.addAll(setPresenter.bindinglist_data);
                LogUtils.i("页面里的绑定列表", binding_data.toString());
                // Each entry's type picks the platform, and isbinding 1 turns its switch on with
                // the account in brackets. For example, {type 2, isbinding 1, account "abc"} shows
                // "(abc)" under WeChat and sets isWeiXin to true. A platform with no entry keeps
                // its previous state.
                for (int i = 0; i < binding_data.size(); i++) {
                    if (Integer.parseInt(binding_data.get(i).get("type").toString()) == 1) {

                        if (Integer.parseInt(binding_data.get(i).get("isbinding").toString()) == 1) {//已经绑定了
                            Me_Bind_Img_QQ.setImageResource(R.mipmap.switch_on);
                            Me_Bind_QQ_Name.setVisibility(View.VISIBLE);
                            Me_Bind_QQ_Name.setText("(" + binding_data.get(i).get("account").toString() + ")");
                            isQQ = true;
                        } else {//当前没有绑定账号
                            Me_Bind_Img_QQ.setImageResource(R.mipmap.switch_off);
                            Me_Bind_QQ_Name.setVisibility(View.GONE);
                            isQQ = false;
                        }
                    } else if (Integer.parseInt(binding_data.get(i).get("type").toString()) == 2) {
                        if (Integer.parseInt(binding_data.get(i).get("isbinding").toString()) == 1) {//已经绑定了
                            Me_Bind_Img_WeiXin.setImageResource(R.mipmap.switch_on);
                            Me_Bind_WeiXin_Name.setVisibility(View.VISIBLE);
                            Me_Bind_WeiXin_Name.setText("(" + binding_data.get(i).get("account").toString() + ")");
                            isWeiXin = true;
                        } else {//当前没有绑定账号
                            Me_Bind_Img_WeiXin.setImageResource(R.mipmap.switch_off);
                            Me_Bind_WeiXin_Name.setVisibility(View.GONE);
                            isWeiXin = false;
                        }
                    } else if (Integer.parseInt(binding_data.get(i).get("type").toString()) == 3) {
                        if (Integer.parseInt(binding_data.get(i).get("isbinding").toString()) == 1) {//已经绑定了
                            Me_Bind_Img_WeiBo.setImageResource(R.mipmap.switch_on);
                            Me_Bind_WeiBo_Name.setVisibility(View.VISIBLE);
                            Me_Bind_WeiBo_Name.setText("(" + binding_data.get(i).get("account").toString() + ")");
                            isWeiBo = true;
                        } else {//当前没有绑定账号
                            Me_Bind_Img_WeiBo.setImageResource(R.mipmap.switch_off);
                            Me_Bind_WeiBo_Name.setVisibility(View.GONE);
                            isWeiBo = false;
                        }
                    }
                }
                break;
            case 2:
                Bind_Success.setVisibility(View.VISIBLE);
                String net = NetTypeUtils.GetNetworkType(Me_Bind.this);
                setPresenter.getBindingList(net);
                break;
            case 3://更新开关图标，并清除对应平台的本地授权账号
                // typePlat comes from bindDia's confirm action. -1 or any other value changes
                // nothing.
                if (typePlat == 1) {
                    Me_Bind_Img_QQ.setImageResource(R.mipmap.switch_off);
                    Me_Bind_QQ_Name.setVisibility(View.GONE);
                    isQQ = false;
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.removeAccount(true);
                } else if (typePlat == 2) {
                    Me_Bind_Img_WeiXin.setImageResource(R.mipmap.switch_off);
                    Me_Bind_WeiXin_Name.setVisibility(View.GONE);
                    isWeiXin = false;
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.removeAccount(true);
                } else if (typePlat == 3) {
                    Me_Bind_Img_WeiBo.setImageResource(R.mipmap.switch_off);
                    Me_Bind_WeiBo_Name.setVisibility(View.GONE);
                    isWeiBo = false;
                    Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    weibo.removeAccount(true);
                }
                break;
            case 4:
                // This case resets only the icons. The isQQ, isWeiXin and isWeiBo flags and the
                // name texts keep their values, and isNet false makes the listeners show the toast
                // instead of acting.
                isNet = false;
                Bind_Success.setVisibility(View.VISIBLE);
                Me_Bind_Img_QQ.setImageResource(R.mipmap.switch_off);
                Me_Bind_Img_WeiXin.setImageResource(R.mipmap.switch_off);
                Me_Bind_Img_WeiBo.setImageResource(R.mipmap.switch_off);
                break;
        }
    }


    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    protected void onDestroy() {
        // Removes this activity as listener on all three platforms so that ShareSDK callbacks no
        // longer reach it after it is destroyed.
        ShareSDK.getPlatform(QQ.NAME).setPlatformActionListener(null);
        ShareSDK.getPlatform(Wechat.NAME).setPlatformActionListener(null);
        ShareSDK.getPlatform(SinaWeibo.NAME).setPlatformActionListener(null);
        super.onDestroy();
    }

    public long beginTime;

    @Override
    protected void onResume() {
        super.onResume();
        long endTime = System.currentTimeMillis();
        // beginTime is reset on every resume, so each onStop reports only the span since the last
        // resume.
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        // Records the visible interval under the key "gerenshezhi".
        StatUtil.getInstance().SaveInfo(this, "gerenshezhi", beginTime, endTime, "");
    }

    @Override
    public void setToastShow(String msg) {
        // Presenter messages are shown to the user as short toasts.
        ToastUtils.showShort(msg);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout is set in setUpContentView, not here.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public Context getContext() {
        return null;
    }
}
