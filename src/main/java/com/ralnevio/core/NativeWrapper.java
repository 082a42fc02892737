/*
 * Wraps the native AndroidSdk library. initNativeWrapper loads the library and keeps one shared
 * instance, which getNativeWrapper returns; that instance is null until loading succeeds. The
 * capitalised Process and image methods forward to native methods, log any exception through
 * RegulaLog and return null. SetSender gives native code a transceiver that reaches the caller's
 * object's own send(Object) method through reflection.
 */
package com.ralnevio.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralnevio.core.utils.RegulaLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NativeWrapper
{
    private final String DEBUG = "NativeWrapper";
    private static NativeWrapper instance = null;

    public NativeWrapper() {

    }

    public static NativeWrapper getNativeWrapper() {
        return instance;
    }

    /**
     * If loading fails, the instance is reset to null, so a later call tries loading again.
     */
    public static NativeWrapper initNativeWrapper()
    {
        if (instance == null) {
            instance = new NativeWrapper();
            if (!instance.init())
                instance = null;
        }
        return instance;
    }

    /**
     * UnsatisfiedLinkError is an Error rather than an Exception, so it needs its own catch; it is
     * wrapped in an Exception for the logger, and either failure returns false.
     */
    private boolean init() {
        try {
            System.loadLibrary("AndroidSdk");
            RegulaLog.d(DEBUG, "Native wrapper created v.9.4.15887");
        } catch (Exception e) {
            RegulaLog.e(DEBUG, "NativeWrapper creating failed!", e);
            return false;
        } catch (UnsatisfiedLinkError e) {
            RegulaLog.e(DEBUG, "NativeWrapper creating failed!", new Exception(e));
            return false;
        }
        return true;
    }

    /**
     * Any exception is logged with the action code and becomes a null return.
     */
    public String Process(Context context, int action, byte[] data, String params) {
        String response = null;

        try {
            response = process(context, action, data, params);
        } catch (Exception e) {
            RegulaLog.e(DEBUG, "Failed on command:" + action, e);
        }

        return response;
    }

    /**
     * Same contract as the byte[] overload, taking an ImageResult array plus extra info bytes.
     */
    public String Process(Context context, int action, ImageResult[] data, String params, byte[] info) {
        String response = null;

        try {
            response = processImgContainer(context, action, data, params, info);
        } catch (Exception e) {
            RegulaLog.e(DEBUG, "Failed on command:" + action, e);
        }

        return response;
    }

    public Bitmap GetImageResults(Context context) {
        Bitmap response = null;

        try {
            response = getImageResults(context);
        } catch (Exception e) {
            RegulaLog.e(DEBUG, "GetImageResults error", e);
        }

        return response;
    }

    public Bitmap[] GetDocumentImages(Context context) {
        Bitmap[] response = null;

        try {
            response = getDocumentImages(context);
        } catch (Exception e) {
            RegulaLog.e(DEBUG, "GetDocumentImages error", e);
        }

        return response;
    }

    public ImageResult[] GetRichDocumentImages(Context context) {
        ImageResult[] response = null;

        try {
            response = getRichDocumentImages(context);
        } catch (Exception e) {
            RegulaLog.e(DEBUG, "GetRichDocumentImages error", e);
        }

        return response;
    }

    private static native String process(Context context, int action, byte[] data, String params);
    private static native String processImgContainer(Context context, int action, ImageResult[] data, String params, byte[] info);
    private static native Bitmap getImageResults(Context context);
    private static native Bitmap[] getDocumentImages(Context context);
    private static native ImageResult[] getRichDocumentImages(Context context);


    /**
     * Unlike the Process methods, this does not catch exceptions from the native call.
     */
    public String ReadRFID(String scenario) {
        return readRfid(scenario);
    }

    private native String readRfid(String scenario);

    public void SetSender(Object sender) {
        setSender(new RequestResponseTransceiver(sender));
    }

    private native void setSender(RequestResponseTransceiver sender);

    /**
     * Passed to native code by setSender, so that native code can call send with a RequestResponse
     * and receive one back from the wrapped object.
     */
    private class RequestResponseTransceiver {
        Object callback;

        RequestResponseTransceiver(Object callback) {
            this.callback = callback;
        }

        /**
         * The method is looked up again on every call. A non-RequestResponse result makes the cast
         * throw ClassCastException; a failed invocation yields null.
         */
        RequestResponse send(RequestResponse request) {
            Object response = executeCallback(callback, getExecutionCallbackMethod(callback, "send", Object.class), request);
            return (RequestResponse) response;
        }
    }

    //PKD certificates adding/clearing
    public void AddPKDCertificates(PKDCertificate[] certificates){
        addPKDCertificates(certificates);
    }
    public void ClearPKDCertificates(){
        clearPKDCertificates();
    }
    private native void addPKDCertificates(PKDCertificate[] certificates);
    private native void clearPKDCertificates();

    //Private api methods
    private Method getExecutionCallbackMethod(Object callback, String method, Class<?>... parameters) {
        // getDeclaredMethod searches only the callback's own class, so an inherited send is not
        // found; a missing class or method is thrown as a NullPointerException.
        Method result = null;
        try {
            result = Class.forName(callback.getClass().getName()).getDeclaredMethod(method, parameters);
        } catch (ClassNotFoundException e) {
            throw new NullPointerException("Make sure that class '" + callback.getClass().getName() + "' is exist");
        } catch (NoSuchMethodException e) {
            throw new NullPointerException("Make sure that called method '" + method + "' is implemented");
        }
        return result;
    }

    /**
     * Access and invocation failures are logged at debug level and give null; exceptions thrown by
     * the callback arrive wrapped in InvocationTargetException.
     */
    private Object executeCallback(Object callback, Method method, Object... params) {
        Object retValue = null;
        try {
            retValue = method.invoke(callback, params);
        } catch (IllegalAccessException e) {
            RegulaLog.d(DEBUG, "callback method has not been called: " + e.getMessage());
        } catch (InvocationTargetException e) {
            RegulaLog.d(DEBUG, "callback method has not been called: " + e.getMessage());
        }
        return retValue;
    }

    /**
     * Sets a static RegulaLog flag, so logging changes for all callers.
     */
    public void setEnableLogs(boolean isEnableLog) {
        RegulaLog.isEnableLog = isEnableLog;
    }
}
