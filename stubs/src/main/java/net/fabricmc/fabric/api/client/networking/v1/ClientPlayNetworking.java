// Stand-in for Fabric API's ClientPlayNetworking: decodes received payloads and calls their receivers.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<class_8710>> receivers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        // Replaces any earlier handler for the type; Fabric API keeps the first and returns false.
        receivers.put(type, (PlayPayloadHandler<class_8710>) handler);
    }

    public static void receive(class_8710.class_9154<?> type, class_2540 buf) {
        receivers.get(type).receive(PayloadTypeRegistry.playS2C().codec(type).decoder().apply(buf), class_310::method_1551);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}
