// Stand-in for Minecraft, an integrated server and its client: reads "Name: text" lines and draws a frame after each.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/**
 * Unlike Minecraft's launcher, this runs server and client in one thread with no game loop: each
 * stdin line is chat, or a command if it starts with a slash, then every player is rendered once,
 * and only the first named player receives payloads.
 */
public class Main {
    public static void main(String[] names) throws Exception {
        MinecraftServer server = new MinecraftServer();
        class_310 client = new class_310();
        Map<String, class_3222> players = new HashMap<>();
        List<class_742> world = new ArrayList<>();
        for (String name : names) {
            class_3222 player = new class_3222(name, server, name.equals(names[0]) ? ClientPlayNetworking::receive : (id, buf) -> {});
            players.put(name, player);
            server.method_3760().method_14571().add(player);
            world.add(new class_742(name));
        }
        class_2170 commands = new class_2170();
        class_4597 vertexConsumers = new class_4597() {};
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] said = line.split(": ", 2);
            class_3222 player = said.length == 2 ? players.get(said[0]) : null;
            if (player != null && said[1].startsWith("/")) {
                class_2168 source = new class_2168(player);
                try {
                    commands.dispatcher.execute(said[1].substring(1), source);
                } catch (CommandSyntaxException e) {
                    source.method_9226(() -> class_2561.method_43470(e.getMessage()), false);
                }
            } else if (player != null) {
                System.out.println("<" + said[0] + "> " + said[1]);
                ServerMessageEvents.CHAT_MESSAGE.invoker().onChatMessage(new class_7471(class_2561.method_43470(said[1])), player, null);
            }
            for (class_742 seen : world) {
                System.out.println("render " + seen.method_5477().getString());
                client.method_1561().playerRenderer.method_3936(seen, 0, 0, new class_4587(), vertexConsumers, 0xF000F0);
            }
        }
    }
}
