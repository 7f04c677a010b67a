package me.gardalor.antixpfarm;

import java.io.IOException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.java.JavaPlugin;

/** Reports the plugin's name and version to the stats server, at once and every 10 minutes. */
public class MetricsLite {

    private final JavaPlugin plugin;
    private final URL report;

    public MetricsLite(JavaPlugin plugin) throws IOException {
        this.plugin = plugin;
        // The antixpfarm.statsUrl property replaces the base URL; the test points it at a local
        // server.
        report = new URL(System.getProperty("antixpfarm.statsUrl", "https://mcstats.org/report") + "?plugin="
                + plugin.getDescription().getName() + "&version=" + plugin.getDescription().getVersion());
    }

    // A daemon timer never holds the server up.
    public void start() {
        new Timer(true).schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // Opening the stream sends the request; the response body is never read.
                    report.openStream().close();
                } catch (IOException e) {
                    plugin.getLogger().warning("Usage report failed: " + e);
                }
            }
        }, 0, 10 * 60 * 1000);
    }
}
