package com.ixvera.iamin.utils;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Writes an animated GIF (GIF89a) frame by frame: start(stream), then setRepeat/setDelay, addFrame
 * for each bitmap and finish. Every frame is reduced to its own 256-colour palette (median cut over
 * 15-bit colours) and LZW-compressed. The canvas takes the size of the first frame; later frames of
 * another size are scaled to it. The stream is not closed.
 */
public class AnimatedGifEncoder {

    private OutputStream out;
    private boolean started;
    private boolean firstFrame = true;
    private int width;
    private int height;
    /**
     * -1 plays the animation once (no loop extension); 0 loops forever; n loops n times.
     */
    private int repeat = -1;
    /**
     * Frame delay in hundredths of a second.
     */
    private int delay;

    /**
     * Begins a GIF on the stream. Returns false if the header could not be written.
     */
    public boolean start(OutputStream os) {
        if (os == null) {
            return false;
        }
        out = os;
        firstFrame = true;
        try {
            writeString("GIF89a");
            started = true;
        } catch (IOException e) {
            started = false;
        }
        return started;
    }

    /**
     * Number of times the animation plays; 0 means forever. Must be set before the first frame.
     */
    public void setRepeat(int iter) {
        if (iter >= 0) {
            repeat = iter;
        }
    }

    /**
     * Delay between frames in milliseconds (stored in hundredths of a second).
     */
    public void setDelay(int ms) {
        delay = Math.round(ms / 10.0f);
    }

