// Stand-in for Minecraft's EntityRenderDispatcher: the camera's rotation and the player renderer.
package net.minecraft;

import org.joml.Quaternionf;

public class class_898 {
    private final Quaternionf cameraRotation = new Quaternionf();
    public final class_1007 playerRenderer = new class_1007(new class_5617.class_5618(), false);

    public Quaternionf method_24197() {
        return cameraRotation;
    }
}
