/*
 * Lets the user pan and pinch-zoom a picture behind a fixed crop frame, then saves the framed
 * area. After the image view is laid out, initClipView decodes the file named by the "imagePath"
 * extra and adds a ClipView overlay. Once the overlay has drawn, it scales and centres the bitmap
 * on the frame through the shared matrix. onTouch then changes that matrix by drag or zoom.
 * Confirming cuts the frame's rectangle out of the window's drawing cache in getBitmap, passes it
 * to PictureUtil.saveBitmap and closes the screen.
 */
package com.us150804.youlife.neighbor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.utils.PictureUtil;
import com.us150804.youlife.views.ClipView;
import com.us150804.youlife.views.FgmtNavTitle;

public class ClipPictureActivity extends USBaseActivity implements View.OnTouchListener {  

    // these matrices will be used to scale points of the image
    private Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a gesture starts; each move rebuilds matrix from it, so
     * offsets and scales are measured from the gesture start and do not compound.
     */
    private Matrix savedMatrix = new Matrix();

    // The 3 states (events) which the user is trying to perform
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Current gesture, one of NONE, DRAG or ZOOM; set on finger down and reset on any finger up.
     */
    private int mode = NONE;

    // these PointF objects are used to record the point(s) the user is touching
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger spacing when the second finger went down; the zoom factor is the current spacing
     * divided by this.
     */
    private float oldDist = 1f;
    
