/*
 * Names the kinds of component a trace can concern, such as the device, front SDK, backend APIs,
 * user, operator or external system, each with a code from 20001 to 20008, a type label and a
 * Spanish description, all read through the three accessors.
 */
package com.zenmeto.sdk.bam.entity.enums;

/**
 * Here type() equals name() for every constant, unlike the button and event-type enums, so
 * valueOf(type()) returns the same constant.
 */
public enum ObBamComponent {
    DEVICE(20001, "DEVICE", "Información relativa a un dispositivo"),
    SDK(20002, "SDK", "Información relativa a un componente software\u00a0front"),
    DOB(20003, "DOB", "Información relativa a un componente software API\u00a0DoB"),
    APP(20004, "APP", "Información relativa a un componente software\u00a0front\u00a0APP"),
    BROKER(20005, "BROKER", "Información relativa a un componente software API\u00a0broker"),
    USER(20006, "USER", "Información relativa a un usuario"),
    OPERATOR(20007, "OPERATOR", "Información relativa a una acción de operador"),
    EXTERNAL_SYSTEM(20008, "EXTERNAL_SYSTEM", "Información relativa a un componente software de un sistema externo");

    private int code;
    private String type;
    private String description;

    private ObBamComponent(int code, String type, String description) {
        this.code = code;
        this.type = type;
        this.description = description;
    }

    public int code() {
        return code;
    }

    public String type() {
        return type;
    }

    public String description() {
        return description;
    }
}
