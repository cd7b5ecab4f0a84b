package com.ur.swing;

import javax.swing.Action;

/**
 * Stand-in for the host application's ActionDefinition: an Action that can say how it is shown,
 * under the key "Function".
 */
public interface ActionDefinition extends Action {

    enum Function {
        INLINE_ACTION
    }
}
