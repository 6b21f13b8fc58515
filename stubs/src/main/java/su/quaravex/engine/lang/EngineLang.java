// Engine stand-in: the library's own messages.
package su.quaravex.engine.lang;

public class EngineLang {

	public LangMessage Error_NoPerm = new LangMessage("&cYou don't have permission to do that!");
	public LangMessage Error_Player_Invalid = new LangMessage("&cPlayer not found.");
	public LangMessage Error_Players_Only = new LangMessage("&cThis command is for players only.");
	public LangMessage Error_Usage = new LangMessage("&cUsage: &f/%label% %usage%");

	public String getBool(boolean value) {
		return value ? "Yes" : "No";
	}

	public String getOnOff(boolean value) {
		return value ? "On" : "Off";
	}
}
