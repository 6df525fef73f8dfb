/*
 * Draws a player's unexpired speech as a single line of text attached to the player model. It
 * fetches the text from SpeechData and returns early if there is none. It then translates the
 * matrix stack by the player's height plus 0.5, applies the camera rotation, scales font units
 * down, and draws the string centered.
 */
package solranor.client;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_591;
import net.minecraft.class_742;

import org.joml.Matrix4f;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import solranor.SpeechData;

public class SpeechBubbleFeatureRenderer extends class_3887<class_742, class_591<class_742>> {
	private static final Logger LOGGER = LoggerFactory.getLogger("solranor/bubble");
	private static final int TEXT_COLOR = 0xFFFFFFFF; // White
	private static final int BG_COLOR = 0x80000000;     // semi-transparent black
	
	public SpeechBubbleFeatureRenderer(class_3883<class_742, class_591<class_742>> context) {
		super(context);
	}
	
	@Override
	public void method_4199(
		class_4587 matrixStack,
		class_4597 vertexConsumers,
		int light,
		class_742 player,
		float limbAngle,
		float limbDistance,
		float tickDelta,
		float animationProgress,
		float headYaw,
		float headPitch) {
		
		LOGGER.info("FEATURE RENDER CALLED for player='{}'", player.method_5477().getString());
		
		String speech = SpeechData.getSpeech(player.method_5667());
		if (speech == null || speech.isEmpty()) {
			LOGGER.info("  -> no speech data for player");
			return;
		}
		
		LOGGER.info("  -> rendering text='{}'", speech);
		
		class_310 client = class_310.method_1551();
		class_327 textRenderer = client.field_1772;
		
		matrixStack.method_22903();
		// The offset is the entity height plus 0.5, applied along negative Y of the current model
		// space.
		matrixStack.method_46416(0.0f, -(player.method_17682() + 0.5f), 0.0f);
		matrixStack.method_22907(client.method_1561().method_24197());
		
		// Text scale
		float scale = 0.02667f;
		// Each font pixel becomes 0.02667 units, with X negated.
		matrixStack.method_22905(-scale, scale, scale);
		
		Matrix4f matrix = matrixStack.method_23760().method_23761();
		
		// Render text centered
		float x = -textRenderer.method_1727(speech) / 2;
		float y = -textRenderer.field_2000; // one line height above the origin
		
		// The same string is drawn twice with the same position and background, once per text
		// layer mode.
		textRenderer.method_27521(speech, x, y, TEXT_COLOR, false, matrix, vertexConsumers, 
			class_327.class_6415.field_33994, BG_COLOR, light);
		textRenderer.method_27521(speech, x, y, TEXT_COLOR, false, matrix, vertexConsumers, 
			class_327.class_6415.field_33993, BG_COLOR, light);
		
		// Popping restores the stack pushed above, so later rendering is not left translated,
		// rotated or scaled.
		matrixStack.method_22909();
	}
}
