/*
 * After the class_1007 constructor that takes a class_5617.class_5618 and a boolean returns,
 * builds a SpeechBubbleFeatureRenderer bound to that new instance and adds it through the
 * LivingEntityRendererAccessor invoker. It logs both the call and the boolean that the add
 * returns.
 */
package solranor.mixin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import solranor.client.SpeechBubbleFeatureRenderer;

@Mixin(net.minecraft.class_1007.class)
public abstract class PlayerEntityRendererMixin {
    
    private static final Logger LOGGER = LoggerFactory.getLogger("solranor/mixins");
    
    @Inject(method = "<init>(Lnet/minecraft/class_5617$class_5618;Z)V", at = @At("RETURN"))
    private void onInit(net.minecraft.class_5617.class_5618 ctx, boolean slimModel, CallbackInfo ci) {
        LOGGER.info("PlayerEntityRendererMixin.onInit called! slim={}", slimModel);
        // The cast through Object is needed because the mixin class is not a subtype of
        // class_1007, so a direct cast would not compile, while at runtime this is the target
        // instance.
        net.minecraft.class_1007 self = (net.minecraft.class_1007)(Object)this;
        boolean added = ((LivingEntityRendererAccessor)self).callAddFeature(
            new SpeechBubbleFeatureRenderer(self)
        );
        LOGGER.info("Speech bubble feature added: {}", added);
    }
}
