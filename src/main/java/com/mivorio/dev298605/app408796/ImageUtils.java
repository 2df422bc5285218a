/*
 * Decodes an image stream into a bitmap reduced by a power of two. The result's sides fit within
 * 1024 pixels, or within a smaller device texture limit if one is set. The stream is read twice,
 * once for bounds and once for pixels, so it must support reset.
 */
package com.mivorio.dev298605.app408796;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {

    /*
     * Device texture size limits in pixels. Values of zero or less fall back
     * to the requested maximum.
     */
    static int maxTextureWidth;
    static int maxTextureHeight;

    /**
     * Doubles the sample size until both reduced sides fit the smaller of the device limit and the
     * requested maximum. For example, a 3000 by 2000 image with 1024 limits goes 1, 2, 4, since
     * 3000/2 is 1500 but 3000/4 is 750.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
    	int _h = options.outHeight;
    	int _w = options.outWidth;
        int inSampleSize = 1;
        
        int max_w = maxTextureWidth > 0 ? maxTextureWidth : maxWidth;
        int max_h = maxTextureHeight > 0 ? maxTextureHeight : maxHeight;
        
    	final int h = (max_h < maxHeight) ? max_h : maxHeight;
    	final int w = (max_w < maxWidth) ? max_w : maxWidth;

        while ((_h / inSampleSize) > h || (_w / inSampleSize) > w) {
        	inSampleSize *= 2;
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(InputStream stream) {
    	final int maxWidth = 1024;
    	final int maxHeight = 1024;
    	final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream, null, options);

        options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);

        options.inJustDecodeBounds = false;
        try {
        	// The bounds pass consumed the stream, so it must go back to the start. If reset
        	// fails, a warning is logged and the second decode reads from wherever the stream
        	// stands.
        	stream.reset();
        } catch (IOException e) {
        	final String eStr = "Attempt to reset image stream failed: " + e;
        	Log.w("ImageUtils", eStr);
        }
        return BitmapFactory.decodeStream(stream, null, options);
    }
    
    
}
