/*
 * Checks the bundle's wiring from the outside. Starting the bundle must yield its own
 * ServicesBinder, and an injector built by HostFixture.start must resolve each host interface and
 * extension point to the bundle's implementation. Two tests need no injector: they walk the
 * resource interfaces by reflection and invoke the @Key methods, proving that every text and icon
 * they reach is present.
 */
package com.ur.polyscope.logging.internal;

import com.google.inject.Injector;
import com.ur.controllerinterface.ReservedNamesG5;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.lang.resources.Key;
import com.ur.log.GoToLog;
import com.ur.log.LogTab;
import com.ur.logging.resources.LoggingImageResource;
import com.ur.logging.resources.TextResource;
import com.ur.logging.resources.impl.TextResourceImpl;
import com.ur.polyscope.logging.logtab.InnerLogTab;
import com.ur.polyscope.logging.naming.ReservedNamesProvider;
import com.ur.swing.CardPanelMappedContribution;
import com.ur.swing.extensible.FooterExtension;

import host.HostFixture;
import host.StandInHost;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import javax.swing.Icon;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ServiceBinderImplTest {

    @Test
    void activatorRegistersTheBindersServiceInFelix() throws Exception {
        List<ServicesBinder> binders = StandInHost.startBundle();

        // The bundle must register exactly one ServicesBinder, and that binder must be the
        // bundle's own implementation.
        assertEquals(1, binders.size());
        assertInstanceOf(ServiceBinderImpl.class, binders.get(0));
    }

    @Test
    void bindingsResolveToTheBundlesClasses() throws Exception {
        Injector injector = HostFixture.start();
        // The Builder reads the extension-point set bindings from the same injector that answered
        // the direct lookups.
        Builder builder = new Builder(injector);

        InnerLogTab logTab = injector.getInstance(InnerLogTab.class);
        // assertSame requires that LogTab and InnerLogTab resolve to one object, so the interface
        // binding and the concrete class must share a single instance.
        assertSame(logTab, injector.getInstance(LogTab.class));
        assertInstanceOf(TextResourceImpl.class, injector.getInstance(TextResource.class));
        assertInstanceOf(LogSettingsImpl.class, injector.getInstance(LogSettings.class));
        assertInstanceOf(ReservedNamesProviderImpl.class, injector.getInstance(ReservedNamesProvider.class));
        assertInstanceOf(GoToInnerLogTab.class, injector.getInstance(GoToLog.class));
        // Only the first element of each extension set is checked, so this passes as long as the
        // bundle's extension comes first.
        assertInstanceOf(RunScreenFooterImpl.class, builder.getExtensions(FooterExtension.class).iterator().next());
        // The card panel contribution must hand back the very tab the injector gives out, not a
        // second copy.
        assertSame(logTab, builder.getExtensions(CardPanelMappedContribution.class).iterator().next().getCardPanel());
    }

    @Test
    void reservedNamesAreTheControllersKeywords() throws Exception {
        String[] keywords = HostFixture.start().getInstance(ReservedNamesProvider.class).getAllKeywords();

        assertArrayEquals(ReservedNamesG5.getAllKeywords(), keywords);
        // Pinning the first keyword keeps the test from passing when both arrays are empty:
        // assertArrayEquals would accept two empty arrays, but indexing the first element would
        // throw.
        assertEquals("def", keywords[0]);
    }

    @Test
    void textsAreEnglishOrMarkedInTheDummyLanguage() throws Exception {
        TextResource english = new TextResourceImpl(Locale.ENGLISH);
        // The language "dummy" selects a bundle in which, by the assertion below, every text must
        // be the English one wrapped in [[ and ]].
        TextResource dummy = new TextResourceImpl(new Locale("dummy"));

        for (Method method : TextResource.class.getMethods()) {
            // Only @Key methods without parameters can be invoked with no arguments; runningTime,
            // which takes one, is checked separately below.
            if (method.isAnnotationPresent(Key.class) && method.getParameterCount() == 0) {
                String text = (String) method.invoke(english);
                // A leading "!" marks a key missing from the English bundle (see the last
                // assertion), and "[[" would mean dummy text reached English. The method name
                // serves as the failure message.
                assertTrue(!text.startsWith("!") && !text.startsWith("[["), method.getName());
                assertEquals("[[" + text + "]]", method.invoke(dummy));
            }
        }
        // The argument is filled into the text, so "3h" gives "Running for 3h".
        assertEquals("Running for 3h", english.runningTime("3h"));
        // An unknown key yields the key between exclamation marks instead of throwing.
        assertEquals("!noSuchKey!", english.get("noSuchKey"));
    }

    @Test
    void everyIconLoads() throws Exception {
        for (Method method : LoggingImageResource.class.getMethods()) {
            if (method.isAnnotationPresent(Key.class)) {
                // Invoking with a null target only works because these @Key methods are static. A
                // positive icon width is taken as proof that the image was found and read.
                Icon icon = (Icon) method.invoke(null);
                assertTrue(icon.getIconWidth() > 0, method.getName());
            }
        }
    }
}
