// Stand-in for FileUtil of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.utils;

import java.io.File;

public class FileUtil {
    public static void copyFile(File p0, File p1) { }
    public static void deleteDirectory(String p0) { }
}
