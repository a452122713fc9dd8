package raltetia.DeathLocator.mlib.data.ir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * MDOC: a compact, self-describing binary encoding of a {@link Node} document.
 *
 * <p>Object keys are stored as length-prefixed UTF-8, container lengths are
 * varints, integers are zig-zag varints, and booleans/nulls collapse to
 * one-byte tags with no payload.
 *
 * <p><b>Format</b>: a 5-byte header ({@code 4D 44 4F 43} "MDOC" + 1-byte format
 * version), then exactly one node, encoded recursively:
 * <pre>
 * 0x00 NULL
 * 0x01 FALSE   0x02 TRUE
 * 0x03 INT    zigzag varint             (signed 64-bit)
 * 0x04 DEC    8 bytes big-endian IEEE754 double
 * 0x05 STR    varint length + UTF-8
 * 0x06 BYTES  varint length + raw bytes
 * 0x07 LIST   varint count + count elements
 * 0x08 MAP    varint count + count * (varint keyLen + UTF-8 key + value)
 * </pre>
 * Varints are unsigned little-endian base-128 (low 7 bits per byte, high bit =
 * "more"), capped at 64-bit. Integers are zig-zag encoded so small negatives
 * stay small.
 *
 * <p><b>Versioning</b>: the 1-byte version is checked on decode; a payload
 * with any other version is refused.
 */
public final class BinaryDocCodec {

    private static final byte[] MAGIC = {'M', 'D', 'O', 'C'};
    private static final byte FORMAT_VERSION = 1;

    private static final byte TAG_NULL = 0x00;
    private static final byte TAG_FALSE = 0x01;
    private static final byte TAG_TRUE = 0x02;
    private static final byte TAG_INT = 0x03;
    private static final byte TAG_DEC = 0x04;
    private static final byte TAG_STR = 0x05;
    private static final byte TAG_BYTES = 0x06;
    private static final byte TAG_LIST = 0x07;
    private static final byte TAG_MAP = 0x08;

    private BinaryDocCodec() {
    }

    /** Encodes a node tree to a self-describing MDOC byte array. */
    public static byte[] encode(Node node) {
        // 256 is only the starting capacity; the stream grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(256);
        out.write(MAGIC, 0, MAGIC.length);
        out.write(FORMAT_VERSION);
        writeNode(out, node);
        return out.toByteArray();
    }

    /**
     * Decodes an MDOC byte array back into a node tree.
     *
     * @throws IllegalArgumentException on a bad magic, unsupported version,
     *                                  truncated input, or trailing bytes
     */
    public static Node decode(byte[] data) {
        // At least 5 bytes are needed, 4 for the magic and 1 for the version, before any node is
        // read.
        if (data.length < 5
                || data[0] != MAGIC[0] || data[1] != MAGIC[1] || data[2] != MAGIC[2] || data[3] != MAGIC[3]) {
            throw new IllegalArgumentException("Not an MDOC payload (bad magic)");
        }
        byte version = data[4];
        if (version != FORMAT_VERSION) {
            throw new IllegalArgumentException("Unsupported MDOC format version "
                    + version + " (this build reads " + FORMAT_VERSION + ")");
        }
        Cursor cursor = new Cursor(data, 5);
        Node node = readNode(cursor);
        // The root node has to use up the whole payload, so concatenated or padded input is
        // rejected.
        if (cursor.pos != data.length) {
            throw new IllegalArgumentException("Trailing bytes after MDOC payload");
        }
        return node;
    }

    private static void writeNode(ByteArrayOutputStream out, Node node) {
        switch (node.getType()) {
            case NULL:
                out.write(TAG_NULL);
                break;
            case BOOL:
                out.write(node.asBoolean() ? TAG_TRUE : TAG_FALSE);
                break;
            case INT:
                out.write(TAG_INT);
                // With zig-zag, -1 is written as 1 and 1 as 2, so each takes a single varint byte.
                writeVarLong(out, zigzag(node.asLong()));
                break;
            case DEC: {
                out.write(TAG_DEC);
                long bits = Double.doubleToLongBits(node.asDouble());
                // Bytes are written big-endian, from the most significant byte down; the DEC read
                // loop rebuilds them in the same order.
                for (int shift = 56; shift >= 0; shift -= 8) {
                    out.write((int) (bits >>> shift) & 0xFF);
                }
                break;
            }
            case STR: {
                out.write(TAG_STR);
                // The length prefix counts UTF-8 bytes, not chars. "é" has length 2.
                byte[] bytes = node.asString().getBytes(StandardCharsets.UTF_8);
                writeVarLong(out, bytes.length);
                out.write(bytes, 0, bytes.length);
                break;
            }
            case BYTES: {
                out.write(TAG_BYTES);
                byte[] bytes = node.asBytes();
                writeVarLong(out, bytes.length);
                out.write(bytes, 0, bytes.length);
                break;
            }
            case LIST: {
                out.write(TAG_LIST);
                List<Node> list = node.asList();
                writeVarLong(out, list.size());
                for (Node child : list) {
                    writeNode(out, child);
                }
                break;
            }
            case MAP: {
                out.write(TAG_MAP);
                Map<String, Node> map = node.asMap();
                writeVarLong(out, map.size());
                // Keys are written in the map's iteration order, and decoding keeps that order in
                // a LinkedHashMap.
                for (Map.Entry<String, Node> e : map.entrySet()) {
                    byte[] key = e.getKey().getBytes(StandardCharsets.UTF_8);
                    writeVarLong(out, key.length);
                    out.write(key, 0, key.length);
                    writeNode(out, e.getValue());
                }
                break;
            }
            default:
                throw new IllegalStateException("Unhandled node type " + node.getType());
        }
    }

