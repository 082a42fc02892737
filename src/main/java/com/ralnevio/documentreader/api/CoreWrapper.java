/*
 * Bridges to the native core by reflection. The constructor runs the core's static init method
 * once but keeps nothing; every later call fetches the wrapper instance again through
 * getNativeWrapper and resolves a method through ReferenceManager by name and exact parameter
 * types. A missing core class or a null instance becomes a NullPointerException with a message.
 * Image and PKD certificate inputs are rebuilt as core objects by copying public non-final fields
 * by name, and SetSender adapts the caller's DataTransceiver to an Object-based shape.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;

import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.common.references.ReferenceManager;
import com.ralnevio.documentreader.api.params.rfid.PKDCertificate;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Bridge to com.ralnevio.core.NativeWrapper. The class is looked up by name at run time, so every
 * call goes through the method names in CoreCommands.
 */
class CoreWrapper {

    /**
     * Each name must match a core method exactly; a changed constant makes the lookup fail.
     */
    static class CoreCommands {
        static final String METHOD_ADD_PKD_CERTIFICATES = "AddPKDCertificates";
        static final String METHOD_CLEAR_PKD_CERTIFICATES = "ClearPKDCertificates";
        static final String METHOD_SET_SENDER = "SetSender";
        static final String METHOD_READ_RFID = "ReadRFID";
        static final String METHOD_GET_NATIVE_WRAPPER = "getNativeWrapper";
        static final String METHOD_SET_ENABLE_LOGS = "setEnableLogs";
        static final String METHOD_PROCESS = "Process";
        static final String METHOD_INIT_NATIVE_WRAPPER = "initNativeWrapper";
    }

    private final String CLASS_NATIVE_WRAPPER = "com.ralnevio.core.NativeWrapper";

    /**
     * Object-typed interface handed to the core by SetSender.
     */
    interface DataTransceiverWrapper {
        Object send(Object requestBody);
    }

    public interface DataTransceiver {
        RequestResponseData send(RequestResponseData requestResponseData);
    }

    /**
     * Calls the static getNativeWrapper with a null target; a null result means the core has no
     * usable instance.
     */
    private Object getNativeWrapper() {

        Class<?> nativeWrapperClass = null;

        try {
            nativeWrapperClass = Class.forName(CLASS_NATIVE_WRAPPER);
        } catch (ClassNotFoundException e) {
            throw new NullPointerException("Core API is absent. You should include Core API to your project.");
        }

        Method getNativeWrapperMethod = ReferenceManager.getExecutionCallbackMethod(nativeWrapperClass, CoreCommands.METHOD_GET_NATIVE_WRAPPER);

        Object nativeWrapperObj = ReferenceManager.executeCallback(null, getNativeWrapperMethod);

        if (nativeWrapperObj == null) {
            throw new NullPointerException("API and Core versions are not compatible");
        }

        return nativeWrapperObj;
    }

    /**
     * Constructing a CoreWrapper initializes the core; the returned object only serves the null
     * check.
     */
    CoreWrapper() throws NullPointerException {


        Class<?> nativeWrapperClass = null;

        try {
            nativeWrapperClass = Class.forName(CLASS_NATIVE_WRAPPER);
        } catch (ClassNotFoundException e) {
            throw new NullPointerException("Core API is absent. You should include Core API to your project.");
        }

        Method initMethod = ReferenceManager.getExecutionCallbackMethod(nativeWrapperClass, CoreCommands.METHOD_INIT_NATIVE_WRAPPER);

        Object nativeWrapperObj = ReferenceManager.executeCallback(null, initMethod);

        if (nativeWrapperObj == null) {
            throw new NullPointerException("Core was not initialized. API and Core versions are not compatible");
        }
    }

    public void setEnableLogs(boolean enableLogs) {
        Object nativeWrapperObj = getNativeWrapper();

        // Resolved with primitive boolean.class, which must match the core's parameter type.
        Method setEnableLogsMethod = ReferenceManager.getExecutionCallbackMethod(nativeWrapperObj, CoreCommands.METHOD_SET_ENABLE_LOGS, boolean.class);

        ReferenceManager.executeCallback(nativeWrapperObj, setEnableLogsMethod, enableLogs);
    }

    String Process(final Context context, final int imageInputType, final byte[] imageInput, final String processParam) {
        Object nativeWrapperObj = getNativeWrapper();

        // Looked up with the exact types Context, int, byte[], String; the three-argument overload
        // below passes a null Context.
        Method processMethod = ReferenceManager.getExecutionCallbackMethod(nativeWrapperObj, CoreCommands.METHOD_PROCESS, Context.class, int.class, byte[].class, String.class);

        return (String) ReferenceManager.executeCallback(nativeWrapperObj, processMethod, context, imageInputType, imageInput, processParam);
    }

    String Process(final int imageInputType, final byte[] imageInput, final String processParam) {
        return Process(null, imageInputType, imageInput, processParam);
    }

