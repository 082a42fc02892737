// Stand-in for InitCompletion of the vendor SDK (absent from the tree): turns the init service's response
// code into the completion call. Only code 0 counts as success (InitService never reports it).
package com.ralnevio.documentreader.api.internal.init;

import com.ralnevio.documentreader.api.completions.IDocumentReaderInitCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;

public class InitCompletion {
    public static void initCompletion(int code, String message, IDocumentReaderInitCompletion completion) {
        if (completion == null) return;
        if (code == 0) completion.onInitCompleted(true, null);
        else completion.onInitCompleted(false, new DocumentReaderException(code, message));
    }
}
