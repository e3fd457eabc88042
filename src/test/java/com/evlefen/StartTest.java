/*
 * Checks what starting the game leaves: a config file holding the defaults, copies of the bundled
 * en_us and ru_ru translations under config/evlefen/lang, and F8 and O as the toggle and open-menu
 * keys. It also shows that the screen reads its text from the copied file, not the bundled one.
 */
package com.evlefen;

import static com.evlefen.Harness.CONFIG_DIR;
import static com.evlefen.Harness.run;
import static com.evlefen.Harness.savedConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {
    @BeforeAll
    static void start() throws IOException {
        Harness.start();
    }

    @Test
    void startWritesDefaultsCopiesLanguagesAndBindsF8AndO() throws IOException {
        JsonObject saved = savedConfig();
        assertTrue(saved.get("modEnabled").getAsBoolean());
        assertTrue(saved.get("hidePotionParticles").getAsBoolean());
        assertFalse(saved.get("hideHand").getAsBoolean());
        assertEquals(1.0f, saved.get("expAlpha").getAsFloat());
        assertEquals("ru_ru", saved.get("language").getAsString());
        for (String code : new String[] {"en_us", "ru_ru"}) {
            // Each copy must equal its bundled resource when both are read as UTF-8 text.
            try (InputStream bundled = getClass().getResourceAsStream("/assets/evlefen/lang/" + code + ".json")) {
                assertEquals(new String(bundled.readAllBytes(), StandardCharsets.UTF_8),
                    Files.readString(CONFIG_DIR.resolve("evlefen/lang/" + code + ".json")));
            }
        }
        assertEquals("F8", EvleFenClient.getToggleKeyBinding().method_16007().getString());
        assertEquals("O", EvleFenClient.getOpenMenuKeyBinding().method_16007().getString());
    }

    @Test
    void editedTranslationIsUsedAndMissingKeyShowsAsItself() throws IOException {
        Path russian = CONFIG_DIR.resolve("evlefen/lang/ru_ru.json");
        String bundled = Files.readString(russian);
        try {
            // The file now holds one key, written after start. The screen shows that entry, while
            // a key the file lacks shows as the key itself.
            Files.writeString(russian, "{\"evlefen.section.hud\": \"Худ\"}");
            String frame = String.join("\n", run("key 79", "frame", "key 256"));
            assertTrue(frame.contains("\"Худ\""));
            assertTrue(frame.contains("\"evlefen.screen.title\""));
        } finally {
            // Restoring the file in finally keeps the one-key file from reaching the other test,
            // which compares the copy with the bundled file.
            Files.writeString(russian, bundled);
        }
    }
}
