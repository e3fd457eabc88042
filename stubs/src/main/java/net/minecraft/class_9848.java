package net.minecraft;

/**
 * Stand-in for Minecraft's ColorHelper: ARGB colours in one int.
 */
public final class class_9848 {
    private class_9848() {
    }

    /** White with the given alpha, from 0 to 1. */
    public static int method_61317(float alpha) {
        return Math.round(alpha * 255.0f) << 24 | 0xFFFFFF;
    }

    public static int method_61320(int argb) {
        return argb >>> 24;
    }
}
