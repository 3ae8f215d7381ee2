/*
 * TextWatcher base that only logs its before and after callbacks, so a subclass must implement
 * onTextChanged and may override the logging hooks.
 */
package com.syradex.one.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.socks.library.KLog;

public abstract class TextChangeWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        KLog.i("beforeTextChanged");
    }


    @Override
    public void afterTextChanged(Editable s) {
        KLog.i("afterTextChanged");
    }
}
