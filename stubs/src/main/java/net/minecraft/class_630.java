package net.minecraft;

/**
 * Stand-in for Minecraft's ModelPart: only its name.
 */
public record class_630(String name) {
}
