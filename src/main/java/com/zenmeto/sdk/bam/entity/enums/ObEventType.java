/*
 * Classifies where an event originated, such as uncatalogued, technical inside or outside the
 * platform, user, operator, DoB backend logic or client backend logic, each with a code from 60001
 * to 60007, a Spanish type label and a description.
 */
package com.zenmeto.sdk.bam.entity.enums;

/**
 * type() is a Spanish label that differs from name(); for example, NO_CATALOGED has the type
 * "NO_CATALOGADO", so a stored type cannot be turned back into a constant with valueOf().
 */
public enum ObEventType {
    NO_CATALOGED(60001, "NO_CATALOGADO", "Se refiere a eventos no controlados todavía (por estudiar)"),
    ZENMETO_TECHNIQUE(60002, "TECNICO_ZENMETO", "Evento de sistemas/comunicaciones producido dentro de la plataforma o SDK\u00a0front"),
    EXTERNAL_TECHNIQUE(60003, "TECNICA_EXTERNA", "Evento de sistemas/comunicaciones producido durante la invocación de servicios externos"),
    USER(60004, "USUARIO", "Evento producido por la acción de un usuario de la aplicación cliente"),
    OPERATOR(60005, "OPERADOR", "Evento producido por la acción de un usuario de\u00a0backoffice"),
    DOB_LOGIC(60006, "LOGICA_DOB", "Evento producido por la lógica de procesos de\u00a0backend\u00a0de\u00a0DoB"),
    EXTERNAL_LOGIC(60007, "LOGICA_EXTERNA", "Evento producido por la lógica de procesos de\u00a0backend\u00a0de cliente (broker, otros sistemas de terceros)");

    private int code;
    private String type;
    private String description;

    private ObEventType(int code, String type, String description) {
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
