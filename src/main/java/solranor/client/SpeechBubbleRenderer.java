package solranor.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;

import org.joml.Matrix4f;

import solranor.SpeechData;

/**
 * Draws a word-wrapped, fading bubble above a player; it is meant to be called every frame.
 */
public class SpeechBubbleRenderer {
	private static final int TEXT_COLOR = 0xFFFFFFFF; // White text
	private static final int BG_COLOR = 0x30000000;   // semi-transparent black background
	private static final boolean TEXT_SHADOW = false;  // no shadow for cleaner look
	private static final int MAX_CHARS_PER_LINE = 25;  // word boundary wrapping
	private static final int VERTICAL_GAP = 1;         // 1px gap between text lines
	private static final int NAMETAG_SPACING = 4;      // pixels above nametag/entity
	
	public static void renderAfterEntity(class_742 player, class_4587 matrices, class_4597 consumers, int light) {
		String speech = SpeechData.getSpeech(player.method_5667());
		if (speech == null || speech.isEmpty()) return;
		
		long age = SpeechData.getSpeechAge(player.method_5667());
		// Guards against the entry being removed between the two lookups; -1 means there is no
		// entry.
		if (age < 0) return;
		
		class_310 client = class_310.method_1551();
		class_327 textRenderer = client.field_1772;
		
		// Prepare text wrapping (word-boundary)
		List<String> lines = wrapTextByChars(speech, MAX_CHARS_PER_LINE);
		if (lines.isEmpty()) return;
		
		// Calculate fade alpha
		long fadeMs = SpeechData.getFadeMs();
		long timeoutMs = SpeechData.getTimeoutMs();
		float alpha = 1.0f;
		
		// Both fades last fadeMs. With 400 and 10000: an age of 200 gives 0.5, 10200 gives 0.5,
		// and 10400 gives 0, which is also when getSpeech drops the entry.
		if (age < fadeMs) {
			// Fade in
			alpha = (float) age / fadeMs;
		} else if (age > timeoutMs) {
			// Fade out
			long fadeOutAge = age - timeoutMs;
			alpha = 1.0f - ((float) fadeOutAge / fadeMs);
			// Below this, alpha * 255 truncates to 1 or 0, so nothing visible would be drawn.
			if (alpha <= 0.005f) return;
		}
		
		// Build color with alpha
		int textColor = (TEXT_COLOR & 0x00FFFFFF) | ((int)(alpha * 255) << 24);
		// The background never exceeds its own alpha of 0x30 (48); at alpha 0.5 it gets 24.
		int bgAlpha = Math.min(255, (int)(alpha * (BG_COLOR >>> 24)));
		int bgColor = (BG_COLOR & 0x00FFFFFF) | (bgAlpha << 24);
		// This packed light value is used instead of the light passed in, so the bubble's
		// brightness does not follow its surroundings.
		int fullBright = 0xF000F0;
		
		// Calculate total bubble height (all lines) with gaps
		int totalTextHeight = (textRenderer.field_2000 * lines.size()) + (VERTICAL_GAP * (lines.size() - 1));
		
		// Position: above nametag with spacing
		double worldOffsetY = player.method_17682() + 0.5; // Entity height + nametag correction
		
		matrices.method_22903();
		matrices.method_22904(0.0, worldOffsetY, 0.0);
		matrices.method_22907(client.method_1561().method_24197());
		
		// Text scaling to fit properly
		float scale = 0.025f;
		// With Y flipped, font y grows downward, so the block starts at a negative y and each line
		// steps by a positive height.
		matrices.method_22905(scale, -scale, scale); // negative Y = correct rendering
		
		// With three lines and a 9-pixel font, totalTextHeight is 3*9 + 2*1 = 29, so drawing
		// starts at y = -33 and the last line ends 4 pixels above the origin.
		Matrix4f modelMatrix = matrices.method_23760().method_23761();
		
		// In model space, move UP by totalTextHeight + spacing
		// So the bottom of the text block is positioned above origin
		float currentY = -(totalTextHeight + NAMETAG_SPACING);
		
		// Render each line with gaps
		for (String line : lines) {
			float textX = -textRenderer.method_1727(line) / 2;
			
			// See-through pass
			textRenderer.method_27521(
				line,
				textX,
				currentY,
				textColor,
				TEXT_SHADOW,
				modelMatrix,
				consumers,
				class_327.class_6415.field_33994,
				bgColor,
				fullBright
			);
			
			// Polygon-offset pass
			textRenderer.method_27521(
				line,
				textX,
				currentY,
				textColor,
				TEXT_SHADOW,
				modelMatrix,
				consumers,
				class_327.class_6415.field_33995,
				bgColor,
				fullBright
			);
			
			currentY += (textRenderer.field_2000 + VERTICAL_GAP);
		}
		
		matrices.method_22909();
	}
	
	// Word-boundary wrapping: split on spaces, respect MAX_CHARS limit
	private static List<String> wrapTextByChars(String text, int maxChars) {
		// Wraps by character count, not pixel width. A word longer than maxChars is cut into
		// chunks, e.g. 60 characters become 25, 25 and 10.
		List<String> lines = new ArrayList<>();
		// Split input by newlines first (preserve \n in speech)
		String[] paragraphs = text.split("\n", -1);
		
		for (String paragraph : paragraphs) {
			// Empty paragraphs stay as blank lines: "a\n\nb" gives "a", "", "b", and a trailing
			// newline adds a trailing blank line.
			if (paragraph.isEmpty()) {
				lines.add("");
				continue;
			}
			if (paragraph.length() <= maxChars) {
				lines.add(paragraph);
				continue;
			}
			// If paragraph exceeds maxChars, wrap by words
			String[] words = paragraph.split(" ", -1);
			StringBuilder currentLine = new StringBuilder();
			for (String word : words) {
				// If word itself > maxChars, split it into maxChars-sized chunks
				if (word.length() > maxChars) {
					// Flushes the pending words first so the chunks keep their place in reading
					// order.
					if (!currentLine.isEmpty()) {
						lines.add(currentLine.toString());
						currentLine = new StringBuilder();
					}
					int pos = 0;
					while (pos < word.length()) {
						int end = Math.min(pos + maxChars, word.length());
						lines.add(word.substring(pos, end));
						pos = end;
					}
					// Words after a chunked word start a new line; they are never joined to the
					// last chunk.
					continue;
				}
				
				if (currentLine.isEmpty()) {
					currentLine.append(word);
				} else {
					String testLine = currentLine + " " + word;
					if (testLine.length() <= maxChars) {
						currentLine = new StringBuilder(testLine);
					} else {
						lines.add(currentLine.toString());
						currentLine = new StringBuilder(word);
					}
				}
			}
			if (!currentLine.isEmpty()) {
				lines.add(currentLine.toString());
			}
		}
		return lines;
	}
}
