// Stand-in for JPush (cn.jpush.android.api.TagAliasCallback): the outcome of setting tags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
