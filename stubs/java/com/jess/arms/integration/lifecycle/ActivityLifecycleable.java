// Stand-in for MVPArms (com.jess.arms) ActivityLifecycleable: AppManager's activity callbacks feed its subject.
package com.jess.arms.integration.lifecycle;

public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
