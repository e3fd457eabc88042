package net.minecraft;

/**
 * Stand-in for Minecraft's InputUtil: keys by type and GLFW code, and their names.
 */
public final class class_3675 {
    public static final class_306 field_16237 = class_307.field_1668.method_1447(-1);

    private class_3675() {
    }

    public static class_306 method_15985(class_11908 input) {
        return class_307.field_1668.method_1447(input.comp_4795());
    }

    /** Keyboard keys (field_1668) and mouse buttons (field_1672). */
    public enum class_307 {
        field_1668,
        field_1672;

        public class_306 method_1447(int code) {
            return new class_306(this, code);
        }
    }

    public record class_306(class_307 type, int code) {
        /**
         * Names are fixed English text here; Minecraft gives translated names, or the keyboard
         * layout's own name for a key.
         */
        public class_2561 getLocalizedText() {
            String name;
            if (code == -1) {
                name = "None";
            } else if (type == class_307.field_1672) {
                name = "Mouse " + (code + 1);
            } else if (code >= 290 && code <= 314) {
                name = "F" + (code - 289);
            } else if (code >= 32 && code <= 96) {
                name = String.valueOf((char) code);
            } else {
                name = "Key " + code;
            }
            return class_2561.method_43470(name);
        }
    }
}
