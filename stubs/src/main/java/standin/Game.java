package standin;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11659;
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_759;
import net.minecraft.class_9779;

/**
 * Stand-in for the game itself: starts the mods as Fabric Loader would, puts a player in a world,
 * then carries out input lines (see README), each followed by one client tick.
 */
public final class Game {
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;

    private static class_310 client;
    private static class_1937 world;
    private static class_1657 player;
    private static class_1309 zombie;
    private static class_329 hud;
    private static final class_759 HANDS = new class_759();
    private static double mouseX;
    private static double mouseY;

    private Game() {
    }

    public static void main(String[] args) throws IOException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            handle(line).forEach(System.out::println);
        }
    }

    /** Builds the client and its world with a player and a zombie, then starts each mod. */
    public static void start() {
        client = new class_310(WIDTH, HEIGHT);
        world = new class_1937();
        player = new class_1657("Steve", world);
        player.health = 17;
        player.armor = 7;
        player.food = 20;
        player.experienceLevel = 5;
        player.experienceProgress = 0.5f;
        player.mainHand = new class_1799("minecraft:diamond_sword", "Diamond Sword");
        player.offHand = new class_1799("minecraft:filled_map", "Map");
        player.effects.add("speed");
        zombie = new class_1309("Zombie", world);
        zombie.effects.add("strength");
        client.field_1724 = player;
        hud = new class_329(client);
        hud.bossBarHud.bosses.add("Ender Dragon");
        // Mods start only once a world and player exist; Fabric runs client entrypoints while the
        // client is being built, before any world.
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
    }

    /** Carries out one input line and one client tick; returns the lines a frame drew. */
    public static List<String> handle(String line) {
        String[] words = line.trim().split("\\s+");
        List<String> out = new ArrayList<>();
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "key" -> {
                int key = Integer.parseInt(words[1]);
                if (screen != null) {
                    screen.method_25404(new class_11908(key));
                } else {
                    class_304.onKeyPressed(class_3675.class_307.field_1668.method_1447(key));
                }
            }
            case "char" -> {
                if (screen != null) {
                    screen.method_25400(new class_11905(words[1].codePointAt(0)));
                }
            }
            case "click", "drag", "release" -> mouse(words, screen);
            case "scroll" -> {
                mouseX = Double.parseDouble(words[1]);
                mouseY = Double.parseDouble(words[2]);
                if (screen != null) {
                    screen.method_25401(mouseX, mouseY, 0.0, Double.parseDouble(words[3]));
                }
            }
            case "modmenu" -> {
                for (ModMenuApi mod : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                    client.method_1507(mod.getModConfigScreenFactory().create(screen));
                }
            }
            case "leave" -> client.field_1724 = null;
            case "join" -> client.field_1724 = player;
            case "frame" -> frame(out);
            default -> out.add("unknown input: " + line);
        }
        // One tick follows every line, frames included; Minecraft ticks twenty times a second
        // whatever the input or frame rate.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        return out;
    }

    private static void mouse(String[] words, class_437 screen) {
        double x = Double.parseDouble(words[1]);
        double y = Double.parseDouble(words[2]);
        class_11909 click = new class_11909(x, y, words.length > 3 ? Integer.parseInt(words[3]) : 0);
        if (screen == null) {
            if (words[0].equals("click")) {
                class_304.onKeyPressed(class_3675.class_307.field_1672.method_1447(click.method_74245()));
            }
        } else if (words[0].equals("click")) {
            screen.method_25402(click, false);
        } else if (words[0].equals("drag")) {
            screen.method_25403(click, x - mouseX, y - mouseY);
        } else {
            screen.method_25406(click);
        }
        mouseX = x;
        mouseY = y;
    }

    /** The HUD, the first-person hands and one status-effect tick in the world, then the screen. */
    private static void frame(List<String> out) {
        class_332 context = new class_332(out, WIDTH, HEIGHT);
        if (client.field_1724 != null) {
            hud.render(context, new class_9779());
            HANDS.renderHands(player, new class_4587(), new class_11659(out), 15728880);
            for (class_1309 entity : List.of(player, zombie)) {
                entity.method_6050();
                for (class_2394 particle : world.particles) {
                    out.add("particle " + particle.name() + " of " + entity.name);
                }
                world.particles.clear();
            }
        }
        if (client.field_1755 != null) {
            client.field_1755.method_25394(context, (int) mouseX, (int) mouseY, 0.0f);
        }
    }
}
