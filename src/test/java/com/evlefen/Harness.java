package com.evlefen;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_310;
import net.minecraft.class_437;

import standin.Game;

/** Drives the stand-in game that the test JVM runs, with the mod's mixins woven by its agent. */
final class Harness {
    static final Path CONFIG_DIR = Path.of("config");
    static final Path CONFIG_FILE = CONFIG_DIR.resolve("evlefen/config.json");

    private Harness() {
    }

    /** Empties the game directory's config, then starts the game, which starts the mod. */
    static void start() throws IOException {
        if (Files.exists(CONFIG_DIR)) {
            try (Stream<Path> paths = Files.walk(CONFIG_DIR)) {
                for (Path path : paths.sorted(Comparator.reverseOrder()).toList()) {
                    Files.delete(path);
                }
            }
        }
        Game.start();
    }

    /** Feeds input lines to the game, each followed by a client tick, and returns what was drawn. */
    static List<String> run(String... lines) {
        List<String> out = new ArrayList<>();
        for (String line : lines) {
            out.addAll(Game.handle(line));
        }
        return out;
    }

    static String frame() {
        return String.join("\n", run("frame"));
    }

    static class_437 screen() {
        return class_310.method_1551().field_1755;
    }

    static JsonObject savedConfig() {
        try {
            return JsonParser.parseString(Files.readString(CONFIG_FILE)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
