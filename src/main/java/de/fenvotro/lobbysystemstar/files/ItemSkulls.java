package de.fenvotro.lobbysystemstar.files;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class ItemSkulls {

	/**
	 * A player head that shows the skin texture at url. The texture goes into the meta's private
	 * profile field, which the API does not expose.
	 */
	public static ItemStack getSkull(String url) {
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		SkullMeta headMeta = (SkullMeta) head.getItemMeta();
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		String textures = "{\"textures\":{\"SKIN\":{\"url\":\"" + url + "\"}}}";
		profile.getProperties().put("textures", new Property("textures", Base64.getEncoder().encodeToString(textures.getBytes(StandardCharsets.UTF_8))));
		try {
			Field profileField = headMeta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(headMeta, profile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		head.setItemMeta(headMeta);
		return head;
	}
}
