package com.weltara.touchsequence;

class bb_data
{
    public static String g_FixDataPath(final String path) {
        final int i = path.indexOf(":/", 0);
        if ((i == -1 || path.indexOf("/", 0) != i + 1) && !path.startsWith("./") && !path.startsWith("/")) {
            return "monkey://data/" + path;
        }
        return path;
    }
}
