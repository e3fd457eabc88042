/*
 * Checks how HudHideConfig reads and writes its JSON file: moving a legacy file to the new path,
 * clamping alpha values, falling back to a default language, and keeping defaults when the file
 * cannot be parsed. Every test edits the one config that HudHideConfig.get returns, so each test
 * writes the file it needs and only then calls load.
 */
package com.evlefen;

import static com.evlefen.Harness.CONFIG_DIR;
import static com.evlefen.Harness.CONFIG_FILE;
import static com.evlefen.Harness.savedConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest {
    @BeforeAll
    static void start() throws IOException {
        Harness.start();
    }

    @Test
    void legacyFileMovesToTheNewPathAndStaysButTheNewFileWins() throws IOException {
        // The current file is deleted first so that load finds only the legacy file. The load then
        // writes the new file, as savedConfig shows, and leaves the legacy file in place.
        Path legacy = CONFIG_DIR.resolve("evlefen.json");
        Files.delete(CONFIG_FILE);
        Files.writeString(legacy, "{\"hideHotbar\": true}");
        HudHideConfig.load();
        assertTrue(HudHideConfig.get().hideHotbar);
        assertTrue(savedConfig().get("hideHotbar").getAsBoolean());
        assertTrue(Files.exists(legacy));
        // With both files present, the new file's false beats the legacy true.
        Files.writeString(CONFIG_FILE, "{\"hideHotbar\": false}");
        HudHideConfig.load();
        assertFalse(HudHideConfig.get().hideHotbar);
    }

    @Test
    void alphasAreClampedNanIsOneAndUnknownLanguageIsRussianOnLoadAndOnSave() throws IOException {
        // Alphas outside 0 to 1 are clamped, so 1.5 gives 1.0 and -0.5 gives 0.0. NaN gives full
        // opacity 1.0, and the unknown code de_de gives ru_ru.
        Files.writeString(CONFIG_FILE,
            "{\"healthAlpha\": 1.5, \"armorAlpha\": -0.5, \"hungerAlpha\": NaN, \"language\": \"de_de\"}");
        HudHideConfig.load();
        HudHideConfig config = HudHideConfig.get();
        assertEquals(1.0f, config.healthAlpha);
        assertEquals(0.0f, config.armorAlpha);
        assertEquals(1.0f, config.hungerAlpha);
        assertEquals("ru_ru", config.language);
        // The same rules hold for values set in memory: save writes -3.0 as 0.0, NaN as 1.0 and a
        // null language as ru_ru.
        config.expAlpha = -3.0f;
        config.handAlpha = Float.NaN;
        config.language = null;
        HudHideConfig.save();
        JsonObject saved = savedConfig();
        assertEquals(0.0f, saved.get("expAlpha").getAsFloat());
        assertEquals(1.0f, saved.get("handAlpha").getAsFloat());
        assertEquals("ru_ru", saved.get("language").getAsString());
    }

    @Test
    void unreadableConfigKeepsTheDefaults() throws IOException {
        // Loading an empty object first returns the shared config to its defaults, whatever an
        // earlier test in this class left.
        Files.writeString(CONFIG_FILE, "{}");
        HudHideConfig.load();
        // The truncated JSON is not applied even in part: hideHotbar stays false although the file
        // sets it true.
        Files.writeString(CONFIG_FILE, "{\"hideHotbar\": true, \"hideHand\": ");
        HudHideConfig.load();
        assertFalse(HudHideConfig.get().hideHotbar);
        assertTrue(HudHideConfig.get().hideBossBar);
    }
}
