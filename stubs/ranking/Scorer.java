// Stand-in for the caller's scoring function used to rank candidates.
package ranking;

public interface Scorer {
    int score(Object item);
}