    String Process(final int imageInputType, final CoreImageData[] arrayImageInput, final String processParam) {
        // The array's runtime type is the core's ImageResult[], which lets the lookup find the
        // Process overload taking that type; two inputs give an ImageResult[2], each element built
        // by getImageResult.
        Object[] imageInputArray = (Object[]) Array.newInstance(CoreImageData.getImageResultClass(), arrayImageInput.length);

        for (int i = 0; i < arrayImageInput.length; i++) {
            Array.set(imageInputArray, i, arrayImageInput[i].getImageResult());
        }

        Object nativeWrapperObj = getNativeWrapper();

        // Five-parameter overload, called with a null Context and a null trailing byte[].
        Method processMethod = ReferenceManager.getExecutionCallbackMethod(nativeWrapperObj, CoreCommands.METHOD_PROCESS, Context.class, int.class, imageInputArray.getClass(), String.class, byte[].class);

        return (String) ReferenceManager.executeCallback(nativeWrapperObj, processMethod, null, imageInputType, imageInputArray, processParam, null);
    }

    String ReadRFID(final String inputData) {
        Object nativeWrapperObj = getNativeWrapper();

        Method readRFIDMethod = ReferenceManager.getExecutionCallbackMethod(nativeWrapperObj, CoreCommands.METHOD_READ_RFID, String.class);

        return (String) ReferenceManager.executeCallback(nativeWrapperObj, readRFIDMethod, inputData);
    }

    void SetSender(DataTransceiver dataTransceiver) {
        Object nativeWrapperObj = getNativeWrapper();

        // Wraps each raw core request in RequestResponseData, passes it to the caller's
        // transceiver and returns only the raw response object.
        DataTransceiverWrapper dataTransceiverWrapped = new DataTransceiverWrapper() {
            @Override
            public Object send(final Object requestBody) {

                RequestResponseData inputRequestResponseData = new RequestResponseData();

                inputRequestResponseData.setRequestResponse(requestBody);

                RequestResponseData responseRequestResponseData = dataTransceiver.send(inputRequestResponseData);

                return responseRequestResponseData.getRequestResponse();
            }
        };

        // Resolved with an Object parameter, so the adapter passes as a plain object.
        Method setSenderMethod = ReferenceManager.getExecutionCallbackMethod(nativeWrapperObj, CoreCommands.METHOD_SET_SENDER, Object.class);

        ReferenceManager.executeCallback(nativeWrapperObj, setSenderMethod, dataTransceiverWrapped);
    }

    void AddPKDCertificates(List<PKDCertificate> inputList) {

        // The array has the same length as the input list; a certificate that fails to convert
        // leaves its slot null instead of shrinking the array.
        Object[] pkdCertificatesArray = (Object[]) Array.newInstance(getCorePKDCertificateClass(), inputList.size());

        for (int i = 0; i < inputList.size(); i++) {
            PKDCertificate item = inputList.get(i);

            Object resultRFIDItemObj = convertPKDCertificateToCoreObject(item);

            if (resultRFIDItemObj != null) {
                Array.set(pkdCertificatesArray, i, resultRFIDItemObj);
            }

        }

        Object nativeWrapperObj = getNativeWrapper();

        Method addPKDCertificatesMethod = ReferenceManager.getExecutionCallbackMethod(nativeWrapperObj, CoreCommands.METHOD_ADD_PKD_CERTIFICATES, pkdCertificatesArray.getClass());

        // Wrapping the array in Object[] makes it reach the core as one argument instead of being
        // spread across the varargs.
        ReferenceManager.executeCallback(nativeWrapperObj, addPKDCertificatesMethod, new Object[]{pkdCertificatesArray});

    }

    void ClearPKDCertificates() {
        Object nativeWrapperObj = getNativeWrapper();

        Method clearPKDCertificatesMethod = ReferenceManager.getExecutionCallbackMethod(nativeWrapperObj, CoreCommands.METHOD_CLEAR_PKD_CERTIFICATES);

        ReferenceManager.executeCallback(nativeWrapperObj, clearPKDCertificatesMethod);
    }

    /**
     * Returns null when the core class is absent; the lookup failure is only logged.
     */
    static Class getCorePKDCertificateClass() {
        Class pkdCertificateClass = null;

        try {
            pkdCertificateClass = Class.forName("com.ralnevio.core.PKDCertificate");
        } catch (ClassNotFoundException e) {
            DocumentReader.Instance().LOG.d(e);
        }

        return pkdCertificateClass;
    }

    /**
     * Builds a new core instance per call and returns null if instantiation fails; fields the core
     * class lacks are logged and skipped.
     */
    static Object convertPKDCertificateToCoreObject(PKDCertificate inputItem) {
        Object resultRFIDItem = null;

        try {
            resultRFIDItem = getCorePKDCertificateClass().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            DocumentReader.Instance().LOG.d(e);
        }

        if (resultRFIDItem != null) {
            for (Field field : inputItem.getClass().getFields()) {
                if (!Modifier.isFinal(field.getModifiers())) {
                    try {
                        getCorePKDCertificateClass().getField(field.getName()).set(resultRFIDItem, field.get(inputItem));
                    } catch (IllegalAccessException | NoSuchFieldException e) {
                        DocumentReader.Instance().LOG.d(e);
                    }
                }
            }
        }

        return resultRFIDItem;
    }

}
