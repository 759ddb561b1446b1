/*
 * Tests the plug-in end to end. Each test builds a Host in a temporary folder, which loads and
 * enables the plug-in. run feeds input lines to the host and gathers the "receiver> text" lines it
 * prints. The assertions check those messages, player levels from the host, money from its bank,
 * and stored balances read through the plug-in's own JFile. Tests that need a preset config or
 * balances write the files first, then call start again so that a new plug-in instance reads them.
 */
package net.prisarix.plugins.cxp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import host.Host;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs /cxp through the plug-in as the stand-in host loads it, with its data in a fresh folder. */
class CXPTest {
	@TempDir
	File dir;
	/**
	 * Every line the host prints lands here, and run resets the buffer first, so each call returns
	 * only its own output.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Host host;

	@BeforeEach
	void start() throws Exception {
		host = new Host(dir, new PrintStream(printed, true));
	}

	/** Runs the input lines and returns the messages they sent. */
	private List<String> run(String... lines) {
		printed.reset();
		for (String line : lines) {
			host.run(line);
		}
		return printed.toString().lines().toList();
	}

	private int level(String name) {
		return host.getPlayer(name).getLevel();
	}

	private String stored(String name) {
		// This reads the live JFile, so it reflects commands just run rather than the file on
		// disk, and it gives null for a player with no entry.
		return ((CXP) host.plugin).file.getByKey(name);
	}

	@Test
	void plainCommandAndHelpListTheCommands() {
		List<String> help = run("join ann 0 0 cxp.all", "ann cxp help");
		assertEquals(6, help.size());
		assertEquals("ann> [CXP]: Help files for CXP: ", help.get(0));
		assertEquals(help, run("ann cxp"));
	}

	@Test
	void depositTakesLevelsAndMoneyAndAddsToTheBalance() {
		// 40.0 for 4 levels here and 30.0 for 3 levels in rejectedDepositChangesNothing give a
		// price of 10 per level under the default config.
		assertEquals(List.of("ann> [CXP]: Successfully deposited 4 levels. New balance: 4. You were charged 40.0 for the transaction."),
				run("join ann 10 100 cxp.all", "ann cxp deposit 4"));
		run("ann cxp deposit 2");
		// Levels go 10 − 4 − 2 = 4 and money goes 100 − 40 − 20 = 40, while the stored balance
		// sums to 4 + 2 = 6.
		assertEquals(4, level("ann"));
		assertEquals(40.0, host.bank.getBalance("ann"));
		assertEquals("6", stored("ann"));
	}

	@Test
	void withdrawMovesStoredLevelsBack() {
		run("join ann 10 100 cxp.all", "ann cxp deposit 5");
		assertEquals(List.of("ann> [CXP]: Successfully withdrew 3 levels. New balance is 2"), run("ann cxp withdraw 3"));
		// After 5 are deposited and 3 withdrawn, ann has 10 − 5 + 3 = 8 levels and 5 − 3 = 2
		// stored.
		assertEquals(8, level("ann"));
		assertEquals("2", stored("ann"));
	}

	@Test
	void sendMovesLevelsToAnotherOnlinePlayer() {
		// bob joins without permissions because he only receives; ann goes from 10 to 6 levels and
		// bob from 1 to 5.
		assertEquals(List.of("ann> [CXP]: Successfully sent bob 4 levels", "bob> [CXP]: ann has sent you 4 levels"),
				run("join ann 10 0 cxp.all", "join bob 1 0", "ann cxp send bob 4"));
		assertEquals(6, level("ann"));
		assertEquals(5, level("bob"));
	}

	@Test
	void topListsHighestFirstUpToTheConfiguredCount() throws Exception {
		// Written before a fresh enable, as an admin would edit them between runs.
		Files.writeString(dir.toPath().resolve("CXP/config.yml"), "cxpTopNumberOfPlayersToShow: 2\n");
		// The balances are deliberately out of order, so the listing must sort them (b 10, a 9, c
		// 1), and the configured count of 2 drops c.
		Files.writeString(dir.toPath().resolve("CXP/balances.txt"), "a:9\nb:10\nc:1\n");
		// The new Host keeps this config.yml, since saveDefaultConfig copies the bundled one only
		// when none exists.
		start();
		assertEquals(List.of("ann> [CXP]: Top 2 balances: ", "ann> b: 10", "ann> a: 9"), run("join ann 0 0 cxp.all", "ann cxp top"));
	}

