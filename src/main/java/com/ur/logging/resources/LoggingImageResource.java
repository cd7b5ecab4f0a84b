/*
 * Serves the logging module's icons through static accessors that all go through one private
 * loader, which reads each PNG once and keeps it in a map keyed by file name. Because isG5 starts
 * true, the static block calls tryGetImage for the file behind each of the 22 accessors when the
 * class is first initialized. The load work and any warnings therefore happen at that point, and
 * later accessor calls only read the map. A successful load is wrapped in an icon that remembers
 * its resource path, which asResource turns back into a URL. An image that cannot be read as a
 * class path resource or as a file is stored as null, and its accessor then returns null.
 */
package com.ur.logging.resources;

import com.ur.lang.resources.Key;
import com.ur.util.logging.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class LoggingImageResource {

    /**
     * Read by the static block and by tryGetImage. Static initializers run in textual order, so
     * this initializer has already set it to true when the block below runs.
     */
    private static boolean isG5 = true;

    static {
        // The returned icons are discarded. These calls only fill ImageLoader's cache, so a later
        // accessor call for any of these names does no I/O.
        if (isG5) {
            tryGetImage("date-and-time.png");
            tryGetImage("joint_1.png");
            tryGetImage("form-warning.png");
            tryGetImage("form-developer-warning.png");
            tryGetImage("log-report-available.png");
            tryGetImage("joint_4.png");
            tryGetImage("joint_3.png");
            tryGetImage("form-developer-info.png");
            tryGetImage("my_ur.png");
            tryGetImage("log-white.png");
            tryGetImage("joint_0.png");
            tryGetImage("form-fault.png");
            tryGetImage("blank.png");
            tryGetImage("joint_5.png");
            tryGetImage("form-developer-debug.png");
            tryGetImage("form-developer-error.png");
            tryGetImage("form-attachment.png");
            tryGetImage("joint_2.png");
            tryGetImage("form-information.png");
            tryGetImage("robot_joints.png");
            tryGetImage("form-developer-fault.png");
            tryGetImage("form-error.png");
        }
    }

    /**
     * No instance can be created outside the class, so all access goes through the static methods.
     */
    private LoggingImageResource() {
    }

    /**
     * The directory is picked from isG5. The result is always the cached icon for the file name,
     * e.g. "blank.png" becomes "/images/blank.png", or null when its image could not be read.
     */
    private static Icon tryGetImage(String fileName) {
        // getIconImage keys its cache on the file name alone. Once a name is cached, the directory
        // passed here has no effect on later calls for that name.
        return isG5 ? ImageLoader.getIconImage("/images/", fileName) : ImageLoader.getIconImage("<g3ImagesDir>", fileName);
    }

    @Key("date-and-time.png")
    public static Icon dateAndTime() {
        return tryGetImage("date-and-time.png");
    }

    @Key("joint_1.png")
    public static Icon joint1() {
        return tryGetImage("joint_1.png");
    }


    @Key("form-warning.png")
    public static Icon formWarning() {
        return tryGetImage("form-warning.png");
    }

    @Key("form-developer-warning.png")
    public static Icon formDeveloperWarning() {
        return tryGetImage("form-developer-warning.png");
    }

    @Key("log-report-available.png")
    public static Icon logReportAvailable() {
        return tryGetImage("log-report-available.png");
    }

    @Key("joint_4.png")
    public static Icon joint4() {
        return tryGetImage("joint_4.png");
    }

    @Key("joint_3.png")
    public static Icon joint3() {
        return tryGetImage("joint_3.png");
    }

    @Key("form-developer-info.png")
    public static Icon formDeveloperInfo() {
        return tryGetImage("form-developer-info.png");
    }

    @Key("my_ur.png")
    public static Icon myUr() {
        return tryGetImage("my_ur.png");
    }

    @Key("log-white.png")
    public static Icon logWhite() {
        return tryGetImage("log-white.png");
    }

    @Key("joint_0.png")
    public static Icon joint0() {
        return tryGetImage("joint_0.png");
    }

    @Key("form-fault.png")
    public static Icon formFault() {
        return tryGetImage("form-fault.png");
    }

    @Key("blank.png")
    public static Icon blank() {
        return tryGetImage("blank.png");
    }

    @Key("joint_5.png")
    public static Icon joint5() {
        return tryGetImage("joint_5.png");
    }

    @Key("form-developer-debug.png")
    public static Icon formDeveloperDebug() {
        return tryGetImage("form-developer-debug.png");
    }

    @Key("form-developer-error.png")
    public static Icon formDeveloperError() {
        return tryGetImage("form-developer-error.png");
    }

    @Key("form-attachment.png")
    public static Icon formAttachment() {
        return tryGetImage("form-attachment.png");
    }

    @Key("joint_2.png")
    public static Icon joint2() {
        return tryGetImage("joint_2.png");
    }

    @Key("form-information.png")
    public static Icon formInformation() {
        return tryGetImage("form-information.png");
    }

    @Key("robot_joints.png")
    public static Icon robotJoints() {
        return tryGetImage("robot_joints.png");
    }

    @Key("form-developer-fault.png")
    public static Icon formDeveloperFault() {
        return tryGetImage("form-developer-fault.png");
    }

    @Key("form-error.png")
    public static Icon formError() {
        return tryGetImage("form-error.png");
    }

    /**
     * Turns an icon from this class back into a class path URL. The cast requires an ImageIcon,
     * and ImageIconWrapper's description holds the full path, such as "/images/blank.png"; its
     * leading slash makes getResource resolve it from the class path root. A null icon, as
     * returned after a failed load, makes getDescription throw NullPointerException. An icon read
     * through the file fallback can give null, because getResource returns null when no class path
     * resource has that path.
     */
    public static URL asResource(Icon iconFromImageResource) {
        return LoggingImageResource.class.getResource(((ImageIcon) iconFromImageResource).getDescription());
    }

    /**
     * Holds the icon cache shared by all accessors. As a nested class it is initialized when
     * tryGetImage first calls it, which happens inside the outer static block.
     */
    private static final class ImageLoader {
        /**
         * Maps a bare file name such as "blank.png" to its icon, or to null after a failed load.
         * Nothing in this class removes entries.
         */
        private final static HashMap<String, Icon> cachedIconResources = new HashMap<String, Icon>();

        static Icon getIconImage(String path, String resource) {
            // Failed loads are cached as null, so a name whose image could not be read is never
            // retried.
            if (!cachedIconResources.containsKey(resource)) {
                String resourcePath = path + resource;
                BufferedImage image = tryToLoadImage(resourcePath);
                // The full path goes into the wrapper so that getDescription, and through it
                // asResource, can recover it, while the map key stays the bare name.
                cachedIconResources.put(resource, image == null ? null : new ImageIconWrapper(resourcePath, image));
            }
            return cachedIconResources.get(resource);
        }

        private static BufferedImage tryToLoadImage(String resource) {
            try {
                // Falls back to treating the same string as a file system path only when the
                // bundle resource is missing or cannot be read. Returns null when both attempts
                // fail.
                return ImageIO.read(ImageLoader.class.getResource(resource));
            } catch (IOException | IllegalArgumentException resourceException) {
                // Reached when getResource returns null, which makes ImageIO.read throw
                // IllegalArgumentException, or when reading the stream fails. If no registered
                // reader accepts the data, ImageIO.read returns null without an exception, so this
                // branch and the file attempt are skipped and null is returned directly.
                Log.warning("Failed to load image as bundle resource", resourceException);
                try {
                    // The resource string is used unchanged, so "/images/blank.png" is read as an
                    // absolute file system path.
                    return ImageIO.read(new File(resource));
                } catch (IOException fileException) {
                    Log.warning("Failed to load image as file '" + resource + "'.", fileException);
                    return null;
                }
            }
        }

        /**
         * Keeps the path the image was loaded from: getDescription exposes the full path for
         * asResource, and toString shows only the last path segment.
         */
        private static class ImageIconWrapper extends ImageIcon {
            private final String name;
            private final String fullName;

            ImageIconWrapper(String fullPathToResource, BufferedImage image) {
                super(image);
                // For "/images/blank.png" the last '/' is at index 7, so name becomes "blank.png".
                // A path with no '/' gives lastIndexOf -1, and substring(0) keeps the whole
                // string.
                name = fullPathToResource.substring(fullPathToResource.lastIndexOf('/') + 1);
                fullName = fullPathToResource;
            }

            @Override
            public String getDescription() {
                return fullName;
            }

            @Override
            public String toString() {
                return "ImageIcon '" + name + '\'';
            }
        }
    }
}
