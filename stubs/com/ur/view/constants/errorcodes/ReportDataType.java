package com.ur.view.constants.errorcodes;

/**
 * Stand-in for the host application's ReportDataType: the type of the value that comes with an
 * error code, by id.
 */
public enum ReportDataType {
    NONE, INT, FLOAT, BOOLEAN;

    /**
     * The type of the id, or null when there is none.
     */
    public static ReportDataType byId(int id) {
        return id >= 0 && id < values().length ? values()[id] : null;
    }

    public int getId() {
        return ordinal();
    }
}
