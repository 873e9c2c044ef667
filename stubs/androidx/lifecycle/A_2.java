// Stand-in for the lifecycle library's observer: told each new value of a live data.
package androidx.lifecycle;

public interface A_2 {
    void a(Object value);
}
