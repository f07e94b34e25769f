/*
 * Signs a token as the MD5 hex of "DLPW", the token, and the character with code 26.
 */
package com.cyderia.util;

public class SignUtils {
    public static String sign(String token) {
        return Md5Utils.digestHex(("DLPW" + token + (char) 26).getBytes());
    }
}
