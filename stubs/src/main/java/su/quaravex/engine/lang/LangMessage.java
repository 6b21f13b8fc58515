// Engine stand-in: a coloured message of one or more lines.
package su.quaravex.engine.lang;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;

import su.quaravex.engine.utils.*;

public class LangMessage {

	private final String msg;

	public LangMessage(String msg) {
		this.msg = StringUT.color(msg);
	}

	public String getMsg() {
		return msg;
	}

	public List<String> asList() {
		return List.of(msg.split("\n"));
	}

	public LangMessage replace(String from, String to) {
		return new LangMessage(msg.replace(from, to));
	}

	public void send(CommandSender sender) {
		asList().forEach(sender::sendMessage);
	}

	public void broadcast() {
		Bukkit.getServer().getOnlinePlayers().forEach(this::send);
		send(Bukkit.getServer().getConsoleSender());
	}
}
