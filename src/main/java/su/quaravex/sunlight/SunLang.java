/*
 * Default texts for the plugin's chat lines, each a LangMessage in a public field that commands
 * and managers read through lang(). Tokens written as %name% are filled in by the caller with
 * replace() before send(), and &-prefixed codes set the colour; the tests expect the codes to be
 * gone from what players see.
 */
package su.quaravex.sunlight;

import su.quaravex.engine.lang.*;

public class SunLang extends EngineLang {

	public LangMessage Command_Plugins_Desc = new LangMessage("List the plugins.");
	public LangMessage Command_Plugins_List = new LangMessage("&6Plugins:\n&e%pl_name% &7v%pl_ver% by %pl_author%: &f%pl_status%");

	public LangMessage Command_Tell_Usage = new LangMessage("<player> <message>");
	public LangMessage Command_Tell_Desc = new LangMessage("Send a private message.");
	/**
	 * In both tell lines %player% is the other side: the receiver in the sender's copy and the
	 * sender in the receiver's, so a message from the console reads "CONSOLE -> me".
	 */
	public LangMessage Command_Tell_Send = new LangMessage("&7[me -> %player%] &f%message%");
	public LangMessage Command_Tell_Get = new LangMessage("&7[%player% -> me] &f%message%");

	public LangMessage Command_PlayerInfo_Usage = new LangMessage("<player>");
	public LangMessage Command_PlayerInfo_Desc = new LangMessage("Show a player's info.");
	/**
	 * One string with one screen row per line break; a %token% stays literal unless the caller
	 * replaces it, so a new row needs its tokens filled in too.
	 */
	public LangMessage Command_PlayerInfo_List = new LangMessage("&6Player %player% &7(%display%)\n"
			+ "&7Name: &f%name% &7IP: &f%ip%\n"
			+ "&7Location: &f%world% %x%, %y%, %z%\n"
			+ "&7Op: &f%op% &7Can fly: &f%canfly% &7Flying: &f%fly%\n"
			+ "&7Food: &f%feed% &7Health: &f%hp%/%maxhp% &7Game mode: &f%gm%\n"
			+ "&7AFK: &f%afk% &7for &f%afk-time%\n"
			+ "&7Online for: &f%online% &7Money: &f%money%");

	public LangMessage Command_Summon_Usage = new LangMessage("<player>");
	public LangMessage Command_Summon_Desc = new LangMessage("Bring a player to you.");

	/**
	 * A second argument that starts with c: makes the player chat the rest instead of running it
	 * as a command.
	 */
	public LangMessage Command_Sudo_Usage = new LangMessage("<player> <command | c:text>");
	public LangMessage Command_Sudo_Desc = new LangMessage("Make a player run a command or chat.");
	public LangMessage Command_Sudo_Done = new LangMessage("&a%player% ran /%cmd%.");

	public LangMessage Command_Afk_Desc = new LangMessage("Go AFK or come back.");
	public LangMessage Afk_Enter = new LangMessage("&7%player% is now AFK.");
	/**
	 * %time% is how long the player was away; the tests show it in seconds, such as 0s.
	 */
	public LangMessage Afk_Exit = new LangMessage("&7%player% is no longer AFK after %time%.");
	public LangMessage Afk_Kick = new LangMessage("&cYou were AFK for %time%.");
	public LangMessage Afk_Sms = new LangMessage("&7%player% is AFK and may not answer.");

	public LangMessage Scoreboard_Command_Scoreboard_Desc = new LangMessage("Show or hide the scoreboard.");
	public LangMessage Scoreboard_Command_Scoreboard_Toggle = new LangMessage("&aScoreboard toggled.");

	public LangMessage Command_SetHome_Usage = new LangMessage("[name]");
	public LangMessage Command_SetHome_Desc = new LangMessage("Set a home here.");
	public LangMessage Command_SetHome_Done = new LangMessage("&aHome %home% set.");
	public LangMessage Command_Homes_Usage = new LangMessage("[player]");
	public LangMessage Command_Homes_Desc = new LangMessage("Open the homes.");
	public LangMessage Home_Editor_Tip_AddInvite = new LangMessage("&7Type the name of the player to invite.");
}
