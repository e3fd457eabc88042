/*
 * Logs each submit as one text line, ignoring pose and light, instead of queueing it to render.
 */
package net.minecraft;

import java.util.List;

/**
 * Stand-in for Minecraft's command queue: writes each submitted model part, item and map as one
 * line. Nothing is rasterised.
 */
public class class_11659 {
    private final List<String> submits;

    public class_11659(List<String> submits) {
        this.submits = submits;
    }

    public void method_73491(class_630 part, class_4587 matrices, class_1921 layer, int light, int overlay, class_1058 sprite) {
        method_73494(part, matrices, layer, light, overlay, sprite, false, false, -1, null, 0);
    }

    public void method_73494(class_630 part, class_4587 matrices, class_1921 layer, int light, int overlay, class_1058 sprite,
                             boolean sheeted, boolean glint, int color, Object crumblingOverlay, int outlineColor) {
        submits.add("part " + part.name() + " " + layer.name() + class_332.hex(color));
    }

    public void submitItem(class_1799 stack, class_811 context) {
        submits.add("item " + stack.id() + " " + context);
    }

    public void submitMap(class_1799 stack) {
        submits.add("map " + stack.id());
    }
}
