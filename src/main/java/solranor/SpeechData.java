/*
 * Stores each player's current speech text with the time it was stored, keyed by UUID. The
 * server's chat and command handlers and the client's packet receiver all write to it, and the
 * renderers read from it. The map is a ConcurrentHashMap, so reads and writes can come from
 * different threads. An entry expires once it is older than the timeout plus the fade (10000 + 400
 * = 10400 ms). getSpeech drops expired entries lazily, and cleanExpired removes them in bulk.
 */
package solranor;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;

public class SpeechData {
    // Speech storage, keyed by player UUID
    private static final Map<UUID, SpeechEntry> speechMap = new ConcurrentHashMap<>();
    
    private static final long SPEECH_TIMEOUT_MS = 10000; // 10 seconds
    private static final long SPEECH_FADE_MS = 400;
    
    // Getters for SpeechBubbleRenderer
    public static long getFadeMs() {
        return SPEECH_FADE_MS;
    }
    
    public static long getTimeoutMs() {
        return SPEECH_TIMEOUT_MS;
    }
    
    // Set speech for player (server-side)
    public static void setSpeech(class_1657 player, String text) {
        setSpeech(player.method_5667(), text);
    }
    
    // Remove speech for player (server-side)
    public static void removeSpeech(class_1657 player) {
        speechMap.remove(player.method_5667());
    }
    
    // Set speech for player (client-side, called from payload)
    public static void setSpeech(UUID uuid, String text) {
        // Null or blank text removes the entry instead of storing it, which is how an empty
        // payload clears a bubble.
        if (text == null || text.isBlank()) {
            speechMap.remove(uuid);
        } else {
            // The timestamp is this side's local clock at store time, so each side measures age
            // from when it stored the entry.
            speechMap.put(uuid, new SpeechEntry(text, System.currentTimeMillis()));
        }
    }
    
    // Get speech for player (client-side)
    public static String getSpeech(UUID uuid) {
        SpeechEntry entry = speechMap.get(uuid);
        if (entry == null) return null;
        
        // Check expiry (timeout + fade)
        long age = System.currentTimeMillis() - entry.timestamp;
        // The check is strictly greater-than. At age 10400 the text is still returned; at 10401
        // the entry is removed and null comes back.
        if (age > SPEECH_TIMEOUT_MS + SPEECH_FADE_MS) {
            speechMap.remove(uuid);
            return null;
        }
        return entry.text;
    }
    
    public static long getSpeechAge(UUID uuid) {
        SpeechEntry entry = speechMap.get(uuid);
        // Returns -1 when there is no entry. There is no expiry check here, so a stale entry that
        // has not yet been removed reports its full age.
        return entry != null ? System.currentTimeMillis() - entry.timestamp : -1;
    }
    
    // Remove expired speech entries
    public static void cleanExpired() {
        long now = System.currentTimeMillis();
        // removeIf on the values view deletes the matching map entries, using the same threshold
        // as getSpeech.
        speechMap.values().removeIf(e -> now - e.timestamp > SPEECH_TIMEOUT_MS + SPEECH_FADE_MS);
    }
    
    public static void clearAll() {
        speechMap.clear();
    }
    
    private record SpeechEntry(String text, long timestamp) {}
}
