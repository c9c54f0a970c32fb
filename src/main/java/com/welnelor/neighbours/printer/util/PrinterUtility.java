package com.welnelor.neighbours.printer.util;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * ESC/POS alignment commands and the conversion of a bitmap (the store logo) into printer bytes.
 */
public class PrinterUtility {

    // ESC a n: select justification, n = 0 left, 1 centre
    public static final byte[] ESC_ALIGN_LEFT = new byte[]{0x1b, 0x61, 0x00};
    public static final byte[] ESC_ALIGN_CENTER = new byte[]{0x1b, 0x61, 0x01};
    // The same centre command, used inside the text of a receipt template.
    public static final byte[] ESC_ALIGN_CENTER2 = new byte[]{0x1b, 0x61, 0x01};

    /**
     * Scales the bitmap, keeping its proportions, so that its larger side is maxSize pixels.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        // A square image takes this else branch, and both sides become maxSize.
        if (width > height) {
            // Math.max keeps a very thin image at least 1 pixel. For example, 1000x300 at maxSize
            // 384 gives 384x115, since 300 * 0.384 = 115.2.
            height = Math.max(1, Math.round(height * (float) maxSize / width));
            width = maxSize;
        } else {
            width = Math.max(1, Math.round(width * (float) maxSize / height));
            height = maxSize;
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Converts the bitmap into an ESC/POS raster image command (GS v 0, normal size): one bit per
     * pixel, eight pixels a byte, rows padded to whole bytes. Dark opaque pixels print black;
     * light or transparent ones stay white.
     */
    public static byte[] decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Rounds up to whole bytes. 385 pixels need 49 bytes, the last holding one pixel and seven
        // pad bits.
        int bytesPerRow = (width + 7) / 8;
        // 8 header bytes, then the raster. A new array is all zero, which prints white, so only
        // black bits are set below.
        byte[] command = new byte[8 + bytesPerRow * height];
        command[0] = 0x1d;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = 0x00;
        // Width in bytes and height in dots, low byte first. 49 gives 0x31 0x00, and a height of
        // 300 gives 0x2C 0x01.
        command[4] = (byte) (bytesPerRow & 0xff);
        command[5] = (byte) ((bytesPerRow >> 8) & 0xff);
        command[6] = (byte) (height & 0xff);
        command[7] = (byte) ((height >> 8) & 0xff);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            // Reads one row at a time, so the buffer holds width ints instead of the whole image.
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int pixel = row[x];
                // Brightness weighted 299/587/114 per thousand. Pure red 255 gives 76, which is
                // below 128, so it prints black.
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) >= 128 && luminance < 128) {
                    // The leftmost pixel is the top bit. For x = 9, the code sets 0x40 in byte 1
                    // of the row.
                    command[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return command;
    }
}
