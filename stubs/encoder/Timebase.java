// Stand-in for the encoder's time base: the current uptime in microseconds.
package encoder;

public interface Timebase {
    long uptimeUs();
}
