// Stand-in for the JAnalytics SDK (cn.jiguang.analytics; analytics is a service that is not
// rebuilt, so nothing is reported): only the members this app calls, written from its callers.
package cn.jiguang.analytics.android.api;

public class RegisterEvent extends Event {

    public RegisterEvent(String registerMethod, boolean registerSuccess) {
        super("RegisterEvent " + registerMethod + " success=" + registerSuccess);
    }
}
