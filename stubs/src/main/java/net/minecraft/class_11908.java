package net.minecraft;

/**
 * Stand-in for Minecraft's KeyInput: one pressed key, by GLFW code.
 */
public record class_11908(int comp_4795) {
}
