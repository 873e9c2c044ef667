// Stand-in for the media library's crypto config of a sample (a type).
package crypto;

public class CryptoConfig {
}
