// Stand-in for the commons library's util.StringUtils (not served here), written from the app's calls.
package cn.wandersnail.commons.util;

public class StringUtils {
    /**
     * Bytes as upper-case hex pairs separated by spaces.
     */
    public static String toHex(byte[] value) {
        StringBuilder sb = new StringBuilder();
        for (byte b : value) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
