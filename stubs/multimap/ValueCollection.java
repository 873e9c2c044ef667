// Stand-in for the multimap's collection of one key's values.
package multimap;

public interface ValueCollection {
    boolean add(Object value);
}
