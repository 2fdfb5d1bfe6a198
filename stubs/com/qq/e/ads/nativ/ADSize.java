/** Stand-in for the GDT (Tencent) ad SDK's feed ad size, in dp; a negative value is a layout constant. Not the real SDK. */
package com.qq.e.ads.nativ;

public final class ADSize {
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