    private ImageView srcPic;
    private ClipView clipview;
    private View sure;
    private FragmentManager fm;
    private FgmtNavTitle title;
    private Bitmap bitmap;
    
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_clippicture);
        initNavTitle();
        initView();
    }

    void initView(){
    	srcPic = (ImageView) findViewById(R.id.src_pic);
        srcPic.setOnTouchListener(this);
    	final String path = getIntent().getStringExtra("imagePath");
    	srcPic.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
            	// Removed at once so setup runs a single time; srcPic.getTop() is only valid after
            	// layout, and it becomes the clip view's top bar height.
            	srcPic.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            	initClipView(srcPic.getTop(), path);
            }   
        });  
    }
    
    void initNavTitle(){
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle)fm.findFragmentById(R.id.title);
        
        title.setTitle("裁剪");
        
        title.setLeftBtnDisplay(View.VISIBLE);
        title.setLeftBtnContent("", R.drawable.back);
        int color = getResources().getColor(R.color.text_brown);
        title.setRightTxVContent("确定", color);
        title.setRightTxVDisplay(View.VISIBLE);
        title.setOnClikeEvent(once);
    }
    
    private FgmtNavTitle.OnNavClikeEvent once = new FgmtNavTitle.OnNavClikeEvent() {  
        @Override
        public void onRightBtnEvent(View v) {

        }  
  
        @Override
        public void onLeftBtnEvent(View v) {
        	exitAct();
        }  
        
        @Override
    	public void onRightTxVEvent(View v) {
        	// The crop is read from the screen as currently drawn, so it must be taken before
        	// exitAct closes the screen.
        	PictureUtil.saveBitmap(getBitmap());
        	exitAct();
    	}
    }; 
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press exits; auto-repeated back events fall through to the default
        // handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	exitAct();
        	return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /** 
     * 初始化截图区域，并将源图按裁剪框比例缩放
     * @param top 
     * @param path 
     */  
    private void initClipView(int top, final String path) {    
    	bitmap = BitmapFactory.decodeFile(path);
        clipview = new ClipView(this);    
        clipview.setCustomTopBarHeight(top);  
        clipview.addOnDrawCompleteListener(new ClipView.OnDrawListenerComplete() {    
  
            @Override    
            public void onDrawCompelete() {    
                // Unregistered first so the fitting below runs only on the first completed draw,
                // when the clip frame's size and margins are known.
                clipview.removeOnDrawCompleteListener();    
                int clipHeight = clipview.getClipHeight();    
                int clipWidth = clipview.getClipWidth();    
                // Centre of the crop frame in view coordinates, e.g. left margin 60 and width 600
                // give midX 360.
                int midX = clipview.getClipLeftMargin() + (clipWidth / 2);    
                int midY = clipview.getClipTopMargin() + (clipHeight / 2);    
                  
                int imageWidth = bitmap.getWidth();    
                int imageHeight = bitmap.getHeight();    
                // 按裁剪框求缩放比例    
                float scale = (clipWidth * 1.0f) / imageWidth;    
                // Portrait and square images scale so their width equals the frame width, and
                // landscape images so their height equals the frame height. Example: a 600×600
                // frame and a 1200×800 image give 600/800 = 0.75, so the image becomes 900×600,
                // filling the frame's height with extra width.
                if (imageWidth > imageHeight) {    
                    scale = (clipHeight * 1.0f) / imageHeight;    
                }    
  
                // 起始中心点    
                float imageMidX = (imageWidth * scale) / 2;    
                // Centre of the scaled image before translation, offset down by the top bar
                // height; in the example imageMidX is 450, so the x shift is 360 − 450 = −90.
                float imageMidY = clipview.getCustomTopBarHeight() + ((imageHeight * scale) / 2);    
                // MATRIX scale type is needed for setImageMatrix to take effect on the image.
                srcPic.setScaleType(ImageView.ScaleType.MATRIX);    
  
                // 缩放    
                matrix.postScale(scale, scale);    
                // 平移    
                matrix.postTranslate(midX - imageMidX, midY - imageMidY);    
  
                srcPic.setImageMatrix(matrix);    
                srcPic.setImageBitmap(bitmap);   
            }    
  
        });    
        // The overlay fills the window on top of the existing content.
        addContentView(clipview, new ViewGroup.LayoutParams(    
                android.view.ViewGroup.LayoutParams.FILL_PARENT,    
                android.view.ViewGroup.LayoutParams.FILL_PARENT));    
    }    
    

  	@Override
  	public boolean onTouch(View v, MotionEvent event) {
  		ImageView imageView = (ImageView) v;  
        // ACTION_MASK strips the pointer index bits, so second-finger down and up events match
        // their cases whichever finger is involved.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {  
        // when the first finger touched down  
        case MotionEvent.ACTION_DOWN:  
            savedMatrix.set(matrix);  
            start.set(event.getX(), event.getY());  
            mode = DRAG;  
            break;  
        // when another finger also touched down  
        case MotionEvent.ACTION_POINTER_DOWN:  
            oldDist = spacing(event);  
            // Zoom starts only when the fingers are more than 10 px apart, which keeps the later
            // divide by oldDist away from tiny values.
            if (oldDist > 10f) {  
                savedMatrix.set(matrix);  
                midPoint(mid, event);  
                mode = ZOOM;  
            }  
            break;  
        case MotionEvent.ACTION_POINTER_UP:  
        case MotionEvent.ACTION_UP:  
            // Lifting any finger ends the gesture; the remaining finger cannot drag until a new
            // first-finger down.
            mode = NONE;  
            break;  
        case MotionEvent.ACTION_MOVE:  
            // when one finger has already touched down and touches the screen  
            if (mode == DRAG) {  
                // Restarting from the snapshot makes dx and dy the total move since the finger
                // went down.
                matrix.set(savedMatrix);  
                float dx = event.getX() - start.x;  
                float dy = event.getY() - start.y;  
                matrix.postTranslate(dx, dy);  
            }  
            // when two fingers have already touched down  
            else if (mode == ZOOM) {  
                float newDist = spacing(event);  
                if (newDist > 10f) {  
                    matrix.set(savedMatrix);  
                    // Example: fingers start 200 px apart and are now 300 px apart, giving a 1.5×
                    // scale about their starting midpoint.
                    float scale = newDist / oldDist;  
                    matrix.postScale(scale, scale, mid.x, mid.y);  
                }  
            }  
            break;  
        }  
        // The matrix is applied on every event, and returning true keeps the whole gesture stream
        // coming to this listener.
        imageView.setImageMatrix(matrix);  
        return true;  
  	}  
  	  
    /** Determine the space between the first two fingers */  
    private float spacing(MotionEvent event) {  
        // Uses pointers 0 and 1 only, so this must be called only while at least two fingers are
        // down, as in the pointer-down and ZOOM paths.
        float x = event.getX(0) - event.getX(1);  
        float y = event.getY(0) - event.getY(1);  
        return (float) Math.sqrt(x * x + y * y);  
    }  
  
    /** Calculate the mid point of the first two fingers */  
    private void midPoint(PointF point, MotionEvent event) {  
        float x = event.getX(0) + event.getX(1);  
        float y = event.getY(0) + event.getY(1);  
        point.set(x / 2, y / 2);  
    }  
    
    private Bitmap getBitmap(){
    	View mView = getWindow().getDecorView();
    	// Captures the whole decor view as drawn, including the clip overlay.
    	mView.setDrawingCacheEnabled(true);
    	mView.buildDrawingCache();  
    	Rect frame = new Rect();
    	getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);  
    	// The top of the visible display frame is added to the crop's top margin to place the
    	// rectangle within the decor view's cache.
    	int statusBarHeight = frame.top;
    	Bitmap bp = Bitmap.createBitmap(mView.getDrawingCache(), clipview.getClipLeftMargin(), clipview.getClipTopMargin() + statusBarHeight, clipview.getClipWidth(), clipview.getClipHeight());
    	// The cache is released once the crop rectangle has been cut from it.
    	mView.destroyDrawingCache();
    	return bp;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout is set in setUpContentView, so this base-class hook only returns 0.
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
