package com.ur.swing.extensible;

import com.ur.injection.Binder;
import com.ur.injection.Builder;

import javax.swing.JComponent;

/**
 * Stand-in for the host application's ExtensionPointServiceBinder: extension points are bound as
 * AddToView, contributions as JComponent; each point receives the contributions whose class
 * carries @Extension with its name.
 */
public final class ExtensionPointServiceBinder {

    private ExtensionPointServiceBinder() {
    }

    public static void registerExtensionPoints(Binder binder, Class<? extends AddToView> extensionPoint) {
        binder.bindToExtensionPoint(AddToView.class, extensionPoint);
    }

    /**
     * Hands every registered point its contributions.
     */
    public static void addExtensions(Builder builder) {
        for (AddToView point : builder.getExtensions(AddToView.class)) {
            String name = point.getClass().getAnnotation(ExtensionPoint.class).value();
            for (JComponent contribution : builder.getExtensions(JComponent.class)) {
                Extension extension = contribution.getClass().getAnnotation(Extension.class);
                if (extension != null && extension.value().equals(name)) {
                    point.addComponent(contribution);
                }
            }
        }
    }
}
