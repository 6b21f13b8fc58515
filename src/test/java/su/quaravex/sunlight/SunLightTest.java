/*
 * JUnit tests that drive the plugin through console lines. run() feeds each line to a server on a
 * temporary folder and returns what was printed, tick() advances the scheduler, and setting()
 * writes a config file before the server starts. Lines sent to a player come back prefixed with
 * [Name], and console lines come back bare.
 */
package su.quaravex.sunlight;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

import net.milkbowl.vault.economy.*;

// Each test types lines on the stand-in server's console and reads what they print.
class SunLightTest {

	static final String NO_PERM = "You don't have permission to do that!\n";

	@TempDir
	File root;
	Server server;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Kept so that stop() can put the real stdout back after run() redirects it.
	 */
	final PrintStream stdout = System.out;

	@AfterEach
	void stop() {
		if (server != null) server.handle("stop");
		System.setOut(stdout);
	}

	/**
	 * Must be called before the first run(), because the server is only built there and reads its
	 * settings when it starts.
	 */
	void setting(String path, String yaml) throws Exception {
		File file = new File(root, "plugins/SunLight/" + path);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), yaml);
	}

	String run(String... lines) throws Exception {
		System.setOut(new PrintStream(out, true));
		// The server is made on the first call and reused, so players stay joined between calls in
		// one test.
		if (server == null) server = new Server(root);
		out.reset();
		for (String line : lines) server.handle(line);
		return out.toString();
	}

	String tick(int seconds) {
		out.reset();
		// Twenty scheduler ticks make a second, so tick(4) runs 80.
		for (int i = 0; i < seconds * 20; i++) server.getScheduler().tick();
		return out.toString();
	}

	@Test
	void pluginsListsBothPluginsForOps() throws Exception {
		String out = run("join Steve", "op Steve", "Steve: /plugins", "join Bob", "Bob: /plugins");
		// An op sees one line per plugin; a non-op gets only the refusal.
		assertTrue(out.contains("[Steve] PlaceholderAPI v2.11 by clip: On\n[Steve] SunLight v1.0 by quaravex: On\n"), out);
		assertTrue(out.endsWith("[Bob] " + NO_PERM), out);
	}

	@Test
	void tellReachesBothSides() throws Exception {
		run("join Steve", "join Bob");
		// /w reaches the tell command; the console's own copy has no prefix, and the receiver sees
		// CONSOLE as the sender.
		assertEquals("[Steve] [me -> Bob] hi\n[Bob] [Steve -> me] hi\n[me -> Bob] yo\n[Bob] [CONSOLE -> me] yo\n", run("Steve: /w Bob hi", "tell Bob yo"));
	}

	@Test
	void playerInfoFillsEveryPlaceholder() throws Exception {
		run("join Bob", "move Bob 10 64 -3.25");
		assertEquals("""
				Player Bob (Bob)
				Name: Bob IP: 127.0.0.1
				Location: world 10, 64, -3.25
				Op: No Can fly: No Flying: No
				Food: 20 Health: 20/20 Game mode: Survival
				AFK: No for 0s
				Online for: 0s Money: 0
				""", run("playerinfo Bob"));
		// The balance is read on each request, so registering an economy later changes the Money
		// value; pinfo is another name for playerinfo.
		Economy economy = name -> name.equals("Bob") ? 12.5 : 0;
		server.getServicesManager().register(Economy.class, economy);
		assertTrue(run("pinfo Bob").contains("Money: 12.5"));
	}

	@Test
	void summonBringsTheTargetToTheSender() throws Exception {
		run("join Steve", "op Steve", "join Bob", "move Steve 10 64 10", "Steve: /s Bob");
		assertEquals(10.0, server.getPlayer("Bob").getLocation().getX());
		assertEquals("tab: Bob\n", run("tab Steve summon b"));
	}

	@Test
	void sudoMakesThePlayerChatOrRunACommand() throws Exception {
		run("join Steve", "op Steve", "join Bob");
		assertEquals("[Steve] <Bob> hi all\n[Bob] <Bob> hi all\n", run("Steve: /sudo Bob c:hi all"));
		assertTrue(run("Steve: /sudo Bob tell Steve yo").endsWith("[Steve] [Bob -> me] yo\n[Steve] Bob ran /tell Steve yo.\n"));
		// After a trailing space the sudo completion offers the command forms, and a partial name
		// completes to the player.
		assertEquals("tab: <command> c:<text>\ntab: Bob\n", run("tab Steve sudo Bob ", "tab Steve playerinfo B"));
	}

	@Test
	void commandsRefuseBadUse() throws Exception {
		run("join Steve", "op Steve", "join Bob", "move Steve 50 64 50");
		assertEquals("[Steve] Usage: /tell <player> <message>\nUsage: /playerinfo <player>\nUsage: /sudo <player> <command | c:text>\n",
				run("Steve: /tell Bob", "playerinfo", "sudo Bob"));
		assertEquals("[Steve] Player not found.\nPlayer not found.\n", run("Steve: /tell Nobody hi", "playerinfo Nobody"));
		assertEquals("This command is for players only.\n" + NO_PERM, run("summon Bob", "sudo Steve plugins"));
		assertEquals(("[Bob] " + NO_PERM).repeat(2), run("Bob: /summon Steve", "Bob: /playerinfo Steve"));
		assertEquals(50.0, server.getPlayer("Steve").getLocation().getX());
	}

	/**
	 * Shared AFK setup: a check every second, AFK after 3 seconds (6 for group.vip), a kick after
	 * 8, one action on entering and one console action on leaving; at this point only Bob holds
	 * the AFK permission.
	 */
	void afkSettings() throws Exception {
		setting("enhancements/afk.yml", """
				general:
				  check-interval: 1
				  afk-time: {default: 3, vip: 6}
				  kick-time: {default: 8}
				  enter-afk-actions: ['[MESSAGE] away']
				  exit-afk-actions: ['[CONSOLE] tell %player% back']
				""");
		run("join Steve", "join Bob", "perm Bob sunlight.enhancements.afk.cmd.afk");
	}

	@Test
	void afkCommandToggles() throws Exception {
		afkSettings();
		assertTrue(run("Bob: /afk").endsWith("[Steve] Bob is now AFK.\n[Bob] Bob is now AFK.\nBob is now AFK.\n[Bob] away\n"));
		assertTrue(run("playerinfo Bob").contains("AFK: Yes"));
		// The exit action runs tell from the console, so the console shows the sent line and Bob
		// the received one.
		assertTrue(run("Bob: /afk").endsWith("Bob is no longer AFK after 0s.\n[me -> Bob] back\n[Bob] [CONSOLE -> me] back\n"));
	}

	@Test
	void idlePlayersGoAfkAndActivityBringsThemBack() throws Exception {
		afkSettings();
		// Three idle seconds are not yet enough; the fourth takes Bob past the 3-second limit.
		assertFalse(tick(3).contains("AFK"));
		assertTrue(tick(1).contains("Bob is now AFK."));
		assertTrue(run("Steve: /tell Bob hi").startsWith("[Steve] Bob is AFK and may not answer.\n[Steve] [me -> Bob] hi\n"));
		// Each activity, even a pure height change, must end AFK within a second, and four more
		// idle seconds must start it again.
		for (String activity : new String[]{"move Bob 5 64 5", "move Bob 5 64 9", "move Bob 5 70 9", "Bob: hello", "interact Bob", "damage Bob"}) {
			assertTrue((run(activity) + tick(1)).contains("Bob is no longer AFK"), activity);
			assertTrue(tick(4).contains("Bob is now AFK."), activity);
		}
	}

	@Test
	void idlePlayersAreKickedByRank() throws Exception {
		afkSettings();
		run("join Amy", "perm Amy sunlight.enhancements.afk.cmd.afk", "perm Amy group.vip", "perm Amy sunlight.enhancements.afk.bypass.kick");
		// By 6 seconds only Bob, with a limit of 3, is AFK; Amy, as group.vip with a limit of 6,
		// follows in the seventh second, and Steve, without the AFK permission, never does.
		String out = tick(6);
		assertTrue(out.contains("Bob is now AFK.") && !out.contains("Amy is now") && !out.contains("Steve is now"), out);
		assertTrue(tick(1).contains("Amy is now AFK."));
		out = tick(2);
		// After 9 idle seconds Bob is kicked with the 8-second kick time in the message, while
		// Amy, who holds the kick bypass, stays.
		assertTrue(out.contains("[Bob] kicked: You were AFK for 8s.") && !out.contains("[Amy] kicked"), out);
		assertNull(server.getPlayer("Bob"));
	}

	@Test
	void boardHidesAndShowsTheSidebar() throws Exception {
		String sidebar = "[Steve] sidebar: SunLight\n[Steve]   Hello, Steve\n[Steve]   Have a nice day!\n";
		assertEquals(sidebar + "[Steve] " + NO_PERM, run("join Steve", "Steve: /board"));
		run("perm Steve sunlight.enhancements.scoreboard.cmd.scoreboard");
		assertEquals("[Steve] Scoreboard toggled.\n", run("Steve: /board"));
		// After one toggle hides it, /scoreboard shows it again; board is the same command, and
		// the console is refused it as players-only.
		assertEquals(sidebar + "[Steve] Scoreboard toggled.\nThis command is for players only.\n", run("Steve: /scoreboard", "board"));
	}

	void homes() throws Exception {
		// Leaves Steve with a home named home at spawn and one named mine at 100, 64, -20.
		run("join Steve", "op Steve", "Steve: /sethome", "move Steve 100 64 -20", "Steve: /sethome mine");
	}

	@Test
	void homeListShowsAndTeleports() throws Exception {
		homes();
		String out = run("world void SunLight:EMPTY", "move Steve 0 64 0 void", "Steve: /sethome sky", "Steve: /homes");
		// List slots start at 10 in creation order, so home is 10, mine 11 and sky 12; the home in
		// the void world shows a barrier.
		assertTrue(out.contains("10 GRASS_BLOCK Home | world 0.5, 64, 0.5 |") && out.contains("12 BARRIER Sky | void 0, 64, 0 |"), out);
		run("click Steve 11");
		assertEquals(100.0, server.getPlayer("Steve").getLocation().getX());
	}

	@Test
	void homeEditorTogglesInvitesAndDeletes() throws Exception {
		homes();
		assertTrue(run("Steve: /homes", "click Steve 11 right").contains("10 COMPASS Move here | mine: world 100, 64, -20"));
		assertTrue(run("click Steve 12").contains("12 LIME_DYE Public | Yes"));
		// The invite button prompts and closes the inventory so that a name can be typed.
		assertEquals("[Steve] Type the name of the player to invite.\n[Steve] inventory closed\n", run("click Steve 14"));
		// The typed name prints nothing at once; a tick later the reopened editor lists Bob.
		assertEquals("", run("Steve: Bob"));
		assertTrue(tick(1).contains("14 PLAYER_HEAD Invited | Bob |"));
		assertTrue(run("click Steve 14 right").contains("14 PLAYER_HEAD Invited | Right"));
		// A plain click on the delete button does nothing; only a shift-click deletes and returns
		// to the list without mine.
		assertEquals("", run("click Steve 16"));
		String out = run("click Steve 16 shift");
		assertTrue(out.contains("10 GRASS_BLOCK Home") && !out.contains("Mine"), out);
	}

	@Test
	void homePagesStopAtBothEndsAndAdminsEditOthersHomes() throws Exception {
		homes();
		for (int i = 1; i <= 6; i++) run("Steve: /sethome h" + i);
		// With eight homes, slot 18 pages back and 26 forward; page two opens with H6, and paging
		// past either end keeps the page.
		assertTrue(run("Steve: /homes", "click Steve 18").contains("10 GRASS_BLOCK Home"));
		assertTrue(run("click Steve 26").contains("10 GRASS_BLOCK H6"));
		assertTrue(run("click Steve 26").contains("10 GRASS_BLOCK H6"));
		assertTrue(run("click Steve 18").contains("10 GRASS_BLOCK Home"));
		assertTrue(run("join Bob", "Bob: /sethome mine", "Bob: /homes Steve").endsWith(NO_PERM));
		assertTrue(run("perm Bob sunlight.admin", "Bob: /homes Steve").contains("11 GRASS_BLOCK Mine | world 100"));
		// An admin opens, toggles and shift-deletes another player's mine; afterwards the owner's
		// own list no longer has it.
		assertTrue(run("click Bob 11 right", "click Bob 12", "click Bob 16 shift").contains("10 GRASS_BLOCK Mine | world 0.5"));
		assertFalse(run("Steve: /homes").contains("Mine"));
		// Making home public and then stopping saves it; a new server on the same folder must load
		// it back as public.
		run("click Steve 10 right", "click Steve 12", "stop");
		server = new Server(root);
		assertTrue(run("join Bob", "perm Bob sunlight.admin", "Bob: /homes Steve", "click Bob 10 right").contains("12 LIME_DYE Public | Yes"));
	}

	@Test
	void chatRulesReplaceAndDeny() throws Exception {
		run("join Steve", "join Bob");
		assertEquals("[Steve] <Steve> oh **** it\n[Bob] <Steve> oh **** it\n", run("Steve: oh DARNit it"));
		// A denied message prints nothing; the punishment line arrives on the next tick.
		assertEquals("", run("Steve: see www.example.com"));
		assertTrue(tick(1).startsWith("[Steve] No links in the chat, Steve.\n"));
	}

	@Test
	void chatRulesLetIgnoredWordsPassAndLeaveBrokenRulesOut() throws Exception {
		// One rule has no pattern and one an unknown action; the assertion expects neither to
		// block chat, and the ignored word to get past the swear rule.
		setting("chat/rules.yml", """
				rules:
				  swearing: {match: '\\w*darn\\w*', action: REPLACE, replace-with: '****', ignored-words: [darnel]}
				  nomatch: {action: DENY}
				  badaction: {match: boom, action: EXPLODE}
				""");
		run("join Steve");
		assertEquals("[Steve] <Steve> Darnel boom\n", run("Steve: Darnel boom"));
	}

	@Test
	void welcomeTitleShowsEveryFrame() throws Exception {
		run("join Steve");
		// Five seconds show four frames, the last one repeated; only the second fills in the
		// player's name.
		assertEquals("""
				[Steve] title: Welcome | to the server
				[Steve] title: Welcome, Steve | to the server
				[Steve] title: Have fun! | to the server
				[Steve] title: Have fun! | to the server
				""", tick(5));
	}

	@Test
	void emptyGeneratorMakesAir() throws Exception {
		// Only the EMPTY id gives air at 0, 10, 0; the other ids and the default world have grass
		// there.
		run("world void SunLight:EMPTY", "world plain SunLight:normal", "world other SunLight:x");
		for (String world : new String[]{"void", "world", "plain", "other"}) {
			assertEquals(world.equals("void") ? Material.AIR : Material.GRASS_BLOCK, server.getWorld(world).getType(0, 10, 0));
		}
	}
}
