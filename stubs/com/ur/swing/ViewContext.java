package com.ur.swing;

import com.google.inject.Injector;
import com.ur.swing.help.HelpIdAssigner;
import com.ur.swing.i18n.LocalizationResource;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stand-in for the host application's ViewContext: what a view needs to build itself.
 */
@Singleton
public class ViewContext {
    private final Injector injector;
    private final URFontFactory fontFactory = new URFontFactory();
    private final HelpIdAssigner helpIdAssigner = new HelpIdAssigner();

    @Inject
    public ViewContext(Injector injector) {
        this.injector = injector;
    }

    /**
     * The bound text resource of that type.
     */
    public <T extends LocalizationResource> T getTextResource(Class<T> type) {
        return injector.getInstance(type);
    }

    public WidgetFactory createWidgetFactory() {
        return new WidgetFactory(fontFactory);
    }

    public URFontFactory getFontFactory() {
        return fontFactory;
    }

    public FormBuilder createFormBuilder() {
        return new FormBuilder();
    }

    public HelpIdAssigner getHelpIdAssigner() {
        return helpIdAssigner;
    }
}
