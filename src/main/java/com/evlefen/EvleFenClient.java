/*
 * Registers two client keys under a shared "evlefen" category and checks them at the end of every
 * client tick. One key flips the global HUD-hiding switch through HudHideState. The other opens
 * EvleFenScreen. Settings and translations are loaded before the keys exist, and ModLanguage reads
 * the language field from the config that HudHideConfig.load() produced.
 */
package com.evlefen;

import com.evlefen.lang.ModLanguage;
import com.evlefen.ui.EvleFenScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public final class EvleFenClient implements ClientModInitializer {
    private static final class_304.class_11900 KEY_CATEGORY = class_304.class_11900.method_74698(
        class_2960.method_60655("evlefen", "controls")
    );
    private static final String KEY_TOGGLE = "key.evlefen.toggle";
    private static final String KEY_OPEN_MENU = "key.evlefen.open_menu";

    private static class_304 toggleKeyBinding;
    private static class_304 openMenuKeyBinding;

    @Override
    public void onInitializeClient() {
        // Must run before ModLanguage.init(), because ModLanguage.reload() reads
        // HudHideConfig.get().language to pick which translation file to load.
        HudHideConfig.load();
        ModLanguage.init();
        toggleKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
            KEY_TOGGLE,
            class_3675.class_307.field_1668,
            297,
            KEY_CATEGORY
        ));
        openMenuKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
            KEY_OPEN_MENU,
            class_3675.class_307.field_1668,
            79,
            KEY_CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops while method_1436 returns true, so each true result causes exactly one toggle,
            // and each toggle also writes the config file.
            while (toggleKeyBinding.method_1436()) {
                HudHideState.toggle();
            }
            while (openMenuKeyBinding.method_1436()) {
                openConfigScreen(client);
            }
        });
    }

    /**
     * Does nothing without a client or when field_1724 is null. It also does nothing when
     * field_1755 is already an EvleFenScreen, so repeated presses don't wrap one EvleFenScreen in
     * another. Otherwise the current field_1755 is handed to the new screen's constructor.
     */
    private static void openConfigScreen(class_310 client) {
        if (client == null || client.field_1724 == null) {
            return;
        }
        if (client.field_1755 instanceof EvleFenScreen) {
            return;
        }
        client.method_1507(new EvleFenScreen(client.field_1755));
    }

    /**
     * Both getters return null until onInitializeClient has run.
     */
    public static class_304 getToggleKeyBinding() {
        return toggleKeyBinding;
    }

    public static class_304 getOpenMenuKeyBinding() {
        return openMenuKeyBinding;
    }
}
