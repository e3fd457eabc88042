package net.minecraft;

/**
 * Stand-in for Minecraft's RenderLayer: only its name.
 */
public record class_1921(String name) {
}
