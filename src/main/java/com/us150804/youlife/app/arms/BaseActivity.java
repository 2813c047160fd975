/*
 * Base activity that runs a fixed start-up order: register with EventBus, let the subclass inject
 * its presenter through setupActivityComponent, take the layout from initView and bind views,
 * inject ARouter parameters, then call initData. onDestroy undoes this by unbinding views, leaving
 * EventBus and destroying the presenter. Subclasses supply the three abstract steps and can turn
 * EventBus off by overriding useEventBus.
 */
package com.us150804.youlife.app.arms;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.ActivityEvent;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * 基类 Activity (MVPArms)
 * onCreate: 注册 EventBus, setupActivityComponent 注入 mPresenter, initView 给出布局并绑定 ButterKnife, initData.
 * onSuperCreate 只走系统的 onCreate, 不做以上初始化 (App 被回收后重启时使用).
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements ActivityLifecycleable {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * A BehaviorSubject hands each new subscriber the latest lifecycle event it holds; this is the
     * subject returned by provideLifecycleSubject.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnbinder;
    @Nullable
    protected P mPresenter;//如果当前页面逻辑简单, Presenter 可以为 null

    @NonNull
    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    /**
     * Calls only AppCompatActivity.onCreate, so a subclass that uses this instead of
     * super.onCreate gets no EventBus registration, no injection, no layout and no initData.
     */
    protected void onSuperCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Runs before initView so that mPresenter is already set when the layout and data steps
        // use it.
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        //如果initView返回0,框架则不会调用setContentView(),当然也不会 Bind ButterKnife
        if (layoutResID != 0) {
            setContentView(layoutResID);
            //绑定到butterknife
            mUnbinder = ButterKnife.bind(this);
            //布局中的 R.id.toolbar 即页面的标题栏 (setTitle 显示在其中)
            View toolbar = findViewById(R.id.toolbar);
            // If there is no view with id toolbar, or that view is not a Toolbar, the action bar
            // stays unset.
            if (toolbar instanceof Toolbar) setSupportActionBar((Toolbar) toolbar);
        }
        //路由参数（@Autowired）
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // Runs after the ARouter inject above, so route fields marked @Autowired are already
        // filled when initData reads them.
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        this.mUnbinder = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();//释放资源
        }
        this.mPresenter = null;
    }

    /**
     * 是否使用 EventBus
     */
    public boolean useEventBus() {
        return true;
    }

    /**
     * 这个 Activity 是否会使用 Fragment
     */
    public boolean useFragment() {
        return true;
    }

    /**
     * 提供 AppComponent (提供所有的单例对象) 给实现类, 进行 Component 依赖
     */
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * 初始化 View, 返回布局 id, 返回 0 则不调用 setContentView
     */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);
}
