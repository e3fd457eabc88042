package net.minecraft;

/**
 * Stand-in for Minecraft's ItemDisplayContext: the first-person hands.
 */
public enum class_811 {
    FIRST_PERSON_LEFT_HAND,
    FIRST_PERSON_RIGHT_HAND
}
