package net.minecraft;

/**
 * Stand-in for Minecraft's Sprite: the stand-in game draws no textures, so it holds nothing.
 */
public final class class_1058 {
}
