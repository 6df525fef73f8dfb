// Stand-in for Minecraft's EntityRenderer: the base render method that the mod's mixin targets.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }
}
