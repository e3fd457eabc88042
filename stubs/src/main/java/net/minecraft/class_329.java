package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.List;

/**
 * Stand-in for Minecraft's InGameHud: draws each part of the HUD that the mod changes, through
 * the methods and draw calls that its mixins target.
 */
public class class_329 {
    private static final RenderPipeline GUI = RenderPipeline.GUI_TEXTURED;

    public final class_337 bossBarHud;
    private final class_310 client;
    private final class_11224 experienceBar;

    public class_329(class_310 client) {
        this.client = client;
        this.bossBarHud = new class_337(client.textRenderer);
        this.experienceBar = new class_11224(client);
    }

    public void render(class_332 context, class_9779 tickCounter) {
        bossBarHud.method_1796(context);
        method_1765(context, tickCounter);
        method_55803(context, tickCounter);
        method_1759(context, tickCounter);
        method_1749(context);
        method_1760(context);
        method_55805(context, tickCounter);
    }

    private void method_1765(class_332 context, class_9779 tickCounter) {
        List<String> effects = client.field_1724.effects;
        // All effects share one row here; Minecraft puts harmful effects in a second row under the
        // beneficial ones.
        for (int i = 0; i < effects.size(); i++) {
            int x = context.method_51421() - 25 * (i + 1);
            context.method_52706(GUI, class_2960.ofVanilla("hud/effect_background"), x, 1, 24, 24);
            context.method_52706(GUI, class_2960.ofVanilla("mob_effect/" + effects.get(i)), x + 3, 4, 18, 18);
        }
    }

    /** The sidebar of the world's one objective, the players' levels. */
    private void method_55803(class_332 context, class_9779 tickCounter) {
        class_1657 player = client.field_1724;
        int x = context.method_51421() - 60;
        int y = context.method_51443() / 2;
        context.method_25294(x - 2, y - 10, context.method_51421(), y + 9, 0x4C000000);
        context.method_51439(client.textRenderer, class_2561.method_43470("Level"), x, y - 9, -1, false);
        context.method_51439(client.textRenderer, class_2561.method_43470(player.name + " " + player.experienceLevel), x, y, -1, false);
    }

    private void method_1759(class_332 context, class_9779 tickCounter) {
        int x = context.method_51421() / 2 - 91;
        int y = context.method_51443() - 22;
        context.method_52706(GUI, class_2960.ofVanilla("hud/hotbar"), x, y, 182, 22);
        // The frame stays on the first slot; Minecraft moves it 20 pixels for each slot to the
        // selected one.
        context.method_52706(GUI, class_2960.ofVanilla("hud/hotbar_selection"), x - 1, y - 1, 24, 23);
    }

    private void method_1749(class_332 context) {
        class_2561 name = class_2561.method_43470(client.field_1724.mainHand.name());
        int width = client.textRenderer.method_27525(name);
        // The name is drawn on every frame here; Minecraft shows it only for a short time after
        // the held item changes, fading it out.
        context.method_60649(client.textRenderer, name, (context.method_51421() - width) / 2, context.method_51443() - 59, width, -1);
    }

    private void method_1760(class_332 context) {
        class_1657 player = client.field_1724;
        int left = context.method_51421() / 2 - 91;
        int top = context.method_51443() - 39;
        method_37298(context, player, left, top, 1, -1, 20.0f, player.health, player.health, 0, false);
        method_58478(context, player, top, 1, 10, left);
        method_58477(context, player, top, context.method_51421() / 2 + 91);
    }

    private static void method_58478(class_332 context, class_1657 player, int top, int lines, int lineHeight, int left) {
        int y = top - (lines - 1) * lineHeight - 10;
        // Ten icons are drawn even at zero armour; Minecraft skips the armour row when armour is
        // zero.
        for (int i = 0; i < 10; i++) {
            context.method_52706(GUI, icon("hud/armor_", player.armor, i), left + i * 8, y, 9, 9);
        }
    }

    private void method_37298(class_332 context, class_1657 player, int x, int y, int lines, int regeneratingHeartIndex,
                              float maxHealth, int lastHealth, int health, int absorption, boolean blinking) {
        for (int i = 0; i < Math.ceil(maxHealth / 2.0f); i++) {
            method_37299(context, icon("hud/heart/", health, i), x + i * 8, i == regeneratingHeartIndex ? y - 2 : y);
        }
    }

    private static void method_37299(class_332 context, class_2960 sprite, int x, int y) {
        context.method_52706(GUI, sprite, x, y, 9, 9);
    }

    private void method_58477(class_332 context, class_1657 player, int top, int right) {
        for (int i = 0; i < 10; i++) {
            context.method_52706(GUI, icon("hud/food_", player.food, i), right - i * 8 - 9, top, 9, 9);
        }
    }

    private void method_55805(class_332 context, class_9779 tickCounter) {
        experienceBar.method_70865(context, tickCounter);
        experienceBar.method_70868(context, tickCounter);
        if (client.field_1724.experienceLevel > 0) {
            class_11223.method_70866(context, client.textRenderer, client.field_1724.experienceLevel);
        }
    }

    /** Icon i of a row of ten that shows a value out of 20: full, half or empty. */
    private static class_2960 icon(String prefix, int value, int i) {
        return class_2960.ofVanilla(prefix + (value >= 2 * i + 2 ? "full" : value == 2 * i + 1 ? "half" : "empty"));
    }
}
