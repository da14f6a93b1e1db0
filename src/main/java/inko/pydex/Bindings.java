/*
 * Keeps key bindings both in config/pydex/keys.ini, as "id=Name" lines, and in an int array of
 * GLFW codes ordered like Pydex.ids. load turns names into codes with Pydex.code, and token and
 * label turn codes back by trying each known name. conflict and action search an array for a code,
 * and save writes a draft and copies it into the live array only after the write succeeds.
 */
package inko.pydex;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.lwjgl.glfw.GLFW;

final class Bindings {
    static File file() {
        return new File(Minecraft.getInstance().gameDirectory, "config/pydex/keys.ini");
    }

    // One GLFW code per Pydex.ids slot from its "id=Name" line; unbound is -1, the menu falls back to right shift
    static int[] load(File file) {
        int[] keys = new int[Pydex.ids.length];
        Arrays.fill(keys, -1);
        try {
            for (String line : Files.readAllLines(file.toPath())) {
                // The limit of 2 keeps the value whole. A line without '=' has one part and is
                // skipped, a later line for the same id wins, and trimming lets "fly = F4" count.
                String[] pair = line.split("=", 2);
                int slot = Arrays.asList(Pydex.ids).indexOf(pair[0].trim());
                if (slot >= 0 && pair.length == 2) {
                    keys[slot] = Pydex.code(pair[1].trim());
                }
            }
        } catch (IOException missing) {
            // a missing or unreadable file binds nothing
        }
        if (keys[0] < 0) {
            keys[0] = GLFW.GLFW_KEY_RIGHT_SHIFT;
        }
        return keys;
    }

    private static final List<String> names = new ArrayList<>(List.of("LControlKey", "RControlKey", "LShiftKey", "RShiftKey", "Space", "Tab", "Left", "Right", "Up", "Down"));

    static {
        for (int i = 0; i < 26; i++) {
            // This adds A–Z, D0–D9, NumPad0–9 and F1–F24; the repeats that the modulo yields do no
            // harm, because token takes the first match.
            names.addAll(List.of(String.valueOf((char) ('A' + i)), "D" + i % 10, "NumPad" + i % 10, "F" + (i % 24 + 1)));
        }
    }

    // The keys.ini name that Pydex.code reads back as this code, or null
    static String token(int code) {
        return names.stream().filter(name -> Pydex.code(name) == code).findFirst().orElse(null);
    }

    static String label(int code) {
        String token = token(code);
        return token == null ? "—" : token;
    }

    // The other slot already bound to this token, or -1
    static int conflict(int[] draft, int row, int token) {
        // A negative token ends the loop at once, so an unbound slot never conflicts.
        for (int i = 0; token >= 0 && i < draft.length; i++) {
            if (i != row && draft[i] == token) {
                return i;
            }
        }
        return -1;
    }

    static int action(int[] keys, int token) {
        // Row -1 matches no slot, so every slot is checked and the first slot holding the code is
        // returned.
        return conflict(keys, -1, token);
    }

    static void save(File file, int[] draft, int[] keys) throws IOException {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < draft.length; i++) {
            text.append(Pydex.ids[i]).append('=').append(draft[i] < 0 ? "" : token(draft[i])).append('\n');
        }
        Files.createDirectories(file.toPath().getParent());
        Files.writeString(file.toPath(), text);
        // This line is reached only after the write succeeded, so a failure leaves keys as they
        // were.
        System.arraycopy(draft, 0, keys, 0, keys.length);
    }
}
