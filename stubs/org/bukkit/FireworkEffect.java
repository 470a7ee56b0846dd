// Stand-in for the Bukkit server API, written from this plugin's calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FireworkEffect {

	public enum Type {
		BALL, STAR
	}

	private final Builder builder;

	private FireworkEffect(Builder builder) {
		this.builder = builder;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return builder.type + " " + builder.colors + (builder.flicker ? " flicker" : "") + (builder.trail ? " trail" : "");
	}

	public static final class Builder {

		private Type type = Type.BALL;
		private final List<Color> colors = new ArrayList<>();
		private boolean flicker;
		private boolean trail;

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder withColor(Color... colors) {
			this.colors.addAll(Arrays.asList(colors));
			return this;
		}

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		/**
		 * With no colour added the stub still builds, unlike Bukkit, which rejects an effect
		 * without colours.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(this);
		}
	}
}
