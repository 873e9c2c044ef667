// Stand-in for the audio event dispatcher's posted task: reports an error to the listener.
package audio;

public class AudioEventRunnable implements Runnable {
    final AudioEventDispatcher dispatcher;
    final Exception error;

    public AudioEventRunnable(AudioEventDispatcher dispatcher, Exception error, int event) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.listener.accept(error);
    }
}
