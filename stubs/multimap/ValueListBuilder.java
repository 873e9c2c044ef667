// Stand-in for the collections library's list builder: values in insertion order.
package multimap;

import java.util.ArrayList;

public class ValueListBuilder extends ArrayList<Object> implements ValueCollection {
    public ValueListBuilder(int expectedSize) {
        super(expectedSize);
    }
}
