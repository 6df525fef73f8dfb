// Stand-in for Minecraft's LivingEntityRenderer: renders its feature layers in model space, then the base.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Feature layers get zeros for limb swing, age and head angles, unlike Minecraft, which passes the
 * entity's real animation values.
 */
public abstract class class_922<T extends class_1297, M> extends class_897<T> implements class_3883<T, M> {
    private final List<class_3887<T, M>> features = new ArrayList<>();

    protected final boolean method_4046(class_3887<T, M> feature) {
        return features.add(feature);
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        matrices.method_22905(-1, -1, 1);
        matrices.method_46416(0, -1.501f, 0);
        for (class_3887<T, M> feature : features) {
            feature.method_4199(matrices, vertexConsumers, light, entity, 0, 0, tickDelta, 0, 0, 0);
        }
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }
}
