// Stand-in for the player library's text cue group.
package text;

public class TextCues {
}
