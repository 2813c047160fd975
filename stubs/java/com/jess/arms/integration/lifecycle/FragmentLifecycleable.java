// Stand-in for MVPArms (com.jess.arms) FragmentLifecycleable: BaseFragment feeds its subject.
package com.jess.arms.integration.lifecycle;

public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
