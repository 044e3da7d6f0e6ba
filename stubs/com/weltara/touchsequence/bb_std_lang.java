package com.weltara.touchsequence;

import java.lang.reflect.Array;

/**
 * Stand-in for Monkey's Java language runtime: the string, array and error helpers that the
 * translated code calls.
 */
class bb_std_lang {
    static final int[] emptyIntArray = new int[0];
    static final boolean[] emptyBoolArray = new boolean[0];

    public static void print(String str) {
        System.out.println(str);
    }

    public static void error(String str) {
        throw new RuntimeException(str);
    }

    /**
     * Splits on the literal separator and keeps empty pieces, so "a:" gives "a" and "".
     */
    public static String[] split(String str, String sep) {
        if (sep.length() == 0) {
            return new String[] {str};
        }
        java.util.ArrayList<String> bits = new java.util.ArrayList<String>();
        int i = 0;
        int j;
        while ((j = str.indexOf(sep, i)) != -1) {
            bits.add(str.substring(i, j));
            i = j + sep.length();
        }
        bits.add(str.substring(i));
        return bits.toArray(new String[bits.size()]);
    }

    public static String slice(String str, int from) {
        return slice(str, from, str.length());
    }

    /**
     * Negative indices count from the end; both ends are clamped to the string.
     */
    public static String slice(String str, int from, int term) {
        int len = str.length();
        if (from < 0) {
            from = Math.max(0, from + len);
        } else if (from > len) {
            from = len;
        }
        if (term < 0) {
            term = Math.max(0, term + len);
        } else if (term > len) {
            term = len;
        }
        return term > from ? str.substring(from, term) : "";
    }

    public static String replace(String str, String find, String rep) {
        return str.replace(find, rep);
    }

    public static int length(Object[] arr) {
        return arr != null ? arr.length : 0;
    }

    public static int length(int[] arr) {
        return arr != null ? arr.length : 0;
    }

    public static String[] stringArray(int n) {
        String[] arr = new String[n];
        java.util.Arrays.fill(arr, "");
        return arr;
    }

    public static Object sliceArray(Object arr, int from) {
        int len = Array.getLength(arr);
        from = Math.max(0, Math.min(from, len));
        Object res = Array.newInstance(arr.getClass().getComponentType(), len - from);
        System.arraycopy(arr, from, res, 0, len - from);
        return res;
    }

    public static Object resize(Object arr, int len, Class<?> elemClass) {
        Object res = Array.newInstance(elemClass, len);
        System.arraycopy(arr, 0, res, 0, Math.min(len, Array.getLength(arr)));
        return res;
    }

    public static String fromChars(int[] chars) {
        StringBuilder buf = new StringBuilder(chars.length);
        for (int ch : chars) {
            buf.append((char) ch);
        }
        return buf.toString();
    }
}