    /**
     * Adds one frame. Returns false if nothing was started or the frame could not be written.
     */
    public boolean addFrame(Bitmap im) {
        if (im == null || !started) {
            return false;
        }
        try {
            if (firstFrame) {
                width = im.getWidth();
                height = im.getHeight();
            }
            Bitmap frame = im;
            if (im.getWidth() != width || im.getHeight() != height) {
                frame = Bitmap.createScaledBitmap(im, width, height, true);
            }
            int[] argb = new int[width * height];
            frame.getPixels(argb, 0, width, 0, 0, width, height);
            if (frame != im) {
                frame.recycle();
            }
            byte[] palette = new byte[256 * 3];
            byte[] indexed = quantize(argb, palette);

            if (firstFrame) {
                writeScreenDescriptor();
                out.write(palette);
                if (repeat >= 0) {
                    writeNetscapeExt();
                }
            }
            writeGraphicControlExt();
            writeImageDescriptor();
            if (!firstFrame) {
                out.write(palette);
            }
            new LzwEncoder(indexed).encode(out);
            firstFrame = false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Writes the trailer and flushes. Returns false if the GIF was not started or the write failed.
     */
    public boolean finish() {
        if (!started) {
            return false;
        }
        started = false;
        try {
            out.write(0x3b);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void writeScreenDescriptor() throws IOException {
        writeShort(width);
        writeShort(height);
        // global colour table, 8-bit colour resolution, 256 entries
        out.write(0x80 | 0x70 | 7);
        out.write(0); // background colour index
        out.write(0); // pixel aspect ratio
    }

    private void writeNetscapeExt() throws IOException {
        out.write(0x21);
        out.write(0xff);
        out.write(11);
        writeString("NETSCAPE2.0");
        out.write(3);
        out.write(1);
        writeShort(repeat);
        out.write(0);
    }

    private void writeGraphicControlExt() throws IOException {
        out.write(0x21);
        out.write(0xf9);
        out.write(4);
        out.write(1 << 2); // disposal: leave the frame in place, no transparency
        writeShort(delay);
        out.write(0); // transparent colour index (unused)
        out.write(0);
    }

    private void writeImageDescriptor() throws IOException {
        out.write(0x2c);
        writeShort(0);
        writeShort(0);
        writeShort(width);
        writeShort(height);
        // the first frame uses the global table, later frames bring their own
        out.write(firstFrame ? 0 : (0x80 | 7));
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    private void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            out.write((byte) s.charAt(i));
        }
    }

    // ---------------------------------------------------------------- colour reduction

    private static int key15(int argb) {
        return ((argb >> 9) & 0x7c00) | ((argb >> 6) & 0x03e0) | ((argb >> 3) & 0x001f);
    }

    private static int channel(int key, int axis) {
        return (key >> (10 - axis * 5)) & 0x1f;
    }

    /**
     * Fills palette (256 RGB triples) and returns the palette index of every pixel.
     */
    private static byte[] quantize(int[] argb, byte[] palette) {
        int[] counts = new int[1 << 15];
        // exact colour sums per 15-bit cell, so each palette entry is the true mean of its pixels
        long[] sums = new long[3 << 15];
        for (int p : argb) {
            int k = key15(p);
            counts[k]++;
            sums[k * 3] += (p >> 16) & 0xff;
            sums[k * 3 + 1] += (p >> 8) & 0xff;
            sums[k * 3 + 2] += p & 0xff;
        }
        int used = 0;
        for (int c : counts) {
            if (c > 0) {
                used++;
            }
        }
        int[] colors = new int[used];
        int n = 0;
        for (int k = 0; k < counts.length; k++) {
            if (counts[k] > 0) {
                colors[n++] = k;
            }
        }

        // Median cut: split the most populous box along its widest channel until 256 boxes.
        List<int[]> boxes = new ArrayList<>(); // {from, to} ranges of colors
        boxes.add(new int[]{0, used});
        while (boxes.size() < 256) {
            int best = -1;
            long bestPop = 0;
            for (int i = 0; i < boxes.size(); i++) {
                int[] box = boxes.get(i);
                if (box[1] - box[0] < 2) {
                    continue;
                }
                long pop = 0;
                for (int j = box[0]; j < box[1]; j++) {
                    pop += counts[colors[j]];
                }
                if (pop > bestPop) {
                    bestPop = pop;
                    best = i;
                }
            }
            if (best < 0) {
                break;
            }
            int[] box = boxes.get(best);
            int axis = widestAxis(colors, box[0], box[1]);
            sortByChannel(colors, box[0], box[1], axis);
            long half = bestPop / 2;
            long acc = 0;
            int cut = box[0] + 1;
            for (int j = box[0]; j < box[1] - 1; j++) {
                acc += counts[colors[j]];
                if (acc >= half) {
                    cut = j + 1;
                    break;
                }
            }
            boxes.set(best, new int[]{box[0], cut});
            boxes.add(new int[]{cut, box[1]});
        }

        int[] lut = new int[1 << 15];
        for (int i = 0; i < boxes.size(); i++) {
            int[] box = boxes.get(i);
            long r = 0;
            long g = 0;
            long b = 0;
            long pop = 0;
            for (int j = box[0]; j < box[1]; j++) {
                int k = colors[j];
                r += sums[k * 3];
                g += sums[k * 3 + 1];
                b += sums[k * 3 + 2];
                pop += counts[k];
                lut[k] = i;
            }
            if (pop > 0) {
                palette[i * 3] = (byte) (r / pop);
                palette[i * 3 + 1] = (byte) (g / pop);
                palette[i * 3 + 2] = (byte) (b / pop);
            }
        }

        byte[] indexed = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            indexed[i] = (byte) lut[key15(argb[i])];
        }
        return indexed;
    }

    private static int widestAxis(int[] colors, int from, int to) {
        int[] min = {31, 31, 31};
        int[] max = {0, 0, 0};
        for (int j = from; j < to; j++) {
            for (int axis = 0; axis < 3; axis++) {
                int v = channel(colors[j], axis);
                min[axis] = Math.min(min[axis], v);
                max[axis] = Math.max(max[axis], v);
            }
        }
        int axis = 0;
        for (int a = 1; a < 3; a++) {
            if (max[a] - min[a] > max[axis] - min[axis]) {
                axis = a;
            }
        }
        return axis;
    }

    /**
     * Counting sort of colors[from, to) by one 5-bit channel.
     */
    private static void sortByChannel(int[] colors, int from, int to, int axis) {
        int[] start = new int[33];
        for (int j = from; j < to; j++) {
            start[channel(colors[j], axis) + 1]++;
        }
        for (int v = 1; v < start.length; v++) {
            start[v] += start[v - 1];
        }
        int[] sorted = new int[to - from];
        for (int j = from; j < to; j++) {
            sorted[start[channel(colors[j], axis)]++] = colors[j];
        }
        System.arraycopy(sorted, 0, colors, from, sorted.length);
    }

    // ---------------------------------------------------------------- LZW

    /**
     * GIF's variable-length LZW for 8-bit indices: codes of 9 to 12 bits, a clear code when the
     * 4096-entry table is full, data in sub-blocks of at most 255 bytes.
     */
    private static class LzwEncoder {
        private static final int INIT_CODE_SIZE = 8;
        private static final int MAX_BITS = 12;
        private static final int MAX_MAX_CODE = 1 << MAX_BITS;
        private static final int HASH_SIZE = 8192;

        private final byte[] pixels;
        private final int[] hashKeys = new int[HASH_SIZE];
        private final int[] hashCodes = new int[HASH_SIZE];
        private final byte[] block = new byte[256];
        private int blockLength;
        private OutputStream out;

        private final int clearCode = 1 << INIT_CODE_SIZE;
        private final int eofCode = clearCode + 1;
        private int freeEnt;
        private int nBits;
        private int maxCode;
        private boolean clearFlag;
        private int curAccum;
        private int curBits;

        LzwEncoder(byte[] pixels) {
            this.pixels = pixels;
        }

        void encode(OutputStream os) throws IOException {
            out = os;
            out.write(INIT_CODE_SIZE);
            nBits = INIT_CODE_SIZE + 1;
            maxCode = (1 << nBits) - 1;
            freeEnt = clearCode + 2;
            Arrays.fill(hashKeys, -1);
            output(clearCode);
            if (pixels.length > 0) {
                int ent = pixels[0] & 0xff;
                for (int i = 1; i < pixels.length; i++) {
                    int c = pixels[i] & 0xff;
                    int key = (c << MAX_BITS) + ent;
                    int slot = find(key);
                    if (hashKeys[slot] == key) {
                        ent = hashCodes[slot];
                        continue;
                    }
                    output(ent);
                    ent = c;
                    if (freeEnt < MAX_MAX_CODE) {
                        hashKeys[slot] = key;
                        hashCodes[slot] = freeEnt++;
                    } else {
                        Arrays.fill(hashKeys, -1);
                        freeEnt = clearCode + 2;
                        clearFlag = true;
                        output(clearCode);
                    }
                }
                output(ent);
            }
            output(eofCode);
            out.write(0); // block terminator
        }

        /**
         * The slot holding key, or the empty slot where it belongs.
         */
        private int find(int key) {
            int slot = (key * 0x9E3779B1 >>> 19) & (HASH_SIZE - 1);
            while (hashKeys[slot] != -1 && hashKeys[slot] != key) {
                slot = (slot + 1) & (HASH_SIZE - 1);
            }
            return slot;
        }

        private void output(int code) throws IOException {
            curAccum |= code << curBits;
            curBits += nBits;
            while (curBits >= 8) {
                writeByte(curAccum & 0xff);
                curAccum >>>= 8;
                curBits -= 8;
            }
            // The width grows once the next free code no longer fits; a clear code resets it.
            if (freeEnt > maxCode || clearFlag) {
                if (clearFlag) {
                    nBits = INIT_CODE_SIZE + 1;
                    maxCode = (1 << nBits) - 1;
                    clearFlag = false;
                } else {
                    nBits++;
                    maxCode = nBits == MAX_BITS ? MAX_MAX_CODE : (1 << nBits) - 1;
                }
            }
            if (code == eofCode) {
                while (curBits > 0) {
                    writeByte(curAccum & 0xff);
                    curAccum >>>= 8;
                    curBits -= 8;
                }
                curBits = 0;
                curAccum = 0;
                flushBlock();
            }
        }

        private void writeByte(int b) throws IOException {
            block[blockLength++] = (byte) b;
            if (blockLength >= 255) {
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
