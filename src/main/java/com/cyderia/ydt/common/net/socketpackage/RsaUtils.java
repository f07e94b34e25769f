/*
 * Decodes the Base64 key, builds an X.509 public key and encrypts the UTF-8 bytes in one doFinal
 * call, returning Base64 without line breaks.
 */
package com.cyderia.ydt.common.net.socketpackage;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（RSA/ECB/PKCS1Padding），用于连接消息服务器时的签名。
 */
public class RsaUtils {

    /**
     * @param text      明文（UTF-8）
     * @param publicKey Base64 编码的 X.509 公钥
     * @return Base64 编码的密文
     */
    public static String encrypt(String text, String publicKey) throws GeneralSecurityException {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // With PKCS#1 padding one doFinal takes at most the key size in bytes minus 11; for a
        // 2048-bit key that is 245 bytes, and longer text throws.
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
