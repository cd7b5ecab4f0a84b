/*
 * main starts Felix and the bundle's Activator, collects the ServicesBinders it registered, and on
 * the Swing thread builds the Guice injector and opens the window before starting the controller's
 * timer. Each non-blank stdin line goes to Controller.handle, then to the footercard and reserved
 * commands, then to DashboardServer.handle, printing the first non-null reply. createInjector runs
 * every binder's bind inside Guice.createInjector, with replacements overriding the rest, before
 * any load, and fills the extension points before the main screen takes footers and card
 * contributions from them. HostModule opens an empty set binder per extension point, so each
 * injects as an empty set when nothing contributes.
 */
package host;

import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.Provides;
import com.google.inject.multibindings.MapBinder;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.util.Modules;
import com.ur.dashboardserver.DashBoardAction;
import com.ur.dashboardserver.DashboardServer;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.lang.react.Recipe;
import com.ur.lang.resources.LocaleProvider;
import com.ur.log.GoToLogConsumer;
import com.ur.log.logentry.robotmessage.RobotMessageConsumer;
import com.ur.monitor.Source;
import com.ur.monitor.model.Arm;
import com.ur.polyscope.flightrecorder.FlightRecorder;
import com.ur.polyscope.flightrecorder.FlightRecorderProbe;
import com.ur.polyscope.logging.internal.Activator;
import com.ur.polyscope.logging.naming.ReservedNamesProvider;
import com.ur.polyscope.robot.configuration.RobotConfigurationProvider;
import com.ur.polyscope.robot.configuration.RobotJointCurrent;
import com.ur.swing.CardPanel;
import com.ur.swing.CardPanelMappedContribution;
import com.ur.swing.ViewContext;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.swing.extensible.AddToView;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.ExtensionPointServiceBinder;
import com.ur.swing.extensible.FooterExtension;
import com.ur.swing.extensible.MenuExtension;
import com.ur.swing.flippable.FlippablePanel;
import com.ur.util.event.EventManager;
import com.ur.view.constants.comm.RobotMessageType;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Singleton;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;

/**
 * Stand-in for the host application that loads the bundle: starts it in Apache Felix, builds the
 * injector from its own bindings and the bundle's, opens the main window, and reads commands for
 * the controller stand-in, the host itself and the dashboard server from standard input, printing
 * each reply.
 */
public final class StandInHost {
    /**
     * The maximum current of each joint of the stand-in robot, in amperes.
     */
    private static final RobotJointCurrent JOINT_MAX_CURRENTS = new RobotJointCurrent(12, 12, 8, 4, 4, 4);

    private StandInHost() {
    }

