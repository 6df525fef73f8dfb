// Stand-in for Minecraft's ServerPlayerEntity: a player on the server, with its connection to its client.
package net.minecraft;

import java.util.function.BiConsumer;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public final BiConsumer<class_8710.class_9154<?>, class_2540> connection;

    public class_3222(String name, MinecraftServer server, BiConsumer<class_8710.class_9154<?>, class_2540> connection) {
        super(name);
        this.server = server;
        this.connection = connection;
    }

    public MinecraftServer method_5682() {
        return server;
    }
}
