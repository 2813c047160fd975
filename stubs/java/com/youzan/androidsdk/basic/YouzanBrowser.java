// Stand-in for the Youzan SDK (com.youzan.androidsdk.basic.YouzanBrowser): a plain WebView. Without the shop's JS bridge
// no page raises events by itself (requestAuth is what a test calls for the page); sharePage() shares the current page with the subscribed share event.
package com.youzan.androidsdk.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

public class YouzanBrowser extends WebView {

    private AbsAuthEvent authEvent;
    private AbsShareEvent shareEvent;

    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(AbsAuthEvent event) {
        authEvent = event;
    }

    public void subscribe(AbsShareEvent event) {
        shareEvent = event;
    }

    public void sync(YouzanToken token) {
        YouzanSDK.sync(getContext(), token);
    }

    /** What the shop page does when it needs the user (a test's call): raises the subscribed auth event. */
    public void requestAuth(boolean freeLoginPassed) {
        if (authEvent != null) {
            authEvent.call(getContext(), freeLoginPassed);
        }
    }

    public void sharePage() {
        if (shareEvent != null) {
            shareEvent.call(getContext(), new GoodsShareModel(getTitle(), getTitle(), getUrl(), ""));
        }
    }
}
