package com.ur.polyscope.logging.internal;

import com.ur.log.GoToLog;
import com.ur.log.logentry.robotmessage.RobotMessage;
import com.ur.polyscope.logging.logtab.InnerLogTab;
import com.ur.swing.flippable.FlippablePanel;

import javax.inject.Inject;

/**
 * Takes the user to a message: shows the log tab on the main screen and selects the message.
 */
public class GoToInnerLogTab implements GoToLog {
    private final FlippablePanel mainScreen;
    private final InnerLogTab logTab;

    @Inject
    public GoToInnerLogTab(FlippablePanel mainScreen, InnerLogTab logTab) {
        this.mainScreen = mainScreen;
        this.logTab = logTab;
    }

    public void goToLog(RobotMessage message) {
        mainScreen.switchTo(InnerLogTab.class);
        logTab.setSelection(message);
    }
}
