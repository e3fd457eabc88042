package net.minecraft;

/**
 * Stand-in for Minecraft's PlayerEntity: its bars, its level and what its hands hold.
 */
public class class_1657 extends class_1309 {
    public int health = 20;
    public int armor = 20;
    public int food = 20;
    public int experienceLevel;
    public float experienceProgress;
    public class_1799 mainHand;
    public class_1799 offHand;

    public class_1657(String name, class_1937 world) {
        super(name, world);
    }
}
