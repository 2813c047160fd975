/*
 * Shows the four post types as a vertical carousel and routes a tap on the centered card to the
 * matching publishing step. Ordinary and question posts open their screens directly. House and
 * parking posts first send a request through IdenPresenters or Me_PresentersLi, whose replies come
 * back through the TViewUpdate callbacks setViewHide and viewGoNext, keyed by message.what and
 * arg1. Those callbacks either open PublicHouseActivity or Publish_ParkingActivity, or show a
 * dialog about missing certification or a missing parking space. The screen closes on the back
 * button or on an event bus message tagged exit_neighpublishPost.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.presenters.IdenPresenters;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.TViewUpdate;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 发布帖子
 */
public class Neigh_PublishPostActivity extends USBaseActivity implements TViewUpdate {

    public RecyclerView recyclerView;
    public PublishAdapter publishAdapter;
    public ImageView back;
    /**
     * Both presenters are created in setUpContentView with this activity as context and view, so
     * their results arrive through the callbacks below.
     */
    private Me_PresentersLi me_presentersLi;
    private IdenPresenters idenPresenters;

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * what 2 and what 4 both show the house dialog from JumpRightManager; other values are
     * ignored.
     */
    @Override
    public void setViewDataChange(Message message) {
        if (message.what == 2) {
            JumpRightManager.INSTANCE.showHouseDialog(this);
        } else if (message.what == 4) {
            JumpRightManager.INSTANCE.showHouseDialog(this);
        }
    }

    /**
     * Event bus tag: posting any string with this tag makes tuChu close this activity on the main
     * thread.
     */
    public static final String exit_neighpublishPost = "exitneighpublishPost";

    @Subscriber(mode = ThreadMode.MAIN, tag = exit_neighpublishPost)
    public void tuChu(String jzone) {
        exitAct();
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_postneigh);
        // Presenters are created before the carousel is wired, because the carousel click handler
        // uses them.
        me_presentersLi = new Me_PresentersLi(this,this);
        idenPresenters=new IdenPresenters(this,this);

