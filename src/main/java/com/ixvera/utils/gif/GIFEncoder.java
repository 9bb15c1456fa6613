package com.ixvera.utils.gif;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Writes an endlessly looping animated GIF file from bitmaps.
 * <p>
 * Use: {@code init(firstFrame)}, {@code start(path)}, {@code addFrame(bitmap)} for each further
 * frame, {@code finish()}. All frames get the size of the first one (others are scaled) and are
 * shown {@value #FRAME_DELAY_MS} ms each. Colours are reduced to one fixed 252-colour palette
 * (6 levels of red, 7 of green, 6 of blue; alpha is ignored) and each frame is LZW-compressed.
 */
public class GIFEncoder {

    private static final int FRAME_DELAY_MS = 100;
    private static final int RED_LEVELS = 6;
    private static final int GREEN_LEVELS = 7;
    private static final int BLUE_LEVELS = 6;

    private Bitmap firstFrame;
    private int width;
    private int height;
    private OutputStream out;

    /** Takes the first frame; its size is the size of the animation. */
    public void init(Bitmap bitmap) {
        firstFrame = bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    /** Creates the file at path and writes the header and the first frame. */
    public boolean start(String path) {
        try {
            out = new BufferedOutputStream(new FileOutputStream(path));
            writeHeader();
            writeFrame(firstFrame);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly();
            return false;
        }
    }

    /** Appends a frame; false when the file is not open or cannot be written. */
    public boolean addFrame(Bitmap bitmap) {
        if (out == null) {
            return false;
        }
        try {
            writeFrame(bitmap);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly();
            return false;
        }
    }

    /** Writes the trailer and closes the file. */
    public boolean finish() {
        if (out == null) {
            return false;
        }
        try {
            out.write(0x3B);
            out.close();
            out = null;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly();
            return false;
        }
    }

    private void closeQuietly() {
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException ignored) {
        }
        out = null;
    }

    /** "GIF89a", screen descriptor with the global palette, and the NETSCAPE2.0 loop-forever block. */
    private void writeHeader() throws IOException {
        out.write(new byte[]{'G', 'I', 'F', '8', '9', 'a'});
        writeShort(width);
        writeShort(height);
        // global colour table present, 8 bits colour resolution, 256 entries (2^(7+1))
        out.write(0x80 | 0x70 | 0x07);
        out.write(0); // background colour index
        out.write(0); // pixel aspect ratio: none
        writePalette();
        out.write(0x21);
        out.write(0xFF);
        out.write(11);
        out.write(new byte[]{'N', 'E', 'T', 'S', 'C', 'A', 'P', 'E', '2', '.', '0'});
        out.write(3);
        out.write(1);
        writeShort(0); // loop count: 0 = forever
        out.write(0);
    }

    private void writePalette() throws IOException {
        byte[] table = new byte[256 * 3];
        int i = 0;
        for (int r = 0; r < RED_LEVELS; r++) {
            for (int g = 0; g < GREEN_LEVELS; g++) {
                for (int b = 0; b < BLUE_LEVELS; b++) {
                    table[i++] = (byte) (r * 255 / (RED_LEVELS - 1));
                    table[i++] = (byte) (g * 255 / (GREEN_LEVELS - 1));
                    table[i++] = (byte) (b * 255 / (BLUE_LEVELS - 1));
                }
            }
        }
        out.write(table); // the last 4 entries stay black
    }

    private void writeFrame(Bitmap bitmap) throws IOException {
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] indexed = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            indexed[i] = (byte) paletteIndex(argb[i]);
        }

        // graphic control extension: no disposal, no transparency, the delay in 1/100 s
        out.write(0x21);
        out.write(0xF9);
        out.write(4);
        out.write(0x04); // disposal 1: leave the frame in place
        writeShort(FRAME_DELAY_MS / 10);
        out.write(0);
        out.write(0);

        // image descriptor: whole screen, no local colour table, not interlaced
        out.write(0x2C);
        writeShort(0);
        writeShort(0);
        writeShort(width);
        writeShort(height);
        out.write(0);

        new LzwWriter(out).write(indexed);
    }

    /** The nearest colour of the fixed palette. */
    private static int paletteIndex(int argb) {
        int r = (((argb >> 16) & 0xFF) * (RED_LEVELS - 1) + 127) / 255;
        int g = (((argb >> 8) & 0xFF) * (GREEN_LEVELS - 1) + 127) / 255;
        int b = ((argb & 0xFF) * (BLUE_LEVELS - 1) + 127) / 255;
        return (r * GREEN_LEVELS + g) * BLUE_LEVELS + b;
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    /**
     * GIF's variable-length LZW for 8-bit pixels: codes start at 9 bits and grow to 12; when all
     * 4096 codes are used a clear code starts a new table. The codes go out in data sub-blocks of
     * at most 255 bytes.
     */
    private static final class LzwWriter {
        private static final int MIN_CODE_SIZE = 8;
        private static final int CLEAR_CODE = 1 << MIN_CODE_SIZE;
        private static final int END_CODE = CLEAR_CODE + 1;
        private static final int MAX_BITS = 12;
        private static final int MAX_CODES = 1 << MAX_BITS;
        /** A prime above 4096, for the open-addressed table of (prefix code, pixel) pairs. */
        private static final int HASH_SIZE = 5003;

        private final OutputStream out;
        private final int[] hashKeys = new int[HASH_SIZE];
        private final int[] hashCodes = new int[HASH_SIZE];
        private final byte[] block = new byte[255];
        private int blockLength;
        private int bitBuffer;
        private int bitCount;
        private int codeSize;
        private int maxCode;
        private int nextCode;
        private boolean clearPending;

        LzwWriter(OutputStream out) {
            this.out = out;
        }

        void write(byte[] pixels) throws IOException {
            out.write(MIN_CODE_SIZE);
            codeSize = MIN_CODE_SIZE + 1;
            maxCode = (1 << codeSize) - 1;
            resetTable();
            writeCode(CLEAR_CODE);

            int prefix = pixels[0] & 0xFF;
            for (int i = 1; i < pixels.length; i++) {
                int pixel = pixels[i] & 0xFF;
                int key = (pixel << MAX_BITS) | prefix;
                int slot = find(key);
                if (hashKeys[slot] == key) {
                    prefix = hashCodes[slot];
                    continue;
                }
                writeCode(prefix);
                prefix = pixel;
                if (nextCode < MAX_CODES) {
                    hashKeys[slot] = key;
                    hashCodes[slot] = nextCode++;
                } else {
                    resetTable();
                    clearPending = true;
                    writeCode(CLEAR_CODE);
                }
            }
            writeCode(prefix);
            writeCode(END_CODE);

            while (bitCount > 0) {
                addByte(bitBuffer & 0xFF);
                bitBuffer >>>= 8;
                bitCount -= 8;
            }
            flushBlock();
            out.write(0); // block terminator
        }

        private void resetTable() {
            Arrays.fill(hashKeys, -1);
            nextCode = END_CODE + 1;
        }

        /** The slot holding key, or the empty slot where it belongs. */
        private int find(int key) {
            int slot = key % HASH_SIZE;
            while (hashKeys[slot] != -1 && hashKeys[slot] != key) {
                slot = slot + 1 == HASH_SIZE ? 0 : slot + 1;
            }
            return slot;
        }

        /**
         * Writes code with the current width, then widens the codes once the table has outgrown
         * it (the decoder widens at the same point), or narrows them back to 9 bits after a clear.
         */
        private void writeCode(int code) throws IOException {
            bitBuffer |= code << bitCount;
            bitCount += codeSize;
            while (bitCount >= 8) {
                addByte(bitBuffer & 0xFF);
                bitBuffer >>>= 8;
                bitCount -= 8;
            }
            if (clearPending) {
                codeSize = MIN_CODE_SIZE + 1;
                maxCode = (1 << codeSize) - 1;
                clearPending = false;
            } else if (nextCode > maxCode && codeSize < MAX_BITS) {
                codeSize++;
                maxCode = codeSize == MAX_BITS ? MAX_CODES : (1 << codeSize) - 1;
            }
        }

        private void addByte(int b) throws IOException {
            block[blockLength++] = (byte) b;
            if (blockLength == 255) {
                flushBlock();
            }
        }

        private void flushBlock() throws IOException {
            if (blockLength > 0) {
                out.write(blockLength);
                out.write(block, 0, blockLength);
                blockLength = 0;
            }
        }
    }
}
