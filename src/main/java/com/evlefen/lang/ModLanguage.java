/*
 * Supplies text for the mod's own UI from JSON key/value maps in the lang folder of the mod's
 * config directory. init() creates that folder and seeds each missing language file from the
 * bundled resource. It then calls reload(), which picks the language from HudHideConfig and loads
 * that one map. t() looks keys up in the loaded map. HudHideConfig must be loaded before init() or
 * reload() runs.
 */
package com.evlefen.lang;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlefen.HudHideConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads user-editable translations from config/evlefen/lang/<code>.json. Only "ru_ru" and
 * "en_us" are used.
 */
public final class ModLanguage {
    private static final Logger LOGGER = LoggerFactory.getLogger("EvleFen");
    private static final Gson GSON = new Gson();
    private static final Type MAP_TYPE = new TypeToken<Map<String, String>>() {}.getType();
    /**
     * The language codes that init() seeds files for.
     */
    private static final String[] SUPPORTED = { "ru_ru", "en_us" };

    /**
     * Replaced as a whole by reload(); until then it is empty, so t() returns keys unchanged.
     */
    private static Map<String, String> translations = new HashMap<>();
    private static String currentLanguage = "ru_ru";

    private ModLanguage() {
    }

    public static void init() {
        Path langDir = HudHideConfig.getConfigDir().resolve("lang");
        try {
            // A failure here is only logged; copyDefaultLang tries to create the parent directory
            // again for each file.
            Files.createDirectories(langDir);
        } catch (IOException e) {
            LOGGER.warn("Failed to create lang directory.", e);
        }
        for (String code : SUPPORTED) {
            Path target = langDir.resolve(code + ".json");
            // Only missing files are copied, so edits a user made to an existing file are kept.
            if (!Files.exists(target)) {
                copyDefaultLang(code, target);
            }
        }
        reload();
    }

    public static void reload() {
        String requested = HudHideConfig.get().language;
        // Anything other than "en_us" falls back to "ru_ru", matching the rule in
        // HudHideConfig.sanitize().
        currentLanguage = "en_us".equals(requested) ? "en_us" : "ru_ru";
        translations = loadLang(currentLanguage);
    }

    /**
     * An unknown key is shown as the key text itself. Example: if "menu.title" is absent from the
     * map, the text reads "menu.title".
     */
    public static class_2561 t(String key) {
        String value = translations.get(key);
        if (value == null) {
            return class_2561.method_43470(key);
        }
        return class_2561.method_43470(value);
    }

    public static String getCurrentLanguage() {
        return currentLanguage;
    }

    /**
     * A missing, unreadable or malformed file, or one containing JSON null, yields an empty map,
     * so every t() call then shows raw keys.
     */
    private static Map<String, String> loadLang(String code) {
        Path langPath = HudHideConfig.getConfigDir().resolve("lang").resolve(code + ".json");
        if (Files.exists(langPath)) {
            try (Reader reader = Files.newBufferedReader(langPath, StandardCharsets.UTF_8)) {
                Map<String, String> loaded = GSON.fromJson(reader, MAP_TYPE);
                if (loaded != null) {
                    return loaded;
                }
            } catch (Exception e) {
                LOGGER.warn("Failed to load lang file: " + code, e);
            }
        }
        return new HashMap<>();
    }

    /**
     * Reads the bundled default from the classpath. If that resource is absent, no file is
     * created, and loadLang later returns an empty map for this code.
     */
    private static void copyDefaultLang(String code, Path target) {
        String resourcePath = "assets/evlefen/lang/" + code + ".json";
        try (InputStream in = ModLanguage.class.getClassLoader().getResourceAsStream(resourcePath)) {
            if (in == null) {
                LOGGER.warn("Default lang resource missing: " + resourcePath);
                return;
            }
            Files.createDirectories(target.getParent());
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                Files.writeString(target, readAll(reader), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            LOGGER.warn("Failed to copy default lang: " + code, e);
        }
    }

    /**
     * Copies in 2048-char chunks. Only the count actually read is appended, so a short final chunk
     * adds no stale characters from the previous read.
     */
    private static String readAll(Reader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[2048];
        int read;
        while ((read = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, read);
        }
        return builder.toString();
    }
}
