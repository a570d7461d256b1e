// A small replacement for jp.wasabeef:fresco-processors' GrayscalePostprocessor, which Maven Central
// does not serve. Built on Fresco 0.14.1's BasePostprocessor; only the no-argument constructor is
// called by the project.
package jp.wasabeef.fresco.processors;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Writes a grayscale copy of the source into the destination bitmap, keeping alpha.
 */
public class GrayscalePostprocessor extends BasePostprocessor {

    @Override
    public void process(Bitmap dest, Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // luminance 0.299 R + 0.587 G + 0.114 B, in 1/256 steps
            int gray = (((c >> 16) & 0xff) * 77 + ((c >> 8) & 0xff) * 150 + (c & 0xff) * 29) >> 8;
            pixels[i] = (c & 0xff000000) | (gray << 16) | (gray << 8) | gray;
        }
        dest.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
