package net.minecraft;

/**
 * Stand-in for Minecraft's ParticleEffect: only its name.
 */
public record class_2394(String name) {
}
