/*
 * Checks that each hide flag and each opacity of HudHideConfig changes only its own part of a
 * drawn frame, and that turning the mod off makes every setting inert. Options are set by
 * reflection on the public fields of the live config, named in the CSV rows. A frame is the set of
 * draw lines the game emits for one tick, and the config is reloaded before each test.
 */
package com.evlefen;

import static com.evlefen.Harness.frame;
import static com.evlefen.Harness.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class HudTest {
    @BeforeAll
    static void start() throws IOException {
        Harness.start();
    }

    /** Back to the defaults that the start saved. */
    @BeforeEach
    void reload() {
        HudHideConfig.load();
    }

    @ParameterizedTest
    @CsvSource({
        "hideBossBar, boss_bar",
        "hideStatusEffects, mob_effect",
        "hideScoreboard, Steve 5",
        "hideHotbar, hud/hotbar",
        "hideHeldItemName, Diamond Sword",
        "hideHealth, hud/heart",
        "hideArmor, hud/armor",
        "hideHunger, hud/food",
        "hideExp, experience",
        "hideHand, part left_arm",
        "hideHandItem, item minecraft:diamond_sword",
        "hideHandItem, map minecraft:filled_map",
        "hidePotionParticles, of Steve"
    })
    void eachHideOptionRemovesItsPart(String option, String part) throws ReflectiveOperationException {
        // Field names come straight from the CSV rows, so renaming a config field without changing
        // its row fails here with NoSuchFieldException.
        Field field = HudHideConfig.class.getField(option);
        field.setBoolean(HudHideConfig.get(), false);
        // The part is first shown to appear in a plain frame, so its absence below means
        // something.
        assertTrue(frame().contains(part));
        field.setBoolean(HudHideConfig.get(), true);
        String hidden = frame();
        assertFalse(hidden.contains(part));
        // The Zombie's strength particle is not the player's, so it must stay even while the
        // player's potion particles are hidden.
        assertTrue(hidden.contains("particle entity_effect strength of Zombie"));
    }

    @ParameterizedTest
    @CsvSource({
        "hotbarBgAlpha, hud/hotbar",
        "heldItemNameAlpha, Diamond Sword",
        "healthAlpha, hud/heart",
        "armorAlpha, hud/armor",
        "hungerAlpha, hud/food",
        "expAlpha, experience",
        "handAlpha, part left_arm"
    })
    void eachOpacityReachesItsDrawsAndNoOther(String option, String part) throws ReflectiveOperationException {
        // 0.5 must show as the alpha byte 80 in each matching line's colour. Every other sprite or
        // model part line must keep opaque white FFFFFFFF.
        HudHideConfig.class.getField(option).setFloat(HudHideConfig.get(), 0.5f);
        int faded = 0;
        for (String line : run("frame")) {
            if (line.contains(part)) {
                assertTrue(line.contains(" #80"), line);
                faded++;
            } else if (line.startsWith("sprite") || line.startsWith("part ")) {
                assertTrue(line.endsWith(" #FFFFFFFF"), line);
            }
        }
        // Fails if the part name matches no line, which would otherwise let the loop pass without
        // checking anything.
        assertTrue(faded > 0);
    }

    @Test
    void withTheModOffEveryPartDrawsAsIfNothingWereSet() throws ReflectiveOperationException {
        HudHideConfig config = HudHideConfig.get();
        // setAll also sets modEnabled, because it is a boolean field, so it is assigned again
        // after each call.
        setAll(config, false, 1.0f);
        config.modEnabled = true;
        String plain = frame();
        setAll(config, true, 0.0f);
        config.modEnabled = false;
        // The frame with every flag on and every alpha at 0 must be identical to the plain
        // baseline once the mod is off.
        assertEquals(plain, frame());
    }

    /**
     * Sets every public boolean and float field of the config and leaves fields of other types,
     * such as the language string, alone.
     */
    private static void setAll(HudHideConfig config, boolean hide, float alpha) throws IllegalAccessException {
        for (Field field : HudHideConfig.class.getFields()) {
            if (field.getType() == boolean.class) {
                field.setBoolean(config, hide);
            } else if (field.getType() == float.class) {
                field.setFloat(config, alpha);
            }
        }
    }
}
