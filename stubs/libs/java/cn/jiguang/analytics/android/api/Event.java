// Stand-in for the JAnalytics SDK (cn.jiguang.analytics; analytics is a service that is not
// rebuilt, so nothing is reported): only the members this app calls, written from its callers.
package cn.jiguang.analytics.android.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the events; extra key/value pairs travel with the event. toString describes the event
 * as JAnalyticsInterface.onEvent logs it.
 */
public abstract class Event {

    private final String description;
    private final Map<String, String> extra = new LinkedHashMap<>();

    protected Event(String description) {
        this.description = description;
    }

    public void addKeyValue(String key, String value) {
        extra.put(key, value);
    }

    @Override
    public String toString() {
        return description + " " + extra;
    }
}
