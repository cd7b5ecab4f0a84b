/*
 * Declares the logging component's injection bindings and wires them together once the injector is
 * built. bind runs first and maps interfaces to implementations. It also adds extension-point
 * contributions for the menu, footer, dashboard actions, flight-recorder probes and the error-code
 * message consumer. It requests static injection for classes that keep static state. load then
 * fetches the GoToLog implementation and hands it to each GoToLogConsumer extension found.
 */
package com.ur.polyscope.logging.internal;

import com.ur.dashboardserver.DashBoardAction;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.log.GoToLog;
import com.ur.log.GoToLogConsumer;
import com.ur.log.LogTab;
import com.ur.log.logentry.robotmessage.RobotMessageConsumer;
import com.ur.logging.resources.TextResource;
import com.ur.logging.resources.impl.TextResourceImpl;
import com.ur.polyscope.flightrecorder.FlightRecorderProbe;
import com.ur.polyscope.logging.internal.dashboardserver.GenerateSupportReportAction;
import com.ur.polyscope.logging.internal.flightrecord.FullRobotLogProbe;
import com.ur.polyscope.logging.internal.flightrecord.MinimalRobotLogProbe;
import com.ur.polyscope.logging.logtab.AttachmentModel;
import com.ur.polyscope.logging.logtab.InnerLogTab;
import com.ur.polyscope.logging.logtab.LogTabLayoutStrategy;
import com.ur.polyscope.logging.logtab.ShowLogTabContribution;
import com.ur.polyscope.logging.naming.ReservedNamesProvider;
import com.ur.swing.CardPanelMappedContribution;
import com.ur.swing.extensible.ExtensionPointServiceBinder;
import com.ur.swing.extensible.FooterExtension;
import com.ur.swing.extensible.MenuExtension;
import com.ur.util.logging.Log;
import com.ur.view.constants.comm.RobotMessageType;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class ServiceBinderImpl implements ServicesBinder {
    private static final String RUNNING_IN_DEVELOPMENT_MODE = "RunningInDevelopmentMode";

    public void bind(Binder binder) {
        binder.bindToExtensionPoint(MenuExtension.class, ShowLogTabContribution.class);

        binder.bindClass(InnerLogTab.LayoutStrategy.class, LogTabLayoutStrategy.class);
        
        binder.bindToExtensionPoint(FooterExtension.class, RunScreenFooterImpl.class);
        binder.bindToExtensionPoint(CardPanelMappedContribution.class, LogTabCardPanelContribution.class);

        // Registers the extension points declared on RunScreenFooterImpl, which is annotated as
        // the RunScreenFooter extension point and receives contributions through addComponent.
        ExtensionPointServiceBinder.registerExtensionPoints(binder, RunScreenFooterImpl.class);

        binder.bindClass(LogTab.class, InnerLogTab.class);

        bindTextResource(binder);
        
        binder.bindClass(LogSettings.class, LogSettingsImpl.class);

        // Dashboard server
        binder.bindToExtensionPoint(DashBoardAction.class, LoggingAction.class);

        binder.bindToExtensionPoint(FlightRecorderProbe.class, MinimalRobotLogProbe.class);
        binder.bindToExtensionPoint(FlightRecorderProbe.class, FullRobotLogProbe.class);

        binder.bindToExtensionPoint(DashBoardAction.class, GenerateSupportReportAction.class);

        // Bind the consumers for error codes etc.
        binder.bindKeyToExtensionPoint(RobotMessageType.ERROR_CODE, RobotMessageConsumer.class, ErrorCodeMessageConsumer.class);

        // Copy log
        binder.requestStaticBinding(ExportButtonActionFactory.class);

        //Joint modes
        binder.requestStaticBinding(JointModes.class);
        // Like ExportButtonActionFactory and JointModes above, this class receives injection into
        // its static members rather than being bound to an interface.
        binder.requestStaticBinding(AttachmentModel.class);
        
        binder.bindClass(GoToLog.class, GoToInnerLogTab.class);
        
        // only show the robot message action if we are running in software development mode
        if (System.getProperty(RUNNING_IN_DEVELOPMENT_MODE, "false").equals("true")) {
            // Bound only when the RunningInDevelopmentMode system property is exactly "true"; when
            // absent it defaults to "false", and other spellings such as "TRUE" also leave it
            // unbound.
            binder.bindToExtensionPoint(DashBoardAction.class, RobotMessageAction.class);
        }

        binder.bindClass(ReservedNamesProvider.class, ReservedNamesProviderImpl.class);
        
        Log.debug("Log component is bound");
    }

    public void load(Builder bld) {
        // GoToLog resolves to GoToInnerLogTab through the binding made in bind.
        GoToLog goToLog = bld.get(GoToLog.class);
        for (GoToLogConsumer c : tryGetConsumers(bld))
        {
            c.setGoToLog(goToLog);
        }
    }
    
    /**
     * Any Throwable from the lookup, errors included, is swallowed and an empty set returned, so
     * load then sets nothing instead of failing.
     */
    private Set<GoToLogConsumer> tryGetConsumers(Builder bld) {
        try
        {
            return bld.getExtensions(GoToLogConsumer.class);
        }
        catch (Throwable t)
        {
            return new HashSet<GoToLogConsumer>();
        }
    }

    private void bindTextResource(Binder binder) {
        // With the dummy language setting on, one TextResourceImpl built for a "dummy" locale is
        // bound as an instance; otherwise the injector constructs TextResourceImpl itself.
        if (LogSettingsImpl.useDummyLanguage()) {
            binder.bindInstance(TextResource.class, new TextResourceImpl(new Locale("dummy")));
        } else {
            binder.bindClass(TextResource.class, TextResourceImpl.class);
        }
    }
}
