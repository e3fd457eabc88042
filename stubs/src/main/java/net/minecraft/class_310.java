package net.minecraft;

/**
 * Stand-in for Minecraft's MinecraftClient: the player, the open screen, the font and the
 * fixed-size window.
 */
public class class_310 {
    private static class_310 instance;

    public class_1657 field_1724;
    public class_437 field_1755;
    public final class_327 textRenderer = new class_327();
    private final int width;
    private final int height;

    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** The open screen is told it was removed, and the new one is opened at the window's size. */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.method_25432();
        }
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }
}
