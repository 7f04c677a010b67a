/*
 * Runs the built jar in a child JVM on the stub server, feeds event commands on stdin and checks
 * the output, the config.yml left behind and the requests made to a local stub web server, all
 * inside a fresh temporary folder.
 */
package me.gardalor.antixpfarm;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import stubs.Web;

public class AntiXPFarmTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Collects the report lines the web stub prints; run polls its size.
     */
    private final ByteArrayOutputStream reports = new ByteArrayOutputStream();
    private HttpServer web;

    @Before
    public void startWeb() throws IOException {
        web = Web.start(0, temp.newFolder("web"), new PrintStream(reports));
    }

    private Path path(String name) {
        return temp.getRoot().toPath().resolve(name);
    }

    // Runs the stand-in server on the jar; waits for a usage report.
    private String run(String settings, String input) throws Exception {
        // Settings sit under the AntiXPFarm key, e.g. "BlockXP: false" nested two spaces in.
        Files.writeString(Files.createDirectories(path("plugins/AntiXPFarm")).resolve("config.yml"), "AntiXPFarm:\n  " + settings);
        String url = "=http://localhost:" + web.getAddress().getPort() + "/";
        Process process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "-Dantixpfarm.updateUrl" + url,
                "-Dantixpfarm.statsUrl" + url, "stubs.Server", new File("target/AntiXPFarm.jar").getAbsolutePath())
                .directory(temp.getRoot()).redirectErrorStream(true).start();
        // Waits up to 5 s (50 × 100 ms) for a first report, then sends input anyway.
        for (int i = 0; i < 50 && reports.size() == 0; i++) {
            Thread.sleep(100);
        }
        process.getOutputStream().write(input.getBytes());
        // Closing stdin ends the server's read loop, so it disables the plugin and finishes.
        process.getOutputStream().close();
        return new String(process.getInputStream().readAllBytes());
    }

    @Test
    public void enableAddsMissingDefaultsAndKeepsSetValues() throws Exception {
        // The spawner zombie still gives 5 xp because BlockXP is off.
        assertTrue(run("BlockXP: false", "spawn ZOMBIE SPAWNER\ndeath 1").matches("(?s).*v1.0] is enabled!.*xp 5 .*v1.0] is disabled!\n"));
        assertEquals("AntiXPFarm: {BlockXP: false, UpdateCheck: true, BlockSpawners: true, BlockEnderFall: false,\n"
                + "  BlockMobDrops: false}\n", Files.readString(path("plugins/AntiXPFarm/config.yml")));
    }

    @Test
    public void spawnerMobDiesWithoutXpOnce() throws Exception {
        // Entity 2, a fallen enderman, keeps 5 xp since BlockEnderFall defaults to false; entity
        // 1's second death is not blocked.
        assertTrue(run("", "spawn ZOMBIE SPAWNER\nspawn ENDERMAN NATURAL\ndamage 2 FALL\ndeath 1\ndeath 2\ndeath 1")
                .contains("xp 0 drops 1\nxp 5 drops 1\nxp 5 drops 1\n"));
    }

    @Test
    public void onlyAnEndermanHurtByAFallIsMarked() throws Exception {
        // Only entity 1, a falling enderman, loses xp; a falling zombie and an attacked enderman
        // keep it.
        assertTrue(run("BlockEnderFall: true", "spawn ENDERMAN NATURAL\nspawn ZOMBIE NATURAL\nspawn ENDERMAN NATURAL\n"
                + "damage 1 FALL\ndamage 2 FALL\ndamage 3 ENTITY_ATTACK\ndeath 1\ndeath 2\ndeath 3").contains("xp 0 drops 1\nxp 5 drops 1\nxp 5"));
    }

    @Test
    public void blockMobDropsClearsOnlyMarkedMobsDrops() throws Exception {
        assertTrue(run("BlockMobDrops: true", "spawn ZOMBIE SPAWNER\nspawn ZOMBIE NATURAL\ndeath 1\ndeath 2").contains("xp 0 drops 0\nxp 5 drops 1"));
    }

    @Test
    public void newerVersionIsDownloadedUnderPluginJarName() throws Exception {
        Files.writeString(Files.createDirectory(path("web/antixpfarm")).resolve("antixpfarm-1.0.jar"), "running");
        assertTrue(run("", "").contains("Update avaliable: false"));
        assertFalse(Files.exists(path("plugins/update")));
        // Adding 9.9 makes it newest, so its body is saved under the running jar's name.
        Files.writeString(path("web/antixpfarm/antixpfarm-9.9.jar"), "newer");
        assertTrue(run("", "").contains("Update avaliable: true"));
        assertEquals("newer", Files.readString(path("plugins/update/AntiXPFarm.jar")));
        // With the web server stopped the run must still end with the disabled line.
        web.stop(0);
        assertTrue(run("", "").matches("(?s).*Update avaliable: true.*disabled!\n"));
    }

    @Test
    public void usageReportNamesPluginAndVersion() throws Exception {
        run("", "");
        assertEquals("report plugin=AntiXPFarm&version=1.0\n", reports.toString());
    }
}
