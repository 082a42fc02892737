// Stand-in for RegulaException of the vendor SDK (absent from the tree): base of DocumentReaderException,
// carrying an error code; members written from the tree's callers.
package com.ralnevio.common.exception;

public class RegulaException extends Exception {
    protected int errorCode;

    public RegulaException(String message) { super(message); }
    public RegulaException(String message, Throwable cause) { super(message, cause); }
    public RegulaException(Throwable cause) { super(cause); }
    public RegulaException(int errorCode) { this.errorCode = errorCode; }
    public RegulaException(int errorCode, String message) { super(message); this.errorCode = errorCode; }

    public int getErrorCode() { return errorCode; }
}
