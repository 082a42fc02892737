// Stand-in for LogFormatter of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.utils;

public class LogFormatter {
}
