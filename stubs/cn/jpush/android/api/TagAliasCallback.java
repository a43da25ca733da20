/*
 * Stand-in for the JPush client's alias and tags callback (see JPushInterface).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
