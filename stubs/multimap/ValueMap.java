// Stand-in for the multimap's backing map: key -> value collection, in insertion order.
package multimap;

import java.util.LinkedHashMap;

public class ValueMap extends LinkedHashMap<Object, Object> {
    public static ValueMap create() {
        return new ValueMap();
    }
}
