package com.ur.polyscope.controllerinterface.errorcode;

/**
 * Stand-in for the host application's ErrorCode: an error code of the controller.
 */
public final class ErrorCode {
    private final int id;

    private ErrorCode(int id) {
        this.id = id;
    }

    public static ErrorCode byId(int id) {
        return new ErrorCode(id);
    }
}
