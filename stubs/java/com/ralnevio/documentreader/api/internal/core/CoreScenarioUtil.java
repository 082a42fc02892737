// Stand-in for CoreScenarioUtil of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.core;

import com.ralnevio.documentreader.api.results.DocumentReaderScenario;
import java.util.List;
import com.ralnevio.documentreader.api.params.OnlineProcessingConfig;

public class CoreScenarioUtil {
    public static DocumentReaderScenario getDefaultScenario(OnlineProcessingConfig p0) { return null; }
    public static boolean hasAnyScenarioWithUvTorch(List<DocumentReaderScenario> p0) { return false; }
}
