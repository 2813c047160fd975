// Stand-in for MVPArms (com.jess.arms) IModel.
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
