// Stand-in for Minecraft's PlayerEntity: 1.8 blocks tall, with the offline UUID of its name.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1657 extends class_1297 {
    public class_1657(String name) {
        super(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), 1.8f);
    }
}
