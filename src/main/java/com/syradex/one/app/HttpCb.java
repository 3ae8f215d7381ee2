/*
 * Callback base for a request yielding T: subclasses must implement then, while completed, failure
 * and error do nothing unless overridden.
 */
package com.syradex.one.app;

import com.syradex.one.model.response.LKBaseResponse;

public abstract class HttpCb<T> {
    public void completed(){}
    public abstract void then(T data);
    public void failure(LKBaseResponse<T> data){}
    public void error(Throwable e){}
}
