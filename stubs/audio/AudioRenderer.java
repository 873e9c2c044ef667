// Stand-in for the media library's audio renderer: the dispatcher of its events.
package audio;

public class AudioRenderer {
    public AudioEventDispatcher eventDispatcher;

    public AudioRenderer(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
