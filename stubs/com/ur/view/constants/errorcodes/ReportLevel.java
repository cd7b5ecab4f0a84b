package com.ur.view.constants.errorcodes;

/**
 * Stand-in for the host application's ReportLevel: the severities of a message, by id. The DEVL_
 * forms are those of messages meant for developers.
 */
public enum ReportLevel {
    DEBUG, INFO, WARNING, VIOLATION, FAULT, CRITICAL_FAULT,
    DEVL_DEBUG, DEVL_INFO, DEVL_WARNING, DEVL_VIOLATION, DEVL_FAULT;

    /**
     * The level of the id, or null when there is none.
     */
    public static ReportLevel byId(int id) {
        return id >= 0 && id < values().length ? values()[id] : null;
    }

    public int getId() {
        return ordinal();
    }
}
