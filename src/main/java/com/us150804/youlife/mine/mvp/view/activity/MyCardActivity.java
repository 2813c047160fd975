/*
 * Shows a card-wallet screen with three text entries, each opening another screen. The water card
 * opens through an ARouter path, while coupons and red envelopes open through explicit intents
 * with a transition animation. Dagger injects the presenter in setupActivityComponent, initView
 * supplies the layout id, and initData sets up the title bar and click listeners. Each click is
 * wrapped in an AspectJ join point built from a static part made at class load. A tag on the
 * clicked view can then trigger a jump-right check that decides whether the navigation body runs.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.mine.di.component.DaggerMyCardComponent;
import com.us150804.youlife.mine.di.module.MyCardModule;
import com.us150804.youlife.mine.mvp.contract.MyCardContract;
import com.us150804.youlife.mine.mvp.presenter.MyCardPresenter;
import com.us150804.youlife.mine_old.discount.MyCouponsActivity;
import com.us150804.youlife.mine_old.discount.MyRedenvActivity;
import com.us150804.youlife.views.FgmtNavTitle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * ARouter opens this screen by this exact path string, so callers must use it unchanged.
 */
@Route(path = "/mine/mycard")
public class MyCardActivity extends USBaseActivity<MyCardPresenter> implements MyCardContract.View,View.OnClickListener {

    /**
     * Shared by every instance and set once in preClinit, so it is ready before any click builds a
     * join point from it.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    /**
     * initListener dereferences these three fields, so it must only run after they have been
     * bound.
     */
    @BindView(R.id.tvWaterCard)
    TextView tvWaterCard;
    @BindView(R.id.tvFavourable)
    TextView tvFavourable;
    @BindView(R.id.tvRedCard)
    TextView tvRedCard;

    static {
        // A static initializer runs before any instance exists, which keeps joinPointStatic from
        // being null inside onClick.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MyCardActivity.java", MyCardActivity.class);
        // The signature describes onClick(View v) returning void, so it must stay in step with
        // that method's declaration.
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.mine.mvp.view.activity.MyCardActivity",
                        "android.view.View", "v", "", "void"), 96);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // the presenter through MyCardActivity_MembersInjector.
        DaggerMyCardComponent
                .builder()
                .appComponent(appComponent)
                .myCardModule(new MyCardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must host the title fragment and all three text views, or initTitle and the
        // bindings cannot find them.
        return R.layout.activity_my_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        initListener();
    }

    private void initTitle() {
        // The cast expects the fragment with id title to be a FgmtNavTitle; if it is absent, the
        // following calls get null.
        FgmtNavTitle navTitle = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        navTitle.setTitle("我的卡包");
        navTitle.setBackGround(R.color.white);
        // Only the left button acts, closing the screen; the two right-side handlers are empty, so
        // taps there do nothing.
        navTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                finish();
            }

            @Override
            public void onRightTxVEvent(View v) {

            }

            @Override
            public void onRightBtnEvent(View v) {
            }
        });
    }

    private void initListener() {
        // All three views share this activity as their listener, and onClick tells them apart by
        // view id.
        tvWaterCard.setOnClickListener(this);
        tvFavourable.setOnClickListener(this);
        tvRedCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Passes this as both this and target, with the clicked view as the sole argument that the
        // advice reads back as args[0].
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Around advice: the click only goes through when the view has no right tag or the right check does not take over.
    private static final void onClickAdvice(MyCardActivity activity, View view, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // The tag may hold any object, which String.valueOf turns into text; a missing tag stays
        // null, and isEmpty treats null as empty.
        String rightTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(rightTag)) {
            onClickBody(activity, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), rightTag)) {
            onClickBody(activity, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(MyCardActivity activity, View view, JoinPoint joinPoint) {
        Intent intent = new Intent();
        // Ids other than the three cases fall through the switch, so nothing happens for them.
        switch (view.getId()) {
            case R.id.tvWaterCard:
                // This screen is reached by route path, not by class, so the intent built above is
                // not used in this case.
                ARouter.getInstance().build("/watercard/watercardmanager").navigation();
                break;
            case R.id.tvFavourable:
                activity.jmp2Activity(intent,MyCouponsActivity.class);
                break;
            case R.id.tvRedCard:
                activity.jmp2Activity(intent,MyRedenvActivity.class);
                break;
        }
    }

    /**
     * Sets the target class on the given intent, then starts it with the animated launch from the
     * base activity.
     */
    private void jmp2Activity(Intent intent, Class mclass) {
        intent.setClass(this, mclass);
        startActAnim(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on null before any toast is shown.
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
}
