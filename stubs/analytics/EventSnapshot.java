// Stand-in for the analytics library's event time snapshot passed along with playback events.
package analytics;

public class EventSnapshot {
}
