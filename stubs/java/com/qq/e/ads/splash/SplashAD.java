// Stand-in for Tencent GDT ads (com.qq.e.ads.splash.SplashAD): ads load nothing, so fetching reports onNoAD.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class SplashAD {

    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad: ads load nothing here"));
            }
        });
    }

    public void showAd(ViewGroup container) {
        // nothing was fetched, so nothing is shown
    }

    public Map<String, String> getExt() {
        return new HashMap<>();
    }
}
