/*
 * Rewrites every chat message by swapping text shortcuts for Unicode symbols, namely hearts,
 * arrows, named symbols, circled letters :a: to :z: and circled digits :1: to :10:, then stores
 * the result back in the event.
 */
package de.fenvotro.lobbysystemstar.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class EmojiListener implements Listener {
	
	@EventHandler
	public void onPlayerChat(PlayerChatEvent e) {
		String m = e.getMessage();
		//Emoji hinzufügen
		m = m.replaceAll("<3", "❤");
		m = m.replaceAll("->", "➜");
		//Symbole
		m = m.replaceAll(":star:", "✪");
		m = m.replaceAll(":pen:", "✎");
		m = m.replaceAll(":phone:", "☎");
		m = m.replaceAll(":xx:", "✖");
		//Klammbuchstaben
		m = m.replaceAll(":a:", "Ⓐ");
		m = m.replaceAll(":b:", "Ⓑ");
		m = m.replaceAll(":c:", "Ⓒ");
		m = m.replaceAll(":d:", "Ⓓ");
		m = m.replaceAll(":e:", "Ⓔ");
		m = m.replaceAll(":f:", "Ⓕ");
		m = m.replaceAll(":g:", "Ⓖ");
		m = m.replaceAll(":h:", "Ⓗ");
		m = m.replaceAll(":i:", "Ⓘ");
		m = m.replaceAll(":j:", "Ⓙ");
		m = m.replaceAll(":k:", "Ⓚ");
		m = m.replaceAll(":l:", "Ⓛ");
		m = m.replaceAll(":m:", "Ⓜ");
		m = m.replaceAll(":n:", "Ⓝ");
		m = m.replaceAll(":o:", "Ⓞ");
		m = m.replaceAll(":p:", "Ⓟ");
		m = m.replaceAll(":q:", "Ⓠ");
		m = m.replaceAll(":r:", "Ⓡ");
		m = m.replaceAll(":s:", "Ⓢ");
		m = m.replaceAll(":t:", "Ⓣ");
		m = m.replaceAll(":u:", "Ⓤ");
		m = m.replaceAll(":v:", "Ⓥ");
		m = m.replaceAll(":w:", "Ⓦ");
		m = m.replaceAll(":x:", "Ⓧ");
		m = m.replaceAll(":y:", "Ⓨ");
		m = m.replaceAll(":z:", "Ⓩ");
		//Inniese Zahlen
		m = m.replaceAll(":1:", "➀");
		m = m.replaceAll(":2:", "➁");
		m = m.replaceAll(":3:", "➂");
		m = m.replaceAll(":4:", "➃");
		m = m.replaceAll(":5:", "➄");
		m = m.replaceAll(":6:", "➅");
		m = m.replaceAll(":7:", "➆");
		m = m.replaceAll(":8:", "➇");
		m = m.replaceAll(":9:", "➈");
		// ":1:" earlier cannot hit ":10:", since a colon must follow the 1 directly.
		m = m.replaceAll(":10:", "➉");
		//Setze die Nachricht in den eigentlichen Chat
		e.setMessage(m);
	}
}
