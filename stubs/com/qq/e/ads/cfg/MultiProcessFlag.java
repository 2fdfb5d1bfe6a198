/** Stand-in for the GDT (Tencent) ad SDK's multi-process flag. Not the real SDK. */
package com.qq.e.ads.cfg;

public final class MultiProcessFlag {
    private MultiProcessFlag() {
    }

    /** The stand-in keeps no state across processes, so the flag changes nothing. */
    public static void setMultiProcess(boolean multiProcess) {
    }
}
