/*
 * Tests mra.MRA in three ways: calling main in-process with System.out captured, calling it
 * through JarModelPluginInterface as a host would, and running main in a child JVM from an empty
 * directory where the database cannot be opened. The first test builds its expected text from the
 * same database that MRA.DB_URL names, so it follows whatever version rows are stored there.
 */
package mra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Scanner;

import org.junit.Test;

import mit.cadlab.dome3.plugin.javajar.JarModelPluginInterface;

public class MRATest {
    @Test
    public void mainPrintsEachVersionIdThenTheReport() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Output is redirected before main runs and restored in finally, so a throwing main cannot
        // leave later tests writing into the buffer.
        System.setOut(new PrintStream(captured, true));
        try {
            MRA.main(new String[0]);
        } finally {
            System.setOut(stdout);
        }

        StringBuilder expected = new StringBuilder();
        try (Connection conn = DriverManager.getConnection(MRA.DB_URL);
                ResultSet rs = conn.createStatement().executeQuery("SELECT version_id from version")) {
            while (rs.next()) {
                expected.append(rs.getInt("version_id")).append('\n');
            }
        }
        // Guards against an empty version table, where the test would otherwise check only the
        // fixed report lines.
        assertTrue(expected.length() > 0);
        expected.append("In:0\nOut:0\ntargetLevel:0\ncurrentSubThread:0\n")
                .append("currentQuestionIndex:1\ncurrentQuestionText:test\n");
        // Line separators are normalised so the comparison also holds on Windows.
        assertEquals(expected.toString(), captured.toString().replace(System.lineSeparator(), "\n"));
    }

    @Test
    public void executeLoadsThePluginAndOutputFollowsInput() {
        MRA mra = new MRA("");
        mra.setInput(7);
        mra.setTargetLevel(3);
        // The calls go through the interface type, as a host makes them; isLoaded must be false
        // before execute and true after it.
        JarModelPluginInterface plugin = mra;
        assertFalse(plugin.isLoaded());

        plugin.execute();
        assertTrue(plugin.isLoaded());
        // With input 7 and targetLevel 3, the output must equal the input, 7.
        assertEquals(7, mra.getOutput());
    }

    @Test
    public void executeFinishesWhenTheDatabaseCannotBeOpened() throws Exception {
        File emptyDir = Files.createTempDirectory("mra").toFile();
        // Using the java binary from java.home and the current classpath makes the child run this
        // same build. The empty temporary working directory is what makes the database open fail.
        Process run = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "mra.MRA")
                .directory(emptyDir).redirectErrorStream(true).start();
        // The \A delimiter reads the whole stream as one token, and the merged stderr lets the
        // exception text appear in it.
        String out = new Scanner(run.getInputStream(), "UTF-8").useDelimiter("\\A").next();

        // An exit code of 0 shows that main handles the SQLite failure itself and still prints the
        // report afterwards.
        assertEquals(0, run.waitFor());
        assertTrue(out, out.startsWith("org.sqlite.SQLiteException"));
        assertTrue(out, out.contains("Out:0") && out.contains("currentQuestionText:test"));
    }
}
