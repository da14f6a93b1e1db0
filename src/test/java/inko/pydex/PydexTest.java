/*
 * Tests the mod in two ways. job writes a keys.ini and a command script into a fresh temporary
 * game directory, runs loader.Start on it in a new JVM with this test's classpath, and matches a
 * pattern against everything the process printed. The other tests call Bindings and
 * Pydex.Client.accepts directly.
 */
package inko.pydex;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.io.*;
import java.nio.file.*;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class PydexTest {
    /**
     * Each test gets a new directory, which becomes game.dir, so keys.ini and the script live
     * there and no two jobs share files.
     */
    @TempDir
    Path dir;

    // A job a row, run by the stand-in loader with the hooks woven: keys.ini lines (split at spaces),
    // commands after joining singleplayer (split at ';'), a pattern found in the output
    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiterString = " | ", nullValues = "-", textBlock = """
            menu key opens ClickMenu and goes no further | - | key RShift;state | ^(?!.*gets key).*screen ClickMenu
            ClickMenu toggles modules, changes settings and opens KeysScreen | - | key RShift;click 60 70;click 210 70;click 270 70;click 210 87;click 210 138;\
            click 210 172;click 210 189;frame;click 150 189;frame | X-Ray  ON.*Радиус 32.*Вода OFF.*Животные.*Интервал 5 т.*Зум ×4.*Дальность 128.*246 187 112 16 .Нажми
            KeysScreen from the pause menu rebinds and saves | - | key Escape;click 10 10;click 250 70;key RShift;frame;key Enter;frame;key X;click 250 87;key K;\
            click 250 87;key Delete;click 250 104;key Escape;click 250 230;state;key Escape;key X;key K | ^(?!.*KillAura  ON).*Уже занято • Pydex.*\
            Выбери другую.*keys.ini: menu=RShiftKey xray=X killaura= .*X-Ray  ON
            keys.ini is read at start and hotkeys toggle | menu=M xray=X | key RShift;state;key X;key X;key M;state | screen none.*X-Ray  ON.*X-Ray  OFF.*screen ClickMenu
            X-Ray marks ores and fluid surfaces and scans again | xray=X | look 0 30;block 0 60 5 diamond_ore;block 1 60 5 gold_ore;fill -1 58 8 1 59 8 water;\
            block 0 61 -5 lava;block 0 64 40 coal_ore;key X;frame;block 0 61 6 iron_ore;tick 13;frame;tick 1;frame | FF104AFF.*fill 221 174 232 185 FF00255C.*\
            X-Ray   5 / 6   ±16.*Алмазы: 1.*tick 13\\n> frame[^>]*X-Ray   5 / 6.*X-Ray   6 / 7
            KillAura attacks accepted targets when ready and excludes AutoClicker | killaura=K autoclicker=C | spawn animal Cow 0 64 2;spawn monster Zombie 1 64 2;\
            spawn monster Far 0 64 8;key K;tick 1;tick 9;tick 31;frame;use on;tick 1;frame;use off;key C;frame;key K;frame | \
            ^(?!.*attack (Cow|Far)).*swings MAIN_HAND\\n> tick 9\\n> tick 31\\n  attack Zombie: health 10.*Нет цели • Игроки.*Предмет в руке.*6 6 AutoClicker.*KillAura  ON\\n> frame\\n  text 6 6 KillAura
            FullBright sets gamma and restores it | fullbright=G | key G;state;key G;state | gamma 1.0.*OFF\\n> state\\n[^>]*gamma 0.5
            Fly is granted in singleplayer only and taken back | fly=F4 | key F4;state;land;tick 1;state;key F4;leave;join multiplayer;key F4 | mayfly true, flying true.*\
            > tick 1\\n> state\\n[^>]*mayfly false.*saves Steve: mayfly false.*Полёт недоступен
            AutoClicker clicks every interval but not on blocks | autoclicker=C | key C;tick 6;frame;aim block 0 63 1;tick 6;spawn monster Zombie 0 64 5;aim entity Zombie;\
            tick 3 | HAND\\n> frame.*AutoClicker   2  /  3 т.*> tick 6\\n> spawn.*attack Zombie
            AutoSprint sprints forward with food | sprint=V | key V;forward on;tick 1;state;food 5;tick 1;state | sprinting true.*food 5\\n> tick 1\\n> state\\n[^>]*sprinting false
            Zoom divides the field of view | zoom=Z | frame;key Z;frame | fov 70.0.*ON\\n> frame\\n  fov 23.333334
            ESP outlines players in range | esp=E | spawn player Alex 0 64 10;spawn player Bob 0 64 100;spawn monster Zombie 0 64 5;key E;frame | \
            ^(?!(.*outline){3}).*outline 234 130 13 37.*ESP   1
            AutoTotem fills the off hand | autototem=T | key T;tick 1;frame;give totem_of_undying;give totem_of_undying;tick 1;state;frame | \
            ^(?!(.*inventory click){2}).*нет тотемов.*slot 36, button 40, SWAP.*off hand totem.*в руке • запас 1
            HUD shows active modules and all reset on rejoin | xray=X killaura=K fullbright=G autototem=T esp=E | key X;key K;key G;key T;key E;frame;join singleplayer;\
            frame;state | 6 30 KillAura.*6 54 ESP   0.*> join singleplayer\\n[^>]*> frame\\n  fov 70.0.*gamma 0.5
            """)
    void job(String job, String keys, String script, String pattern) throws Exception {
        // A keys column of "-" arrives as null and writes no file; otherwise each space starts a
        // new line, so "menu=M xray=X" becomes two lines.
        if (keys != null) Files.writeString(Files.createDirectories(dir.resolve("config/pydex")).resolve("keys.ini"), keys.replace(" ", "\n"));
        // Every script starts in singleplayer, so an integrated server exists for Fly.
        Path file = Files.writeString(dir.resolve("script"), ("join singleplayer;" + script).replace(";", "\n"));
        // The child uses the same Java and classpath as the test. UTF-8 output keeps the Russian
        // labels intact for the patterns, and stderr is merged so a stack trace also lands in the
        // output.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dgame.dir=" + dir, "-Dstdout.encoding=UTF-8",
                "-cp", System.getProperty("java.class.path"), "loader.Start", file.toString()).redirectErrorStream(true).start();
        // Reading to the end before waitFor keeps the child from blocking on a full output pipe.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        // DOTALL lets .* cross lines, and the leading lookahead fails the job if any command
        // printed "error:". Without MULTILINE, a ^ that starts a job's pattern can only match at
        // position 0, so the .* before it matches nothing, and that pattern's own lookahead also
        // covers the whole output.
        assertTrue(Pattern.compile("^(?!.*error:).*" + pattern, Pattern.DOTALL).matcher(output).find(), pattern + " not in\n" + output);
    }

    @Test
    void keysScreenFromKeyBindsKeepsKeysWhenKeysIniCannotBeWritten() throws Exception {
        // A regular file named config makes creating config/pydex fail, so saving keys.ini must
        // fail.
        Files.writeString(dir.resolve("config"), "");
        // The pattern requires the save failure message, KeysScreen still open and no keys.ini,
        // and X must not turn X-Ray on afterwards.
        job("", null, "key Escape;click 150 120;click 10 10;click 250 70;key X;click 250 230;frame;state;key Escape;key Escape;key X",
                "^(?!.*X-Ray  ON).*Не удалось записать.*screen KeysScreen\n  keys.ini: none");
    }

    @Test
    void killAuraModesAcceptTheirTargets() {
        // a player, an enemy monster, an animal, a mob that is no enemy
        boolean[][] kinds = {{true, false, false, false}, {false, true, false, true}, {false, false, true, true}, {false, false, false, true}};
        String accepted = "";
        // Each of the five modes adds four digits, one per kind, in the row order above.
        for (int mode = 0; mode < 5; mode++) {
            for (boolean[] kind : kinds) accepted += Pydex.Client.accepts(mode, kind[0], kind[1], kind[2], kind[3]) ? 1 : 0;
        }
        // Mode by mode: 0 takes players and enemy monsters, 1 only animals, 2 only players, 3 only
        // enemy monsters, and 4 all four kinds.
        assertEquals("1100" + "0010" + "1000" + "0100" + "1111", accepted);
    }

    @Test
    void loadSkipsUnknownNamesAndFallsBackToRightShiftForTheMenu() throws IOException {
        File file = Files.writeString(dir.resolve("keys.ini"), "xray=X\nfly = F4\nkillaura=Bogus\n").toFile();
        // The menu is unset and falls back to right shift, the spaces around "=" are trimmed, and
        // Bogus is no known name, so killaura stays -1.
        assertArrayEquals(new int[]{GLFW_KEY_RIGHT_SHIFT, GLFW_KEY_X, -1, -1, GLFW_KEY_F4, -1, -1, -1, -1, -1}, Bindings.load(file));
    }

    @Test
    void tokenLabelConflictAndAction() {
        // KP_9 is found under NumPad9 among the names, while Enter is not among them, so it has no
        // token.
        assertEquals("NumPad9", Bindings.label(GLFW_KEY_KP_9));
        assertNull(Bindings.token(GLFW_KEY_ENTER));
        assertEquals("—", Bindings.label(-1));
        int[] keys = {GLFW_KEY_RIGHT_SHIFT, GLFW_KEY_X, -1};
        // The X wanted for row 2 clashes with row 1, but not with row 1 itself, and an unbound -1
        // never clashes.
        assertEquals(1, Bindings.conflict(keys, 2, GLFW_KEY_X));
        assertEquals(-1, Bindings.conflict(keys, 1, GLFW_KEY_X));
        assertEquals(-1, Bindings.conflict(keys, 0, -1));
        assertEquals(0, Bindings.action(keys, GLFW_KEY_RIGHT_SHIFT));
    }

    @Test
    void saveWritesEverySlotOrLeavesKeysAsTheyWere() throws IOException {
        // load cannot read a directory as a file, so draft is all -1 apart from right shift for
        // the menu.
        int[] keys = new int[10], draft = Bindings.load(dir.toFile());
        draft[4] = GLFW_KEY_F4;
        File file = dir.resolve("config/pydex/keys.ini").toFile();
        Bindings.save(file, draft, keys);
        assertArrayEquals(draft, Bindings.load(file));
        assertArrayEquals(draft, keys);
        // A path beneath the keys.ini file cannot be created, so save throws before copying, and
        // keys keeps the F4 from the first save.
        assertThrows(IOException.class, () -> Bindings.save(new File(file, "keys.ini"), new int[10], keys));
        assertEquals(GLFW_KEY_F4, keys[4]);
    }
}
