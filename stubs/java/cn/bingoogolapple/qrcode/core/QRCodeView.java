// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core.QRCodeView): there is no camera here; while a view is spotting it
// "sees" the code a test hands it with putCode (test hook) and reports it once, as a real scan would.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    private static String nextCode;
    private static QRCodeView spotting;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Test hook: the code in front of the camera; a view that is spotting reads it. */
    public static void putCode(String code) {
        nextCode = code;
        if (spotting != null) {
            spotting.readCode();
        }
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startSpot() {
        spotting = this;
        readCode();
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopCamera() {
        if (spotting == this) {
            spotting = null;
        }
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public void openFlashlight() {
        flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    private void readCode() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (spotting != QRCodeView.this || nextCode == null || delegate == null) {
                    return;
                }
                String code = nextCode;
                nextCode = null;
                spotting = null;
                delegate.onScanQRCodeSuccess(code);
            }
        });
    }

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
