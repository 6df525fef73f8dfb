// Stand-in for Fabric API's ServerPlayNetworking: encodes a payload and hands the bytes to a player's connection.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        class_8710.class_9154<?> id = payload.method_56479();
        class_2540 buf = new class_2540(Unpooled.buffer());
        PayloadTypeRegistry.playS2C().codec(id).encoder().accept(payload, buf);
        System.out.println("sent " + id.id() + " (" + buf.readableBytes() + " bytes) to " + player.method_5477().getString());
        player.connection.accept(id, buf);
    }
}
