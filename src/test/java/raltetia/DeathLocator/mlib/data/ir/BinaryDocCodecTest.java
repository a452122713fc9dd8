/*
 * Checks that BinaryDocCodec encodes every Node type without loss, plain and gzipped, keeping map
 * key order, and that decode refuses damaged byte arrays with IllegalArgumentException.
 */
package raltetia.DeathLocator.mlib.data.ir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

class BinaryDocCodecTest {

    /**
     * Edge values: both long extremes, a negative decimal, a non-ASCII string, bytes 0, -1 and
     * 127, and inner key "z" placed before "a" so any sorting would show.
     */
    private static Node everyType() {
        LinkedHashMap<String, Node> inner = new LinkedHashMap<>();
        inner.put("z", Node.of(-1));
        inner.put("a", Node.of(Long.MIN_VALUE));
        LinkedHashMap<String, Node> map = new LinkedHashMap<>();
        map.put("null", Node.ofNull());
        map.put("yes", Node.of(true));
        map.put("no", Node.of(false));
        map.put("int", Node.of(300));
        map.put("dec", Node.of(-2.5));
        map.put("str", Node.of("café"));
        map.put("bytes", Node.of(new byte[] {0, -1, 127}));
        map.put("list", Node.list(List.of(Node.of("x"), Node.of(Long.MAX_VALUE), Node.map(inner))));
        return Node.map(map);
    }

    @Test
    void everyNodeTypeRoundTripsPlainAndGzippedInKeyOrder() {
        Node doc = everyType();
        Node decoded = BinaryDocCodec.decode(BinaryDocCodec.encode(doc));
        assertEquals(doc, decoded);
        assertEquals(List.of("null", "yes", "no", "int", "dec", "str", "bytes", "list"),
                new ArrayList<>(decoded.asMap().keySet()));
        assertEquals(List.of("z", "a"),
                new ArrayList<>(decoded.asMap().get("list").asList().get(2).asMap().keySet()));
        assertEquals(doc, BinaryDocCodec.decodeGzip(BinaryDocCodec.encodeGzip(doc)));
    }

    @Test
    void malformedPayloadsAreRefused() {
        byte[] good = BinaryDocCodec.encode(everyType());
        // Byte 0 is replaced, byte 4 is set to 2, one byte is dropped, and one zero byte is
        // appended; a two-byte array is tried as well.
        byte[] badMagic = good.clone();
        badMagic[0] = 'X';
        byte[] otherVersion = good.clone();
        otherVersion[4] = 2;
        byte[] truncated = Arrays.copyOf(good, good.length - 1);
        byte[] trailing = Arrays.copyOf(good, good.length + 1);
        // Each variant must throw, including the one with only extra trailing bytes.
        for (byte[] bad : List.of(badMagic, otherVersion, truncated, trailing, new byte[] {'M', 'D'}))
            assertThrows(IllegalArgumentException.class, () -> BinaryDocCodec.decode(bad));
    }
}