	@Test
	void balanceShowsOwnAndAnotherPlayersStoredLevels() {
		run("join ann 10 100 cxp.all", "join bob 0 0 cxp.all", "ann cxp deposit 3");
		assertEquals(List.of("ann> [CXP]: Your balance is 3", "bob> [CXP]: ann's balance is 3", "bob> [CXP]: You have not made any deposits yet"),
				run("ann cxp balance", "bob cxp balance ann", "bob cxp balance"));
	}

	@Test
	void balancesSurviveARestart() throws Exception {
		run("join ann 10 100 cxp.all", "ann cxp deposit 3");
		host.plugin.onDisable();
		// The saved file gets a trailing blank line added, and the reload must still yield just
		// ann's single entry.
		Files.writeString(dir.toPath().resolve("CXP/balances.txt"), "\n", StandardOpenOption.APPEND);
		start();
		assertEquals(List.of("ann> [CXP]: Top 1 balances: ", "ann> ann: 3"), run("join ann 0 0 cxp.all", "ann cxp top"));
	}

	@Test
	void commandGateRejectsConsoleMissingPermissionAndUnknownSubcommandsButIgnoresCase() {
		// The console is refused for not being a player, eve for lacking cxp.all, and ann for an
		// unknown subcommand; each refusal is one message.
		assertEquals(List.of("console> [CXP]: Player only command!", "eve> [CXP]: You do not have permission currently", "ann> [CXP]: Command 'fly' not recognized!"),
				run("join ann 10 100 cxp.all", "join eve 10 100", "console cxp help", "eve cxp help", "ann cxp fly"));
		run("ann cxp DEPOSIT 1");
		assertEquals("1", stored("ann"));
	}

	@Test
	void rejectedDepositChangesNothing() {
		// ann has 5 levels and 20 money: 3 levels would cost 30.0, which is more than 20.0; 6
		// exceeds her 5 levels; x is no integer.
		assertEquals(List.of("ann> [CXP]: Invalid argument: Would cost 30.0 to deposit; you have 20.0",
				"ann> [CXP]: Invalid argument: Integer more than actual levels", "ann> [CXP]: Invalid argument: Integer expected"),
				run("join ann 5 20 cxp.all", "ann cxp deposit 3", "ann cxp deposit 6", "ann cxp deposit x"));
		assertEquals(5, level("ann"));
		assertEquals(20.0, host.bank.getBalance("ann"));
		// After only refused deposits there is no entry at all, rather than a zero.
		assertNull(stored("ann"));
	}

	@Test
	void withdrawRefusesMoreThanStoredAndPlayersWithNoEntry() {
		List<String> refused = List.of("ann> [CXP]: Invalid argument: Integer more than stored amount");
		// A player with no entry gets the same refusal as one who withdraws more than is stored.
		assertEquals(refused, run("join ann 10 100 cxp.all", "ann cxp withdraw 1"));
		run("ann cxp deposit 2");
		assertEquals(refused, run("ann cxp withdraw 3"));
		// 10 − 2 = 8 levels and 2 stored show that the refused withdrawal of 3 moved nothing.
		assertEquals(8, level("ann"));
		assertEquals("2", stored("ann"));
	}

	@Test
	void sendToAPlayerWhoIsNotOnlineMovesNothing() {
		assertEquals(List.of("ann> [CXP]: Could not find player 'bob'"), run("join ann 10 0 cxp.all", "ann cxp send bob 4"));
		// bob never joined, so the send fails and ann keeps all 10 levels.
		assertEquals(10, level("ann"));
	}

	@Test
	void storeKeepsOrderAcrossSaveAndLoadAndRemoveThenAddReplacesAKey() throws Exception {
		String path = new File(dir, "store.txt").getPath();
		JFile file = new JFile(path, ":", false);
		file.add("b:1");
		file.add("a:2");
		file.add("c:3");
		file.remove("a");
		file.add("a:5");
		file.save();
		// Removing a and adding it back puts it last, so both the saved lines and a reload give b,
		// c, a rather than b, a, c.
		assertEquals(List.of("b:1", "c:3", "a:5"), Files.readAllLines(Path.of(path)));
		assertEquals(List.of("b", "c", "a"), new ArrayList<>(new JFile(path, ":", false).getContentsSplit().keySet()));
	}
}
