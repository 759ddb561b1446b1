// Stand-in for the Bukkit API's Server: the members CXP calls. host.Host implements it.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.ServicesManager;

public interface Server {
	Player getPlayer(String name);

	ServicesManager getServicesManager();
}
