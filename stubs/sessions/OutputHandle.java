// Stand-in for the encoder session's output surface handle (a type).
package sessions;

public class OutputHandle {
}
