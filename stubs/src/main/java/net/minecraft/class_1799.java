package net.minecraft;

/**
 * Stand-in for Minecraft's ItemStack: the item's id and name.
 */
public record class_1799(String id, String name) {
    public boolean isMap() {
        return id.equals("minecraft:filled_map");
    }
}
