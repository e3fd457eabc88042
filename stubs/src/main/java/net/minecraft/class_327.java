package net.minecraft;

/**
 * Stand-in for Minecraft's TextRenderer: a fixed-width font, 6 pixels a character and 9 high.
 */
public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.length() * 6;
    }

    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }
}
