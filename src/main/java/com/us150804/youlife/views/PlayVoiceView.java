/*
 * Custom LinearLayout that draws an audio message bubble. It inflates a left or right bubble
 * layout and switches its wave image, progress bar and error icon as playback states arrive
 * through onPlayViewAnim. The side comes from the first PlayBubble attribute or from setLeft, and
 * readyes chooses the background of a left bubble. Clicks on the inner layout go through
 * PlayVoiceBubbleClickListener, which reads the package-private fields left, readyes, isPlay and
 * layoutMain. Touches held past 500 ms are reported as long clicks to the onPlayClike listener.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.us150804.youlife.R;

public class PlayVoiceView extends LinearLayout implements MediaPlayers.OnGMediaPlayersCallBack {

    private static final String TAG = "PlayVoiceView";

    private ViewGroup main;
    RelativeLayout layoutMain;
    private ImageView imgError;
    private ImageView imgWave;
    private ProgressBar progressBar;
    public TextView textTime;

    private Context mContext;
    private AnimationDrawable mAnimationDrawable;

    /**
     * Time of the last ACTION_DOWN in milliseconds, used to detect a long press while the finger
     * moves.
     */
    private long starttime = 0;


    boolean left = true;
    boolean readyes = true;
    boolean isPlay = false;

    public PlayVoiceView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public PlayVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PlayBubble);
        // Index 0 is the first attribute of the PlayBubble styleable. It must be read before
        // initViews, because initViews picks the layout from left.
        left = array.getBoolean(0, true);
        array.recycle();
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with a null parent, then added as the only child at the end of initViews.
        if (left)
            main = (ViewGroup) inflater.inflate(R.layout.audio_bubble, null);
        else
            main = (ViewGroup) inflater.inflate(R.layout.audio_bubble_r, null);
        imgWave = (ImageView) main.findViewById(R.id.img_bubble_wave);
        textTime = (TextView) main.findViewById(R.id.text_bubble_time);
        layoutMain = (RelativeLayout) main.findViewById(R.id.layout_bubble_main);
        progressBar = (ProgressBar) main.findViewById(R.id.progressbar_audio_prepareing);
        imgError = (ImageView) main.findViewById(R.id.img_audio_error);
        layoutMain.setEnabled(true);
        if (left)
            imgWave.setImageResource(R.drawable.ic_bubble_normal);
        else
            imgWave.setImageResource(R.drawable.ic_bubble_normalr);
        layoutMain.setOnClickListener(new PlayVoiceBubbleClickListener(this));
        addView(main);
    }

    public onPlayClike onPlayClike;

    public interface onPlayClike {
        public void onPlayClike(boolean isPlay);

        public void onLongClick();
    }

    public void setOnPlayClike(PlayVoiceView.onPlayClike onPlayClike) {
        this.onPlayClike = onPlayClike;
    }

    private void setPlayingView() {
        if (left)
            imgWave.setImageResource(R.drawable.bubble_anim);
        else
            imgWave.setImageResource(R.drawable.bubble_anim_r);
        // The bubble_anim drawables are cast to AnimationDrawable. The reference is kept so the
        // stop and error states can halt the animation later.
        mAnimationDrawable = (AnimationDrawable) imgWave.getDrawable();
        mAnimationDrawable.start();
        progressBar.setVisibility(View.GONE);
        layoutMain.setEnabled(true);
    }

    private void setStopView() {
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning())
            mAnimationDrawable.stop();
        if (left)
            imgWave.setImageResource(R.drawable.ic_bubble_normal);
        else
            imgWave.setImageResource(R.drawable.ic_bubble_normalr);
        layoutMain.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        imgError.setVisibility(View.GONE);
    }

    private void setErrorView() {
        imgError.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (mAnimationDrawable != null && mAnimationDrawable.isRunning())
            mAnimationDrawable.stop();
        if (left)
            imgWave.setImageResource(R.drawable.ic_bubble_normal);
        else
            imgWave.setImageResource(R.drawable.ic_bubble_normalr);
        layoutMain.setEnabled(true);
    }

    /**
     * Disables the bubble while loading so taps are ignored until the playing, stop or error view
     * enables it again.
     */
    private void setLoadingView() {
        imgError.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        layoutMain.setEnabled(false);
    }

    /**
     * Only a left bubble gets a background here; a right one keeps its current background. The
     * inflated layout is not swapped, so changing sides after construction only changes the wave
     * image.
     */
    public void setLeft(boolean left, boolean readyes) {
        this.left = left;
        this.readyes = readyes;
        if (left) {
            imgWave.setImageResource(R.drawable.ic_bubble_normal);
            if (readyes)
                layoutMain.setBackgroundResource(R.drawable.selector_msg_text_bubble_other);
            else layoutMain.setBackgroundResource(R.drawable.selector_msg_text_bubble_other_yyunread);

        } else
            imgWave.setImageResource(R.drawable.ic_bubble_normalr);
    }

    @Override
    public void onPlayViewAnim(int stata) {
        // Codes 110 to 113 select the loading, playing, stopped and error views. Any other value
        // leaves the view unchanged.
        switch (stata) {
            case 110:
                setLoadingView();
                break;

            case 111:
                setPlayingView();
                break;

            case 112:
                setStopView();
                break;

            case 113:
                setErrorView();
                break;


        }
    }

    public void onSetPlayTime(String time) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                starttime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Fires on every ACTION_MOVE once 500 ms have passed, so a long held drag can call
                // onLongClick several times. The event is still passed to super, so normal clicks
                // keep working.
                if (System.currentTimeMillis() - starttime > 500 && onPlayClike != null) {
                    onPlayClike.onLongClick();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
