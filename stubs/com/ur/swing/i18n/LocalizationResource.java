package com.ur.swing.i18n;

/**
 * Stand-in for the host application's LocalizationResource: the type of a bundle's texts.
 */
public interface LocalizationResource {
}
