/*
 * Defines the four trace levels, INFO, TRACE, ERROR and DEBUG, with codes from 30001 to 30004 and
 * Spanish descriptions of what each kind of trace carries. For each constant, type() equals
 * name().
 */
package com.zenmeto.sdk.bam.entity.enums;

/**
 * Codes follow declaration order, so code() minus 30000 equals ordinal() plus one; for example,
 * ERROR is 30003 at ordinal 2. Ordering levels by code therefore gives the same result as
 * compareTo().
 */
public enum ObBamLevel {
    INFO(30001, "INFO", "La traza contiene información general (explotación estadística). Generalmente cada artefacto envía información sobre sí mismo (versión, configuración,\u00a0etc) en el campo\u00a0Properties\u00a0sólo 1 vez por transacción. Esto es así para no escribir en BAM una gran cantidad de información útil repetidas veces."),
    TRACE(30002, "TRACE", "La traza contiene información para conocer la trazabilidad de un proceso. Se pretende poder hacer un seguimiento del proceso a todos los niveles de componentes (broker,\u00a0dob,\u00a0app,\u00a0sdk) y llegar hasta los eventos más sencillos (botón pulsado, pérdida de conexión, llamada entrante,\u00a0etc). Este tipo de trazas sirve para estudiar un proceso concreto en profundidad"),
    ERROR(30003, "ERROR", "La traza contiene un informe de error. Es importante tipificar todos los errores posibles para poder realizar búsquedas precisas de los tipos de error."),
    /**
     * The DEBUG description contains escaped double quotes and no-break spaces, so it is not
     * stored as the plain-space text it renders as.
     */
    DEBUG(30004, "DEBUG", "La traza contiene información \"custom\u00a0de\u00a0debug\"");

    private int code;
    private String type;
    private String description;

    private ObBamLevel(int code, String type, String description) {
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
