package net.minecraft;

/**
 * Stand-in for Minecraft's Text: holds its string. The stand-in game loads no game language, so a
 * translatable text reads as its key followed by its arguments.
 */
public final class class_2561 {
    private final String string;

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43473() {
        return new class_2561("");
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    public static class_2561 method_43469(String key, Object... args) {
        StringBuilder string = new StringBuilder(key);
        for (Object arg : args) {
            string.append(' ').append(arg);
        }
        return new class_2561(string.toString());
    }

    public String getString() {
        return string;
    }
}
