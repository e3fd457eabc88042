package net.minecraft;

/**
 * Stand-in for Minecraft's PlayerEntityRenderer: submits the player's arm model part.
 */
public class class_1007 {
    private final class_1921 layer = new class_1921("entity_translucent");

    public void method_23205(class_4587 matrices, class_11659 queue, int light, class_1306 arm) {
        class_630 part = new class_630(arm == class_1306.RIGHT ? "right_arm" : "left_arm");
        queue.method_73491(part, matrices, layer, light, 0, null);
    }
}
