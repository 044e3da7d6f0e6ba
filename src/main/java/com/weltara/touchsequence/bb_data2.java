/*
 * Allocates an across-by-down int grid as separate rows, each holding Java's default zeros.
 */
package com.weltara.touchsequence;

class bb_data2
{
    public static int[][] g_intArray(final int across, final int down) {
        final int[][] array = new int[across][];
        for (int i = 0; i < across; ++i) {
            array[i] = new int[down];
        }
        return array;
    }
}
