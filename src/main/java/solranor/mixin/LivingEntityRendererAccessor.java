/*
 * Exposes class_922's method_4046 as callAddFeature, called by casting a class_922 instance to
 * this interface.
 */
package solranor.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(net.minecraft.class_922.class)
public interface LivingEntityRendererAccessor {
    @Invoker("method_4046")
    boolean callAddFeature(net.minecraft.class_3887<?, ?> feature);
}
