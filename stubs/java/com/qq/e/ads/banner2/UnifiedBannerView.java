// Stand-in for Tencent GDT ads (com.qq.e.ads.banner2.UnifiedBannerView): an empty FrameLayout; loading reports onNoAD.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * After this call returns, onNoAD is always posted to the main thread and onADReceive is never
     * called. The SDK requests a real ad instead.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(5004, "no ad: ads load nothing here"));
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
