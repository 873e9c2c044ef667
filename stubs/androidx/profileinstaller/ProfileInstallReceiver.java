// Stand-in for the profile installer's broadcast receiver: keeps the result code set on it.
package androidx.profileinstaller;

public class ProfileInstallReceiver {
    public int resultCode;

    public void setResultCode(int code) {
        resultCode = code;
    }
}
