/*
 * Computes MD5 digests and formats them as lowercase hex. digestString encodes its string with the
 * platform default charset and passes the bytes to digestHex. digestHex runs digest and pads each
 * byte to two characters with toHexPadded.
 */
package com.cyderia.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Returns null, after printing the stack trace, when the runtime offers no MD5 algorithm.
     */
    public static byte[] digest(byte[] data) {

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(data);
            return md5.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 返回十六进制
     *
     * @param data
     * @return
     */
    public static String digestString(String data) {
        return digestHex(data.getBytes());
    }

    /**
     * 返回十六进制
     *
     * @param data
     * @return
     */
    public static String digestHex(byte[] data) {
        byte[] digest = digest(data);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            builder.append(toHexPadded(digest[i], 2));
        }
        return builder.toString();
    }

    public static String toHexPadded(byte b, int len) {
        // Masking with 0xff maps a negative byte into 0–255, so -1 becomes "ff" rather than
        // "ffffffff". A byte of 10 gives "a", which is padded to "0a".
        String hex = Integer.toHexString(b & 0xff);
        if (hex.length() < len) {
            int differ = len - hex.length();
            for (int i = 0; i < differ; i++) {
                hex = "0" + hex;
            }
        }
        return hex;
    }
}
