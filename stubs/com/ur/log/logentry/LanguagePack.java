package com.ur.log.logentry;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Stand-in for the host application's LanguagePack: the texts of the controller's error codes,
 * read from languagepack.properties beside this class. A key it lacks comes back as "!key!".
 */
public final class LanguagePack {
    private static final LanguagePack TEXT_RESOURCE = new LanguagePack();
    private final Properties texts = new Properties();

    private LanguagePack() {
        try (InputStream stream = LanguagePack.class.getResourceAsStream("languagepack.properties")) {
            texts.load(new InputStreamReader(stream, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static LanguagePack getTextResource() {
        return TEXT_RESOURCE;
    }

    public String getText(String key) {
        return texts.getProperty(key, "!" + key + "!");
    }
}
