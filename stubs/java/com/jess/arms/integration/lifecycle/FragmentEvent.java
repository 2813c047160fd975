// Stand-in for the fragment lifecycle events MVPArms takes from RxLifecycle (not served here).
package com.jess.arms.integration.lifecycle;

public enum FragmentEvent {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}
