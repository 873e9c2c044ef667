// Stand-in for the collections library's immutable list helpers: the empty iterator.
package multimap;

import java.util.NoSuchElementException;

public final class ValueLists {
    public static final ValueIterator EMPTY = new ValueIterator() {
        public boolean hasNext() {
            return false;
        }

        public Object next() {
            throw new NoSuchElementException();
        }
    };
}
