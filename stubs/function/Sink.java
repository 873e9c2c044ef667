// Stand-in for the function library's consumer.
package function;

public interface Sink {
    void accept(Object value);
}