    public static void main(String[] args) throws Exception {
        List<ServicesBinder> binders = startBundle();
        Injector[] injector = new Injector[1];
        SwingUtilities.invokeAndWait(() -> {
            injector[0] = createInjector(binders);
            openWindow(injector[0]);
        });
        Controller controller = injector[0].getInstance(Controller.class);
        DashboardServer dashboardServer = injector[0].getInstance(DashboardServer.class);
        controller.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (!line.isEmpty()) {
                String reply = controller.handle(line);
                if (reply == null) {
                    reply = handle(injector[0], line);
                }
                System.out.println(reply != null ? reply : dashboardServer.handle(line));
            }
        }
    }

    /**
     * Carries out a footercard or reserved line and gives the reply; null for any other line.
     */
    private static String handle(Injector injector, String line) {
        String[] words = line.split("\\s+", 2);
        if (words[0].equals("footercard") && words.length == 2 && words[1].matches("on|off")) {
            FooterCard card = injector.getInstance(FooterCard.class);
            boolean enabled = words[1].equals("on");
            SwingUtilities.invokeLater(() -> card.setEnabled(enabled));
            return "footer card " + words[1];
        }
        if (words[0].equals("reserved") && words.length == 2) {
            ReservedNamesProvider provider = injector.getInstance(ReservedNamesProvider.class);
            boolean reserved = Arrays.asList(provider.getAllKeywords()).contains(words[1]);
            return "'" + words[1] + "' is " + (reserved ? "" : "not ") + "a reserved name";
        }
        return null;
    }

    /**
     * Starts Felix, has the bundle's Activator start with the system bundle's context, and gives
     * the ServicesBinders it registered.
     */
    public static List<ServicesBinder> startBundle() throws Exception {
        Felix felix = new Felix(Map.of(
                Constants.FRAMEWORK_STORAGE, new File(System.getProperty("java.io.tmpdir"), "felix-cache").getPath(),
                Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
        felix.start();
        BundleContext context = felix.getBundleContext();
        new Activator().start(context);
        List<ServicesBinder> binders = new ArrayList<>();
        for (ServiceReference<?> reference : context.getServiceReferences(ServicesBinder.class.getName(), null)) {
            binders.add((ServicesBinder) context.getService(reference));
        }
        return binders;
    }

    /**
     * Builds the injector from the host's bindings, with the replacements put in their place, and
     * each binder's; runs each binder's load, hands the extension points their extensions and
     * fills the main screen: the run screen, entered, with the footers, and the contributed cards.
     */
    public static Injector createInjector(List<ServicesBinder> binders, Module... replacements) {
        List<Module> modules = new ArrayList<>();
        modules.add(new HostModule());
        for (ServicesBinder binder : binders) {
            modules.add(guiceBinder -> binder.bind(new Binder(guiceBinder)));
        }
        Injector injector = Guice.createInjector(Modules.override(modules).with(replacements));
        Builder builder = new Builder(injector);
        for (ServicesBinder binder : binders) {
            binder.load(builder);
        }
        ExtensionPointServiceBinder.addExtensions(builder);

        FlippablePanel mainScreen = injector.getInstance(FlippablePanel.class);
        mainScreen.addCardPanel(new RunScreen(builder.getExtensions(FooterExtension.class)));
        for (CardPanelMappedContribution contribution : builder.getExtensions(CardPanelMappedContribution.class)) {
            mainScreen.addCardPanel(contribution.getCardPanel());
        }
        mainScreen.enterActiveChild(null);
        return injector;
    }

    private static void openWindow(Injector injector) {
        FlippablePanel mainScreen = injector.getInstance(FlippablePanel.class);
        JPanel header = new JPanel(new FlowLayout(FlowLayout.LEADING));
        JButton runItem = new JButton("Run");
        runItem.addActionListener(e -> mainScreen.switchTo(RunScreen.class));
        header.add(runItem);
        for (MenuExtension menuExtension : new Builder(injector).getExtensions(MenuExtension.class)) {
            header.add(menuExtension.createMenuItem());
        }
        JFrame frame = new JFrame("Teach pendant stand-in");
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.add(header, BorderLayout.NORTH);
        frame.add(mainScreen, BorderLayout.CENTER);
        frame.setSize(1280, 800);
        frame.setVisible(true);
    }

    /**
     * The host's own bindings.
     */
    private static final class HostModule extends AbstractModule {
        @Override
        protected void configure() {
            bind(ViewContext.class);
            bind(EventManager.class);
            bind(LocaleProvider.class).toInstance(Locale::getDefault);
            bind(RobotConfigurationProvider.class).toInstance(() -> JOINT_MAX_CURRENTS);
            bind(ConfirmationDialogCreator.class);
            bind(FlightRecorder.class);
            bind(FlippablePanel.class).toInstance(new FlippablePanel());
            for (Class<?> extensionPoint : List.of(MenuExtension.class, FooterExtension.class,
                    CardPanelMappedContribution.class, AddToView.class, DashBoardAction.class,
                    FlightRecorderProbe.class)) {
                Multibinder.newSetBinder(binder(), extensionPoint);
            }
            Multibinder.newSetBinder(binder(), JComponent.class).addBinding().to(FooterCard.class);
            Multibinder.newSetBinder(binder(), GoToLogConsumer.class).addBinding().to(Controller.class);
            MapBinder.newMapBinder(binder(), RobotMessageType.class, RobotMessageConsumer.class);
        }

        @Provides
        @Source(Arm.class)
        Recipe<Arm> armRecipe(Controller controller) {
            return controller.getArmRecipe();
        }
    }

    /**
     * The host's card for the run screen's footer: replaces the robot age while it is enabled, which
     * the footercard command switches; disabled at first.
     */
    @Singleton
    @Extension("RunScreenFooter")
    public static final class FooterCard extends CardPanel {
        public FooterCard() {
            add(new JLabel("Host footer card"));
            setEnabled(false);
        }
    }

    /**
     * The run screen: shows the footers while it is shown.
     */
    private static final class RunScreen extends CardPanel {
        private final List<JComponent> footers = new ArrayList<>();

        RunScreen(Iterable<FooterExtension> footerExtensions) {
            setLayout(new BorderLayout());
            add(new JLabel("Run screen", SwingConstants.CENTER), BorderLayout.CENTER);
            JPanel footerPanel = new JPanel();
            footerPanel.setLayout(new BoxLayout(footerPanel, BoxLayout.X_AXIS));
            for (FooterExtension footerExtension : footerExtensions) {
                JComponent footer = footerExtension.createFooter();
                footer.setVisible(false);
                footers.add(footer);
                footerPanel.add(footer);
            }
            add(footerPanel, BorderLayout.SOUTH);
        }

        @Override
        public void enter(Object argument) {
            super.enter(argument);
            footers.forEach(footer -> footer.setVisible(true));
        }

        @Override
        public Object exit() {
            footers.forEach(footer -> footer.setVisible(false));
            return super.exit();
        }
    }
}
