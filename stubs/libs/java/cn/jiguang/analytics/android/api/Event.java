// Stand-in for the JAnalytics SDK (cn.jiguang.analytics; analytics is a service that is not
// rebuilt, so nothing is reported): only the members this app calls, written from its callers.
package cn.jiguang.analytics.android.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the events; extra key/value pairs travel with the event.
 */
public abstract class Event {

    private final Map<String, String> extra = new HashMap<>();

    public void addKeyValue(String key, String value) {
        extra.put(key, value);
    }
}
