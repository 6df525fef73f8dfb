/*
 * Carries one player's UUID and speech text as a packet identified by "solranor:speech_sync". The
 * codec writes the UUID and then the text, and reads them back in that same order.
 */
package solranor;

import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SpeechPayload(UUID playerUuid, String text) implements class_8710 {
	public static final class_8710.class_9154<SpeechPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(SolraNor.MOD_ID, "speech_sync"));
	public static final class_9139<class_2540, SpeechPayload> CODEC = class_9139.method_56438(
		(value, buf) -> {
			buf.method_10797(value.playerUuid);
			// The text is bounded to 256 on both the write and the read side, so the two sides
			// agree on the maximum length.
			buf.method_10788(value.text, 256);
		},
		buf -> new SpeechPayload(
			buf.method_10790(),
			buf.method_10800(256)
		)
	);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
