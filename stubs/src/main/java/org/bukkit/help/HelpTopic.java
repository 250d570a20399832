// Stand-in for org.bukkit.help.HelpTopic (Bukkit 1.8.8 API): a help entry such as "/build".
package org.bukkit.help;

public class HelpTopic {
	protected String name;

	public HelpTopic(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
