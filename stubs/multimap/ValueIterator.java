// Stand-in for the collections library's unmodifiable iterator.
package multimap;

import java.util.Iterator;

public interface ValueIterator extends Iterator<Object> {
}
