package host;

import com.google.inject.Injector;
import com.google.inject.Module;
import com.ur.swing.dialog.ConfirmationDialogCreator;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * Builds the program as the stand-in host does, drives its controller, and waits for the Swing
 * thread, for the tests.
 */
public final class HostFixture {

    private HostFixture() {
    }

    public static Injector start(Module... replacements) throws Exception {
        Injector injector = StandInHost.createInjector(StandInHost.startBundle(), replacements);
        flush();
        return injector;
    }

    /**
     * A line of the console for the controller stand-in.
     */
    public static String controller(Injector injector, String line) {
        return injector.getInstance(Controller.class).handle(line);
    }

    /**
     * One tick of the controller stand-in, with what it delivers on the Swing thread.
     */
    public static void publishState(Injector injector) throws Exception {
        SwingUtilities.invokeAndWait(injector.getInstance(Controller.class)::publishState);
        flush();
    }

    /**
     * Runs the action on the Swing thread and waits for it.
     */
    public static void onSwing(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    public static void flush() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Checks the condition on the Swing thread until it holds, for at most ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        boolean[] met = new boolean[1];
        while (true) {
            SwingUtilities.invokeAndWait(() -> met[0] = condition.getAsBoolean());
            if (met[0]) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("The condition did not come to hold");
            }
            Thread.sleep(50);
        }
    }

    /**
     * The component of that name in the container, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Component> T find(Container container, String name) {
        for (Component child : container.getComponents()) {
            if (name.equals(child.getName())) {
                return (T) child;
            }
            if (child instanceof Container) {
                T found = find((Container) child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Answers the host's dialogs in place of a user.
     */
    public static class Answers extends ConfirmationDialogCreator {
        public boolean confirmation = true;
        public final List<String> told = new ArrayList<>();

        @Override
        public boolean confirm(String title, String message, String confirmText, String cancelText) {
            return confirmation;
        }

        @Override
        public void inform(String title, String message) {
            told.add(message);
        }
    }

    /**
     * Chooses a given folder in place of a user.
     */
    public static class FolderChooser extends JFileChooser {
        public File folder;

        @Override
        public int showOpenDialog(Component parent) {
            setSelectedFile(folder);
            return APPROVE_OPTION;
        }
    }

    /**
     * Puts the answering dialogs and the folder chooser in the host's place.
     */
    public static Module answering(Answers answers, FolderChooser folderChooser) {
        return binder -> {
            binder.bind(ConfirmationDialogCreator.class).toInstance(answers);
            binder.bind(JFileChooser.class).toInstance(folderChooser);
        };
    }
}
