// Stand-in for the media library's consumer of values.
package mediautil;

public interface ValueSink {
    void accept(Object value);
}
