package com.alipay.sdk.app;

/**
 * Stand-in for the Alipay SDK's environment switch (not served): chooses the sandbox or the live
 * service. The stand-in pays nothing in either, so the choice changes nothing.
 */
public class EnvUtils {

    /** The Alipay service environments. */
    public enum EnvEnum {
        ONLINE,
        SANDBOX
    }

    public static void setEnv(EnvEnum env) {
    }
}
