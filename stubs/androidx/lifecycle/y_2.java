// Stand-in for the lifecycle library's merged live data source: passes the source's values to its observer.
package androidx.lifecycle;

public class y_2 implements A_2 {
    public final z_2 a;
    public final A_2 b;

    public y_2(z_2 source, A_2 observer) {
        a = source;
        b = observer;
    }

    public void a(Object value) {
        b.a(value);
    }
}
