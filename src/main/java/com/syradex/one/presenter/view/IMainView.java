/*
 * Exposes a Context and an int position that can be read and set.
 */
package com.syradex.one.presenter.view;

import android.content.Context;

/**
 * 主页
 */

public interface IMainView{

    Context getContext();

    int getPosition();

    void setPosition(int position);
}
