// Stand-in for HighLight (zhy.com.highlight.interfaces.HighLightInterface), written from the app's callers.
package zhy.com.highlight.interfaces;

public interface HighLightInterface {
    /** Called once the activity's content has been laid out, so target views have their places. */
    interface OnLayoutCallback {
        void onLayouted();
    }
}
