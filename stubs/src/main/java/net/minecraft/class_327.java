// Stand-in for Minecraft's TextRenderer: 9-pixel lines, 6 pixels a character, and each draw printed.
package net.minecraft;

import java.util.Locale;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.length() * 6;
    }

    /**
     * Ignores shadow, background colour and light, which Minecraft's draw uses.
     */
    public void method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                             class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        Vector3f origin = matrix.transformPosition(x, y, 0, new Vector3f());
        System.out.printf(Locale.ROOT, "draw %s %08X %.2f %.2f %.2f \"%s\"%n", layerType, color, origin.x, origin.y, origin.z, text);
    }

    public enum class_6415 {
        field_33993, field_33994, field_33995
    }
}
