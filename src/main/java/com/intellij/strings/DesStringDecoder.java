/*
 * Holds a table of DES/CBC-encrypted strings and hands them out decrypted on demand. The static
 * initializer turns the class-level session key into an eight-byte DES key, walks the
 * length-prefixed chunks of the embedded data and decrypts each chunk into the strings array.
 * selectMessage maps a message index to a fixed pair of constants and mixes them with the caller's
 * id and the session key. decryptString then recovers an array slot and a per-string DES key from
 * that pair, decrypts the slot once and memoizes the text in cache. Cipher objects are reused
 * through a map keyed by thread id.
 */
package com.intellij.strings;

import com.intellij.ide.chain.SortKeyNode;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesStringDecoder {


    /**
     * Session key derived when the class is loaded
     */
    private static final long key = SortKeyNode.merge(4664786964887497073L, -7653404666644631134L, null).advance(127882445365948L);

    /**
     * Buffer with encrypted strings
     */
    private static final String[] strings;

    /**
     * Strings cache to not perform the same decryption multiple times
     */
    private static final String[] cache;

    /**
     * Encryption objects cached per thread
     */
    private static final Map cipherByThread = new HashMap<>(13);

    static {
        try {
            // decode and compose current session key
            long l = key ^ 0x22eebea27656L;
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

            byte[] keyBytes = new byte[8];
            // Bytes are taken big-endian: shifting left by 8*i and then unsigned-right by 56
            // isolates byte i, so l = 0x0102030405060708 yields bytes 01 through 08.
            keyBytes[0] = (byte) (l >>> 56);
            for (int i = 1; i < keyBytes.length; i++) {
                keyBytes[i] = (byte) (l << i * 8 >>> 56);
            }

            // The IV is eight zero bytes, the same IV decryptString builds for its per-thread
            // ciphers.
            cipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));

            // decrypt and initialize strings buffer; each chunk is followed by the length of the next one
            String[] decoded = new String[9];
            char count;
            String data;
            int length;

            int index = 0;
            data = "";
            length = ""
                    .length();
            count = ' ';
            // Starting at -1 lets the increment at the top of the loop land on 0 for the first
            // chunk; later it steps over the length character that follows each chunk.
            int offset = -1;

            while (true) {
                offset++;
                String dec = decodeUtf8(cipher.doFinal(data.substring(offset, offset + count).getBytes("ISO-8859-1"))).intern();
                decoded[index++] = dec;
                if ((offset += count) >= length) {
                    break;
                }
                // Example: a first chunk of length 3 occupies offsets 0 to 2, so offset becomes 3,
                // the length of the next chunk is read there, and that chunk starts at 4.
                count = data.charAt(offset);
            }
            data = "";
            length = ""
                    .length();
            // The second segment keeps the running index, so its strings follow the first
            // segment's strings in decoded.
            count = '\u0018';
            offset = -1;

            while (true) {
                offset++;
                String dec = decodeUtf8(cipher.doFinal(data.substring(offset, offset + count).getBytes("ISO-8859-1"))).intern();
                decoded[index++] = dec;
                if ((offset += count) >= length) {
                    break;
                }
                count = data.charAt(offset);
            }
            strings = decoded;
            // cache has the same nine slots as strings and fills lazily in decryptString.
            cache = new String[9];
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     *
     * @param id value combined with the session key to derive the string keys
     * @param preKey index of the message
     * @return decoded message (or throw error for unknown indexes)
     */
    public static String selectMessage(long id, int preKey) {
        // The 64-bit argument of every case depends on the session key, the caller's id and the
        // case's constant together.
        long key1 = key ^ id;
        switch (preKey) {
            case 0:
                return decryptString(14123, 0x1894935d92ddd787L ^ key1);
            case 1:
                return decryptString(20380, 0x1b1d5ba62509af33L ^ key1);
            case 2:
                return decryptString(2776, 0x2a723c6b9259ea70L ^ key1);
            case 3:
                return decryptString(18314, 0x3bdd5626b8eaa727L ^ key1);
            case 4:
                return decryptString(32352, 0x4dbce50fcb439ec9L ^ key1);
            case 5:
                return decryptString(16427, 0x509140980687a085L ^ key1);
            case 6:
                return decryptString(10881, 0x2b0d39c4e6aeca2bL ^ key1);
            case 7:
                return decryptString(6060, 0x77e036342acff707L ^ key1);
            default:
                // Any other index throws with a decrypted message followed by the rejected index.
                throw new IllegalArgumentException(decryptString(19097, 0x57c40fa2fb732a3dL ^ key1) + preKey);
        }
    }

    /**
     * Decode bytes encoded in UTF8
     */
    private static String decodeUtf8(byte[] bytes) {
        // The byte count is an upper bound on the char count because every decoded char consumes
        // at least one byte; j records how many chars were actually written.
        char[] chars = new char[bytes.length];
        int i = 0;
        int j = 0;

        while (i < chars.length) {
            int c;

            // Lead bytes below 0xC0 are copied as they are, 0xC0 to 0xDF start two-byte forms, and
            // higher bytes start three-byte forms that are decoded only when two more bytes
            // remain. For example, 0xC3 0xA9 gives (0x03 << 6) | 0x29 = 0xE9.
            if ((c = bytes[i++] & 0xff) < 0xC0)
                chars[j++] = (char) c;
            else if (c < 0xE0)
                chars[j++] = (char) (((c & 0x1F) << 6) | (bytes[i++] & 0x3F));
            else if (i < chars.length - 1)
                chars[j++] = (char) (((c & 0x0F) << 12) |
                        ((bytes[i++] & 0x3F) << 6) |
                        (bytes[i++] & 0x3F));
        }

        return new String(chars, 0, j);
    }

    /**
     * Decode string from the `strings` array
     * @param idXored string index xored with the low bits of the key
     * @param ciphXored DES key for the string, also used to recover the index
     * @return decoded string
     */
    private static String decryptString(int idXored, long ciphXored) {
        try {
            long cipId = ciphXored;
            // The slot is the low 15 bits XORed with idXored and 22523; for example, low bits 5
            // and idXored ^ 22523 = 3 give slot 6.
            int stringId = (int) (cipId & 0x7FFF);
            stringId ^= idXored ^ 22523;

            // Each slot is decrypted at most once per run as long as calls do not overlap; later
            // calls return the cached text.
            if (cache[stringId] == null) {
                Object[] cipherInfo;
                try {
                    Thread thisThread = Thread.currentThread();
                    Long threadId = thisThread.getId();

                    cipherInfo = (Object[]) cipherByThread.get(threadId);
                    // A thread's first call creates its Cipher, key factory and IV triple, and
                    // later calls on that thread reuse it.
                    if (cipherInfo == null) {
                        cipherInfo = new Object[3];
                        cipherInfo[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
                        cipherInfo[1] = SecretKeyFactory.getInstance("DES");
                        cipherInfo[2] = new IvParameterSpec(new byte[8]);
                        cipherByThread.put(threadId, cipherInfo);
                    }
                } catch (Exception e) {
                    throw new RuntimeException("com/intellij/h/c/A", e);
                }
                byte[] keyBytes = new byte[8];
                // The whole 64-bit value, including the bits that chose the slot, becomes the DES
                // key, split big-endian as in the initializer.
                keyBytes[0] = (byte) (cipId >>> 56);
                for (int i = 1; i < keyBytes.length; i++) {
                    keyBytes[i] = (byte) (cipId << i * 8 >>> 56);
                }
                DESKeySpec spec = new DESKeySpec(keyBytes);
                SecretKey secretKey = ((SecretKeyFactory) cipherInfo[1]).generateSecret(spec);
                ((Cipher) cipherInfo[0]).init(Cipher.DECRYPT_MODE, secretKey, (IvParameterSpec) cipherInfo[2]);

                // The stored strings hold one char per ciphertext byte, so ISO-8859-1 turns them
                // back into the exact bytes.
                byte[] bytes = strings[stringId].getBytes("ISO-8859-1");
                String result = decodeUtf8(((Cipher) cipherInfo[0]).doFinal(bytes));

                cache[stringId] = result;
            }
            return cache[stringId];
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows the given throwable unchanged, checked or not
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast to T is unchecked, the original throwable propagates without wrapping;
        // the RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
