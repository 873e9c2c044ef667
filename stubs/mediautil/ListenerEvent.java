// Stand-in for the media library's listener event: what to do to one listener.
package mediautil;

public interface ListenerEvent {
    void consume(Object listener);
}
