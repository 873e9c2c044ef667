// Stand-in for the track selector's rate estimator: its window settings.
package tracks;

public class RateEstimator {
    public final int samples;
    public final float weight;
    public final boolean reset;

    public RateEstimator(int samples, float weight, boolean reset) {
        this.samples = samples;
        this.weight = weight;
        this.reset = reset;
    }
}
