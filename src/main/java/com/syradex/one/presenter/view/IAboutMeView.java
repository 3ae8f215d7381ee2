/*
 * Supplies a Context and receives a boolean result through isUpdate.
 */
package com.syradex.one.presenter.view;

import android.content.Context;

/**
 * 关于我们
 */

public interface IAboutMeView {

    Context getContext();

    void isUpdate(boolean res);
}
