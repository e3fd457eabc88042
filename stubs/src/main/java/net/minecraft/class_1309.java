package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's LivingEntity: a named entity in a world, whose status effects each add
 * a particle at every status-effect tick.
 */
public class class_1309 {
    public final String name;
    public final List<String> effects = new ArrayList<>();
    private final class_1937 world;

    public class_1309(String name, class_1937 world) {
        this.name = name;
        this.world = world;
    }

    public void method_6050() {
        for (String effect : effects) {
            world.method_8406(new class_2394("entity_effect " + effect), 0.0, 1.0, 0.0, 0.0, 0.0, 0.0);
        }
    }
}
