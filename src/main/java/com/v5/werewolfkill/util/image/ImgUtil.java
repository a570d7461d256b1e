/*
 * Encodes a Bitmap as PNG bytes in memory. PNG is lossless, so the quality value of 100 has no
 * effect.
 */
package com.v5.werewolfkill.util.image;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImgUtil {
    /**
     * Bitmap 转 PNG 字节数组(微信分享缩略图)
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
