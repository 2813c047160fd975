// Stand-in for Tencent GDT ads (com.qq.e.ads.nativ.express2.AdEventListener).
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {

    void onClick();

    void onExposed();

    void onRenderSuccess();

    void onRenderFail();

    void onAdClosed();
}
