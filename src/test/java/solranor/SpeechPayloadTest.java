/*
 * Checks that the payload codec refuses, with IllegalArgumentException, to encode text of 257
 * characters into a fresh buffer.
 */
package solranor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import io.netty.buffer.Unpooled;
import net.minecraft.class_2540;
import org.junit.jupiter.api.Test;

class SpeechPayloadTest {
    @Test
    void textOver256CharactersIsRefused() {
        SpeechPayload tooLong = new SpeechPayload(UUID.randomUUID(), "x".repeat(257));
        assertThrows(IllegalArgumentException.class, () -> SpeechPayload.CODEC.encoder().accept(tooLong, new class_2540(Unpooled.buffer())));
    }
}
