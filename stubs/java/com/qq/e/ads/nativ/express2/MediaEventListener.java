// Stand-in for Tencent GDT ads (com.qq.e.ads.nativ.express2.MediaEventListener).
package com.qq.e.ads.nativ.express2;

public interface MediaEventListener {

    void onVideoCache();

    void onVideoStart();

    void onVideoResume();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError();
}
