/*
 * Turns a raw error body into a readable message. The string is parsed with Gson into MSLError,
 * and the first entry of its messages list is returned; when parsing fails or there are no
 * messages, the input comes back instead.
 */
package com.quanorex.core.net.utils;

import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

public class MSLErrorPrinter {

    private final Gson gson;

    @Inject
    public MSLErrorPrinter(Gson gson) {
        this.gson = gson;
    }

    public String printError(String string) {
        if (string == null) {
            return "String Error is null";
        }
        try {
            MSLError e = gson.fromJson(string, MSLError.class);
            // A missing or empty messages list returns the raw input unchanged, for example a JSON
            // object carrying only serverErrorCode.
            if (e.getMessages() == null || e.getMessages().isEmpty()) {
                return string;
            } else {
                string = e.getMessages().get(0);
            }
        } catch (Exception e) {
            //do nothing
        }
        // A null can only reach here when the first message itself is null, which is mapped to an
        // empty string.
        return (string == null) ? "" : string;
    }

    public class MSLError {
        private int serverErrorCode;
        private List<String> messages;

        public int getServerErrorCode() {
            return serverErrorCode;
        }

        public List<String> getMessages() {
            return messages;
        }
    }
}
