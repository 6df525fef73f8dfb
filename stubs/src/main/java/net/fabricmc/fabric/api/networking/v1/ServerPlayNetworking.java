// Stand-in for Fabric API's ServerPlayNetworking: encodes a payload and hands the bytes to a player's connection.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        PayloadTypeRegistry.playS2C().codec(payload.method_56479()).encoder().accept(payload, buf);
        System.out.println("sent " + payload.method_56479().id() + " (" + buf.readableBytes() + " bytes) to "
            + player.method_5477().getString());
        player.connection.accept(payload.method_56479(), buf);
    }
}
