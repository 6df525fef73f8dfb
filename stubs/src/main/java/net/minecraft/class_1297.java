// Stand-in for Minecraft's Entity: a name, a UUID and a height.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_2561 name;
    private final UUID uuid;
    private final float height;

    public class_1297(String name, UUID uuid, float height) {
        this.name = class_2561.method_43470(name);
        this.uuid = uuid;
        this.height = height;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return name;
    }

    public float method_17682() {
        return height;
    }
}
