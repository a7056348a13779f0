/*
 * A small PNG writer for the replacement backend (BackendServer): RGBA images for the situation
 * map frames and the photos of the seeded pollution sources, so that Glide can load them from the
 * server's own URLs. Plain java.util.zip, no imaging libraries.
 */
package com.tellevia.finecontrol.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {
    private Png() {
    }

    /** Encodes w×h pixels given as ARGB ints, row by row from the top. */
    static byte[] encode(int w, int h, int[] argb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + 4 * w];
            for (int y = 0; y < h; y++) {
                row[0] = 0;
                for (int x = 0; x < w; x++) {
                    int c = argb[y * w + x];
                    row[1 + 4 * x] = (byte) (c >> 16);
                    row[2 + 4 * x] = (byte) (c >> 8);
                    row[3 + 4 * x] = (byte) c;
                    row[4 + 4 * x] = (byte) (c >>> 24);
                }
                z.write(row);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = new byte[13];
        put(ihdr, 0, w);
        put(ihdr, 4, h);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 6;  // RGBA
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** A photo-like picture for a seeded file: sky over ground in the given colour, with some texture. */
    static byte[] photo(int w, int h, int rgb, long seed) {
        int[] px = new int[w * h];
        java.util.Random r = new java.util.Random(seed);
        int horizon = h * 2 / 5 + r.nextInt(h / 5);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c;
                if (y < horizon) {
                    int b = 200 + 40 * y / horizon;
                    c = (150 + 50 * y / horizon) << 16 | (180 + 40 * y / horizon) << 8 | Math.min(255, b);
                } else {
                    double shade = 0.75 + 0.35 * (y - horizon) / (double) (h - horizon) + 0.1 * (r.nextDouble() - 0.5);
                    c = 0;
                    for (int sh = 16; sh >= 0; sh -= 8) c |= Math.max(0, Math.min(255, (int) (((rgb >> sh) & 255) * shade))) << sh;
                }
                px[y * w + x] = 0xFF000000 | c;
            }
        }
        return encode(w, h, px);
    }

    private static void put(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        put(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        put(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }
}
