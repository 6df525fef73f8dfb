package solranor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import io.netty.buffer.Unpooled;
import net.minecraft.class_2540;
import org.junit.jupiter.api.Test;

class SpeechPayloadTest {
    @Test
    void codecRoundTripsUuidAndText() {
        SpeechPayload payload = new SpeechPayload(UUID.randomUUID(), "hi  there, ünïcode");
        class_2540 buf = new class_2540(Unpooled.buffer());
        SpeechPayload.CODEC.encode(buf, payload);
        assertEquals(payload, SpeechPayload.CODEC.decode(buf));
        assertEquals(0, buf.readableBytes());
    }

    @Test
    void textOverTheLimitIsRefused() {
        class_2540 buf = new class_2540(Unpooled.buffer());
        SpeechPayload.CODEC.encode(buf, new SpeechPayload(UUID.randomUUID(), "x".repeat(256)));
        assertThrows(IllegalArgumentException.class,
            () -> SpeechPayload.CODEC.encode(buf, new SpeechPayload(UUID.randomUUID(), "x".repeat(257))));
    }
}
