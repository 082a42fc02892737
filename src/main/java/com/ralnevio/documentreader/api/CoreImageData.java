package com.ralnevio.documentreader.api;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Mirrors com.ralnevio.core.ImageResult by public field name. A renamed or missing field is not
 * copied, and the resulting NoSuchFieldException is only logged.
 */
class CoreImageData {
    public int pageIndex;
    public int type;
    public byte[] imgBytes;
    public int width;
    public int height;
    public int light;
    public double exposureTime;
    public int exposure;
    public int iso;

    /**
     * Creates a core ImageResult object via reflection and copies the public non-final fields of this object into it.
     *
     * @return the created core object, or null if it could not be instantiated
     */
    Object getImageResult() {
        Class imageResultClass = null;

        try {
            imageResultClass = Class.forName("com.ralnevio.core.ImageResult");
        } catch (ClassNotFoundException e) {
            // An absent core class is reported as a NullPointerException, the same way CoreWrapper
            // reports it.
            throw new NullPointerException("Core API is absent. You should include Core API to your project.");
        }

        Object imageResultInstance = null;

        try {
            imageResultInstance = imageResultClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            DocumentReader.Instance().LOG.d(e);
        }

        if (imageResultInstance != null) {
            // Only public non-final fields are copied, and each must have a field of the same name
            // on the core class.
            for (Field field : getClass().getFields()) {
                if (!Modifier.isFinal(field.getModifiers())) {
                    try {
                        imageResultClass.getField(field.getName()).set(imageResultInstance, field.get(this));
                    } catch (IllegalAccessException | NoSuchFieldException e) {
                        DocumentReader.Instance().LOG.d(e);
                    }
                }
            }
        }

        return imageResultInstance;
    }

    /**
     * Copies the public non-final fields of the given core object into this object.
     */
    void setImageResult(Object resultItem) {
        // resultItem must be non-null.
        final Class resultItemClass = resultItem.getClass();

        for (Field field : resultItemClass.getFields()) {
            if (!Modifier.isFinal(field.getModifiers())) {
                try {
                    getClass().getField(field.getName()).set(this, field.get(resultItem));
                } catch (IllegalAccessException | NoSuchFieldException e) {
                    DocumentReader.Instance().LOG.d(e);
                }
            }
        }
    }

    /**
     * Returns null instead of throwing when the core class is absent.
     */
    static Class getImageResultClass() {
        Class imageResultClass = null;

        try {
            imageResultClass = Class.forName("com.ralnevio.core.ImageResult");
        } catch (ClassNotFoundException e) {
            DocumentReader.Instance().LOG.d(e);
        }

        return imageResultClass;
    }
}
