package net.minecraft;

/**
 * Stand-in for Minecraft's Click: the mouse position and its button.
 */
public record class_11909(double comp_4798, double comp_4799, int button) {
    public int method_74245() {
        return button;
    }
}
