/*
 * Auto-playing image banner. A ViewPager shows one ImageView per URL, a row of dot images marks
 * the current page, and a Handler advances the page every 4000 ms. setImagesUrl rebuilds the image
 * and dot lists and starts playback, while setUrl_title supplies the link data that
 * KannerPageClickListener reads on a tap. Every scheduled advance goes through the one handler,
 * and each reschedule first clears all its pending messages, so at most one advance waits at a
 * time. Dragging pauses playback, and attaching to or detaching from the window restarts or stops
 * it.
 */
package com.us150804.youlife.common;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @describe: 自定义kanner
 */
public class Kanner_main extends FrameLayout{
    private ViewPager vp;
    private LinearLayout ll_dot;
    private int currentItem = 0;
    private List<ImageView> imageViews;
    private List<ImageView> iv_dots;
    /**
     * Shared by startPlay, the page-change listener and attach/detach;
     * removeCallbacksAndMessages(null) on it cancels every pending advance.
     */
    private Handler handler = new Handler();
    Context context;
    private int count;
    /**
     * Per-page link maps, where index i belongs to page i; the click listener reads this list.
     */
    List<Map<String, Object>> url_title = null;
    private KannerPagerAdapter kpa = new KannerPagerAdapter();
    /**
     * Selects which key the click listener reads: 0 for "url", 1 for "gotourl".
     */
    int pageNum=0;
    public static DisplayImageOptions options;

    public Kanner_main(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initData();
    }

    /**
     * Stores the caller's list itself. initImgFromNet clears this same list, so call this after
     * setImagesUrl or the entries are emptied.
     */
    public void setUrl_title(List<Map<String, Object>> url_title,int pageNum) {
        this.url_title = url_title;
        this.pageNum=pageNum;
    }

    public Kanner_main(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Kanner_main(Context context) {
        this(context, null);
    }

    /**
     * 初始化Data
     */
    private void initData() {
        imageViews = new ArrayList<>();
        iv_dots = new ArrayList<>();
        url_title=new ArrayList<>();
        initLayout();
    }

    /**
     * 设置网络图片资源
     *
     * @param strUrls 图片的url
     */
    public void setImagesUrl(String[] strUrls) {
        // strUrls must not be empty, because showTime marks the first dot with iv_dots.get(0),
        // which throws on an empty list.
        initImgFromNet(strUrls);
        showTime();
    }

    /**
     * 初始化Layout
     */
    private void initLayout() {
        imageViews.clear();
        iv_dots.clear();
        url_title.clear();
        // Inflating with attachToRoot true makes the layout a child of this FrameLayout, so
        // findViewById below can find the pager and the dot row.
        LayoutInflater.from(context).inflate(R.layout.kanner_layout, this, true);
        vp = findViewById(R.id.vp);
        vp.setAdapter(kpa);
        ll_dot = findViewById(R.id.ll_dot);
        ll_dot.removeAllViews();
    }

    /**
     * 从网络中获取图片
     *
     * @param strUrls 图片的url
     */
    private void initImgFromNet(String[] strUrls) {
        // The number of dots and the number of pages both equal the number of URLs; each page
        // image is loaded through ImageLoader with the default options.
        count = strUrls.length;
        ll_dot.removeAllViews();
        iv_dots.removeAll(iv_dots);
        imageViews.clear();
        iv_dots.clear();
        url_title.clear();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 5;
            params.rightMargin = 5;
            dot.setImageResource(R.drawable.dot_blur);
            ll_dot.addView(dot, params);
            iv_dots.add(dot);
        }
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(strUrls[i], imageView, ImageUtil.INSTANCE.getDefOptions());
            imageViews.add(imageView);
        }
    }

    /**
     * 显示需要的时候，开启一个handler
     */
    private void showTime() {
        handler.removeCallbacksAndMessages(null);
        // notifyDataSetChanged, together with POSITION_NONE from getItemPosition, makes the pager
        // drop its old pages and instantiate the new images.
        kpa.notifyDataSetChanged();
        vp.setFocusable(true);
        vp.setCurrentItem(0);
        iv_dots.get(0).setImageResource(R.drawable.dot_focus);
        // The listener is set before startPlay, so the first automatic advance reaches
        // onPageSelected, which schedules the next one.
        vp.setOnPageChangeListener(new MyOnPageChangeListener());
        startPlay();
    }

    /**
     * 持续轮播
     */
    private void startPlay() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Advances by one without wrapping; the wrap back to page 0 happens in the
                // runnables that MyOnPageChangeListener posts.
                vp.setCurrentItem(vp.getCurrentItem() + 1);
            }
        }, 4000);
    }

    /**
     * ViewAdapter
     */
    class KannerPagerAdapter extends PagerAdapter {
        // 外部Kanner_main实例，供点击监听访问
        final Kanner_main kanner = Kanner_main.this;

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            if (position < 0)
                return null;
            else {
                // The ImageView itself is returned as the page key, which matches the identity
                // check in isViewFromObject; a new listener bound to this position replaces any
                // earlier one.
                final View view = imageViews.get(position);
                view.setOnClickListener(new KannerPageClickListener(this, position));
                ((ViewPager) container).addView(view);
                return imageViews.get(position);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (position >= 0)
                container.removeView((View) object);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts playback on reattach only when images exist, clearing any pending advance first
        // so that two timers never run together.
        if (!imageViews.isEmpty()) {
            handler.removeCallbacksAndMessages(null);
            startPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels pending advances so the handler no longer moves the pager once it is off the
        // window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * ViewPager监听
     */
    private int item;
    private boolean isDragg = false;
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(final int position) {
            // Every page change restarts the timer, whether it came from an automatic advance or a
            // swipe, then focuses the dot at position and blurs the rest.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Wraps with a modulo: with 3 images on page 2, (2 + 1) % 3 gives 0, so
                    // playback returns to the first page.
                    currentItem = (vp.getCurrentItem() + 1) % imageViews.size();
                    vp.setCurrentItem(currentItem);
                }
            }, 4000);
            for (int i = 0; i < iv_dots.size(); i++) {
                if (i == position) {
                    iv_dots.get(i).setImageResource(R.drawable.dot_focus);
                } else {
                    iv_dots.get(i).setImageResource(R.drawable.dot_blur);
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            switch (arg0) {
                case 1:// 手势拖拽中
                    isDragg = true;
                    item = vp.getCurrentItem();// 获取当前的viewpager条目
                    // Dragging cancels the pending advance so the banner does not move under the
                    // finger.
                    handler.removeCallbacksAndMessages(null);
                    break;
                case 2:// 界面切换中
                    break;
                case 0:// 空闲状态
                    // If the drag landed on a new page, onPageSelected has already posted the next
                    // advance, so only the unchanged-page case posts one here.
                    if (isDragg) {
                        isDragg = false;
                        if (item == vp.getCurrentItem()) {// 当前选中的条目跟手势拖拽之前的条目一样，那么就开启自动播放
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    currentItem = (vp.getCurrentItem() + 1) % imageViews.size();
                                    vp.setCurrentItem(currentItem);
                                }
                            }, 4000);
                        }
                    }
                    item = -1;
                    break;
            }
        }
    };
}
