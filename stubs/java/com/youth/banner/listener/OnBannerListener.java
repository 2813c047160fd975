// Stand-in for Banner 1.4.x (com.youth.banner.listener.OnBannerListener), written from the app's callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: index of the clicked image in the list given to the banner. */
    void OnBannerClick(int position);
}
