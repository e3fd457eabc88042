package net.minecraft;

/**
 * Stand-in for Minecraft's RenderTickCounter: the stand-in game draws whole ticks, so it holds
 * nothing.
 */
public final class class_9779 {
}
