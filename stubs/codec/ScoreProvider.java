// Stand-in for the media library's scoring function over codec infos.
package codec;

public interface ScoreProvider {
    int matches(Object candidate);
}
