// Stand-in for the JAnalytics SDK (cn.jiguang.analytics; analytics is a service that is not
// rebuilt, so nothing is reported): only the members this app calls, written from its callers.
package cn.jiguang.analytics.android.api;

public class LoginEvent extends Event {

    public LoginEvent(String loginMethod, boolean loginSuccess) {
        super("LoginEvent " + loginMethod + " success=" + loginSuccess);
    }
}
