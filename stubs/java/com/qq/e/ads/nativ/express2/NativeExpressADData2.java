// Stand-in for Tencent GDT ads (com.qq.e.ads.nativ.express2.NativeExpressADData2): a loaded ad (never one here).
package com.qq.e.ads.nativ.express2;

import android.view.View;

public interface NativeExpressADData2 {

    void setAdEventListener(AdEventListener listener);

    void setMediaListener(MediaEventListener listener);

    void render();

    View getAdView();

    void destroy();
}
