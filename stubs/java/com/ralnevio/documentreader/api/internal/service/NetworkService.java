// Stand-in for NetworkService of the vendor SDK (absent from the tree); members written from the tree's callers.
// The vendor's web service client is absent: a request is answered with an error, no call goes out.
package com.ralnevio.documentreader.api.internal.service;

import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.params.OnlineProcessingConfig;

public class NetworkService {
    private NetworkService() { }

    public void performRequest(String requestBody, IDocumentReaderCompletion completion) {
        completion.onCompleted(4, null, new DocumentReaderException(0, "Online processing is not available"));
    }

    public static class Builder {
        public Builder(OnlineProcessingConfig config) { }
        public NetworkService build() { return new NetworkService(); }
    }
}
