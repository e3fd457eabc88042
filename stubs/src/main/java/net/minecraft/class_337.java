package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's BossBarHud: a bar and a name for each boss of the world.
 */
public class class_337 {
    public final List<String> bosses = new ArrayList<>();
    private final class_327 textRenderer;

    public class_337(class_327 textRenderer) {
        this.textRenderer = textRenderer;
    }

    public void method_1796(class_332 context) {
        for (int i = 0; i < bosses.size(); i++) {
            class_2561 name = class_2561.method_43470(bosses.get(i));
            int y = 12 + i * 19;
            // Only the background is drawn; Minecraft also draws the filled part for the boss's
            // health over it.
            context.method_52706(RenderPipeline.GUI_TEXTURED, class_2960.ofVanilla("boss_bar/purple_background"),
                context.method_51421() / 2 - 91, y, 182, 5);
            context.method_27535(textRenderer, name, (context.method_51421() - textRenderer.method_27525(name)) / 2, y - 9, -1);
        }
    }
}
