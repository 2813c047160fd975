// Stand-in for DoraemonKit 1.x (com.didichuxing.doraemonkit.kit.IKit), written from the app's callers.
package com.didichuxing.doraemonkit.kit;

import android.content.Context;

/** One tool of the developer panel: its category, icon and name resources, and what a tap does. */
public interface IKit {
    int getCategory();

    int getName();

    int getIcon();

    void onClick(Context context);

    void onAppInit(Context context);
}
