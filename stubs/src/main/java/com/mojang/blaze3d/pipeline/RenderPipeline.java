package com.mojang.blaze3d.pipeline;

/**
 * Stand-in for Minecraft's RenderPipeline: only its name, as nothing is rasterised.
 */
public record RenderPipeline(String name) {
    public static final RenderPipeline GUI_TEXTURED = new RenderPipeline("gui_textured");
}
