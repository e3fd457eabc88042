package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

/**
 * Stand-in for Minecraft's ExperienceBar: the bar's background and, over it, the part of the
 * progress sprite that the player's progress fills.
 */
public class class_11224 implements class_11223 {
    private final class_310 client;

    public class_11224(class_310 client) {
        this.client = client;
    }

    public void method_70865(class_332 context, class_9779 tickCounter) {
        int x = context.method_51421() / 2 - 91;
        int y = context.method_51443() - 29;
        context.method_52706(RenderPipeline.GUI_TEXTURED, class_2960.ofVanilla("hud/experience_bar_background"), x, y, 182, 5);
        int filled = (int) (client.field_1724.experienceProgress * 183.0f);
        if (filled > 0) {
            context.method_70846(RenderPipeline.GUI_TEXTURED, class_2960.ofVanilla("hud/experience_bar_progress"),
                x, y, filled, 5, 0, 0, filled, 5);
        }
    }

    /** The experience bar has nothing to draw over itself. */
    public void method_70868(class_332 context, class_9779 tickCounter) {
    }
}
