package solranor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class SpeechDataTest {
    @Test
    void blankOrNullTextRemovesTheEntry() {
        UUID uuid = UUID.randomUUID();
        assertEquals(-1, SpeechData.getSpeechAge(uuid));
        SpeechData.setSpeech(uuid, "hello there");
        assertEquals("hello there", SpeechData.getSpeech(uuid));
        assertTrue(SpeechData.getSpeechAge(uuid) >= 0);
        SpeechData.setSpeech(uuid, "   ");
        assertNull(SpeechData.getSpeech(uuid));
        SpeechData.setSpeech(uuid, "again");
        SpeechData.setSpeech(uuid, null);
        assertEquals(-1, SpeechData.getSpeechAge(uuid));
    }

    @Test
    void entriesExpireAfterTimeoutPlusFade() throws InterruptedException {
        UUID read = UUID.randomUUID(), cleaned = UUID.randomUUID(), fresh = UUID.randomUUID();
        SpeechData.setSpeech(read, "old");
        SpeechData.setSpeech(cleaned, "old too");
        Thread.sleep(10_450);
        SpeechData.setSpeech(fresh, "new");
        assertNull(SpeechData.getSpeech(read));
        assertEquals(-1, SpeechData.getSpeechAge(read));
        assertTrue(SpeechData.getSpeechAge(cleaned) > 10_400);
        SpeechData.cleanExpired();
        assertEquals(-1, SpeechData.getSpeechAge(cleaned));
        assertEquals("new", SpeechData.getSpeech(fresh));
        SpeechData.clearAll();
        assertNull(SpeechData.getSpeech(fresh));
    }
}
