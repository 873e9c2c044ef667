// Stand-in for the lifecycle library's live data: a value that observers are told of.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class z_2 {
    public Object value;
    public int activeObservers;
    public final List<A_2> observers = new ArrayList<>();

    public Object d() {
        return value;
    }

    public void e(A_2 observer) {
        observers.add(observer);
        activeObservers++;
        if (value != null) observer.a(value);
    }

    public void set(Object value) {
        this.value = value;
        for (A_2 o : new ArrayList<>(observers)) o.a(value);
    }
}
