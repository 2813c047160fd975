/*
 * Binds one neighbourhood post into a reused list row. setData first looks up the child views and
 * builds the three-column picture grid with its adapter and click handlers, then fills the row in
 * three steps on the same view fields. Special views are hidden, the parts every post shares are
 * set, and a switch on the post type adds or overrides the parts unique to question, property and
 * share posts. postImageList and onePicUrl keep what is on screen, so the picture viewer opens the
 * same images the row shows.
 */
package com.us150804.youlife.index.mvp.view.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.index.mvp.model.entity.NeighborPost;
import com.us150804.youlife.index.mvp.view.adapter.NeighborPostImageAdapter;
import com.us150804.youlife.views.PhotoViewerShowActivity;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the quick-adapter BaseViewHolder, so view lookups go through getView and the child
 * clicks registered here reach the owning adapter's child-click listener.
 */
public class NeighborPostHolder extends BaseViewHolder {

    private LinearLayout llNeighborPostItem;

    private RelativeLayout rlNeighborPostType;//帖子类型框

    private LinearLayout llNeighborPostType;//帖子类型和价格layout
    private ImageView ivNeighborPostType;//帖子类型

    private TextView tvNeighborPostType;//帖子类型
    private TextView tvNeighborPostMoney;//帖子价格

    private CircleImageView civNeighborPostUserHeader;//发帖人头像
    private TextView tvNeighborPostUserName;//发帖人名称

    private ImageView ivNeighborPostTop;//是否置顶

    private TextView tvneighborPostTime;//发帖时间

    private ImageView ivNeighborPostRedPacket;//是否有红包

    private QMUILinkTextView tvNeighborPostContent;//帖子详细内容
    private ImageView ivNeighborPostOnePic;//帖子内容中仅有一张图片
    private RecyclerView recyclerViewVertical;//帖子内容中图片显示区域

    private TextView tvNeighborPostLabel;//帖子标签

    private LinearLayout llNeighborPostShare;//转发分享帖子内容布局
    private ImageView ivNeighborPostShare;//转发分享帖子图
    private TextView tvNeighborPostShare;//转发分享帖子标题

    private TextView tvNeighborPostLoc;//帖子发布位置

    private ImageView ivNeighborPostLike;//是否点赞
    private TextView tvNeighborPostLikeCount;//帖子点赞数
    private TextView tvNeighborPostCommentCount;//帖子评论数

    private ImageLoader mImageLoader;
    /**
     * Backs both the grid adapter and the multi-picture viewer; it holds at most three items, the
     * ones shown, and is cleared and refilled in place on each bind.
     */
    private List<NeighborPost.ImgItem> postImageList = new ArrayList<>();
    private NeighborPostImageAdapter postImageAdapter;

    private Context mContext;

    /**
     * Set only when a post has exactly one picture and is not a share post; only the
     * single-picture click reads it, and that view is hidden in every other case.
     */
    private String onePicUrl;//单张图片链接地址


