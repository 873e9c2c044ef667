// Stand-in for the encoder's encoded output (a type).
package encoder;

public class EncodedResult {
}
