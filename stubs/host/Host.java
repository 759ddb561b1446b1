// Stand-in for the Minecraft server that hosts the plug-in: it loads the plug-in that plugin.yml
// names, registers a small economy, and runs the players and commands read from its input.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Input lines: "join name levels money [permission ...]", "name command [args ...]" and
 * "console command [args ...]". Every message sent is printed as "receiver> text".
 */
public class Host implements Server, ServicesManager {
	public final Bank bank = new Bank();
	public final JavaPlugin plugin;
	private final Map<String, Player> players = new HashMap<>();
	private final Map<Class<?>, Object> services = new HashMap<>();
	private final Map<String, Object> commands;
	private final PrintStream out;

	/** Loads and enables the plug-in, with its data folder in pluginsFolder as a server does. */
	public Host(File pluginsFolder, PrintStream out) throws Exception {
		this.out = out;
		Map<String, Object> description = new Yaml().load(Host.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		services.put(Economy.class, bank);
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].isEmpty()) {
			return;
		}
		if (words[0].equals("join")) {
			List<String> permissions = Arrays.asList(words).subList(4, words.length);
			players.put(words[1].toLowerCase(), new Online(words[1], Integer.parseInt(words[2]), permissions));
			bank.money.put(words[1], Double.parseDouble(words[3]));
			return;
		}
		CommandSender sender = words[0].equals("console") ? message -> print("console", message) : getPlayer(words[0]);
		String name = words.length > 1 ? words[1].toLowerCase() : "";
		if (sender == null || !commands.containsKey(name)) {
			print(words[0], "Unknown player or command: " + line);
			return;
		}
		plugin.onCommand(sender, new Command(name) {}, name, Arrays.copyOfRange(words, 2, words.length));
	}

	private void print(String receiver, String message) {
		out.println(receiver + "> " + message.replaceAll("\u00A7.", ""));
	}

	@Override
	public Player getPlayer(String name) {
		// Only an exact, case-insensitive name matches here, whereas Bukkit's getPlayer also
		// returns the closest online player whose name starts with the given text.
		return players.get(name.toLowerCase());
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	@Override
	public <T> T load(Class<T> service) {
		return service.cast(services.get(service));
	}

	public static void main(String[] args) throws Exception {
		Host host = new Host(new File(args.length > 0 ? args[0] : "plugins"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			host.run(line);
		}
		host.plugin.onDisable();
	}

	/** An online player with levels and the permissions given when joining. */
	private class Online implements Player {
		private final String name;
		private final List<String> permissions;
		private int level;

		Online(String name, int level, List<String> permissions) {
			this.name = name;
			this.level = level;
			this.permissions = permissions;
		}

		public String getName() {
			return name;
		}

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public boolean hasPermission(String permission) {
			// Only the permissions listed when joining count here, whereas Bukkit also grants
			// permissions that default to true and grants operators those meant for them.
			return permissions.contains(permission);
		}

		public void sendMessage(String message) {
			print(name, message);
		}
	}

	/** Each player's money; a withdrawal really takes it. */
	public static class Bank implements Economy {
		private final Map<String, Double> money = new HashMap<>();

		public double getBalance(String playerName) {
			return money.getOrDefault(playerName, 0.0);
		}

		public EconomyResponse withdrawPlayer(String playerName, double amount) {
			money.put(playerName, getBalance(playerName) - amount);
			return new EconomyResponse(amount, getBalance(playerName));
		}
	}
}
