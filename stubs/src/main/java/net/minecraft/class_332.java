package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.List;

/**
 * Stand-in for Minecraft's DrawContext: writes each draw it is asked for as one line, with its
 * colour in hex. Nothing is rasterised.
 */
public class class_332 {
    private final List<String> draws;
    private final int width;
    private final int height;

    public class_332(List<String> draws, int width, int height) {
        this.draws = draws;
        this.width = width;
        this.height = height;
    }

    static String hex(int color) {
        return String.format(" #%08X", color);
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    /** Fills from (x1, y1) up to (x2, y2), the far edges left out. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        // Corners are recorded as given; Minecraft's fill swaps them, so either order covers the
        // same box.
        draws.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + hex(color));
    }

    public void method_51738(int x1, int x2, int y, int color) {
        method_25294(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, color);
    }

    public void method_51742(int x, int y1, int y2, int color) {
        method_25294(x, Math.min(y1, y2), x + 1, Math.max(y1, y2) + 1, color);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        // Each box is recorded on its own; Minecraft keeps a stack, clipping a nested box to the
        // one below it and restoring that box on disable.
        draws.add("scissor " + x1 + " " + y1 + " " + x2 + " " + y2);
    }

    public void method_44380() {
        draws.add("scissor off");
    }

    public void method_52706(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height) {
        method_52707(pipeline, sprite, x, y, width, height, -1);
    }

    public void method_52707(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height, int color) {
        draws.add("sprite " + sprite + " " + x + " " + y + " " + width + "x" + height + hex(color));
    }

    /** Draws the region (u, v, regionWidth, regionHeight) of the sprite at (x, y), width by height. */
    public void method_70846(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height,
                             int u, int v, int regionWidth, int regionHeight) {
        method_52708(pipeline, sprite, x, y, width, height, u, v, regionWidth, regionHeight, -1);
    }

    public void method_52708(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height,
                             int u, int v, int regionWidth, int regionHeight, int color) {
        draws.add("sprite " + sprite + " " + x + " " + y + " " + width + "x" + height
            + " region " + u + " " + v + " " + regionWidth + "x" + regionHeight + hex(color));
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        draws.add("text \"" + text.getString() + "\" " + x + " " + y + hex(color) + (shadow ? " shadow" : ""));
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        method_51439(textRenderer, text, x, y, color, true);
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        method_51439(textRenderer, class_2561.method_43470(text), x, y, color, true);
    }

    /** Text over a background as wide as the text, in the background's default half-black. */
    public void method_60649(class_327 textRenderer, class_2561 text, int x, int y, int width, int color) {
        method_25294(x - 2, y - 2, x + width + 2, y + textRenderer.field_2000 + 2, 0x80000000);
        method_51439(textRenderer, text, x, y, color, true);
    }
}
