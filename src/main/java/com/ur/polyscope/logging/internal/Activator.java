/*
 * On bundle start, registers a new ServiceBinderImpl as an OSGi service under the ServicesBinder
 * interface name with no properties; stop does nothing, and the framework unregisters the service
 * when the bundle stops.
 */
package com.ur.polyscope.logging.internal;

import com.ur.injection.ServicesBinder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

    /* (non-Javadoc)
     * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext bundleContext) {
        // register binder
        bundleContext.registerService(ServicesBinder.class.getName(), new ServiceBinderImpl(), null);
    }

    /* (non-Javadoc)
     * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
     */
    public void stop(BundleContext bundleContext) {
    }
}
