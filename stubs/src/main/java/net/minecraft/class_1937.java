package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's World: keeps the particles added to it until the game takes them.
 */
public class class_1937 {
    public final List<class_2394> particles = new ArrayList<>();

    public void method_8406(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particles.add(effect);
    }
}
