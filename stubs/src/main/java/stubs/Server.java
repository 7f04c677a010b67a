package stubs;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for a Minecraft server (see README). */
public class Server {

    public static void main(String[] args) throws Exception {
        File file = new File(args[0]);
        ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()});
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
        plugin.init(description, new File("plugins", description.getName()), file);
        plugin.onEnable();
        List<Entity> entities = new ArrayList<>();
        // Input lines are event commands, not server commands; end of input disables the plugin.
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] words = in.nextLine().split(" ");
            try {
                Entity entity = words[0].equals("spawn") ? new Entity(EntityType.valueOf(words[1]))
                        : entities.get(Integer.parseInt(words[1]) - 1);
                Object event = switch (words[0]) {
                    case "spawn" -> new CreatureSpawnEvent(entity, CreatureSpawnEvent.SpawnReason.valueOf(words[2]));
                    case "damage" -> new EntityDamageEvent(entity, EntityDamageEvent.DamageCause.valueOf(words[2]));
                    // Every death gives 5 xp and one LOOT drop, whatever the mob.
                    case "death" -> new EntityDeathEvent(entity, 5, new ArrayList<>(List.of("LOOT")));
                    default -> throw new IllegalArgumentException(words[0]);
                };
                Bukkit.getPluginManager().callEvent(event);
                if (event instanceof CreatureSpawnEvent) {
                    entities.add(entity);
                    System.out.println("entity " + entities.size());
                } else if (event instanceof EntityDeathEvent death) {
                    System.out.println("xp " + death.getDroppedExp() + " drops " + death.getDrops().size());
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        plugin.onDisable();
    }
}
