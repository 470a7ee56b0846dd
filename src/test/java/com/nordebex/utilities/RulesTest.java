/*
 * Checks two helpers on a started plugin: Messages.color for codes, symbols and placeholders, and
 * the Settings getters that turn hours, minutes and seconds into seconds or ticks.
 */
package com.nordebex.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nordebex.Host;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RulesTest {

	@Test
	public void colorTurnsCodesAndSymbols(@TempDir Path dir) throws Exception {
		Host.start(dir);
		Host.run("join Steve");
		assertEquals("\u00a7aHi \u00a7lthere&z", Messages.color("&aHi &lthere&z"));
		// &u10 is one code, not &u1 followed by a 0
		assertTrue(Messages.color("&u10x").matches("\u00a7[0-9a-f]x"));
		assertTrue(Messages.color("&u1&u9").matches("(\u00a7[0-9a-f]){2}"));
		// The player count is 1 after Steve joins, and the maximum is the stub server's 20.
		assertEquals("\u27a1 \u2714 \u2764 \u2605 1/20", Messages.color("[arrow_right] {check} <3 [*] {OnlinePlayers}/{MaxPlayers}"));
	}

	@Test
	public void timesTurnIntoTicksAndSeconds(@TempDir Path dir) throws Exception {
		Host.start(dir,
				"party:",
				"  start_delay: {hours: 1, minutes: 1, seconds: 30}",
				"  active_time: {minutes: 5, seconds: 0}",
				"effect:",
				"  display_delay: {hours: 2, seconds: 0}",
				"drop_item_speed: {minutes: 1, seconds: 0}");
		// 1 h 1 min 30 s is 3600 + 60 + 30 = 3690 seconds; the Long form counts 20 ticks per
		// second, 73800.
		assertEquals(3690, Settings.partyStartDelay());
		assertEquals(3690 * 20, Settings.partyStartDelayLong());
		// 5 min is 300 s, returned as 6000 ticks; likewise 2 h gives 144000 ticks and 1 min gives
		// 1200.
		assertEquals(6000, Settings.partyActiveTime());
		assertEquals(144000, Settings.effectDisplayDelay());
		assertEquals(1200, Settings.dropItemSpeed());
	}
}
