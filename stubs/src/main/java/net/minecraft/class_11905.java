package net.minecraft;

/**
 * Stand-in for Minecraft's CharInput: one typed character.
 */
public record class_11905(int comp_4793) {
    public boolean method_74227() {
        return comp_4793 >= 32 && comp_4793 != 127;
    }
}
