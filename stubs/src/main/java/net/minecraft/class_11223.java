package net.minecraft;

/**
 * Stand-in for Minecraft's Bar: the HUD bar above the hotbar, and the experience level drawn over
 * it in outlined text.
 */
public interface class_11223 {
    static void method_70866(class_332 context, class_327 textRenderer, int level) {
        class_2561 text = class_2561.method_43469("gui.experience.level", level);
        int x = (context.method_51421() - textRenderer.method_27525(text)) / 2;
        int y = context.method_51443() - 24 - textRenderer.field_2000 - 2;
        for (int[] offset : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
            context.method_51439(textRenderer, text, x + offset[0], y + offset[1], 0xFF000000, false);
        }
        context.method_51439(textRenderer, text, x, y, 0xFF80FF20, false);
    }
}
