/*
 * Drives EvleFenScreen with clicks, drags, wheel steps and typed keys at fixed coordinates, then
 * checks the config fields, the saved file and the drawn frame. The positions follow the layout in
 * the class comment, so moving rows breaks them. Escape saves the config and returns to the screen
 * the settings were opened over.
 */
package com.evlefen;

import static com.evlefen.Harness.frame;
import static com.evlefen.Harness.run;
import static com.evlefen.Harness.savedConfig;
import static com.evlefen.Harness.screen;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlefen.ui.EvleFenScreen;

import java.io.IOException;

import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The screen is 427x240: rows start at x 36, y 48, and the viewport ends at y 214. */
class ScreenTest {
    @BeforeAll
    static void start() throws IOException {
        Harness.start();
    }

    @Test
    void rowsFlipTheirOptionsAndEscSavesAndReturnsToTheParent() {
        // y 59 is the first row, modEnabled, and y 187 the boss bar row. Each click flips its
        // field at once, and Escape then writes both to the file.
        run("key 79", "click 100 59", "click 100 187");
        assertFalse(HudHideConfig.get().modEnabled);
        assertFalse(HudHideConfig.get().hideBossBar);
        run("key 256");
        assertNull(screen());
        assertFalse(savedConfig().get("modEnabled").getAsBoolean());
        assertFalse(savedConfig().get("hideBossBar").getAsBoolean());
        // Clicking the same rows again flips them back, so a click toggles rather than sets.
        run("key 79", "click 100 59", "click 100 187", "key 256");
        assertTrue(savedConfig().get("hideBossBar").getAsBoolean());
    }

    @Test
    void slidersTakeClicksDragsAndTypedPercents() {
        // Scrolled to the bottom, the hand, held item name and health sliders sit at y 52, 80, 108.
        run("key 79", "scroll 100 100 -30", "click 232 63");
        assertEquals(0.25f, HudHideConfig.get().handAlpha);
        // Dragging 35 further right adds another quarter, so the track is about 140 wide.
        run("drag 267 63", "release 267 63");
        assertEquals(0.5f, HudHideConfig.get().handAlpha);
        // x 360 is the percent box: from 50, Backspace leaves 5, and typing 7 then Enter gives 57,
        // that is 0.57.
        run("click 360 63", "key 259", "char 7", "key 257");
        assertEquals(0.57f, HudHideConfig.get().handAlpha);
        // From 100, two Backspaces leave 1, and typing 9 gives 19. Clicking outside the box also
        // commits the value.
        run("click 360 91", "key 259", "key 259", "char 9", "click 5 5");
        assertEquals(0.19f, HudHideConfig.get().heldItemNameAlpha);
        // Here 15 is typed but Escape drops it and health stays 1.0. That Escape only ends the
        // edit, so the screen stays open.
        run("click 360 119", "key 259", "key 259", "char 5", "key 256");
        assertEquals(1.0f, HudHideConfig.get().healthAlpha);
        assertInstanceOf(EvleFenScreen.class, screen());
        run("key 256");
        // The file holds 0.57, so the committed value reached the save.
        assertEquals(0.57f, savedConfig().get("handAlpha").getAsFloat());
    }

    @Test
    void wheelScrollsTheRowsWithinBounds() {
        // Outside the viewport, or up from the top, the wheel leaves the first label at y 54.
        run("key 79", "scroll 5 5 -1");
        // " 40 54 #" matches the first label, drawn at x 40, y 54, which is 4 and 6 inside the row
        // origin.
        assertTrue(frame().contains(" 40 54 #"));
        run("scroll 100 100 3");
        assertTrue(frame().contains(" 40 54 #"));
        // One step down moves the rows 18 up.
        run("scroll 100 100 -1");
        String scrolled = frame();
        // The label moves from 54 to 36 after one step down.
        assertTrue(scrolled.contains(" 40 36 #"));
        assertFalse(scrolled.contains(" 40 54 #"));
        // At the bottom the last row's label stands at y 198, and the wheel moves nothing further.
        run("scroll 100 100 -100");
        String bottom = frame();
        assertTrue(bottom.contains(" 40 198 #"));
        run("scroll 100 100 -1");
        // Equal frames show that the extra step moved nothing.
        assertEquals(bottom, frame());
        run("key 256");
    }

    @Test
    void languageButtonSwitchesTheWholeScreenAndIsSaved() {
        // x 360, y 20 is the language button. From the default ru_ru it switches to English, and
        // the regex then finds no Cyrillic letter in the frame.
        run("key 79", "click 360 20");
        String english = frame();
        assertTrue(english.contains("\"EvleFen Settings\""));
        assertTrue(english.contains("\"Hide boss bar\""));
        assertTrue(english.contains("\"EN\""));
        assertFalse(english.matches("(?s).*[а-яА-Я].*"));
        run("key 256");
        assertEquals("en_us", savedConfig().get("language").getAsString());
        // A second press switches back to ru_ru.
        run("key 79", "click 360 20", "key 256");
        assertEquals("ru_ru", savedConfig().get("language").getAsString());
    }

    @Test
    void modMenuOpensTheSameScreenOverItsParent() {
        run("key 79");
        class_437 parent = screen();
        // modmenu opens a new settings screen over the one already open, and Escape on it returns
        // to that same instance.
        run("modmenu");
        assertInstanceOf(EvleFenScreen.class, screen());
        assertNotSame(parent, screen());
        run("key 256");
        assertSame(parent, screen());
        // Closes the first screen so that no screen stays open after this test.
        run("key 256");
    }
}
