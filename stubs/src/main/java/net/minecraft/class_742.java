// Stand-in for Minecraft's AbstractClientPlayerEntity: the client's copy of a player.
package net.minecraft;

public class class_742 extends class_1657 {
    public class_742(String name) {
        super(name);
    }
}
