package com.ur.lang.resources;

import java.util.Locale;

/**
 * Stand-in for the host application's LocaleProvider: the language the user chose.
 */
public interface LocaleProvider {

    Locale getLocale();
}
