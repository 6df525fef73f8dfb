/*
 * Injects at the return of class_897's method_3936 so that, once it finishes for a class_742
 * entity, SpeechBubbleRenderer draws a bubble with the same matrices, vertex consumers and light,
 * but only when SpeechData holds speech text for that entity's method_5667 value.
 */
package solranor.mixin;

import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import solranor.SpeechData;
import solranor.client.SpeechBubbleRenderer;

@Mixin(class_897.class)
public abstract class EntityRendererMixin {
    @Inject(method = "method_3936(Lnet/minecraft/class_1297;FFLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V",
            at = @At("RETURN"))
    private void solranor$onRender(net.minecraft.class_1297 entity, float yaw, float tickDelta,
                                      net.minecraft.class_4587 matrices, net.minecraft.class_4597 vertexConsumers,
                                      int light, CallbackInfo ci) {
        if (entity instanceof net.minecraft.class_742 player) {
            String speech = SpeechData.getSpeech(player.method_5667());
            // A null result and an empty string both count as having no speech, so no bubble is
            // drawn in either case.
            if (speech != null && !speech.isEmpty()) {
                SpeechBubbleRenderer.renderAfterEntity(player, matrices, vertexConsumers, light);
            }
        }
    }
}