    public NeighborPostHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        // The loader comes from the app component reached through the view's context and is reused
        // for the avatar and share-thumbnail loads.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(itemView.getContext()).imageLoader();

    }

    /**
     * Must run on each bind: the view fields are null until initViews runs, and the multi-picture
     * path needs the adapter it creates. Each call also builds a new grid adapter and new
     * listeners.
     */
    public void setData(int type, NeighborPost neighborPost) {
        initViews();
        setitemData(type, neighborPost);
    }

    private void setitemData(int type, NeighborPost neighborPost) {
        // Runs first because the holder is recycled; otherwise anything a previous post made
        // visible (type bar, top mark, share box, label, location, pictures) or its old share
        // thumbnail would remain. Content is made visible again because a share post with empty
        // text hides it.
        hideSpecialPostViews();
        loadGeneral(type, neighborPost);
        // Must follow loadGeneral: question posts replace the content text with the title, and
        // share posts may hide the content that loadGeneral filled.
        loadEachPost(type, neighborPost);
    }

    private void hideSpecialPostViews() {
        rlNeighborPostType.setVisibility(View.GONE);
        ivNeighborPostTop.setVisibility(View.GONE);
        ivNeighborPostRedPacket.setVisibility(View.GONE);
        ivNeighborPostOnePic.setVisibility(View.GONE);
        recyclerViewVertical.setVisibility(View.GONE);
        llNeighborPostShare.setVisibility(View.GONE);
        ivNeighborPostShare.setImageDrawable(null);
        tvNeighborPostLabel.setVisibility(View.GONE);
        tvNeighborPostLoc.setVisibility(View.GONE);
        tvNeighborPostContent.setVisibility(View.VISIBLE);
    }

    /**
     * 显示每种帖子共有的内容:用户头像等
     *
     * @param neighborPost
     */
    private void loadGeneral(int type, NeighborPost neighborPost) {
        //用户头像+昵称
        loadHeader(civNeighborPostUserHeader, neighborPost.getUserpicurl());
        tvNeighborPostUserName.setText(neighborPost.getNickname());
        //帖子位置,仅type为0时展示
        if (type == 0) {
            // Only list type 0 shows the community name; for other types the location stays hidden
            // by the earlier reset.
            tvNeighborPostLoc.setVisibility(View.VISIBLE);
            tvNeighborPostLoc.setText(neighborPost.getCommunityname());
        }
        //置顶帖子和普通帖子区分
        if (type == 1) {
            // Only list type 1 checks istop; a value of 1 shows the top mark, and anything else
            // keeps it hidden.
            ivNeighborPostTop.setVisibility(neighborPost.getIstop() == 1 ? View.VISIBLE : View.GONE);
        }

        //发帖时间
        tvneighborPostTime.setText(timeBeforeInfoWithString(neighborPost.getReleasetime()));

        //是否有红包:0-有 1-没有
        ivNeighborPostRedPacket.setVisibility(neighborPost.getRedtype() == 0 ? View.VISIBLE : View.GONE);

        //帖子内容和图片:帖子详细内容
        tvNeighborPostContent.setText(neighborPost.getContent());
        //帖子内容图片地址列表
        List<NeighborPost.ImgItem> picList = neighborPost.getPiclist();
        // A null or empty list leaves both picture areas hidden. One picture goes to the share box
        // when posttype is 9 and to the large single view otherwise. Two pictures fill the grid
        // with both, and three or more show only the first three; a post with 5 pictures displays
        // pictures 0 to 2.
        if (picList != null && picList.size() > 0) {
            //一张图片
            if (picList.size() == 1) {
                if (neighborPost.getPosttype() == 9) {
                    llNeighborPostShare.setVisibility(View.VISIBLE);
                    loadImages(ivNeighborPostShare, picList.get(0).getPicurl());
                } else {
                    ivNeighborPostOnePic.setVisibility(View.VISIBLE);
                    onePicUrl = picList.get(0).getPicurl();
                    // Also recorded in onePicUrl so a tap on this view previews the same picture.
                    USCommUtil.loadOneImage(mContext, ivNeighborPostOnePic, onePicUrl, ScreenUtils.getScreenWidth());
                }
                recyclerViewVertical.setVisibility(View.GONE);
            }
            //多张图片
            else {
                ivNeighborPostOnePic.setVisibility(View.GONE);
                recyclerViewVertical.setVisibility(View.VISIBLE);
                recyclerViewVertical.setNestedScrollingEnabled(false);
                // Cleared before refilling because the same list instance backs the adapter and
                // imageViewer, and a recycled holder still holds the previous post's pictures.
                postImageList.clear();
                //只显示2张图片
                if (picList.size() == 2) {
                    postImageList.add(picList.get(0));
                    postImageList.add(picList.get(1));
                }
                //显示前3张图片
                else {
                    postImageList.add(picList.get(0));
                    postImageList.add(picList.get(1));
                    postImageList.add(picList.get(2));
                }
                // Grid positions match indexes in postImageList, which imageViewer relies on when
                // a grid item is tapped.
                postImageAdapter.setNewData(postImageList);
            }
        }
        //评论总数
        if (neighborPost.getCommentcount() > 99) {
            // Counts above 99 are capped to the text 99+, so 100 shows 99+ while 99 shows 99.
            tvNeighborPostCommentCount.setText("99+");
        } else {
            tvNeighborPostCommentCount.setText(String.format("%s", neighborPost.getCommentcount()));
        }
        //点赞数
        if (neighborPost.getPraisecount() > 99) {
            // Same cap as the comment count: 150 praises show 99+.
            tvNeighborPostLikeCount.setText("99+");
        } else {
            tvNeighborPostLikeCount.setText(String.format("%s", neighborPost.getPraisecount()));
        }
        //是否点赞:0-未赞，1-已赞
        Drawable drawable;
        // ispraise 0 picks the empty icon; any other value, not just 1, picks the liked icon.
        if (neighborPost.getIspraise() == 0) {
            drawable = mContext.getResources().getDrawable(R.mipmap.neighbor_post_not_like);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.neighbor_post_like);
        }
        if (ivNeighborPostLike != null) {
            ivNeighborPostLike.setImageDrawable(drawable);
        }
    }

    /**
     * 根据post的帖子类型展示每个帖子的个性化布局
     *
     * @param neighborPost
     */
    private void loadEachPost(int type, NeighborPost neighborPost) {
        // Posttype 0 and any value not listed add nothing beyond loadGeneral, so they keep the
        // hidden state set by hideSpecialPostViews.
        switch (neighborPost.getPosttype()) {
            //普通贴:不需要单独展示额外布局
            case 0:
                ordinaryPost(neighborPost);
                break;
            //活动分享帖
            case 9:
                activityPost(neighborPost);
                break;
            //问答帖:展示帖子类型和悬赏金额
            case 3:
                qaPost(neighborPost);
                break;
            //房产帖
            case 4:
                propertyPost(neighborPost);
                break;
            default:
                break;
        }
    }

    /**
     * 问答帖:展示问答帖标志,悬赏金额
     *
     * @param neighborPost
     */
    private void qaPost(NeighborPost neighborPost) {
        rlNeighborPostType.setVisibility(View.VISIBLE);
        ivNeighborPostType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.neighbor_post_qa_type));
        tvNeighborPostType.setText("问答帖");
        // The price is cast to double and printed with %s, so a reward of 5 reads 悬赏5.0元.
        tvNeighborPostMoney.setText(String.format("悬赏%s元", (double) neighborPost.getPrice()));
        // Question posts show the title in place of the body text set by loadGeneral.
        tvNeighborPostContent.setText(neighborPost.getTitle());
    }

    /**
     * 房产帖
     *
     * @param neighborPost
     */
    private void propertyPost(NeighborPost neighborPost) {
        rlNeighborPostType.setVisibility(View.VISIBLE);
        // Both are shown before the switch; each house type case below fills the icon, type name,
        // price and label.
        tvNeighborPostLabel.setVisibility(View.VISIBLE);
        //具体房产分类:10-二手房,11-房屋租赁,30-二手车位,31-车位租赁
        int houseType = neighborPost.getHousetype();
        // Converted to double once so the sale cases divide by 10000 without integer truncation.
        double moneynum = (double) neighborPost.getPrice();

        switch (houseType) {
            case 10:
                ivNeighborPostType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.neighbor_post_house_type));
                tvNeighborPostType.setText("房产帖");
                // Sale price in units of ten thousand, rounded half up: 1,250,000 gives 125万元, and
                // 15,000 gives 1.5, which rounds to 2万元.
                tvNeighborPostMoney.setText(String.format("%s万元", Math.round(moneynum / 10000)));
                tvNeighborPostLabel.setText((neighborPost.getBedroom() + "室" + neighborPost.getLivingroom() + "厅"));
                break;
            case 11:
                ivNeighborPostType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.neighbor_post_house_type));
                tvNeighborPostType.setText("房产帖");
                // Rent is printed as the raw double, so 3000 reads 3000.0元/月.
                tvNeighborPostMoney.setText(String.format("%s元/月", moneynum));
                tvNeighborPostLabel.setText((neighborPost.getBedroom() + "室" + neighborPost.getLivingroom() + "厅"));
                break;
            case 30:
                ivNeighborPostType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.neighbor_post_car_type));
                tvNeighborPostType.setText("车位帖");

                tvNeighborPostMoney.setText(String.format("%s万元", Math.round(moneynum / 10000)));
                // underground 0 shows the above-ground label; any other value shows the
                // underground one.
                tvNeighborPostLabel.setText((neighborPost.getUnderground() == 0 ? "地上" : "地下"));
                break;
            case 31:
                ivNeighborPostType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.neighbor_post_car_type));
                tvNeighborPostType.setText("车位帖");
                tvNeighborPostMoney.setText(String.format("%s元/月", moneynum));
                tvNeighborPostLabel.setText((neighborPost.getUnderground() == 0 ? "地上" : "地下"));
                break;
            default:
                break;
        }
    }

    /**
     * 普通帖
     *
     * @param neighborPost
     */
    private void ordinaryPost(NeighborPost neighborPost) {

    }


    /**
     * 转发帖子
     *
     * @param neighborPost
     */
    private void activityPost(NeighborPost neighborPost) {
        // Shows the share box whose thumbnail loadGeneral loaded when the post has exactly one
        // picture; the box title is the post title.
        llNeighborPostShare.setVisibility(View.VISIBLE);
        // Unlike the other types, the content line is hidden when empty, which is why
        // hideSpecialPostViews restores it on the next bind.
        tvNeighborPostContent.setVisibility(TextUtils.isEmpty(neighborPost.getContent()) ? View.GONE : View.VISIBLE);
        tvNeighborPostContent.setText(neighborPost.getContent());
        tvNeighborPostShare.setText(neighborPost.getTitle());
    }

    private void initViews() {
        // Lookups go through the holder's view cache and are repeated on every bind.
        llNeighborPostItem = getView(R.id.llNeighborPostItem);
        //帖子类型相关
        rlNeighborPostType = getView(R.id.rlNeighborPostType);
        llNeighborPostType = getView(R.id.llNeighborPostType);
        ivNeighborPostType = getView(R.id.ivNeighborPostType);
        tvNeighborPostType = getView(R.id.tvNeighborPostType);
        tvNeighborPostMoney = getView(R.id.tvNeighborPostMoney);
        //发帖人头像、昵称和发贴时间相关
        civNeighborPostUserHeader = getView(R.id.civNeighborPostUserHeader);
        tvNeighborPostUserName = getView(R.id.tvNeighborPostUserName);
        ivNeighborPostTop = getView(R.id.ivNeighborPostTop);
        tvneighborPostTime = getView(R.id.tvneighborPostTime);
        ivNeighborPostRedPacket = getView(R.id.ivNeighborPostRedPacket);
        //帖子内容和图片相关
        tvNeighborPostContent = getView(R.id.tvNeighborPostContent);
        ivNeighborPostOnePic = getView(R.id.ivNeighborPostOnePic);
        recyclerViewVertical = getView(R.id.recyclerViewVertical);
        //帖子标签,房产帖专有
        tvNeighborPostLabel = getView(R.id.tvNeighborPostLabel);
        //转发帖相关
        llNeighborPostShare = getView(R.id.llNeighborPostShare);
        ivNeighborPostShare = getView(R.id.ivNeighborPostShare);
        tvNeighborPostShare = getView(R.id.tvNeighborPostShare);
        //帖子位置
        tvNeighborPostLoc = getView(R.id.tvNeighborPostLoc);
        //点赞&评论
        ivNeighborPostLike = getView(R.id.ivNeighborPostLike);
        tvNeighborPostLikeCount = getView(R.id.tvNeighborPostLikeCount);
        tvNeighborPostCommentCount = getView(R.id.tvNeighborPostCommentCount);

        //设置链接文本被点击时的背景色
        tvNeighborPostContent.setHighlightColor(mContext.getResources().getColor(R.color.bg_gray2));

        // Order matters: the adapter must exist before initListener attaches the item click
        // listener to it.
        initRecyclerView();
        initAdapter();
        initListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        // Registers these views with the owning adapter so its child-click listener receives taps
        // on the row, avatar, pictures, label, location, like area and content.
        addOnClickListener(R.id.llNeighborPostItem);
        addOnClickListener(R.id.civNeighborPostUserHeader);
        addOnClickListener(R.id.recyclerViewVertical);
        addOnClickListener(R.id.ivNeighborPostOnePic);
        addOnClickListener(R.id.tvNeighborPostLabel);
        addOnClickListener(R.id.tvNeighborPostLoc);
        addOnClickListener(R.id.llNeighborPostLike);
        addOnClickListener(R.id.tvNeighborPostContent);

        //单张图片预览
        ivNeighborPostOnePic.setOnClickListener(new OnePicClickListener(this));

        //多张图片预览
        postImageAdapter.setOnItemClickListener(new PostImageItemClickListener(this));

        // Touches on the picture grid are passed to the row's own touch handling, and its result
        // decides whether the grid consumes them, so a grid touch is handled as a touch on the
        // whole row.
        recyclerViewVertical.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });


        //帖子内容响应:电话号码、链接地址、电子邮件地址点击响应
        tvNeighborPostContent.setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {
            @Override
            public void onTelLinkClick(String phoneNumber) {
                LogUtils.i("识别到电话号码是：" + phoneNumber);
                // Each detected kind of link in the content gets its own handler; a phone number
                // is handed to PhoneUtils.dial.
                PhoneUtils.dial(phoneNumber);
            }

            @Override
            public void onMailLinkClick(String mailAddress) {
                LogUtils.i("识别到邮件地址是：" + mailAddress);
                // The mail handler sends an empty subject.
                composeEmail(new String[]{mailAddress}, "");
            }

            @Override
            public void onWebUrlLinkClick(String url) {
                LogUtils.i("识别到网页链接是：" + url);
                // Web links go to WebManager with an empty string as the second argument.
                WebManager.INSTANCE.toWebViewNoShare(url, "");
            }
        });
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the choice to mail apps. The resolveActivity check
     * skips the launch when no app can handle it, which would otherwise throw
     * ActivityNotFoundException.
     */
    private void composeEmail(String[] addresses, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(intent);
        }
    }

    /**
     * 初始化图片recyclerview
     */
    private void initRecyclerView() {
        // Nested scrolling is off so the grid does not scroll on its own inside the outer list;
        // loadGeneral sets it again on each multi-picture bind.
        recyclerViewVertical.setNestedScrollingEnabled(false);
        // Three columns, matching the at most three pictures loadGeneral puts in the grid.
        ArmsUtils.configRecyclerView(recyclerViewVertical, new GridLayoutManager(mContext, 3));
    }

    /**
     * 初始化图片列表adapter
     */
    private void initAdapter() {
        // Receives postImageList at construction; loadGeneral later passes the same list to
        // setNewData.
        postImageAdapter = new NeighborPostImageAdapter(mContext, postImageList);
        recyclerViewVertical.setAdapter(postImageAdapter);
    }

    /**
     * 加载头像
     *
     * @param view
     * @param url
     */
    private void loadHeader(ImageView view, String url) {
        // Avatar loads fall back to the default header image on error; loadImages below differs
        // only in using the default picture instead.
        mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                .url(url)
                .errorPic(R.mipmap.default_header)
                .imageView(view)
                .build());
    }

    /**
     * 加载图片
     *
     * @param view
     * @param url
     */
    private void loadImages(ImageView view, String url) {
        mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder()
                .url(url)
                .errorPic(R.mipmap.default_img)
                .imageView(view)
                .build());
    }

    /**
     * imageType 0 previews the single picture at onePicUrl, 1 previews the pictures now in the
     * grid, and any other value sends an empty list. The viewer gets the start index as position
     * and the URLs as imgurl; tapping the third grid picture opens at 2 over three URLs.
     */
    final void imageViewer(int imageType, int position) {
        Intent intent = new Intent(mContext, PhotoViewerShowActivity.class);
        ArrayList<String> list = new ArrayList<>();
        if (imageType == 0) {
            list.add(onePicUrl);
        } else if (imageType == 1) {
            for (int i = 0; i < postImageList.size(); i++) {
                list.add(postImageList.get(i).getPicurl());
            }
        }
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgurl", list);
        mContext.startActivity(intent);
    }

    /**
     * yyyy-MM-dd HH:mm:ss string时间转为x分钟前形式
     *
     * @param time
     * @return
     */
    private String timeBeforeInfoWithString(String time) {
        // Starts as the input string, so times 72 hours or more in the past are shown as given.
        String timeStr = time;
        long timeMillis = TimeUtils.string2Millis(time);

        //现在毫秒数
        long nowMills = TimeUtils.getNowMills();
        // Age in whole seconds. Under 60 s gives 刚刚, under 60 minutes N分钟前, 1 to 23 hours N小时前, 24
        // to 47 hours 昨天, and 48 to 71 hours 前天. For 5400 s, 90 minutes fails the minute test and
        // 5400 / 3600 = 1 gives 1小时前. A future time gives a negative span and also shows 刚刚.
        long span = (nowMills - timeMillis) / 1000;
        if (span < 60) {
            timeStr = "刚刚";
        } else if (span / 60 < 60) {
            timeStr = String.format("%s分钟前", span / 60);
        } else if (span / 3600 >= 1 && span / 3600 < 24) {
            timeStr = String.format("%s小时前", span / 3600);
        } else if (span / 3600 >= 24 && span / 3600 < 48) {
            timeStr = "昨天";
        } else if (span / 3600 >= 48 && span / 3600 < 72) {
            timeStr = "前天";
        }
        return timeStr;
    }

}
