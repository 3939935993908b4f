// Stand-in for the analytics SDK's custom event.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A name and its attributes.
 */
public class EventParams {

    public final String name;
    public final Map<String, String> attributes = new LinkedHashMap<>();

    public EventParams(String name) {
        this.name = name;
    }

    public EventParams putAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }
}
