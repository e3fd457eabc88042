/*
 * Checks rebinding from the settings screen: after a key box is clicked, the next key or mouse
 * button becomes its binding, and Escape or Backspace clears it instead.
 */
package com.evlefen;

import static com.evlefen.Harness.run;
import static com.evlefen.Harness.screen;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlefen.ui.EvleFenScreen;

import java.io.IOException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RebindTest {
    // The key boxes of the open-menu and toggle rows on the unscrolled screen
    private static final String OPEN_MENU_BOX = "click 300 109";
    /**
     * Both boxes are at x 300, 28 apart like the rows, and they only hold while the screen is
     * unscrolled.
     */
    private static final String TOGGLE_BOX = "click 300 137";

    @BeforeAll
    static void start() throws IOException {
        Harness.start();
    }

    @Test
    void nextKeyOrButtonBecomesTheBindingAndEscOrBackspaceUnbinds() {
        // O opens the screen, the box takes P (80) as the open key and Escape closes it, so O
        // afterwards opens nothing.
        run("key 79", OPEN_MENU_BOX, "key 80", "key 256", "key 79");
        assertNull(screen());
        run("key 80");
        assertInstanceOf(EvleFenScreen.class, screen());

        // The left click that is captured does not also flip the row under it.
        run(OPEN_MENU_BOX, "click 100 59", "key 256", "click 5 5");
        assertInstanceOf(EvleFenScreen.class, screen());
        assertTrue(HudHideConfig.get().modEnabled);

        // Backspace clears the open key and Escape clears the toggle key. The box takes that
        // Escape, so the screen stays open.
        run(OPEN_MENU_BOX, "key 259", TOGGLE_BOX, "key 256");
        assertInstanceOf(EvleFenScreen.class, screen());
        assertEquals("None", EvleFenClient.getOpenMenuKeyBinding().method_16007().getString());
        assertEquals("None", EvleFenClient.getToggleKeyBinding().method_16007().getString());
        // With both keys unbound, F8 no longer turns the mod off, and neither O nor a left click
        // reopens the screen.
        run("key 256", "key 297", "key 79", "click 5 5");
        assertNull(screen());
        assertTrue(HudHideConfig.get().modEnabled);
    }
}
