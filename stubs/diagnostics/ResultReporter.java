// Stand-in for the profile installer's diagnostics callback.
package diagnostics;

public interface ResultReporter {
    void logCompressedProfile();

    void onResultCode(int code, Object data);
}