        recyclerView = (RecyclerView) findViewById(R.id.list_vertical);
        back = (ImageView) findViewById(R.id.back);
        publishAdapter = new PublishAdapter(this);
        // The true argument asks the carousel to lay its items out as a loop.
        initRecyclerView(recyclerView, new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true), publishAdapter);
        back.setOnClickListener(new PublishPostBackClickListener(this));//左上角退出
    }

    private void initRecyclerView(final RecyclerView recycler, CarouselLayoutManager layoutManager, PublishAdapter adapter) {

        final CarouselLayoutManager carouselLayoutManager = layoutManager;
        carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        recycler.setLayoutManager(carouselLayoutManager);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new CenterScrollListener());
        // The click handler reports taps on the centered card together with the tapped child view.
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(RecyclerView recyclerView, CarouselLayoutManager carouselLayoutManager, View v) {
                // Taps that isFastClick rejects are dropped, so one card cannot start two screens
                // or two requests at once.
                if (!RepeatClick.isFastClick()) {//防止快速点击
                    // Positions follow postType in PublishAdapter: 0 is ordinary, 1 is question, 2
                    // is house and 3 is parking. Positions 2 and 3 start a presenter request
                    // instead of opening a screen.
                    final int position = recyclerView.getChildLayoutPosition(v);//获取所在位置，0，1，2,3
                    switch (position) {
                        case 0:
                            Intent mIntent = new Intent();
                            mIntent.setClass(Neigh_PublishPostActivity.this, PublicCommonActivity.class);
                            startActAnim(mIntent);
                            break;
                        case 1:
                            Intent mIntent1 = new Intent();
                            mIntent1.setClass(Neigh_PublishPostActivity.this, PublicQuestionActivity.class);
                            startActAnim(mIntent1);
                            break;
                        case 2:
                            // Code 10 is the value setViewHide compares with arg1, where a
                            // resident power of 1 with 10 opens house publishing.
                            idenPresenters.checkUserPower(10);
                            break;
                        case 3:
                            String  strNetworkType = NetTypeUtils.GetNetworkType(Neigh_PublishPostActivity.this);
                            // Code 30 matches the 30 and 31 cases in viewGoNext, which open
                            // parking publishing or show the no-parking dialog.
                            me_presentersLi.judgeHouseArea(30,strNetworkType);
                            break;
                    }
                }
            }
        }, recycler,carouselLayoutManager);
        carouselLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
            }
        });
    }

    @Override
    public void setViewContent(Message message) {

    }

    @Override
    public void setViewShow(Message message) {

    }

    @Override
    public void setViewHide(Message message) {
        // Only what 4 is handled. House publishing opens when getIsresipower is 1 and arg1 is 10;
        // any other pair shows the certification dialog.
        if (message.what == 4) {
            int object = message.arg1;
            if (LoginInfoManager.INSTANCE.getOwner().getIsresipower() == 1 && object == 10) {//业主10
                Intent mIntent = new Intent();
                mIntent.setClass(Neigh_PublishPostActivity.this, PublicHouseActivity.class);
                startActAnim(mIntent);
            } else {
                showTs();
            }
        }
    }

    @Override
    public void viewGoNext(Message message) {
        // what 0 opens the matching publish screen and what 1 shows the matching dialog. arg1 10
        // or 11 selects the house group and 30 or 31 the parking group; other values do nothing.
        switch (message.what) {
            case 0:
                int object = message.arg1;
                switch (object)//此处判断是不是有效认证
                {
                    case 10://业主10
                    case 11://家属11
                        Intent mIntent = new Intent();
                        mIntent.setClass(Neigh_PublishPostActivity.this, PublicHouseActivity.class);
                        startActAnim(mIntent);
                        break;
                    case 30://车主
                    case 31://车属
                        Intent mIntent2 = new Intent();
                        mIntent2.setClass(Neigh_PublishPostActivity.this, Publish_ParkingActivity.class);
                        startActAnim(mIntent2);
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                int object2 = message.arg1;
                switch (object2)//此处判断是不是有效认证
                {
                    case 10://业主10
                    case 11://家属11
                        showTs();
                        break;
                    case 30://车主
                    case 31://车属
                        showCW();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void setToastShow(String toastText){
        ToastUtils.showShort( toastText);
    }

    //对话框
    private void showTs() {
        // The positive action asks IdenPresenters for pending certification info for the user's
        // community before closing the dialog; the negative action only closes it.
        QMUIDialog.MessageDialogBuilder builder= new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("提示")
                .setMessage("您还未进行业主认证，业主认证后才可发布房产信息")
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0,"暂不进行认证", QMUIDialogAction.ACTION_PROP_NEGATIVE,   new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "业主认证", QMUIDialogAction.ACTION_PROP_POSITIVE,  new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        idenPresenters.getWaitCertinfo_an(LoginInfoManager.INSTANCE.getUser_communityid());
                        dialog.dismiss();
                    }
                })
                .create(com.us150804.youlife.R.style.DialogTheme2).show();
    }
    /**
     * Single-button notice for the parking case; closing it sends no request.
     */
    private void showCW() {
        QMUIDialog.MessageDialogBuilder builder= new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("提示")
                .setMessage("您还没有车位信息")
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE,  new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .create(com.us150804.youlife.R.style.DialogTheme2).show();
    }

    /**
     * Adapter over the fixed postType array. Its order defines the carousel positions handled in
     * onCenterItemClicked, so reordering it changes which step each card starts.
     */
    public class PublishAdapter extends RecyclerView.Adapter<Neigh_PublishPostActivity.PublishAdapter.PublishPostHolder> {

        public Context mContext;
        private LayoutInflater inflater;

        private int postType[] = {
                R.drawable.ordinary_post,
                R.drawable.answer_post,
                R.drawable.house_property_post,
                R.drawable.car_property_post};

        public PublishAdapter(Context context) {
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public PublishPostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_view, parent, false);

            return new PublishPostHolder(view);
        }

        @Override
        public void onBindViewHolder(PublishPostHolder holder, int position) {
            // position stays below postType.length because getItemCount returns that length.
            holder.img.setImageResource(postType[position]);
        }

        @Override
        public int getItemCount() {
            return postType.length;
        }


        public class PublishPostHolder extends RecyclerView.ViewHolder {
            private ImageView img;

            public PublishPostHolder(View itemView) {
                super(itemView);
                img = (ImageView) itemView.findViewById(R.id.item_1);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void viewToBack(Message mMessage) {

    }
}
