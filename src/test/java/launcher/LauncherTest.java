/*
 * Runs Launcher.main for players Alice and Bob on five scripted chat lines, capturing printed and
 * logged output. Printed output is cut into frames at each "render Alice" line, and each assertion
 * checks one frame's sends, bubbles, feedback or errors.
 */
package launcher;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class LauncherTest {
    @Test
    void modRunsInTheGame() throws Exception {
        // Restored in the finally block, even when main throws.
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream(), logged = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(("Alice: hello\nBob: hi there\nBob: /solranor this is a rather long speech bubble text\n"
            + "Alice: /solranor\nAlice: /nope\n").getBytes()));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        System.setErr(new PrintStream(logged, true));
        try {
            Launcher.main(new String[] {"Alice", "Bob"});
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        // frames[0] holds everything printed before Alice's first render.
        String[] frames = printed.toString("UTF-8").split("render Alice\n");
        // chat: sent to both players, stored by the keyboard player's client, both bubbles drawn
        assertTrue(frames[0].matches("<Alice> hello\nsent solranor:speech_sync \\(25 bytes\\) to Alice\nsent .* to Bob\n"), frames[0]);
        assertTrue(logged.toString().contains("Set speech data for player"));
        assertTrue(frames[2].matches("(?s).*_33995 [^\n]*\"hello\".*render Bob\n.*_33995 [^\n]*\"hi there\"\n.*"), frames[2]);
        // /solranor <text>: one line in the feature layer, wrapped by the bubble
        assertTrue(frames[2].contains("[Bob] §aSpeech bubble updated!"));
        // The 40-character text breaks after "long", because adding " speech" would reach 28
        // characters, past 25.
        assertTrue(frames[3].matches("(?s).*render Bob\ndraw field_33994 FFFFFFFF [^\n]*\"this is a rather long speech bubble text\"\n"
            + "draw field_33993 .*_33995 [^\n]*\"this is a rather long\"\n.*_33995 [^\n]*\"speech bubble text\"\n.*"), frames[3]);
        // bare /solranor clears; an unknown command shows its error
        assertTrue(frames[3].contains("[Alice] §eSpeech bubble cleared!") && frames[4].startsWith("render Bob\n"));
        // The error must be the last line printed.
        assertTrue(frames[4].endsWith("[Alice] Unknown or incomplete command: nope\n"), frames[4]);
    }
}
