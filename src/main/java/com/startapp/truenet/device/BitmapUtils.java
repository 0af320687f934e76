/*
 * Bitmap helpers: one reports whether every pixel has exactly the same ARGB value, the other
 * encodes a bitmap as JPEG into an in-memory stream.
 */
package com.startapp.truenet.device;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.NoSuchElementException;

public final class BitmapUtils {

    public static final boolean isSolidColor(Bitmap $this$isSolidColor) {
        // Copies all pixels into one array with a row stride equal to the width.
        int[] pixels = new int[$this$isSolidColor.getWidth() * $this$isSolidColor.getHeight()];
        $this$isSolidColor.getPixels(pixels, 0, $this$isSolidColor.getWidth(), 0, 0, $this$isSolidColor.getWidth(), $this$isSolidColor.getHeight());
        // A zero-sized bitmap throws here instead of returning true.
        if (pixels.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        int color = pixels[0];
        for (int currentPixel : pixels) {
            if (color != currentPixel) {
                return false;
            }
        }
        return true;
    }

    public static final ByteArrayOutputStream toJpegByteStream(Bitmap $this$toJpegByteStream) {
        ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting; the caller reads the encoded bytes from the
        // returned stream.
        $this$toJpegByteStream.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayStream);
        return byteArrayStream;

    }
}