    private static Node readNode(Cursor c) {
        int tag = c.readByte();
        switch (tag) {
            case TAG_NULL:
                return Node.ofNull();
            case TAG_FALSE:
                return Node.of(false);
            case TAG_TRUE:
                return Node.of(true);
            case TAG_INT:
                return Node.of(unzigzag(readVarLong(c)));
            case TAG_DEC: {
                long bits = 0;
                for (int i = 0; i < 8; i++) {
                    bits = (bits << 8) | (c.readByte() & 0xFFL);
                }
                return Node.of(Double.longBitsToDouble(bits));
            }
            case TAG_STR: {
                // Capping the length at the buffer size stops a corrupt length from allocating a
                // huge array before the truncation check runs.
                int len = checkedLength(readVarLong(c), c);
                return Node.of(new String(c.readBytes(len), StandardCharsets.UTF_8));
            }
            case TAG_BYTES: {
                int len = checkedLength(readVarLong(c), c);
                return Node.of(c.readBytes(len));
            }
            case TAG_LIST: {
                int count = checkedLength(readVarLong(c), c);
                // The initial capacity is capped at 4096, because a count can pass checkedLength
                // and still exceed the number of elements actually present.
                List<Node> list = new ArrayList<>(Math.min(count, 4096));
                for (int i = 0; i < count; i++) {
                    list.add(readNode(c));
                }
                return Node.list(list);
            }
            case TAG_MAP: {
                int count = checkedLength(readVarLong(c), c);
                LinkedHashMap<String, Node> map = new LinkedHashMap<>();
                for (int i = 0; i < count; i++) {
                    int keyLen = checkedLength(readVarLong(c), c);
                    String key = new String(c.readBytes(keyLen), StandardCharsets.UTF_8);
                    // A duplicate key overwrites the earlier value but keeps its first position.
                    map.put(key, readNode(c));
                }
                return Node.map(map);
            }
            default:
                throw new IllegalArgumentException("Unknown MDOC tag " + tag + " at offset " + (c.pos - 1));
        }
    }

    /** Guards against corrupt/hostile lengths exceeding the buffer size. */
    private static int checkedLength(long len, Cursor c) {
        // A length larger than the whole input can never be satisfied. Negative values appear when
        // the top bit of a varint is set.
        if (len < 0 || len > c.data.length) {
            throw new IllegalArgumentException("Corrupt MDOC length " + len);
        }
        return (int) len;
    }

    private static void writeVarLong(ByteArrayOutputStream out, long value) {
        // Writes 7 bits per byte, lowest first, and sets the high bit when more bytes follow. For
        // example, 300 is written as AC 02.
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static long readVarLong(Cursor c) {
        long result = 0;
        int shift = 0;
        while (true) {
            int b = c.readByte();
            result |= ((long) (b & 0x7F)) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
            shift += 7;
            // A 64-bit value needs at most 10 bytes, with shifts 0 to 63. A longer chain is
            // rejected.
            if (shift > 63) {
                throw new IllegalArgumentException("Corrupt MDOC varint");
            }
        }
    }

    private static long zigzag(long v) {
        // The arithmetic shift spreads the sign: 0 maps to 0, -1 to 1, 1 to 2, -2 to 3.
        return (v << 1) ^ (v >> 63);
    }

    private static long unzigzag(long v) {
        // The inverse of zigzag: the low bit picks the sign, and the remaining bits give the
        // magnitude.
        return (v >>> 1) ^ -(v & 1L);
    }

    private static final class Cursor {
        final byte[] data;
        int pos;

        Cursor(byte[] data, int pos) {
            this.data = data;
            this.pos = pos;
        }

        int readByte() {
            if (pos >= data.length) {
                throw new IllegalArgumentException("Truncated MDOC payload");
            }
            return data[pos++] & 0xFF;
        }

        byte[] readBytes(int len) {
            // Checks the bounds before allocating, so a truncated payload fails here without a
            // partial read.
            if (pos + len > data.length) {
                throw new IllegalArgumentException("Truncated MDOC payload");
            }
            byte[] result = new byte[len];
            System.arraycopy(data, pos, result, 0, len);
            pos += len;
            return result;
        }
    }

    /**
     * Encodes then GZip-compresses the MDOC payload.
     * Pair with {@link #decodeGzip(byte[])}.
     */
    public static byte[] encodeGzip(Node node) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gz = new GZIPOutputStream(bos);
            gz.write(encode(node));
            // close() must run before toByteArray so the GZIP trailer is flushed into bos.
            gz.close();
            return bos.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Inverse of {@link #encodeGzip(Node)}: GZip-decompresses then decodes the
     * MDOC payload back into a node tree.
     */
    public static Node decodeGzip(byte[] data) {
        try (GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int read;
            while ((read = gz.read(buf)) != -1) {
                bos.write(buf, 0, read);
            }
            // The decompressed bytes still go through every MDOC check: magic, version and
            // trailing bytes.
            return decode(bos.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
