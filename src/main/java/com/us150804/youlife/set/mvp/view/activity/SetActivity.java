/*
 * Shows the settings screen and turns each of its five row clicks into an action: opening the
 * code-login or notification route, clearing the disk cache, starting a logout check, or offering
 * a call for account cancellation. Each row click enters onClick, which wraps the call in an
 * AspectJ join point and passes it to onClickAdvice. onClickAdvice may drop the click after a
 * jump-right check; otherwise it runs onClickBody. Logout takes two steps: onClickBody asks the
 * presenter to check the password state, and the presenter answers through one of the three
 * logoutCheckPwd callbacks, all of which open the same confirm dialog.
 */
package com.us150804.youlife.set.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.set.di.component.DaggerSetComponent;
import com.us150804.youlife.set.di.module.SetModule;
import com.us150804.youlife.set.mvp.contract.SetContract;
import com.us150804.youlife.set.mvp.presenter.SetPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Settings screen. Every row click is routed through the AspectT advice before the actual handling
 * in onClickBody.
 */
public class SetActivity extends USBaseActivity<SetPresenter> implements SetContract.View, View.OnClickListener {

    @BindView(R.id.tvSetPassword)
    TextView tvSetPassword;
    @BindView(R.id.tvSetMessage)
    TextView tvSetMessage;
    @BindView(R.id.tvSetClearCach)
    TextView tvSetClearCach;
    @BindView(R.id.tvSetLogout)
    TextView tvSetLogout;
    @BindView(R.id.tvSetCancellation)
    TextView tvSetCancellation;

    /**
     * Injects the presenter into mPresenter through a component whose module wraps this view.
     * onClickBody reads that field for the logout row, so injection has to finish before any click
     * arrives.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .setModule(new SetModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mine_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("设置");
        initListener();
    }

    /**
     * All five rows share this activity as their listener, so every click goes through onClick and
     * its jump-right advice rather than through a per-row handler.
     */
    private void initListener() {
        tvSetPassword.setOnClickListener(this);
        tvSetMessage.setOnClickListener(this);
        tvSetClearCach.setOnClickListener(this);
        tvSetLogout.setOnClickListener(this);
        tvSetCancellation.setOnClickListener(this);
    }

    /**
     * Opens the code-login route with the current user's phone from LoginInfoManager, so the
     * password row starts from code verification for the logged-in number; the two int extras are
     * read by that route.
     */
    private void jmp2CodeLogin() {
        ARouter.getInstance()
                .build("/loginRegister/codeLogin")
                .withInt("codeLoginjmpType", 1)
                .withInt("resetPwdJmp", 0)
                .withString("phone", LoginInfoManager.INSTANCE.getUser_phone())
                .navigation();
    }

    /**
     * Opens the password-reset route; it is reached only from the logout dialog after the
     * presenter reports that no password is set.
     */
    private void jmp2SetPasswd() {
        ARouter.getInstance()
                .build("/loginRegister/passwdReset")
                .withInt("resetPwdJmp", 3)
                .navigation();
    }

    /**
     * Builds a two-button confirm dialog. isNew decides what the confirm button does, while cancel
     * only dismisses in both cases.
     */
    private void showLogoutDialog(boolean isNew) {
        new QMUIDialog.MessageDialogBuilder(SetActivity.this)
                .setTitle("提示")
                .setMessage("是否确定退出？")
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
                        dialog.dismiss();
                        // With isNew true the user stays logged in and is sent to set a password
                        // instead of leaving; logoutCheckPwdUnset is the path that leads here.
                        if (isNew) {
                            jmp2SetPasswd();
                        } else {
                            //退出时 清除用户登录信息
                            UserManager.INSTANCE.userLogoutStatus(SetActivity.this);
                            // This runs only after the login state is cleared, so the login screen
                            // does not start with the old user; exitAct then leaves this screen.
                            jmp2LoginActivity();
                            exitAct();
                        }
                    }
                })
                .create(R.style.DialogTheme2).show();
    }

    /**
     * These are the presenter's answers to logoutCheckPwd. Success and failure both lead to the
     * plain logout dialog, and only the unset case switches the confirm button to password setup.
     */
    @Override
    public void logoutCheckPwdSuccess() {
        showLogoutDialog(false);
    }

    @Override
    public void logoutCheckPwdUnset() {
        showLogoutDialog(true);
    }

    @Override
    public void logoutCheckPwdFailure() {
        showLogoutDialog(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Describes the onClick execution once per class and is shared by every join point that
     * onClick creates. It is built in the static initializer, so it exists before any instance can
     * receive a click.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("SetActivity.java", SetActivity.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.set.mvp.view.activity.SetActivity", "android.view.View", "v", "", "void"), 88);
    }

    @Override
    public void onClick(View view) {
        // Each click gets a fresh join point that carries this activity and the clicked view as
        // its single argument, which onClickAdvice reads back via getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view has no jump-right tag or the jump-right check does not intercept it
    private static final void onClickAdvice(SetActivity set, View view, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        // Logs every intercepted click at error level, whether or not the click is later allowed.
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // A missing tag becomes null and any other tag object becomes its String.valueOf text, so
        // a view without the aspect tag falls into the empty branch below.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(set, view, proceedingJoinPoint);
        } else {
            // A true result stops the click here and onClickBody never runs; false lets it through
            // to the same body that untagged views reach.
            if (JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
                return;
            }
            onClickBody(set, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(SetActivity set, View view, JoinPoint joinPoint) {
        // Dispatches on the clicked view's id; an id that matches none of the five rows does
        // nothing.
        int id = view.getId();
        if (id == R.id.tvSetPassword) {
            set.jmp2CodeLogin();
            return;
        }
        if (id == R.id.tvSetMessage) {
            ARouter.getInstance().build("/mine/setNotice").navigation();
            return;
        }
        // Clears the default disk cache instance, and the toast follows the clear call directly.
        if (id == R.id.tvSetClearCach) {
            CacheDiskUtils.getInstance().clear();
            ToastUtils.showShort("清理完成");
        } else if (id == R.id.tvSetLogout) {
            // This only starts the check; the dialog appears later, when the presenter calls back
            // one of the logoutCheckPwd methods.
            set.mPresenter.logoutCheckPwd();
        } else if (id == R.id.tvSetCancellation) {
            // Cancellation is not carried out in the app: the dialog either dismisses or opens the
            // phone dialer with the service number, and the account is left untouched.
            new QMUIDialog.MessageDialogBuilder(set).setTitle("提示").setMessage("注销账号为不可恢复操作，请联系客服进行申请").setActionDivider(1, R.color.qmui_divider, 0, 0).addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                dialog.dismiss();
            }).addAction(0, "联系客服", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                dialog.dismiss();
                PhoneUtils.dial("400-000-0000");
            }).create(R.style.DialogTheme2).show();
        }
    }
}
