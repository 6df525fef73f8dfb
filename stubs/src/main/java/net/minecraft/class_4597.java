// Stand-in for Minecraft's VertexConsumerProvider: nothing is drawn into it here.
package net.minecraft;

public interface class_4597 {
}
