/*
 * Shows the result of face AR key enrollment: type picks between a just-enrolled message and an
 * already-enrolled message, and two texts let the user close the screen or start capture again.
 * Clicks go through onClick, which builds an AspectJ join point from the static part prepared when
 * the class loads and passes it to onClickAdvice. The advice decides from a jump-right tag on the
 * clicked view whether onClickBody runs. Dagger injects the presenter in setupActivityComponent.
 * initView returns the layout and reads type, and initData fills the bound views from it.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.certification.di.component.DaggerARCertifictStateComponent;
import com.us150804.youlife.certification.di.module.ARCertifictStateModule;
import com.us150804.youlife.certification.mvp.contract.ARCertifictStateContract;
import com.us150804.youlife.certification.mvp.presenter.ARCertifictStatePresenter;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

@Route(path = "/certification/arcertifictstate")
public class ARCertifictStateActivity extends USBaseActivity<ARCertifictStatePresenter>
    implements ARCertifictStateContract.View, View.OnClickListener {

    /**
     * Describes the onClick execution once for the whole class; every click reuses it to make a
     * fresh join point.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    @BindView(R.id.tvRight) TextView tvRight;
    @BindView(R.id.tvSuccess) TextView tvSuccess;
    @BindView(R.id.tvTip) TextView tvTip;
    @BindView(R.id.tvSee) TextView tvSee;

    /**
     * Only 0 selects the just-enrolled text in initData; every other value selects the
     * already-enrolled text.
     */
    @Autowired int type;

    static {
        // Runs when the class loads, so joinPointStatic is set before any instance can receive a
        // click.
        preClinit();
    }

    private static void preClinit() {
        Factory factory;
        joinPointStatic = (factory = new Factory("ARCertifictStateActivity.java", ARCertifictStateActivity.class))
            .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                    "com.us150804.youlife.certification.mvp.view.activity.ARCertifictStateActivity", "android.view.View",
                    "v", "", "void"), 72);
    }

    @Override
    public void onClick(View v) {
        // The join point holds this activity as both this and target and the clicked view as its
        // single argument, which onClickAdvice reads back via getArgs()[0].
        JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, point, AspectT.aspectOf(), (ProceedingJoinPoint) point);
    }

    // The click runs unless the view carries a jump-right tag whose check takes over.
    private static final void onClickAdvice(ARCertifictStateActivity activity, View view, JoinPoint point,
                                                         AspectT aspect, ProceedingJoinPoint proceedingPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingPoint.getArgs()[0];
        // A null tag stays null instead of becoming the string "null" through String.valueOf, so
        // an untagged view counts as empty below.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(activity, view, proceedingPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(activity, view, proceedingPoint);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerARCertifictStateComponent
            .builder()
            .appComponent(appComponent)
            .aRCertifictStateModule(new ARCertifictStateModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Reads the extra again with 0 as default, so a launch without the extra shows the
        // just-enrolled text.
        type = getIntent().getIntExtra("type", 0);//Type 0 录入 ，Type 1已存在，不再提示录入
        return R.layout.certification_activity_arcertifict_state;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("人脸AR钥匙录入");
        tvRight.setText("重新录入");
        tvRight.setVisibility(View.VISIBLE);
        // Both texts share this activity as listener, and onClickBody tells them apart by view id.
        tvRight.setOnClickListener(this);
        tvSee.setOnClickListener(this);
        if (type == 0){
            tvSuccess.setText("录入成功");
            tvTip.setText("请在配有人脸门禁设备的小区出入时使用\n请于15分钟后即可正常使用此功能");
        }else {
            tvSuccess.setText("您已成功录入");
            tvTip.setText("功能已开启\n在配有人脸门禁设备的小区出入时使用");
        }

    }

    /**
     * tvSee only closes the screen. tvRight opens the face detection route to enroll again, then
     * closes this screen with killMyself. Any other id does nothing.
     */
    private static final void onClickBody(ARCertifictStateActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tvSee:
                activity.killMyself();
                break;
            case R.id.tvRight:
                ARouter.getInstance().build("/certification/arfacedetection").navigation();
                activity.killMyself();
                break;
        }
    }
}
