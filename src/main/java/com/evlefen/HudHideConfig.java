/*
 * Persists the mod's on/off switch, per-element hide flags, per-element alpha values and the UI
 * language as one JSON object. load() picks a source in order: the current file, then the legacy
 * file (which is then rewritten to the current path), then none (the field defaults are written
 * out). sanitize() then clamps every alpha to 0..1 and restricts language to the two supported
 * codes. save() repeats that clamping before every write.
 */
package com.evlefen;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3532;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the single settings object, written as pretty-printed JSON to
 * config/evlefen/config.json. load() may replace the instance, so read it through get() each
 * time instead of keeping a reference.
 */
public final class HudHideConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger("EvleFen");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_DIR = FabricLoader.getInstance().getConfigDir().resolve("evlefen");
    private static final Path CONFIG_PATH = CONFIG_DIR.resolve("config.json");
    /**
     * Read only when config/evlefen/config.json is absent; load() then saves the result to the new
     * path, so later launches use the new file.
     */
    private static final Path LEGACY_CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("evlefen.json");

    /**
     * Starts as the field defaults and is replaced only when a file parses to a non-null object.
     */
    private static HudHideConfig instance = new HudHideConfig();

    /**
     * These initializers are the values written when no config file exists yet.
     */
    public boolean modEnabled = true;
    public boolean hideBossBar = true;
    public boolean hideStatusEffects = true;
    public boolean hideScoreboard = true;
    public boolean hideHotbar = false;
    public boolean hidePotionParticles = true;
    public boolean hideHealth = false;
    public boolean hideArmor = false;
    public boolean hideHunger = false;
    public boolean hideExp = false;
    public boolean hideHand = false;
    public boolean hideHandItem = false;
    public boolean hideHeldItemName = false;
    /**
     * Each alpha is kept within 0..1 by sanitize(), which runs after every load and before every
     * save.
     */
    public float hotbarBgAlpha = 1.0f;
    public float healthAlpha = 1.0f;
    public float armorAlpha = 1.0f;
    public float hungerAlpha = 1.0f;
    public float expAlpha = 1.0f;
    public float handAlpha = 1.0f;
    public float heldItemNameAlpha = 1.0f;
    /**
     * Any value other than "ru_ru" or "en_us" is reset to "ru_ru" by sanitize().
     */
    public String language = "ru_ru";

    private HudHideConfig() {
    }

    public static HudHideConfig get() {
        return instance;
    }

    public static Path getConfigDir() {
        return CONFIG_DIR;
    }

    public static void load() {
        // Example: if only evlefen.json exists, it is parsed, save() writes
        // config/evlefen/config.json, and the next launch takes this first branch.
        if (Files.exists(CONFIG_PATH)) {
            loadFromJson(CONFIG_PATH);
        } else if (Files.exists(LEGACY_CONFIG_PATH)) {
            loadFromJson(LEGACY_CONFIG_PATH);
            save();
        } else {
            save();
        }
        // In the first branch nothing is saved, so this call is the only clamping applied to
        // values read from config.json.
        sanitize();
    }

    public static void save() {
        try {
            // Sanitizing first means the file on disk never holds an out-of-range alpha or an
            // unknown language. On IOException only a warning is logged, and the in-memory
            // settings stay as they are.
            sanitize();
            Files.createDirectories(CONFIG_DIR);
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException e) {
            LOGGER.warn("Failed to save config.", e);
        }
    }

    private static void sanitize() {
        instance.hotbarBgAlpha = clamp01(instance.hotbarBgAlpha);
        instance.healthAlpha = clamp01(instance.healthAlpha);
        instance.armorAlpha = clamp01(instance.armorAlpha);
        instance.hungerAlpha = clamp01(instance.hungerAlpha);
        instance.expAlpha = clamp01(instance.expAlpha);
        instance.handAlpha = clamp01(instance.handAlpha);
        instance.heldItemNameAlpha = clamp01(instance.heldItemNameAlpha);
        // Example: "de_de", or a null left by the file, becomes "ru_ru".
        if (!"ru_ru".equals(instance.language) && !"en_us".equals(instance.language)) {
            instance.language = "ru_ru";
        }
    }

    private static float clamp01(float value) {
        // NaN becomes the field default 1.0 here instead of being passed to method_15363.
        if (Float.isNaN(value)) {
            return 1.0f;
        }
        return class_3532.method_15363(value, 0.0f, 1.0f);
    }

    /**
     * On any exception (unreadable file, malformed JSON) a warning is logged and the current
     * instance stays. A file containing JSON null leaves the instance unchanged, yet
     * applyMissingDefaults still runs on it.
     */
    private static void loadFromJson(Path path) {
        try {
            String json = Files.readString(path);
            HudHideConfig loaded = GSON.fromJson(json, HudHideConfig.class);
            if (loaded != null) {
                instance = loaded;
            }
            applyMissingDefaults(json);
        } catch (Exception e) {
            LOGGER.warn("Failed to load config, using defaults.", e);
        }
    }

    /**
     * Resets keys absent from the file to their defaults: modEnabled, hideBossBar, hideScoreboard,
     * hideStatusEffects, hidePotionParticles and the seven alpha fields. Example: {"hideHotbar":
     * true} yields modEnabled true and all alphas 1.0. A root that is not an object throws in
     * getAsJsonObject, and the error is only logged.
     */
    private static void applyMissingDefaults(String json) {
        try {
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();
            if (!root.has("modEnabled")) {
                instance.modEnabled = true;
            }
            if (!root.has("hideBossBar")) {
                instance.hideBossBar = true;
            }
            if (!root.has("hideScoreboard")) {
                instance.hideScoreboard = true;
            }
            if (!root.has("hideStatusEffects")) {
                instance.hideStatusEffects = true;
            }
            if (!root.has("hidePotionParticles")) {
                instance.hidePotionParticles = true;
            }
            if (!root.has("hotbarBgAlpha")) {
                instance.hotbarBgAlpha = 1.0f;
            }
            if (!root.has("healthAlpha")) {
                instance.healthAlpha = 1.0f;
            }
            if (!root.has("armorAlpha")) {
                instance.armorAlpha = 1.0f;
            }
            if (!root.has("hungerAlpha")) {
                instance.hungerAlpha = 1.0f;
            }
            if (!root.has("expAlpha")) {
                instance.expAlpha = 1.0f;
            }
            if (!root.has("handAlpha")) {
                instance.handAlpha = 1.0f;
            }
            if (!root.has("heldItemNameAlpha")) {
                instance.heldItemNameAlpha = 1.0f;
            }
        } catch (Exception e) {
            LOGGER.warn("Failed to apply defaults for missing config fields.", e);
        }
    }
}
