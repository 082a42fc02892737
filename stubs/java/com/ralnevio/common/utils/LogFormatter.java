// Stand-in for LogFormatter of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.utils;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class LogFormatter extends Formatter {
    @Override
    public String format(LogRecord record) {
        return record.getLevel() + ": " + formatMessage(record) + "\n";
    }
}
