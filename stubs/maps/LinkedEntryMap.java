// Stand-in for the lifecycle library's safe iterable map: entries linked in insertion order.
package maps;

public class LinkedEntryMap {
    public int size;
    public MapEntry head;
    public MapEntry tail;

    public MapEntry getEntry(Object key) {
        MapEntry e = head;
        while (e != null && !e.key.equals(key)) e = e.next;
        return e;
    }
}
