// Stand-in for the Bukkit API's ServicesManager: looks up the provider registered for a service.
package org.bukkit.plugin;

public interface ServicesManager {
	<T> T load(Class<T> service);
}
