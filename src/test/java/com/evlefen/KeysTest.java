/*
 * Checks the two key bindings through the game's input lines. Key 297 (GLFW F8) toggles modEnabled
 * and saves it, and key 79 (O) opens EvleFenScreen only in a world and never twice.
 */
package com.evlefen;

import static com.evlefen.Harness.frame;
import static com.evlefen.Harness.run;
import static com.evlefen.Harness.savedConfig;
import static com.evlefen.Harness.screen;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlefen.ui.EvleFenScreen;

import java.io.IOException;

import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KeysTest {
    @BeforeAll
    static void start() throws IOException {
        Harness.start();
    }

    @Test
    void f8TurnsHidingOffAndOnAndSavesIt() {
        // The boss bar is hidden by default, so whether it appears in a frame shows whether the
        // mod is on.
        assertFalse(frame().contains("boss_bar"));
        run("key 297");
        assertTrue(frame().contains("boss_bar"));
        assertFalse(savedConfig().get("modEnabled").getAsBoolean());
        run("key 297");
        assertFalse(frame().contains("boss_bar"));
        assertTrue(savedConfig().get("modEnabled").getAsBoolean());
    }

    @Test
    void oOpensTheScreenInAWorldOnlyAndNeverOverItself() {
        // After leave the game is out of a world, where O opens nothing; join brings it back into
        // one.
        run("leave", "key 79");
        assertNull(screen());
        run("join", "key 79");
        assertInstanceOf(EvleFenScreen.class, screen());
        run("key 256");
        assertNull(screen());
        // Two presses counted before one tick: the second finds the screen already open.
        class_304.onKeyPressed(class_3675.class_307.field_1668.method_1447(79));
        class_304.onKeyPressed(class_3675.class_307.field_1668.method_1447(79));
        // The frame runs the tick that handles both presses. A single Escape then leaves no
        // screen, which shows that no second screen was opened over the first.
        run("frame", "key 256");
        assertNull(screen());
    }
}
