// Stand-in for the RTSP library's header names: canonical spelling of the RTSP/1.0 names.
package rtsp;

public final class HeaderNames {
    static final String[] NAMES = ("Accept Accept-Encoding Accept-Language Allow Authorization"
            + " Bandwidth Blocksize Cache-Control Conference Connection Content-Base Content-Encoding"
            + " Content-Language Content-Length Content-Location Content-Type CSeq Date Expires From"
            + " Host If-Match If-Modified-Since Last-Modified Location Proxy-Authenticate Proxy-Require"
            + " Public Range Referer Retry-After Require RTP-Info Scale Session Server Speed Timestamp"
            + " Transport Unsupported User-Agent Vary Via WWW-Authenticate").split(" ");

    public static String canonical(String name) {
        for (String n : NAMES) {
            if (n.equalsIgnoreCase(name)) {
                return n;
            }
        }
        return name;
    }
}
