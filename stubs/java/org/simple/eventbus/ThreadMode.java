// Stand-in for AndroidEventBus (org.simple.eventbus) ThreadMode: where a subscriber method runs.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread, posted to its Looper. */
    MAIN,
    /** On the posting thread, right away. */
    POST,
    /** On a background thread. */
    ASYNC
}
