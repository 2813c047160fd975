// Stand-in for the activity lifecycle events MVPArms takes from RxLifecycle (not served here).
package com.jess.arms.integration.lifecycle;

public enum ActivityEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
