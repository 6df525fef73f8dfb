/*
 * Checks SpeechData's static store with fresh random UUIDs: blank text removes an entry, and after
 * a 10.45-second sleep an expired entry is hidden from getSpeech but keeps an age until
 * cleanExpired drops it.
 */
package solranor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class SpeechDataTest {
    @Test
    void blankTextRemovesAndEntriesExpireAfterTimeoutPlusFade() throws InterruptedException {
        UUID read = UUID.randomUUID(), cleaned = UUID.randomUUID(), fresh = UUID.randomUUID();
        SpeechData.setSpeech(read, "old");
        SpeechData.setSpeech(cleaned, "old too");
        SpeechData.setSpeech(fresh, "gone");
        SpeechData.setSpeech(fresh, " ");
        assertEquals(-1, SpeechData.getSpeechAge(fresh));
        Thread.sleep(10_450);
        // Set after the sleep, so this entry is young and survives cleanExpired.
        SpeechData.setSpeech(fresh, "new");
        assertNull(SpeechData.getSpeech(read));
        assertTrue(SpeechData.getSpeechAge(cleaned) > 10_400);
        SpeechData.cleanExpired();
        assertEquals(-1, SpeechData.getSpeechAge(cleaned));
        assertEquals("new", SpeechData.getSpeech(fresh));
        SpeechData.clearAll();
        assertNull(SpeechData.getSpeech(fresh));
    }
}
