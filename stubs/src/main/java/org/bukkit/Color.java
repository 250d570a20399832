// Stand-in for org.bukkit.Color (Bukkit 1.8.8 API): an RGB colour that compares by value.
package org.bukkit;

public final class Color {
	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	public static Color fromRGB(int red, int green, int blue) {
		if ((red | green | blue) < 0 || red > 255 || green > 255 || blue > 255) {
			throw new IllegalArgumentException("RGB values must be 0-255");
		}
		return new Color(red << 16 | green << 8 | blue);
	}

	public int asRGB() {
		return rgb;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Color && ((Color) o).rgb == rgb;
	}

	@Override
	public int hashCode() {
		return rgb;
	}

	@Override
	public String toString() {
		// #RRGGBB is this stub's form; Bukkit's Color prints otherwise.
		return String.format("#%06X", rgb);
	}
}
