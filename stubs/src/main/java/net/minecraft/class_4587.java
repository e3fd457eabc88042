package net.minecraft;

/**
 * Stand-in for Minecraft's MatrixStack: nothing is rasterised, so it holds no transforms.
 */
public final class class_4587 {
}
